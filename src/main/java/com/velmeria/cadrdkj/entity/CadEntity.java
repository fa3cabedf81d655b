/*
 * Serializable CAD entry holding one image string and a list of image URLs. Both start empty and
 * the setters reject null, so an instance passed through an Intent extra never has null fields.
 */
package com.velmeria.cadrdkj.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CadEntity implements Serializable {
    private String image = "";
    private List<String> images = new ArrayList<>();

    public final String getImage() {
        return image;
    }

    public final List<String> getImages() {
        return images;
    }

    public final void setImage(String image) {
        Objects.requireNonNull(image);
        this.image = image;
    }

    public final void setImages(List<String> list) {
        Objects.requireNonNull(list);
        images = list;
    }
}

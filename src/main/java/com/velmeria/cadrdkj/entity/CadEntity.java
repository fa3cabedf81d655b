package com.velmeria.cadrdkj.entity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so it can be passed as an Intent extra, as AnliListActivity.start does; every field
 * must stay serializable.
 */
public final class CadEntity implements Serializable {
    private String image = "";
    /**
     * Starts empty, so a grid built from a fresh entity shows no items.
     */
    private List<String> images = new ArrayList<>();

    public final String getImage() {
        return image;
    }

    public final List<String> getImages() {
        return images;
    }

    public final void setImage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        image = str;
    }

    public final void setImages(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        images = list;
    }
}

/*
 * Groups CAD entries into three lists: recommend, newest and wonderful. Each list starts empty,
 * and the setters reject null, so the getters never return null.
 */
package com.velmeria.cadrdkj.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AnliEntity {

    private List<CadEntity> recommend = new ArrayList<>();
    private List<CadEntity> newest = new ArrayList<>();
    private List<CadEntity> wonderful = new ArrayList<>();

    /**
     * Returns the stored list itself, so any change a caller makes to it changes this object.
     */
    public final List<CadEntity> getNewest() {
        return newest;
    }

    public final List<CadEntity> getRecommend() {
        return recommend;
    }

    public final List<CadEntity> getWonderful() {
        return wonderful;
    }

    public final void setNewest(List<CadEntity> list) {
        Objects.requireNonNull(list);
        newest = list;
    }

    public final void setRecommend(List<CadEntity> list) {
        Objects.requireNonNull(list);
        recommend = list;
    }

    public final void setWonderful(List<CadEntity> list) {
        Objects.requireNonNull(list);
        wonderful = list;
    }
}

package com.velmeria.cadrdkj.entity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Each case list starts as an empty ArrayList, so a fresh instance returns empty lists, not null.
 */
public final class AnliEntity {

    private List<CadEntity> recommend = new ArrayList<>();
    private List<CadEntity> newest = new ArrayList<>();
    private List<CadEntity> wonderful = new ArrayList<>();

    /**
     * Getters return the stored list itself, so changes made by callers show up in this entity.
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
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        newest = list;
    }

    public final void setRecommend(List<CadEntity> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        recommend = list;
    }

    public final void setWonderful(List<CadEntity> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        wonderful = list;
    }
}

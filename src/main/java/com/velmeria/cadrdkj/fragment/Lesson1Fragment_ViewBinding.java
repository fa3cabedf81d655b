/*
 * Assigns Lesson1Fragment's list field from the RecyclerView with id list in the given root view.
 * The required lookup throws if that view is absent or is not a RecyclerView.
 */
package com.velmeria.cadrdkj.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;

public class Lesson1Fragment_ViewBinding implements Unbinder {
    public Lesson1Fragment_ViewBinding(Lesson1Fragment fragment, View source) {
        fragment.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }
    /**
     * Nothing is cleared here, so the field keeps its reference after unbinding.
     */
    @Override
    public void unbind() {
    }
}

package com.velmeria.cadrdkj.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.velmeria.cadrdkj.R;

public class Lesson2Fragment_ViewBinding implements Unbinder {
    public Lesson2Fragment_ViewBinding(Lesson2Fragment fragment, View source) {
        fragment.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    }
}

package com.velmeria.cadrdkj.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.velmeria.cadrdkj.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(SettingFragment fragment, View source) {
        View view;
        view = c.b(source, R.id.menu1, "method 'ViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                fragment.ViewClick(clicked);
            }
        });
        view = c.b(source, R.id.menu4, "method 'ViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                fragment.ViewClick(clicked);
            }
        });
        view = c.b(source, R.id.menu5, "method 'ViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                fragment.ViewClick(clicked);
            }
        });
        view = c.b(source, R.id.menu6, "method 'ViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                fragment.ViewClick(clicked);
            }
        });
        view = c.b(source, R.id.menu7, "method 'ViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                fragment.ViewClick(clicked);
            }
        });
    }
}

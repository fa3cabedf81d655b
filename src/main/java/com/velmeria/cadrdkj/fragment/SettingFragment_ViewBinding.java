/*
 * Wires SettingFragment's five menu views so that a click on any of them calls fragment.ViewClick
 * with the clicked view. Each view is looked up as required, so a layout missing any of these ids
 * throws while binding. The local view variable is reused: each listener is attached before the
 * next lookup and forwards the view it receives. unbind removes nothing, so the listeners stay
 * attached.
 */
package com.velmeria.cadrdkj.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(SettingFragment fragment, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.menu1, "method 'ViewClick'");
        // Drops taps that come too soon after an accepted one and passes the rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // clicked is the tapped view, so ViewClick's switch on its id picks the action.
                fragment.ViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu4, "method 'ViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.ViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu5, "method 'ViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.ViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu6, "method 'ViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.ViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu7, "method 'ViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.ViewClick(clicked);
            }
        });
    }
    @Override
    public void unbind() {
    }
}

/*
 * Connects the two CircleFragment view fields to views found by id in the inflated layout.
 */
package com.velmeria.cadrdkj.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // given string names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source,
            R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source,
            R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

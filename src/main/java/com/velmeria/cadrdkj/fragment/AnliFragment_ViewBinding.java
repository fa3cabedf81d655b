/*
 * Butter Knife binding that finds the three views by id in the source view and assigns them to the
 * fragment's fields. The view with id list3 goes into the field named list. unbind does nothing.
 */
package com.velmeria.cadrdkj.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.view.HorizontalListView;

public class AnliFragment_ViewBinding implements Unbinder {
  public AnliFragment_ViewBinding(AnliFragment target, View source) {
    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", HorizontalListView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", HorizontalListView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list3, "field 'list'", RecyclerView.class);
  }
  @Override
  public void unbind() {
  }
}

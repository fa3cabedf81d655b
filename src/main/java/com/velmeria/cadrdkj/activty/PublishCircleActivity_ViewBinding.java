/*
 * Finds PublishCircleActivity's top bar, image grid, delete zone, text field and delete hint in
 * the source view and stores them in its fields. Every lookup is required, so a missing id fails
 * at binding time, and unbind leaves the fields set.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PublishCircleActivity_ViewBinding implements Unbinder {
  public PublishCircleActivity_ViewBinding(PublishCircleActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The delete zone uses findRequiredView with no type check, because the field is declared as a
    // plain View.
    target.rlDelete = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'");
    target.content_edit_text = Utils.findRequiredViewAsType(source, R.id.content_edit_text, "field 'content_edit_text'", EditText.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete_tips, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

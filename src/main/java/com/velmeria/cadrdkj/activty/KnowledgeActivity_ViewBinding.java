/*
 * Looks up the top bar and the RecyclerView in the source view and assigns them to
 * KnowledgeActivity's fields. Utils.findRequiredViewAsType fails if either id is missing or the
 * view has another type, and unbind does nothing.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class KnowledgeActivity_ViewBinding implements Unbinder {
  public KnowledgeActivity_ViewBinding(KnowledgeActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

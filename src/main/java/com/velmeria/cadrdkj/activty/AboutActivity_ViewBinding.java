package com.velmeria.cadrdkj.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * The about layout must contain a topbar and a version view of these types.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = c.c(source, R.id.version, "field 'version'", TextView.class);
  }
}

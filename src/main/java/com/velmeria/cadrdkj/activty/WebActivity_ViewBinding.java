package com.velmeria.cadrdkj.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity_ViewBinding(WebActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = c.c(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }
}

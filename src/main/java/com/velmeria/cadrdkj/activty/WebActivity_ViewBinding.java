/*
 * Finds the top bar and the web view in WebActivity's layout by id and assigns them to its fields.
 * It wires no click handlers, and unbind leaves both fields as they are.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity_ViewBinding(WebActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // The cast to ProgressWebView fails if the layout puts a different view type under this
        // id.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }
    @Override
    public void unbind() {
    }
}

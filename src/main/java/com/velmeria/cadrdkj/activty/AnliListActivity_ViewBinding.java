/*
 * Binds the top bar, list and banner fields of AnliListActivity by id from the given root view.
 * Every lookup is required, so a layout missing any of these ids fails at binding time. unbind()
 * releases nothing, and the fields stay set.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AnliListActivity_ViewBinding implements Unbinder {

    public AnliListActivity_ViewBinding(AnliListActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
    @Override
    public void unbind() {
    }
}

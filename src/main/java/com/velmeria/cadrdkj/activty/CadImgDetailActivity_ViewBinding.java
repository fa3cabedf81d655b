/*
 * Binds the top bar, image and banner fields of CadImgDetailActivity by id and routes clicks on
 * the download and share views to onViewClick. Every lookup is required, so a layout lacking one
 * of these ids fails at binding time.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CadImgDetailActivity_ViewBinding implements Unbinder {

    public CadImgDetailActivity_ViewBinding(final CadImgDetailActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

        View view = Utils.findRequiredView(source, R.id.download, "method 'onViewClick'");
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // a quick double tap does not start two downloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // The same variable is reused for the share view; both buttons share one handler, which
        // tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.share, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }
    /**
     * Nothing is released; the fields and listeners stay as set.
     */
    @Override
    public void unbind() {
    }
}

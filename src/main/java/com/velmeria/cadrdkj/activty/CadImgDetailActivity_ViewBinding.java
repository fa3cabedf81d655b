package com.velmeria.cadrdkj.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CadImgDetailActivity_ViewBinding implements Unbinder {

    /**
     * The download and share buttons both call onViewClick, which tells them apart by view id;
     * every id must exist in the layout.
     */
    public CadImgDetailActivity_ViewBinding(final CadImgDetailActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.iv = c.c(source, R.id.iv, "field 'iv'", ImageView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

        View view = c.b(source, R.id.download, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // Reusing the local variable is harmless because the first listener is already attached to
        // the download button.
        view = c.b(source, R.id.share, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }
}

/*
 * Connects VideoPlayerActivity's fields to the views in its layout and sends collect-button clicks
 * to btnClick. Each view is found by id in the source view and cast to the field's type. The
 * quoted description names the field, and it is used in the exception that ButterKnife's Utils
 * throws when a required view is missing.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
        // A single lookup serves both the collectBtn field and its click handler, so the view is
        // found only once.
        View viewb = Utils.findRequiredView(source, R.id.collectBtn, "field 'collectBtn' and method 'btnClick'");
        target.collectBtn = Utils.castView(viewb, R.id.collectBtn, "field 'collectBtn'", ImageButton.class);
        // DebouncingOnClickListener drops taps that come right after one already being handled, so
        // one quick double tap calls btnClick only once.
        viewb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClick(view);
            }
        });
        // The list is bound after the click hook, but it does not depend on that order.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }
    @Override
    public void unbind() {
    }
}

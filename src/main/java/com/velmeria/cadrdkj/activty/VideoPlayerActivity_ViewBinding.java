package com.velmeria.cadrdkj.activty;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.videoPlayer = c.c(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.name = c.c(source, R.id.name, "field 'name'", TextView.class);
        target.des = c.c(source, R.id.des, "field 'des'", TextView.class);
        // collectBtn gets its field and its click handler from the same view, so its clicks reach
        // btnClick.
        View viewb = c.b(source, R.id.collectBtn, "field 'collectBtn' and method 'btnClick'");
        target.collectBtn = c.a(viewb, R.id.collectBtn, "field 'collectBtn'", ImageButton.class);
        viewb.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.btnClick(view);
            }
        });
        target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    }
}

/*
 * Plays one video full screen. launch stores "title" and "url" extras. init adds a back button and
 * calls initPlayer, which titles the top bar and the controller, sets up the native player with
 * the url, enters full screen and starts playback at once. A back press first leaves full screen,
 * and onDestroy releases the player through the NiceVideoPlayerManager singleton before the base
 * teardown.
 */
package com.velmeria.cadrdkj.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class SimplePlayer extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        // Full screen is entered before start, so playback begins in full screen. handleBack
        // leaves full screen on the first back press.
        videoPlayer.enterFullScreen();
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(view -> onBackClick(view));
        initPlayer();
        initExtras();
    }

    @Override
    protected void onDestroy() {
        // Releasing runs before super.onDestroy, so the manager frees its player while the
        // activity is still alive.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    /**
     * Back first goes to the player while videoPlayer.isFullScreen() is true. Only otherwise does the base
     * back handling run.
     */
    @Override
    protected void handleBack() {
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.handleBack();
        }
    }
}

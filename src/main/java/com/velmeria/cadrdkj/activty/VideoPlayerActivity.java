/*
 * Plays one video at a time from a list of OssFile entries passed in the launching Intent, and
 * lets the user mark the current one as collected in the local LitePal database. start packs the
 * list under the "videos" key, and setupContent runs setupViews, which fills the list, hooks item
 * clicks and plays the first entry. Every switch of video goes through playVideo, which releases
 * the previous player, builds a new controller and re-reads the collect state. currentVideo is the
 * state shared by playVideo, refreshCollectState and btnClick, so it must be set before any of
 * them runs.
 */
package com.velmeria.cadrdkj.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.adapter.VideoCursorAdapter;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.util.oss.OssFile;
import com.velmeria.cadrdkj.util.oss.OssManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class VideoPlayerActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.collectBtn)
    ImageButton collectBtn;

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * The list read from the Intent; the adapter is built on this same object.
     */
    private ArrayList<OssFile> videos;
    /**
     * The entry now playing; the title, name label and collect button all follow it.
     */
    private OssFile currentVideo;
    private VideoCursorAdapter adapter;

    /**
     * The button is selected when the LitePal query finds at least one stored row with this
     * fileId. Saving the same video twice gives two rows and still selected; an empty result means
     * not selected.
     */
    private void refreshCollectState() {
        List<OssFile> res = LitePal.where("fileId = ?", currentVideo.getFileId()).find(OssFile.class);
        if (res != null && res.size() > 0) {
            collectBtn.setSelected(true);
        } else {
            collectBtn.setSelected(false);
        }
    }

    private void setupViews() {
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(this::onBackClick);
        // The cast assumes the extra was put as an ArrayList of OssFile, as start does under the
        // same "videos" key.
        videos = (ArrayList<OssFile>) getIntent().getSerializableExtra("videos");
        adapter = new VideoCursorAdapter(videos);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // currentVideo is assigned before playVideo because playVideo reads it for the
                // URL, titles and collect state.
                currentVideo = adapter.getItem(position);
                adapter.setSelectedPosition(position);
                playVideo();
                afterItemSelected();
            }
        });
        // Opens on the first entry, so the list needs at least one element; get(0) on an empty
        // list throws IndexOutOfBoundsException.
        currentVideo = videos.get(0);
        playVideo();
    }

    private void playVideo() {
        if (videoPlayer != null) {
            // Releases the old playback before setUp so that switching rows does not leave the
            // previous stream running.
            videoPlayer.release();
        }
        // Re-read for each new video so the collect button matches the entry just chosen rather
        // than the previous one.
        refreshCollectState();
        name.setText(currentVideo.getShowName());
        topBar.setTitle(currentVideo.getShowName());
        // The playable URL is built by OssManager from the fileId alone.
        String videoUrl = OssManager.getInstance().getFileUrl(currentVideo.getFileId());
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(currentVideo.getShowName());
        videoPlayer.setController(controller);
        videoPlayer.start();
        hideLoading();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The list travels as a Serializable extra, and the key must match the one read in setupViews.
     */
    public static void start(Context context, ArrayList<OssFile> videos) {
        Intent it = new Intent(context, VideoPlayerActivity.class);
        it.putExtra("videos", videos);
        context.startActivity(it);
    }

    @Override
    protected void setupContent() {
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_player_ui;
    }

    @OnClick({R.id.collectBtn})
    public void btnClick(View view) {
        // The button state picks the action. When selected, every row with this fileId is deleted
        // and currentVideo forgets its saved row; otherwise currentVideo is saved through LitePal.
        if (collectBtn.isSelected()) {
            LitePal.deleteAll(OssFile.class, "fileId = ?", currentVideo.getFileId());
            currentVideo.clearSavedState();
            collectBtn.setSelected(false);
        } else {
            currentVideo.save();
            collectBtn.setSelected(true);
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the player tracked by NiceVideoPlayerManager before the activity goes away.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void handleBackPressed() {
        // The first back press while full screen only leaves full screen; a later press goes to
        // the base handling.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.handleBackPressed();
        }
    }
}

/*
 * Lists the video lessons from VideoLesson.getLesson2. For a chosen lesson, it loads the lesson's
 * files from OSS by tag and opens VideoPlayerActivity with them. selectedLesson is set by a tap in
 * the list and read by loadVideos, which does nothing while it is null.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.adapter.VideoLessonListAdapter;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.entity.VideoLesson;
import com.velmeria.cadrdkj.util.oss.OssCallback;
import com.velmeria.cadrdkj.util.oss.OssManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * description: 精品视频课程
 */
public class VideoMoreActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private VideoLesson selectedLesson; //当前选择的课程

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videomore_ui;
    }

    private void loadVideos() {
        // Without a selected lesson there is no tag to query, so no loading indicator is shown
        // either.
        if (selectedLesson == null) {
            return;
        }
        showLoading("加载中...");
        // The result is handled inside runOnUiThread, so the views are touched on the main thread,
        // and the loading indicator is hidden in both outcomes. A null result shows an error tip;
        // any other result is cast to ArrayList and passed to the player.
        OssManager.getInstance().loadFilesByTag(selectedLesson.getTag(), new OssCallback() {
            @Override
            public void onSuccess(Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (result != null) {
                            //成功
                            VideoPlayerActivity.start(VideoMoreActivity.this, (ArrayList) result);
                        } else {
                            showErrorTip(topBar, "资源加载失败");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        //加载
        loadVideos();
    }

    @Override
    protected void initView() {
        topBar.setTitle("精品视频课程");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The lessons come from VideoLesson.getLesson2 rather than from OSS; only the files of a
        // chosen lesson are fetched.
        BaseQuickAdapter<VideoLesson, BaseViewHolder> adapter = new VideoLessonListAdapter(VideoLesson.getLesson2());
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stores the tapped lesson, which loadVideos reads, before requestData is called.
                selectedLesson = (VideoLesson) adapter.getData().get(position);
                //点击课程
                requestData();
            }
        });
    }
}

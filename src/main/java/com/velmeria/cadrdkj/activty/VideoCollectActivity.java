/*
 * Lists every OssFile row stored locally through LitePal and plays a file when it is tapped.
 * OssManager turns the row's file id into a URL, which goes with the file name to SimplePlayer.
 * When the table is empty, the empty_view layout is shown instead of the list.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.adapter.VideoCollectAdapter;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.util.oss.OssFile;
import com.velmeria.cadrdkj.util.oss.OssManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.litepal.LitePal;

public class VideoCollectActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private List videos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videocollect_ui;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的课程");

        // The back button goes through onBackClick, which only finishes the screen.
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(view -> onBackClick(view));

        // Read synchronously when the view is built, so rows saved later show up only when the
        // screen is opened again.
        videos = LitePal.findAll(OssFile.class);
        BaseQuickAdapter<OssFile, BaseViewHolder> adapter = new VideoCollectAdapter(videos);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OssFile file = (OssFile) adapter.getItem(position);
                // The URL is fetched on every tap rather than stored with the row.
                String tempUrl = OssManager.getInstance().getFileUrl(file.getFileId());

                SimplePlayer.launch(VideoCollectActivity.this, file.getFileName(), tempUrl);
            }
        });
    }
}

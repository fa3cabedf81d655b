/*
 * Shows a three-column grid of course videos from the same storage folder that Lesson1Fragment
 * reads, and plays the tapped one. loadVideoList sorts the files by the number before the first
 * dot. It then gives each file a cycling thumbnail and a fixed type label, strips the number
 * prefix from the name, and sets the list on the UI thread. A tap stores selectedFile and calls
 * the inherited requestAction. playSelectedVideo builds the URL from selectedFile and opens the
 * player.
 */
package com.velmeria.cadrdkj.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.activty.SimplePlayer;
import com.velmeria.cadrdkj.adapter.CourseAdapter;
import com.velmeria.cadrdkj.core.LoadingFragment;
import com.velmeria.cadrdkj.util.oss.OssCallback;
import com.velmeria.cadrdkj.util.oss.OssFile;
import com.velmeria.cadrdkj.util.oss.OssManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Lesson2Fragment extends LoadingFragment {
    @BindView(R.id.list)
    RecyclerView list;
    private CourseAdapter adapter;
    private OssFile selectedFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subjecttest_ui;
    }

    @Override
    protected void onFirstVisible() {
    }

    @Override
    protected void initView() {
        adapter = new CourseAdapter();
        int numCol = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),
                numCol);
        list.setLayoutManager(gridLayoutManager);
        list.setAdapter(adapter);

        //监听adapter的item点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClicked(adapter, view, position);
        });
        loadVideoList();
    }

    private void loadVideoList() {
        showLoading("加载中...");
        OssManager.getInstance().listFiles("video/CAD/10天学会CAD", new OssCallback() {
            @Override
            public void onSuccess(Object result) {
                // Nine thumbnails, reused in order across the files.
                int[] imgRes = {R.mipmap.kc1_1, R.mipmap.kc1_2, R.mipmap.kc1_3, R.mipmap.kc1_4,
                        R.mipmap.kc1_5, R.mipmap.kc1_6, R.mipmap.kc1_7, R.mipmap.kc1_8, R.mipmap.kc1_9};

                List<OssFile> data = (List<OssFile>) result;
                // Sorting must come before the loop below, because the loop removes the number
                // prefix that the comparator parses.
                sortByLessonNumber(data);
                int index = 0;
                for (OssFile file : data) {
                    // index wraps at imgRes.length, so the tenth file gets kc1_1 again, the
                    // eleventh gets kc1_2, and so on.
                    file.imgResId = imgRes[index++];
                    if (index == imgRes.length) {
                        index = 0;
                    }
                    file.type = "实用教程";

                    //去除文件名中.之前的序号前缀
                    String fn = file.fileName;
                    // Only the text up to the first dot is removed, so "3.Intro.mp4" becomes
                    // "Intro.mp4". A name without a dot gives pos -1, so substring(0) keeps it
                    // whole.
                    int pos = fn.indexOf(".");
                    file.fileName = fn.substring(pos + 1);
                }
                // Only the adapter update and hiding the loader need the UI thread.
                PictureThreadUtils.runOnUiThread(() -> showList(data));
            }


            private void showList(List<OssFile> data) {
                adapter.setList(data);
                hideLoading();
            }
        });
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The lambda parameter named adapter shadows the field, so the item is read through
        // this.adapter.
        selectedFile = this.adapter.getItem(position);
        requestAction();
    }

    private void sortByLessonNumber(List<OssFile> datas) {
        Collections.sort(datas, new Comparator<OssFile>() {
            @Override
            public int compare(OssFile o1, OssFile o2) {
                String name1 = o1.getFileName();
                String name2 = o2.getFileName();
                // split takes a regex, so the dot is escaped; for "12.Layers.mp4", sp1[0] is "12".
                // Every name must start with digits followed by a dot, or valueOf throws while
                // sorting.
                String[] sp1 = name1.split("\\.");
                String[] sp2 = name2.split("\\.");
                Integer id1 = Integer.valueOf(sp1[0]);
                Integer id2 = Integer.valueOf(sp2[0]);
                // The comparison is numeric, so 10 sorts after 9.
                if (id1 > id2) {
                    return 1;
                }

                if (id1 < id2) {
                    return -1;
                }

                return 0;
            }
        });

    }

    @Override
    //播放选中的视频
    protected void playSelectedVideo() {
        // Nothing plays before an item has been tapped.
        if (selectedFile == null) {
            return;
        }
        String url = OssManager.getInstance().getFileUrl(selectedFile.fileId);
        SimplePlayer.launch(getActivity(), selectedFile.getShowName(), url);
    }
}

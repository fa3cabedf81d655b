/*
 * Shows a one-column list of lesson videos from one storage folder and plays the one the user
 * taps. initView sets up the list and calls loadVideoList. loadVideoList shows a loading
 * indicator, sorts the returned files by the day number in their names, and hands them to the
 * adapter on the UI thread. A tap stores the file in selectedFile and calls the inherited
 * requestAction. playSelectedVideo turns selectedFile into a URL and opens the player.
 */
package com.velmeria.cadrdkj.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.activty.SimplePlayer;
import com.velmeria.cadrdkj.adapter.VideoLessonCellAdapter;
import com.velmeria.cadrdkj.core.LoadingFragment;
import com.velmeria.cadrdkj.util.oss.OssCallback;
import com.velmeria.cadrdkj.util.oss.OssFile;
import com.velmeria.cadrdkj.util.oss.OssManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Lesson1Fragment extends LoadingFragment {
    @BindView(R.id.list)
    RecyclerView list;
    private VideoLessonCellAdapter adapter;
    /**
     * Set on each item tap and read by playSelectedVideo; it stays null until the first tap.
     */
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
        adapter = new VideoLessonCellAdapter();
        // A grid with one column lays the cells out as a plain vertical list.
        int numCol = 1;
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
                // The result is cast without a check; the callback is expected to deliver a list
                // of OssFile.
                List<OssFile> data = (List<OssFile>) result;
                sortByLessonNumber(data);
                // Sorting runs inside the callback; only the adapter update and hiding the loader
                // are posted to the UI thread.
                PictureThreadUtils.runOnUiThread(() -> showList(data));
            }


            // Hides the loader once the adapter holds the sorted list.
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
                // Precondition: every name has 天 after a one-character prefix, with only digits
                // between them. For a name like "第12天...", substring(1, index) gives "12". A name
                // of any other form throws while sorting.
                int index1 = name1.indexOf("天");
                int index2 = name2.indexOf("天");
                Integer id1 = Integer.valueOf(name1.substring(1, index1));
                Integer id2 = Integer.valueOf(name2.substring(1, index2));
                // The comparison is numeric, so day 10 sorts after day 9, which plain string order
                // would not do.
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

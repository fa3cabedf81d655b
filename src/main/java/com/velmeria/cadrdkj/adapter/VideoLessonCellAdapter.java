/*
 * Shows each OssFile's display name as the title of a video_lesson_cell2 row. The constructor
 * passes no list, so the adapter starts empty.
 */
package com.velmeria.cadrdkj.adapter;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.util.oss.OssFile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VideoLessonCellAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {
    public VideoLessonCellAdapter() {
        super(R.layout.video_lesson_cell2);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OssFile item) {
        baseViewHolder.setText(R.id.title, item.getShowName());
    }
}

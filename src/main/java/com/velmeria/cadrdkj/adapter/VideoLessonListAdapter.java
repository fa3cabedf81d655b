/*
 * Shows each VideoLesson in a video_cell3 row, putting the lesson name, description and its two
 * type strings into four text views. The list is supplied through the constructor.
 */
package com.velmeria.cadrdkj.adapter;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.entity.VideoLesson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoLessonListAdapter extends BaseQuickAdapter<VideoLesson, BaseViewHolder> {
    public VideoLessonListAdapter(List<VideoLesson> data) {
        super(R.layout.video_cell3, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoLesson item) {
        baseViewHolder.setText(R.id.title, item.getLessonName());
        baseViewHolder.setText(R.id.des,item.getDes());
        baseViewHolder.setText(R.id.type1, item.getType1());
        baseViewHolder.setText(R.id.type2, item.getType2());
    }
}

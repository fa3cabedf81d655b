/*
 * Lists OssFile items by display name. The row at selectedPosition is drawn in colorPrimary and
 * all other rows in a fixed dark colour. setSelectedPosition moves the highlight.
 */
package com.velmeria.cadrdkj.adapter;

import android.graphics.Color;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.util.oss.OssFile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoCursorAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;
    public VideoCursorAdapter(List<OssFile> data) {
        super(R.layout.video_cursor_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OssFile item) {
        baseViewHolder.setText(R.id.name, item.getShowName());
        if (selectedPosition == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setTextColorRes(R.id.name, R.color.colorPrimary);
        } else {
            baseViewHolder.setTextColor(R.id.name, Color.parseColor("#242424"));
        }
    }

    /**
     * @param selectedPosition 选中当前项
     */
    public void setSelectedPosition(int selectedPosition) {
        // Every row is rebound, so the old row returns to the dark colour and the new row turns
        // colorPrimary.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}

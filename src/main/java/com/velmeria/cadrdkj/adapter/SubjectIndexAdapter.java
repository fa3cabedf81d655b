/*
 * Shows a numbered cell for each SubjectModel as a question index. Depending on the mode fixed at
 * construction, each cell is marked right or wrong from the stored answers, or only the current
 * question is highlighted. setSelectedPosition moves that highlight and redraws all cells.
 */
package com.velmeria.cadrdkj.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.velmeria.cadrdkj.App;
import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.entity.SubjectModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SubjectIndexAdapter extends BaseQuickAdapter<SubjectModel, BaseViewHolder> {
    /**
     * Set once in the constructor. When true, every cell shows a right or wrong mark. When false,
     * only the selected cell stands out.
     */
    private boolean showAnswer;

    /**
     * Starts at 0, so the first cell is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;
    public SubjectIndexAdapter(List<SubjectModel> data, boolean showAnswer) {
        super(R.layout.subject_index_item, data);
        this.showAnswer = showAnswer;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubjectModel item) {
        // Numbers are 1-based from the adapter position, so position 0 shows "1".
        baseViewHolder.setText(R.id.index, String.valueOf(baseViewHolder.getAdapterPosition() + 1));
        TextView textView = baseViewHolder.findView(R.id.index);

        if (showAnswer) {
            textView.setTextColor(App.getAppContext().getResources().getColor(R.color.white));
            // An answer ending with the user's letter shows the right mark, as SubjectTestAdapter
            // counts it. A different or missing user answer shows the error mark.
            if (!TextUtils.isEmpty(item.getUserAnswer()) && item.getAnswer().endsWith(item.getUserAnswer())) {
                baseViewHolder.setBackgroundResource(R.id.index, R.mipmap.subject_option_right);
            } else {
                baseViewHolder.setBackgroundResource(R.id.index, R.mipmap.subject_option_err);
            }
        } else {
            if (selectedPosition == baseViewHolder.getAdapterPosition()) {
                textView.setTextColor(App.getAppContext().getResources().getColor(R.color.white));
                baseViewHolder.setBackgroundResource(R.id.index, R.mipmap.subject_index_sel);
            } else {
                textView.setTextColor(App.getAppContext().getResources().getColor(R.color.colorPrimary));
                baseViewHolder.setBackgroundResource(R.id.index, R.mipmap.subject_index_nor);
            }
        }
    }

    /**
     * @param selectedPosition 选中当前项
     */
    public void setSelectedPosition(int selectedPosition) {
        // notifyDataSetChanged rebinds every cell, so the previously selected cell loses its
        // highlight while the new one gains it.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}

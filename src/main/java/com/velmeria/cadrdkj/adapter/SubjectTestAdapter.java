/*
 * Shows each SubjectModel as a four-option question page. It fills the title from HTML, a position
 * counter, the correct answer, the analysis and the option texts. Until the user answers, all
 * option keys are neutral and the answer area is hidden. Tapping an option first records right or
 * wrong through SubjectDataManager by remote id, then stores the letter on the model and rebinds
 * all rows. The rebind recolours the keys: the picked key is right or wrong, and the correct key
 * is always marked right.
 */
package com.velmeria.cadrdkj.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.entity.SubjectDataManager;
import com.velmeria.cadrdkj.entity.SubjectModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SubjectTestAdapter extends BaseQuickAdapter<SubjectModel, BaseViewHolder> {
    /**
     * Option key views in A, B, C, D order, so array index i matches the value returned by
     * getAnswerIndex.
     */
    private int[] optionKeyIds = {R.id.optionAKey, R.id.optionBKey, R.id.optionCKey, R.id.optionDKey};

    public SubjectTestAdapter(List<SubjectModel> data) {
        super(R.layout.subject_test_item, data);
    }

    /**
     * Maps an answer to an index by its last letter: "A" gives 0, "B" gives 1, "C" gives 2. Any
     * other ending, including "D" or an empty string, falls through to 3.
     */
    private int getAnswerIndex(String answer) {
        if (answer.endsWith("A")) {
            return 0;
        } else if (answer.endsWith("B")) {
            return 1;
        } else if (answer.endsWith("C")) {
            return 2;
        }
        return 3;
    }

    /**
     * Counts as correct when the stored answer ends with the chosen letter, and passes 0 for
     * correct and 1 otherwise to updateErrorState for this question's remote id.
     */
    private void recordAnswer(SubjectModel model, String answer) {
        if (model.getAnswer().endsWith(answer)) {
            SubjectDataManager.getInstance().updateErrorState(model.getRemote_id(), 0);
        } else {
            SubjectDataManager.getInstance().updateErrorState(model.getRemote_id(), 1);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubjectModel model) {
        baseViewHolder.setText(R.id.title, Html.fromHtml(model.getTopic_name()));
        // The integer sum is worked out before the string join, so position 2 in a 20-item list
        // shows "3/20".
        baseViewHolder.setText(R.id.index, baseViewHolder.getAdapterPosition() + 1 + "/" + getData().size());
        baseViewHolder.setText(R.id.answer, "正确答案：" + model.getAnswer());
        baseViewHolder.setText(R.id.explain, model.getAnalyse_word());
        // Option texts are written only when exactly four options exist.
        if (model.getOptions() != null && model.getOptions().size() == 4) {
            baseViewHolder.setText(R.id.optionAValue, model.getOptions().get(0));
            baseViewHolder.setText(R.id.optionBValue, model.getOptions().get(1));
            baseViewHolder.setText(R.id.optionCValue, model.getOptions().get(2));
            baseViewHolder.setText(R.id.optionDValue, model.getOptions().get(3));
        }

        // With no user answer, the answer layout is hidden and all four keys are reset, because a
        // recycled row may still hold colours from an answered question.
        if (TextUtils.isEmpty(model.getUserAnswer())) {
            baseViewHolder.setGone(R.id.answerLayout, true);
            baseViewHolder.setBackgroundResource(R.id.optionAKey, R.mipmap.subject_option_nor);
            baseViewHolder.setBackgroundResource(R.id.optionBKey, R.mipmap.subject_option_nor);
            baseViewHolder.setBackgroundResource(R.id.optionCKey, R.mipmap.subject_option_nor);
            baseViewHolder.setBackgroundResource(R.id.optionDKey, R.mipmap.subject_option_nor);

            baseViewHolder.setTextColorRes(R.id.optionAKey, R.color.colorPrimary);
            baseViewHolder.setTextColorRes(R.id.optionBKey, R.color.colorPrimary);
            baseViewHolder.setTextColorRes(R.id.optionCKey, R.color.colorPrimary);
            baseViewHolder.setTextColorRes(R.id.optionDKey, R.color.colorPrimary);
        } else {
            baseViewHolder.setGone(R.id.answerLayout, false);
            int index = getAnswerIndex(model.getUserAnswer());
            int answerIndex = getAnswerIndex(model.getAnswer());
            // Each key is styled by its index. If the user picked B and the answer is D, key 1
            // gets the error mark, key 3 gets the right mark, and keys 0 and 2 stay neutral. If
            // the pick matches the answer, only that key is marked right.
            for (int i = 0; i < 4; i++) {
                if (i == index) {
                    if (index == answerIndex) {
                        baseViewHolder.setBackgroundResource(optionKeyIds[i], R.mipmap.subject_option_right);
                    } else {
                        baseViewHolder.setBackgroundResource(optionKeyIds[i], R.mipmap.subject_option_err);
                    }
                    baseViewHolder.setTextColorRes(optionKeyIds[i], R.color.white);
                } else if (i == answerIndex) {
                    baseViewHolder.setBackgroundResource(optionKeyIds[i], R.mipmap.subject_option_right);
                    baseViewHolder.setTextColorRes(optionKeyIds[i], R.color.white);
                } else {
                    baseViewHolder.setBackgroundResource(optionKeyIds[i], R.mipmap.subject_option_nor);
                    baseViewHolder.setTextColorRes(optionKeyIds[i], R.color.colorPrimary);
                }
            }
        }

        // Listeners are set again on each bind and capture this row's model. Recording happens
        // before setUserAnswer, and a later tap records again and replaces the stored letter.
        baseViewHolder.findView(R.id.a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordAnswer(model, "A");
                model.setUserAnswer("A");
                notifyDataSetChanged();
            }
        });
        baseViewHolder.findView(R.id.b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordAnswer(model, "B");
                model.setUserAnswer("B");
                notifyDataSetChanged();
            }
        });
        baseViewHolder.findView(R.id.c).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordAnswer(model, "C");
                model.setUserAnswer("C");
                notifyDataSetChanged();
            }
        });
        baseViewHolder.findView(R.id.d).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordAnswer(model, "D");
                model.setUserAnswer("D");
                notifyDataSetChanged();
            }
        });
    }
}

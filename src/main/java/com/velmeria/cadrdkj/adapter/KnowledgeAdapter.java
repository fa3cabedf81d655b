/*
 * Shows ArticleModel items in knowledge_item rows, reading the title, des and cover fields
 * directly. The cover is loaded by Glide into the row's image view.
 */
package com.velmeria.cadrdkj.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.entity.ArticleModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class KnowledgeAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public KnowledgeAdapter(List<ArticleModel> datas) {
        super(R.layout.knowledge_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ArticleModel item) {
        baseViewHolder.setText(R.id.title, item.title);
        baseViewHolder.setText(R.id.desc, item.des);
        // Glide is tied to the row view and shows default_iv until the cover loads.
        Glide.with(baseViewHolder.itemView)
                .load(item.cover)
                .placeholder(R.mipmap.default_iv)
                .into((ImageView) baseViewHolder.findView(R.id.iv));
    }
}

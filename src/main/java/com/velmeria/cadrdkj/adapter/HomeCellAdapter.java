/*
 * Shows OssFile items in home_cell rows. Each row gets the display name as title, the item's type
 * string, and an image loaded by Glide from the imgResId field with a RoundedCornersTransform
 * built with 5. The constructor passes no list, so rows appear only once data is given to the
 * adapter.
 */
package com.velmeria.cadrdkj.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.transform.RoundedCornersTransform;
import com.velmeria.cadrdkj.util.oss.OssFile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeCellAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {
    public HomeCellAdapter() {
        super(R.layout.home_cell);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OssFile item) {
        baseViewHolder.setText(R.id.title, item.getShowName());
        baseViewHolder.setText(R.id.type, item.getType());
        Glide.with(getContext())
                .load(item.imgResId)
                .apply(new RequestOptions().transform(new RoundedCornersTransform(getContext(), 5)))
                .into((ImageView) baseViewHolder.findView(R.id.iv));
    }
}

/*
 * Shows OssFile items in kecheng_adapter rows. The display name becomes the title, and the item's
 * imgResId field is loaded by Glide into the image view with a RoundedCornersTransform built with
 * 5. The constructor passes no list, so the adapter starts with no rows.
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

public class CourseAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {
    public CourseAdapter() {
        super(R.layout.kecheng_adapter);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OssFile item) {
        baseViewHolder.setText(R.id.title, item.getShowName());
        Glide.with(getContext()).load(item.imgResId)
                .apply(new RequestOptions().transform(new RoundedCornersTransform(getContext(), 5)))
                .into((ImageView) baseViewHolder.findView(R.id.iv));
    }
}

/*
 * Binds each CadEntity to a full-width, 100dp-high cropped cell showing getImage() through Glide.
 * newImageView builds that cell in code and is also used by CadImageAdapter and HorizontalAdapter.
 */
package com.velmeria.cadrdkj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velmeria.cadrdkj.entity.CadEntity;

/**
 * Grid of cases, each cell the case's cover image. The list is supplied after construction.
 */
public class GridAdapter extends BaseQuickAdapter<CadEntity, BaseViewHolder> {
    public GridAdapter() {
        // Layout id 0, because onCreateDefViewHolder builds the cell itself instead of inflating a
        // layout.
        super(0);
    }

    /**
     * A cropped image cell of the given size in dp; -1 stands for match_parent.
     */
    static ImageView newImageView(Context context, int widthDp, int heightDp) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Example: widthDp -1, heightDp 100 gives MATCH_PARENT by 100dp in device pixels. Any
        // negative value, not only -1, means MATCH_PARENT, and 0 gives a zero size.
        iv.setLayoutParams(new RecyclerView.LayoutParams(widthDp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : QMUIDisplayHelper.dp2px(context, widthDp),
                heightDp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : QMUIDisplayHelper.dp2px(context, heightDp)));
        return iv;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(newImageView(getContext(), -1, 100));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CadEntity item) {
        Glide.with(getContext()).load(item.getImage()).into((ImageView) baseViewHolder.itemView);
    }
}

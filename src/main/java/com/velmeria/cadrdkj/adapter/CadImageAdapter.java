/*
 * Each URL in the list becomes a full-width, 100dp-high cropped image loaded by Glide. Cells are
 * built in code, so the layout id given to the base is 0.
 */
package com.velmeria.cadrdkj.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Grid of one case's image URLs.
 */
public class CadImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CadImageAdapter(List<String> data) {
        super(0, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The cell is the ImageView itself, which is why convert can cast itemView straight back
        // to ImageView.
        return createBaseViewHolder(GridAdapter.newImageView(getContext(), -1, 100));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        Glide.with(getContext()).load(item).into((ImageView) baseViewHolder.itemView);
    }
}

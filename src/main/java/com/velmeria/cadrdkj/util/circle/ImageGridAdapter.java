/*
 * Holds the caller's list of path strings by reference, so the caller edits the list and notifies
 * this adapter. Each cell is an ImageView built in code that takes its height from the width spec,
 * giving square tiles as wide as their column. Type-0 tiles show the platform add icon; the others
 * load their path with Glide.
 */
package com.velmeria.cadrdkj.util.circle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * Square picture tiles of the paths list; the "item_add" entry is the add tile (view type 0).
 * Taps go to the listener with the tile's position.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> paths;
    private ItemTouchListener listener;

    public ImageGridAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setListener(ItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry is checked by value, so the add tile may sit at any position.
        return "item_add".equals(paths.get(position)) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 4dp padding on every side leaves gaps between neighbouring tiles; the image is cropped
        // inside it.
        int pad = QMUIDisplayHelper.dp2px(context, 4);
        iv.setPadding(pad, pad, pad, pad);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (viewType == 0) {
            iv.setImageResource(android.R.drawable.ic_input_add);
        }
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(iv) {
        };
        // The position is read at click time, so it stays right after drags reorder tiles; it is
        // -1 (NO_POSITION) while a layout is pending.
        iv.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A tile removed by a drop on the delete zone was hidden; its view may come back here.
        holder.itemView.setVisibility(View.VISIBLE);
        if (holder.getItemViewType() != 0) {
            // Add tiles keep the icon set at creation and load nothing.
            Glide.with(context).load(paths.get(position)).into((ImageView) holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}

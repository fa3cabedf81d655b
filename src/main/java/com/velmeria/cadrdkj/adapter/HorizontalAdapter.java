/*
 * Adapts a fixed CadEntity array for an AdapterView. Each item is a 140dp-wide, full-height
 * cropped image loaded with Glide, and an item's id is simply its position.
 */
package com.velmeria.cadrdkj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velmeria.cadrdkj.entity.CadEntity;

/**
 * Items of a horizontal strip: each the case's cover image.
 */
public class HorizontalAdapter extends BaseAdapter {
    private Context context;
    private CadEntity[] entities;

    public HorizontalAdapter(Context context, CadEntity[] entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.length;
    }

    @Override
    public Object getItem(int position) {
        return entities[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, since every view this adapter makes is an ImageView;
        // Glide then replaces its picture for the new position.
        ImageView iv = convertView != null ? (ImageView) convertView : GridAdapter.newImageView(context, 140, -1);
        Glide.with(context).load(entities[position].getImage()).into(iv);
        return iv;
    }
}

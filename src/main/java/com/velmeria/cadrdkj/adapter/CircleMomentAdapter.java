/*
 * Binds each CircleModel to an item_chat_moment row: name, content and time fill text views, the
 * avatar loads through Glide with a rounded-corner transform, and the item's image list drives a
 * picture area. Image keys are turned into loadable addresses by OssManager before Glide receives
 * them. bindImages chooses between one large picture and a grid of up to nine cells, and
 * getImageId finds each grid cell by its resource name.
 */
package com.velmeria.cadrdkj.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velmeria.cadrdkj.App;
import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.entity.CircleModel;
import com.velmeria.cadrdkj.transform.RoundedCornersTransform;
import com.velmeria.cadrdkj.util.oss.OssManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CircleMomentAdapter extends BaseQuickAdapter<CircleModel, BaseViewHolder> {

    public CircleMomentAdapter(List<CircleModel> datas) {
        super(R.layout.item_chat_moment, datas);
    }

    /**
     * The view is tagged with the raw key, not the resolved address, and then loads the address
     * OssManager returns for that key.
     */
    private void loadImage(ImageView iv, String url) {
        iv.setTag(url);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        Glide.with(App.getAppContext())
                .load(OssManager.getInstance().getUrl(url)).into(iv);
    }

    /**
     * rootView is the whole picture container from the row, so the single picture, the grid and
     * its three row groups are all looked up inside it.
     */
    private void bindImages(View rootView, List<String> imgs) {
        if (imgs == null || imgs.size() == 0) {// 无图片
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            int size = imgs.size();
            if (size == 1) {// 一张大图
                rootView.findViewById(R.id.vg_img_mul).setVisibility(View.GONE);
                rootView.findViewById(R.id.iv_img_single).setVisibility(View.VISIBLE);
                ImageView imageView = rootView.findViewById(R.id.iv_img_single);
                imageView.setVisibility(View.VISIBLE);
                loadImage(imageView, imgs.get(0));
            } else {// 多张小图
                rootView.findViewById(R.id.vg_img_mul).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.iv_img_single).setVisibility(View.GONE);
                View view_3 = rootView.findViewById(R.id.vg_3);
                View view_6 = rootView.findViewById(R.id.vg_6);
                View view_9 = rootView.findViewById(R.id.vg_9);
                // Grid rows appear in groups of three: 2 or 3 images show vg_3 only, 4 to 6 add
                // vg_6, and 7 or more show all three. For example, 5 images show vg_3 and vg_6.
                if (size < 4) {
                    view_3.setVisibility(View.VISIBLE);
                    view_6.setVisibility(View.GONE);
                    view_9.setVisibility(View.GONE);
                } else if (size < 7) {
                    view_3.setVisibility(View.VISIBLE);
                    view_6.setVisibility(View.VISIBLE);
                    view_9.setVisibility(View.GONE);
                } else {
                    view_3.setVisibility(View.VISIBLE);
                    view_6.setVisibility(View.VISIBLE);
                    view_9.setVisibility(View.VISIBLE);
                }

                // All nine cells are visited on every bind so that cells filled by an earlier,
                // longer list are cleared. With 5 images, iv_1 to iv_5 load and iv_6 to iv_9
                // become INVISIBLE, which keeps the row spacing. Images past the ninth are never
                // shown.
                for (int i = 0; i < 9; i++) {
                    ImageView imageView = rootView.findViewById(getImageId(i + 1));
                    if (i < imgs.size()) {
                        imageView.setVisibility(View.VISIBLE);
                        loadImage(imageView, imgs.get(i));
                    } else {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Resolves the id of the view named iv_1 to iv_9 at runtime, so the layout must define ids
     * with exactly those names.
     */
    private int getImageId(int i) {
        String name = "iv_" + i;
        return App.getAppContext().getResources().getIdentifier(name, "id", App.getAppContext().getPackageName());
    }

    /**
     * Runs each time a row is bound or rebound, so every view is set again from the item rather
     * than kept from a recycled row.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CircleModel item) {
        baseViewHolder.setText(R.id.tv_user_name, item.getName());
        baseViewHolder.setText(R.id.tv_moment_content, item.getContent());
        baseViewHolder.setText(R.id.tv_moment_time, item.getTime());
        // The avatar uses the row view as Glide's lifecycle owner and shows mine_default_head
        // until the load finishes.
        Glide.with(baseViewHolder.itemView).load(OssManager.getInstance()
                .getUrl(item.getAvator())).placeholder(R.mipmap.mine_default_head).
                apply(RequestOptions.bitmapTransform(
                        new RoundedCornersTransform(App.getAppContext(), 20))
                ).into((ImageView) baseViewHolder.getView(R.id.iv_head));

        bindImages(baseViewHolder.getView(R.id.vg_img_container), item.getImgs());
    }
}

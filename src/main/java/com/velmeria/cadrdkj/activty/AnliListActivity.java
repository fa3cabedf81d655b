/*
 * Shows the images of one CadEntity as a three-column grid and opens the detail screen for the
 * tapped image. start() puts the entity into the intent under "entity". initViews() reads it back,
 * builds the adapter from its image list and wires the back button and item taps. It then sets up
 * the status bar and banner through the AdActivity base.
 */
package com.velmeria.cadrdkj.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.ad.AdActivity;
import com.velmeria.cadrdkj.adapter.CadImageAdapter;
import com.velmeria.cadrdkj.decoration.GridSpacingItemDecoration;
import com.velmeria.cadrdkj.entity.CadEntity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AnliListActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private CadImageAdapter adapter;
    private CadEntity entity;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The URL comes from the field adapter by position, not from the adapter argument the
        // callback receives.
        String url = this.adapter.getItem(position);
        CadImgDetailActivity.start(activity, url);
    }


    public static void start(Context context, CadEntity entity) {
        Intent intent = new Intent(context, AnliListActivity.class);
        // CadEntity is Serializable, so it travels as a serializable extra, and initViews reads it
        // back under the same "entity" key.
        intent.putExtra("entity", entity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anli_list;
    }

    @Override
    protected void initViews() {

        topBar.setTitle("CAD");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(view -> {
            onBackClick(view);
        });

        // Requires launch through start(): the extra must be present, because the next line calls
        // entity.getImages().
        entity = (CadEntity) getIntent().getSerializableExtra("entity");
        adapter = new CadImageAdapter(entity.getImages());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onItemClick(adapter1, view, position);
        });

        // The decoration also gets a span count of 3, so its spacing follows this three-column
        // layout.
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.addItemDecoration(new GridSpacingItemDecoration(3, 12, 12));
        list.setAdapter(adapter);
        adapter.setList(entity.getImages());

        initStatusBar();
        loadBanner(bannerView);
    }

}

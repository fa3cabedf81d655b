/*
 * Loads a bundled JSON asset of CAD entries and shows it in three lists: two horizontal lists
 * ("recommend" and "newest") and a three-column grid ("wonderful"). Clicking a horizontal item
 * stores that entity. Clicking a grid item clears the stored entity and stores the item's first
 * image instead. Each click then calls requestOpenDetail. openDetail uses whichever of the two
 * fields is set to choose between the entity list screen and the image detail screen.
 */
package com.velmeria.cadrdkj.fragment;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.activty.AnliListActivity;
import com.velmeria.cadrdkj.activty.CadImgDetailActivity;
import com.velmeria.cadrdkj.adapter.GridAdapter;
import com.velmeria.cadrdkj.adapter.HorizontalAdapter;
import com.velmeria.cadrdkj.base.BaseFragment;
import com.velmeria.cadrdkj.entity.AnliEntity;
import com.velmeria.cadrdkj.entity.CadEntity;
import com.velmeria.cadrdkj.decoration.GridSpacingItemDecoration;
import com.velmeria.cadrdkj.view.HorizontalListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class AnliFragment extends BaseFragment {
    @BindView(R.id.list1)
    HorizontalListView list1;
    @BindView(R.id.list2)
    HorizontalListView list2;
    @BindView(R.id.list3)
    RecyclerView list;

    private GridAdapter gridAdapter;
    private List<CadEntity> wonderfulEntities = new ArrayList<>();
    private HorizontalAdapter recommendAdapter, newestAdapter;

    private CadEntity selectedEntity;
    private String selectedImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anli;
    }

    @Override
    protected void initViews() {
        gridAdapter = new GridAdapter();
        // Vertical scrolling is turned off for this grid's layout manager, and it uses three
        // columns.
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The span count of 3 matches the layout manager's column count.
        list.addItemDecoration(new GridSpacingItemDecoration(3, 16, 16));
        list.setAdapter(gridAdapter);
        // This runs after setAdapter because loadData fills gridAdapter and attaches its click
        // listener, so gridAdapter must already exist.
        loadData();
    }

    @Override
    protected void onDataReady() {

    }

    @Override
    protected void openDetail() {
        // A null entity means the last click came from the grid, since onGridItemClick clears it.
        // In that case the stored image path is opened.
        if (selectedEntity != null) {
            AnliListActivity.start(getActivity(), selectedEntity);
        } else {
            CadImgDetailActivity.start(getActivity(), selectedImage);
        }
    }

    private void loadData() {
        InputStream is;
        try {
            is = getActivity().getAssets().open("tuijian.json");
            // The buffer size comes from available(). readFully then reads exactly that many
            // bytes, or throws if the stream ends first.
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            new DataInputStream(is).readFully(buffer);
            is.close();
            // Convert the buffer into a string.
            String text = new String(buffer, Charset.forName("UTF-8"));
            AnliEntity entity = new Gson().fromJson(text, AnliEntity.class);
            List<CadEntity> recommendEntities = entity.getRecommend();
            // The adapter arrays keep the list order, so the click handlers can use the click
            // position as an index into the same lists.
            recommendAdapter = new HorizontalAdapter(getActivity(), recommendEntities.toArray(new CadEntity[recommendEntities.size()]));
            list1.setAdapter(recommendAdapter);
            List<CadEntity> newestEntities = entity.getNewest();
            newestAdapter = new HorizontalAdapter(getActivity(), newestEntities.toArray(new CadEntity[newestEntities.size()]));
            list2.setAdapter(newestAdapter);
            // Items are appended to the field list, and loadData is called only from initViews.
            wonderfulEntities.addAll(entity.getWonderful());
            gridAdapter.setList(wonderfulEntities);

            list1.setOnItemClickListener((parent, view, position, id) -> selectRecommend(recommendEntities,parent,view,position,id));
            list2.setOnItemClickListener((parent, view, position, id) -> selectNewest(newestEntities,parent,view,position,id));
            gridAdapter.setOnItemClickListener((adapter, view, position) -> onGridItemClick(adapter,view,position));

        } catch (Exception e) {
            // A missing asset, malformed JSON or a null section lands here. The lists stay empty,
            // and any listeners not yet set stay unset.
            e.printStackTrace();
        }
    }

    private void selectRecommend(List<CadEntity> recommendEntities, AdapterView<?> parent, View view, int position, long id) {
        selectedEntity = recommendEntities.get(position);
        requestOpenDetail();
    }

    private void selectNewest(List<CadEntity> newestEntities, AdapterView<?> parent, View view, int position, long id) {
        selectedEntity = newestEntities.get(position);
        requestOpenDetail();
    }

    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing the entity makes openDetail take the image branch.
        selectedEntity = null;
        CadEntity cadEntity = gridAdapter.getItem(position);
        // Every grid entry must have at least one image, or get(0) throws.
        selectedImage = cadEntity.getImages().get(0);
        requestOpenDetail();
    }

}

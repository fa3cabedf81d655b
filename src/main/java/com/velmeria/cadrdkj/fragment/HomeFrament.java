/*
 * Shows CAD tutorial videos listed from an OSS folder and opens a player when a row is tapped.
 * loadVideos sorts the listed files by their numeric prefix, removes the part of each name up to
 * the full-width colon, splits the files into topic lists by keyword, and puts the furniture list
 * into the adapter on the UI thread. Header menu clicks store the clicked view id and call
 * requestAction, and performAction later reads that id to choose which topic list
 * VideoPlayerActivity receives.
 */
package com.velmeria.cadrdkj.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.activty.SimplePlayer;
import com.velmeria.cadrdkj.activty.VideoPlayerActivity;
import com.velmeria.cadrdkj.adapter.HomeCellAdapter;
import com.velmeria.cadrdkj.base.BaseFragment;
import com.velmeria.cadrdkj.util.oss.OssCallback;
import com.velmeria.cadrdkj.util.oss.OssFile;
import com.velmeria.cadrdkj.util.oss.OssManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeFrament extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.list)
    RecyclerView list;
    private HomeCellAdapter adapter;

    /**
     * Each topic list is filled only by loadVideos; until that callback runs, these lists are
     * empty.
     */
    private ArrayList<OssFile> basicList=new ArrayList<>();//基础整理
    private ArrayList<OssFile> structureList=new ArrayList<>();//建筑结构
    private ArrayList<OssFile> layoutList=new ArrayList<>();//平面布置
    private ArrayList<OssFile> ceilingList=new ArrayList<>();//天花布置
    private ArrayList<OssFile> switchSocketList=new ArrayList<>();//开关插座
    private ArrayList<OssFile> interiorList=new ArrayList<>();//室内设计
    private ArrayList<OssFile> furnitureList=new ArrayList<>();//家居设计
    /**
     * Written by onClick and read by performAction, so it has to be set before requestAction is
     * called.
     */
    private int selectedMenuId;

    //按照索引排序
    private void sortByIndex(List<OssFile> videos){
        // Sorts numerically by the text before the first dot, so "2.x" comes before "10.x" even
        // though a plain string sort would reverse them. A name with no integer before its first
        // dot makes Integer.valueOf throw NumberFormatException, and that exception leaves
        // Collections.sort.
        Collections.sort(videos, new Comparator<OssFile>() {
            @Override
            public int compare(OssFile o1, OssFile o2) {
                String name1=o1.getFileName();
                String name2=o2.getFileName();
                String[] names1=name1.split("\\.");
                String[] names2=name2.split("\\.");
                int index1=Integer.valueOf(names1[0]);
                int index2=Integer.valueOf(names2[0]);
                if(index1>index2)
                    return 1;
                else if(index1<index2)
                    return -1;
                else
                    return 0;
            }
        });
    }

    private void loadVideos(){
        showLoading("加载中...");
        OssManager.getInstance().listFiles("video/CAD/cad全集教程",new OssCallback(){
            @Override
            public void onSuccess(Object result) {
                List<OssFile> files=(List<OssFile>)result;
                // Sorting uses the full file names, before the prefix is stripped at the next
                // step, so each topic list keeps the numeric order.
                sortByIndex(files);
                for(OssFile file:files){
                    // Keeps only the text after the first full-width colon. If there is no colon,
                    // indexOf gives -1, the start index becomes 0, and the name is left unchanged.
                    file.fileName=file.fileName.substring(file.fileName.indexOf("：")+1);
                    // The checks run in order and the first keyword that matches decides the list;
                    // a file matching no keyword is not added to any list.
                    if(file.fileName.contains("基础"))
                        basicList.add(file);
                    else if(file.fileName.contains("构成制图") || file.fileName.contains("原始结构图"))
                        structureList.add(file);
                    else if(file.fileName.contains("平面布置") || file.fileName.contains("拆砌墙图纸")||file.fileName.contains("地面布置"))
                        layoutList.add(file);
                    else if(file.fileName.contains("天花"))
                        ceilingList.add(file);
                    else if(file.fileName.contains("开关") || file.fileName.contains("插座") ||file.fileName.contains("给排水")||file.fileName.contains("平面索引"))
                        switchSocketList.add(file);
                    else if(file.fileName.contains("室内设计"))
                        interiorList.add(file);
                    else if(file.fileName.contains("楼梯空间") ||file.fileName.contains("新中式") ||file.fileName.contains("材料工艺")||file.fileName.contains("衣柜设计"))
                        furnitureList.add(file);
                }
                // Cover images are assigned by position in furnitureList. The loop reads cover[i],
                // so with twelve entries the array covers at most twelve furniture files.
                int[] cover=new int[]{R.mipmap.iv1,R.mipmap.iv2,R.mipmap.iv3,R.mipmap.iv4,R.mipmap.iv5,R.mipmap.iv6,
                        R.mipmap.iv7,R.mipmap.iv8,R.mipmap.iv9,R.mipmap.iv10,R.mipmap.iv11,R.mipmap.iv12};
                for(int i=0;i<furnitureList.size();i++){
                    furnitureList.get(i).imgResId=cover[i];
                }
                // The adapter and the loading indicator are views, and Android requires views to
                // be changed on the UI thread, so this work is posted there.
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only furnitureList is shown in the list; the other topic lists are
                        // reached through the header menus.
                        adapter.setList(furnitureList);
                        hideLoading();
                    }
                });

            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OssFile file= this.adapter.getItem(position);
        // The playable URL is built from the file's id, while the player title comes from
        // getShowName.
        String url = OssManager.getInstance().getFileUrl(file.fileId);
        SimplePlayer.launch(getActivity(),file.getShowName(),url);
    }

    @Override
    protected void initView() {
        // The query runs asynchronously, and its callback uses adapter only inside the posted UI
        // runnable, so adapter has to be assigned before that runnable runs.
        loadVideos();

        adapter=new HomeCellAdapter();
        GridLayoutManager manager=new GridLayoutManager(getActivity(),1);
        list.setLayoutManager(manager);
        // The header is inflated against the RecyclerView so that it gets the right layout params,
        // but with attachToRoot false, because the adapter attaches it.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.home_header, list,false);
        headView.findViewById(R.id.menu1).setOnClickListener(this);
        headView.findViewById(R.id.menu2).setOnClickListener(this);
        headView.findViewById(R.id.menu3).setOnClickListener(this);

        // Adding the header at index 0 makes it the first row, above the video items.
        adapter.addHeaderView(headView,0);
        list.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void performAction() {
        // Each menu id sends a different topic list to the player; an id with no matching case
        // does nothing.
        switch (selectedMenuId){
            case R.id.menu1:
                VideoPlayerActivity.start(getActivity(),basicList);
                break;
            case R.id.menu2:
                VideoPlayerActivity.start(getActivity(),structureList);
                break;
            case R.id.menu3:
                VideoPlayerActivity.start(getActivity(),layoutList);
                break;
            case R.id.menu4:
                VideoPlayerActivity.start(getActivity(),ceilingList);
                break;
            case R.id.menu5:
                VideoPlayerActivity.start(getActivity(),switchSocketList);
                break;
            case R.id.menu6:
                VideoPlayerActivity.start(getActivity(),interiorList);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The id is saved first because requestAction leads to performAction, which reads
        // selectedMenuId.
        selectedMenuId=v.getId();
        requestAction();
    }
}

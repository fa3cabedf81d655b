/*
 * Shows community posts in a single-column list loaded from the Bmob "post" table, and offers a
 * top-bar button for publishing a new post. initView builds the adapter around the posts list and
 * then starts loadPosts, whose callback turns JSON rows into CircleModel objects, appends them to
 * that shared list and refreshes the adapter. The publish button goes through the base class's
 * requestAction, and performAction then sends the user to the publish screen if logged in, or to
 * login otherwise.
 */
package com.velmeria.cadrdkj.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.activty.PublishCircleActivity;
import com.velmeria.cadrdkj.activty.user.LoginActivity;
import com.velmeria.cadrdkj.adapter.CircleMomentAdapter;
import com.velmeria.cadrdkj.base.BaseFragment;
import com.velmeria.cadrdkj.entity.CircleModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * The adapter is built around this same list object, so rows added here show up after
     * notifyDataSetChanged without the adapter being given a new list.
     */
    private List<CircleModel> posts;
    private CircleMomentAdapter adapter;
    @Override
    protected void initView() {
        topBar.setTitle("社区");
        // The click does not open a screen directly; it calls the base class's requestAction, and
        // the actual navigation happens in the performAction override below.
        topBar.addRightImageButton(R.mipmap.post_icon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAction();
            }
        });

        posts=new ArrayList<>();
        // The list must exist before the adapter is built and before loadPosts runs, because the
        // query callback appends into it.
        adapter=new CircleMomentAdapter(posts);
        GridLayoutManager manager=new GridLayoutManager(getActivity(),1);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);

        loadPosts();
    }
    private void loadPosts(){
        showLoading("加载中...");
        // Rows are read from the "post" table as raw JSON, not as typed objects, so each field is
        // pulled out by name in the callback.
        BmobQuery query = new BmobQuery("post");

        // 按更新时间倒序排列
        query.order("-updatedAt");
        // 执行查询方法
        query.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray ary, BmobException e) {
                // The loading indicator is hidden before success or failure is checked, so it goes
                // away in both cases.
                hideLoading();
                if (e == null) {
                    if(ary.length()>0){
                        for (int i=0;i<ary.length();i++){
                            try {
                                JSONObject object=ary.getJSONObject(i);
                                // Only rows whose state field exists and equals 1 are shown; rows
                                // without it or with any other value are skipped silently.
                                if(object.has("state") && object.getInt("state")==1){
                                    CircleModel circle=new CircleModel();
                                    circle.setPostId(object.getString("objectId"));
                                    circle.setName(object.getString("name"));
                                    // Avatar and images are optional keys, whereas objectId, name,
                                    // content and updatedAt are read with getString and must be
                                    // present.
                                    if(object.has("avator")){
                                        circle.setAvator(object.getString("avator"));
                                    }
                                    circle.setContent(object.getString("content"));
                                    circle.setTime(object.getString("updatedAt"));
                                    if(object.has("imgs")){
                                        // imgs is stored as one comma-separated string; for
                                        // example "a.jpg,b.jpg" becomes a two-element list. An
                                        // empty string leaves the model's images unset, and
                                        // Arrays.asList yields a fixed-size list.
                                        String str=object.getString("imgs");
                                        if(!TextUtils.isEmpty(str))
                                            circle.setImgs(Arrays.asList(str.split(",")));
                                    }
                                    posts.add(circle);
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (JSONException x) {
                                x.printStackTrace();
                            }
                        }
                    }
                } else {

                    Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    @Override
    protected void performAction() {
        // Publishing needs a logged-in Bmob user; everyone else is sent to the login screen
        // instead.
        if(BmobUser.isLogin()){
            startActivity(new Intent(getActivity(), PublishCircleActivity.class));
        }
        else
            startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_ui;
    }

    @Override
    protected void initData() {

    }
}

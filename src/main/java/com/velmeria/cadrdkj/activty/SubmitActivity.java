/*
 * Shows the answer sheet, a five-column grid with one cell per question and the current question
 * highlighted. Tapping a cell posts a ChangIndexEvent with that index, so the question screen
 * scrolls to it, and then closes the sheet. The submit button opens TestResultActivity with the
 * same list and also closes the sheet.
 */
package com.velmeria.cadrdkj.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.adapter.SubjectIndexAdapter;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.decoration.GridSpacingItemDecoration;
import com.velmeria.cadrdkj.entity.ChangIndexEvent;
import com.velmeria.cadrdkj.entity.SubjectModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SubmitActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private SubjectIndexAdapter adapter;
    private ArrayList<SubjectModel> subjects;
    private int currentIndex; //当前切换的index


    /**
     * Starts the sheet with the question list and the index to highlight; initView reads them back
     * under "data" and "index".
     */
    public static void start(Context context, ArrayList<SubjectModel> data, int currentIndex) {
        Intent intent = new Intent(context, SubmitActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("index", currentIndex);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_ui;
    }

    @Override
    protected void initView() {
        subjects = (ArrayList<SubjectModel>) getIntent().getSerializableExtra("data");
        // Falls back to 0 when the index extra is missing.
        currentIndex = getIntent().getIntExtra("index", 0);

        topBar.setTitle("答题卡");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        GridLayoutManager manager = new GridLayoutManager(this, 5);
        list.setLayoutManager(manager);
        // Gaps of 30 dp, converted to pixels for the current screen density, between the five
        // columns.
        list.addItemDecoration(new GridSpacingItemDecoration(5, QMUIDisplayHelper.dp2px(this, 30), QMUIDisplayHelper.dp2px(this, 30)));

        // Passes false, where TestResultActivity passes true to the same adapter.
        adapter = new SubjectIndexAdapter(subjects, false);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                currentIndex = position;
                // The highlight is updated before the event is posted and the sheet closes.
                SubmitActivity.this.adapter.setSelectedPosition(currentIndex);
                //发送消息
                EventBus.getDefault().post(new ChangIndexEvent(currentIndex));
                finish();
            }
        });

        // Highlights the question that was on screen when the sheet was opened.
        adapter.setSelectedPosition(currentIndex);
    }

    @OnClick({R.id.submit})
    public void viewClick(View view) {
        //提交
        TestResultActivity.start(this, subjects);
        // Closing the sheet here means that going back from the result screen lands on the
        // question pager instead of the sheet.
        finish();
    }
}

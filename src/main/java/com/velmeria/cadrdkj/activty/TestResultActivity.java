/*
 * Shows the report for a question list received through the intent: a five-column grid of all
 * questions, the number answered right, the total, and their ratio as circular progress. The retry
 * and continue buttons post RetryEvent or ContinueEvent for the question screen and then close
 * this one.
 */
package com.velmeria.cadrdkj.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.adapter.SubjectIndexAdapter;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.decoration.GridSpacingItemDecoration;
import com.velmeria.cadrdkj.entity.ContinueEvent;
import com.velmeria.cadrdkj.entity.RetryEvent;
import com.velmeria.cadrdkj.entity.SubjectModel;
import com.velmeria.cadrdkj.view.CircleProgress;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TestResultActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.circleprogress)
    CircleProgress circleprogress;
    @BindView(R.id.rightCount)
    TextView rightCount;
    @BindView(R.id.totalCount)
    TextView totalCount;
    private SubjectIndexAdapter adapter;
    private ArrayList<SubjectModel> subjects;


    /**
     * The list goes in as a Serializable extra under "data", which initView reads back.
     */
    public static void start(Context context, ArrayList<SubjectModel> data) {
        Intent intent = new Intent(context, TestResultActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_ui;
    }

    @Override
    protected void initView() {
        subjects = (ArrayList<SubjectModel>) getIntent().getSerializableExtra("data");
        topBar.setTitle("做题报告");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        GridLayoutManager manager = new GridLayoutManager(this, 5);
        list.setLayoutManager(manager);
        list.addItemDecoration(new GridSpacingItemDecoration(5, QMUIDisplayHelper.dp2px(this, 30), QMUIDisplayHelper.dp2px(this, 30)));

        // Passes true, where the answer sheet passes false to the same adapter.
        adapter = new SubjectIndexAdapter(subjects, true);
        list.setAdapter(adapter);

        //统计答对题数
        int rightCount = 0;
        // getAnswer must be non-null because endsWith is called on it. An answer ending with the
        // user's letter counts as right; an unanswered question has a null user answer and counts
        // as wrong.
        for (int i = 0; i < subjects.size(); i++) {
            SubjectModel subjectModel = subjects.get(i);
            // TextUtils.isEmpty treats null and "" alike, so both count as unanswered. Example:
            // answer "B" with user answer "B" counts as right, and so does answer "AB" with "B",
            // since only the ending is compared.
            if (!TextUtils.isEmpty(subjectModel.getUserAnswer()) && subjectModel.getAnswer().endsWith(subjectModel.getUserAnswer())) {
                //做对
                rightCount += 1;
            }
        }

        // this. is needed because the local int rightCount hides the TextView field of the same
        // name.
        this.rightCount.setText(String.valueOf(rightCount));
        this.totalCount.setText(String.valueOf(subjects.size()));
        // Multiplying by 1.0 forces floating-point division: 7 right of 10 gives 0.7, where
        // integer division would give 0.
        double intervalValue = (rightCount * 1.0) / subjects.size();
        circleprogress.setProgress((float) intervalValue);
    }

    @OnClick({R.id.retryBtn, R.id.continueBtn})
    public void btnClick(View view) {
        if (view.getId() == R.id.retryBtn) {
            //重做
            EventBus.getDefault().post(new RetryEvent());
            finish();
        } else {
            //继续做题
            EventBus.getDefault().post(new ContinueEvent());
            finish();
        }
    }
}

/*
 * Pages through a list of exam questions, one per screen, and lets the user bookmark the question
 * on screen. The list comes from the intent's "data" extra (bookmarked or wrong questions) or,
 * when that is absent, from SubjectDataManager on an IO thread via loadData. currentIndex follows
 * the visible page through onPageSelect and drives the bookmark button. The index button opens
 * SubmitActivity with the list, and EventBus events from SubmitActivity and TestResultActivity
 * jump to a page, clear answers for a retry, or load a fresh set. The activity registers on
 * EventBus in initView and unregisters in onDestroy.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.adapter.SubjectTestAdapter;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.entity.ChangIndexEvent;
import com.velmeria.cadrdkj.entity.ContinueEvent;
import com.velmeria.cadrdkj.entity.RetryEvent;
import com.velmeria.cadrdkj.entity.SubjectDataManager;
import com.velmeria.cadrdkj.entity.SubjectModel;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectTestActivity extends BaseActivity implements PagerGridLayoutManager.PageListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private PagerGridLayoutManager layoutManager;
    private SubjectTestAdapter adapter;
    /**
     * Shared question list: shown by the adapter, indexed by currentIndex, flagged by the bookmark
     * button and replaced by loadData.
     */
    private ArrayList<SubjectModel> subjects;
    /**
     * Page index of the question on screen; reset to 0 after each load or retry.
     */
    private int currentIndex;
    private QMUIAlphaImageButton collectButton;
    /**
     * Holds the load subscription so onDestroy can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loads questions off the main thread. The source emits no items, only completion, so onNext
     * is empty and the list travels through the subjects field: written on the IO thread, then
     * read in onComplete on the main thread. An exception thrown by loadSubjects reaches onError
     * instead.
     */
    private void loadData() {
        Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Throwable {
                subjects = SubjectDataManager.getInstance().loadSubjects();
                emitter.onComplete();
            }
        });

        DisposableObserver<Integer> observer = new DisposableObserver<Integer>() {

            @Override
            public void onNext(Integer integer) {

            }

            @Override
            protected void onStart() {
                super.onStart();
                // onStart runs on the subscribing thread when subscribe is called, before the IO
                // work starts, so the loading indicator appears first.
                showLoading("正在加载数据...");
            }

            @Override
            public void onComplete() {
                hideLoading();
                // setNewInstance gives the adapter the loaded list, and then the pager shows page
                // 0.
                adapter.setNewInstance(subjects);
                currentIndex = 0;
                layoutManager.scrollToPage(currentIndex);
            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
                showErrorTip(topBar, "数据加载失败");
            }
        };

        // Loading runs on the IO scheduler, and results are delivered on the main thread, where
        // views may be changed.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        disposables.add(observer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subjecttest_ui;
    }

    @Override
    protected void initView() {
        // A non-null "data" extra means the caller passed a ready list, and isCollect only picks
        // the title; otherwise the title comes from the "title" extra and the list is loaded
        // further down.
        Serializable serializable = getIntent().getSerializableExtra("data");
        if (serializable != null) {
            subjects = (ArrayList<SubjectModel>) serializable;
            boolean isCollect = getIntent().getBooleanExtra("isCollect", false);
            if (isCollect) {
                topBar.setTitle("题目收藏");
            } else {
                topBar.setTitle("我的错题");
            }
        } else {
            String title = getIntent().getStringExtra("title");
            topBar.setTitle(title);
        }

        // Registered here so the three onMessageEvent handlers receive events posted while this
        // screen exists.
        EventBus.getDefault().register(this);
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        collectButton = topBar.addRightImageButton(R.drawable.collect_img, R.id.topbar_right_btn1);
        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bookmark of the question on screen: the stored state is updated by
                // remote id, the in-memory paper_flag is set to match (1 bookmarked, 0 not), and
                // then the button's selected state flips.
                SubjectModel subjectModel = subjects.get(currentIndex);
                if (collectButton.isSelected()) {
                    //取消收藏
                    SubjectDataManager.getInstance().updateCollectState(subjectModel.getRemote_id(), 0);
                    subjectModel.setPaper_flag(0);
                } else {
                    //收藏
                    SubjectDataManager.getInstance().updateCollectState(subjectModel.getRemote_id(), 1);
                    showSuccessTip(topBar, "收藏成功");
                    subjectModel.setPaper_flag(1);
                }
                collectButton.setSelected(!collectButton.isSelected());
            }
        });

        topBar.addRightImageButton(R.mipmap.subject_index_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SubmitActivity receives the list and the current index; tapping a cell there
                // comes back as a ChangIndexEvent.
                SubmitActivity.start(SubjectTestActivity.this, subjects, currentIndex);
            }
        });

        // One row and one column per page, so each page holds exactly one question and the page
        // number equals the list index.
        layoutManager = new PagerGridLayoutManager(1, 1, 1);
        layoutManager.setPageListener(this);
        layoutManager.setChangeSelectInScrolling(false);

        list.setLayoutManager(layoutManager);
        new com.gcssloop.widget.PagerGridSnapHelper().attachToRecyclerView(list);

        // subjects may still be null here; loadData fills the adapter later through
        // setNewInstance.
        adapter = new SubjectTestAdapter(subjects);
        list.setAdapter(adapter);

        if (subjects == null) {
            //重新加载数据
            loadData();
        }
    }

    @Override
    public void onPageSelect(int i) {
        // Syncs the bookmark button with the paper_flag of the question now on screen.
        currentIndex = i;
        if (subjects != null) {
            if (subjects.get(i).getPaper_flag() == 1) {
                collectButton.setSelected(true);
            } else {
                collectButton.setSelected(false);
            }
        }
    }

    @Override
    public void onPageSizeChanged(int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the load stops onComplete or onError from touching views after the screen is
        // destroyed.
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangIndexEvent event) {
        //切换索引事件
        currentIndex = event.getIndex();
        layoutManager.scrollToPage(currentIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RetryEvent event) {
        // Retry: clears every user answer, redraws all items and goes back to the first page.
        for (SubjectModel subject : subjects) {
            subject.setUserAnswer(null);
        }
        adapter.notifyDataSetChanged();
        currentIndex = 0;
        layoutManager.scrollToPage(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContinueEvent event) {
        // Continue: replaces the list with a fresh load from SubjectDataManager and starts again
        // at page 0.
        loadData();
    }

}

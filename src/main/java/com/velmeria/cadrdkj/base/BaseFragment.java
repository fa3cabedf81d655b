/*
 * Inflates getLayoutId without attaching it, binds the views to that root, then calls initView,
 * initViews, initData and onDataReady in that order before returning the root. Gated actions and
 * the loading dialog go through host(), which casts getActivity(), so the host must be a
 * BaseActivity.
 */
package com.velmeria.cadrdkj.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates and binds the page's layout and runs its set-up hooks, whichever names it uses; the
 * loading dialog and the reward-video gate are the host activity's.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false because the fragment manager adds the returned view to the container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        initView();
        initViews();
        initData();
        onDataReady();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released once the view is gone; the next onCreateView binds a new root.
        unbinder.unbind();
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void onDataReady() {
    }

    private BaseActivity host() {
        return (BaseActivity) getActivity();
    }

    protected void requestAction() {
        host().runWithRewardVideo(this::performAction);
    }

    protected void performAction() {
    }

    protected void requestOpenDetail() {
        host().runWithRewardVideo(this::openDetail);
    }

    protected void openDetail() {
    }

    protected void showLoading(String text) {
        host().showLoading(text);
    }

    protected void hideLoading() {
        host().hideLoading();
    }
}

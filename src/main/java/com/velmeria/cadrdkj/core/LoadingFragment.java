/*
 * Fires onFirstVisible once, when the page is both resumed and marked visible, whichever of the
 * two comes last. shown stops it firing again for the life of the fragment instance.
 * BaseFragment's gated action is routed to playSelectedVideo.
 */
package com.velmeria.cadrdkj.core;

import com.velmeria.cadrdkj.base.BaseFragment;

/**
 * A lesson page in a pager: onFirstVisible runs the first time the page is shown, and the gated
 * action plays the selected video.
 */
public abstract class LoadingFragment extends BaseFragment {
    private boolean shown;

    protected abstract void onFirstVisible();

    protected abstract void playSelectedVideo();

    @Override
    protected void performAction() {
        playSelectedVideo();
    }

    // A pager made with FragmentPagerAdapter(fm) marks the page it shows through setUserVisibleHint.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Checked from both callbacks because either one may be the last to become true.
        checkFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        if (!shown && isResumed() && getUserVisibleHint()) {
            shown = true;
            onFirstVisible();
        }
    }
}

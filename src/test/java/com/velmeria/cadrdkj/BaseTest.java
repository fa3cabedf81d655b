/*
 * Robolectric tests that check shared page behaviour through real activities: that each page's
 * set-up hook runs, that back leaves full screen before closing the player, and that the ad gates
 * still let the action go on when no ad is shown. Ad settings are static fields on AdConfig, set
 * at the start of each test that depends on them.
 */
package com.velmeria.cadrdkj;

import static com.velmeria.cadrdkj.TestUtil.next;
import static com.velmeria.cadrdkj.TestUtil.open;
import static com.velmeria.cadrdkj.TestUtil.title;
import static com.velmeria.cadrdkj.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velmeria.cadrdkj.activty.AboutActivity;
import com.velmeria.cadrdkj.activty.PrivacyActivity;
import com.velmeria.cadrdkj.activty.SplashActivity;
import com.velmeria.cadrdkj.activty.VideoCollectActivity;
import com.velmeria.cadrdkj.activty.VideoMoreActivity;
import com.velmeria.cadrdkj.activty.VideoPlayerActivity;
import com.velmeria.cadrdkj.activty.WebActivity;
import com.velmeria.cadrdkj.ad.AdConfig;
import com.velmeria.cadrdkj.util.oss.OssFile;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

/** The base page's rules, through real pages: set-up hooks, back, the ad gates. */
@RunWith(RobolectricTestRunner.class)
public class BaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everySetUpHookNameIsRun() throws Exception {
        // Each page does its set-up in a differently named hook, given in the trailing comment;
        // the title appearing proves that hook ran.
        assertEquals("用户协议", title(open(new Intent(app, PrivacyActivity.class).putExtra("type", 1)))); // init()
        assertEquals("关于我们", title(open(new Intent(app, AboutActivity.class)))); // initViews()
        assertEquals("我的课程", title(open(new Intent(app, VideoCollectActivity.class)))); // initView()
        assertEquals("网页", title(open(new Intent(app, WebActivity.class) // setupContent()
                .putExtra("title", "网页").putExtra("url", "file:///android_asset/privacy_policy.html"))));
    }

    /** SimplePlayer's handleBack is checked by VideoCoursesTest; here VideoPlayerActivity's handleBackPressed. */
    @Test
    public void backLeavesFullScreenFirstThenCloses() throws Exception {
        // The player page takes a Serializable list of OssFile; fileId mirrors the "folder/name"
        // key form that OssManager.listFiles produces.
        OssFile video = new OssFile();
        video.fileName = "1.mp4";
        video.fileId = "video/CAD/" + video.fileName;
        ArrayList<OssFile> videos = new ArrayList<>();
        videos.add(video);
        Activity page = open(new Intent(app, VideoPlayerActivity.class).putExtra("videos", videos));
        NiceVideoPlayer player = page.findViewById(R.id.video_player);
        player.enterFullScreen(); // as the player's full-screen button does
        // The first back press only leaves full screen and keeps the page; the second one finishes
        // it.
        page.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void gatedRequestRunsWhenNoAdFills() throws Exception {
        AdConfig.isShowAd = true;
        AdConfig.adDisable = false;
        // With rewardAmount 2 and the counter starting at 0, every second gated request asks for a
        // rewarded video.
        AdConfig.rewardAmount = 2;
        AdConfig.showVideoCount = 0;
        Activity page = open(new Intent(app, VideoMoreActivity.class));
        RecyclerView list = page.findViewById(R.id.list);
        // The number of ad log lines before any click; ad requests are counted by how many lines
        // are added.
        int ads = ShadowLog.getLogsForTag(AdConfig.AD_LOG_TAG).size();
        for (int i = 1; i <= 2; i++) { // the 2nd request reaches rewardAmount: a video is asked for, none fills
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Worked through: on click 1, i/2 is 0 so no ad request is logged and the counter
            // becomes 1; on click 2, one ad request is logged and the counter wraps to 0. Either
            // way the player still opens.
            assertEquals(ads + i / 2, ShadowLog.getLogsForTag(AdConfig.AD_LOG_TAG).size());
            assertEquals(i % 2, AdConfig.showVideoCount);
            // The player is started asynchronously, so the test waits for an activity to be queued
            // before reading it.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(VideoPlayerActivity.class.getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void splashGoesOnToMainWhenNoAdFills() throws Exception {
        // With no ad filling, the splash page finishes during set-up and hands over to
        // MainActivity.
        Activity splash = open(new Intent(app, SplashActivity.class));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }
}

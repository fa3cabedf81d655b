/*
 * Drives the app's first screens under Robolectric: the package's launch intent opens
 * StartActivity, whose consent dialog links to PrivacyActivity and whose buttons either finish the
 * app or start LauncherActivity. LauncherActivity requests the ad config through RxHttp off the
 * main thread, writes the counts into AdConfig's static fields and then starts MainActivity.
 * MainActivity counts page views and logs a dialog ad under AdConfig.AD_LOG_TAG once enough views
 * have been counted. Each step is followed by taking the intent the previous screen started and
 * opening it, so the order of idle, next and open calls matters.
 */
package com.velmeria.cadrdkj;

import static com.velmeria.cadrdkj.TestUtil.idle;
import static com.velmeria.cadrdkj.TestUtil.next;
import static com.velmeria.cadrdkj.TestUtil.open;
import static com.velmeria.cadrdkj.TestUtil.title;
import static com.velmeria.cadrdkj.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velmeria.cadrdkj.activty.LauncherActivity;
import com.velmeria.cadrdkj.activty.PrivacyActivity;
import com.velmeria.cadrdkj.activty.SettingActivity;
import com.velmeria.cadrdkj.activty.StartActivity;
import com.velmeria.cadrdkj.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttp;

/** The start: consent, the remote ad config, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The Robolectric application; its shadow queues every activity start, which TestUtil.next()
     * takes off one at a time.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves the launcher entry from the manifest rather than naming a class, so the test checks
     * which activity the package really starts with.
     */
    private Activity launch() throws Exception {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * The most recently shown dialog; the cast fails if that dialog is not an AlertDialog.
     */
    private static AlertDialog consent() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the explicit component, so an implicit intent here throws a NullPointerException.
     */
    private static String opened(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Each dialog-ad show writes one log line under this tag, so the count of lines stands for the
     * number of ads shown.
     */
    private static int adLogs() {
        return ShadowLog.getLogsForTag(AdConfig.AD_LOG_TAG).size();
    }

    /**
     * Walks the whole first start: reads both consent links, agrees, lets the launcher load the
     * config, then checks the main tabs, the dialog ad after enough page views, and the settings
     * entry.
     */
    @Test
    public void firstStartAgreeConfigThenMainScreen() throws Exception {
        // These start values differ from those the config brings (3 and 4), so the wait and assert
        // after agreeing prove the config replaced them; the view counter starts at 0.
        AdConfig.rewardAmount = 10;
        AdConfig.dialogAdAmount = 8;
        AdConfig.showDialogAdCount = 0;
        Activity start = launch();
        assertTrue(start instanceof StartActivity);
        TextView message = consent().findViewById(android.R.id.message);
        // The spans come back in text order, and the loop needs at least two of them.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        for (int i = 0; i < 2; i++) { // the user agreement, then the privacy policy
            links[i].onClick(message);
            Intent privacy = next();
            assertEquals(PrivacyActivity.class.getName(), opened(privacy));
            // The type extra counts down: i = 0 gives 1 for the agreement, and i = 1 gives 0 for
            // the privacy policy.
            assertEquals(1 - i, privacy.getIntExtra("type", -1));
        }
        consent().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, which finishes StartActivity and starts the launcher.
        idle(0);
        assertTrue(start.isFinishing());
        Activity launcher = open(next());
        assertTrue(launcher instanceof LauncherActivity);
        waitFor(() -> AdConfig.rewardAmount == 3); // the stand-in server's adConfig.json
        assertEquals(4, AdConfig.dialogAdAmount);
        // Right after the config arrives, nothing has been started yet; MainActivity comes from a
        // delayed post that falls due within the next 1000 ms of looper time.
        assertNull(next());
        idle(1000);
        MainActivity main = (MainActivity) open(next());
        assertTrue(launcher.isFinishing());
        assertEquals(2, main.viewPager.getAdapter().getCount());
        assertEquals(2, main.tabSegment.getTabCount());
        assertEquals("首页", title(main));
        // two page views counted at start, one at each tab's first visit; the 4th shows the dialog ad
        int ads = adLogs();
        // This is the first visit to tab 1; it is counted, but the count has not yet reached the
        // ad threshold, so no new ad line appears.
        main.tabSegment.selectTab(1);
        idle(0);
        assertEquals("课程", title(main));
        assertEquals(ads, adLogs());
        main.tabSegment.selectTab(0);
        idle(0);
        assertEquals("首页", title(main));
        // With dialogAdAmount 4 from the config, this counted view logs exactly one ad, and the
        // counter then goes back to 0.
        assertEquals(ads + 1, adLogs());
        assertEquals(0, AdConfig.showDialogAdCount);
        // The top bar's left item on the main screen opens settings rather than going back.
        main.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertEquals(SettingActivity.class.getName(), opened(next()));
    }

    /**
     * Disagreeing finishes StartActivity without starting anything, and the dialog shows again on
     * the next launch, making two shown dialogs. Once the user has agreed, a third launch adds no
     * dialog, so the count stays 2, and it finishes StartActivity and goes straight to the
     * launcher.
     */
    @Test
    public void disagreeClosesAndOnlyAgreeingSkipsTheDialogLater() throws Exception {
        Activity first = launch();
        consent().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(first.isFinishing());
        assertNull(next());
        launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        consent().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(LauncherActivity.class.getName(), opened(next()));
        Activity third = launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(third.isFinishing());
        assertEquals(LauncherActivity.class.getName(), opened(next()));
    }

    /**
     * Replaces RxHttp's client with one whose only interceptor answers every request itself and
     * never calls proceed, so no request leaves the process.
     */
    private static void answer(Interceptor server) {
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(server).build());
    }

    /**
     * Only the row whose key is CADRDKJ matters here; its vivo value "1.0" must make the launcher
     * set useDefaultCounts and use 5 and 10 in place of that row's videoCount 7 and dialogCount 9.
     */
    @Test
    public void channelValue1_0ForcesTheFixedCounts() throws Exception {
        String json = "{\"data\":[{\"key\":\"other\",\"vivo\":\"2.0\",\"videoCount\":1},"
                + "{\"key\":\"CADRDKJ\",\"vivo\":\"1.0\",\"videoCount\":7,\"dialogCount\":9}]}";
        answer(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body(ResponseBody.create(MediaType.parse("application/json"), json)).build());
        // Starts false so that the wait below can only end once the launcher has set it.
        AdConfig.useDefaultCounts = false;
        // Opens the launcher directly and skips the consent screen.
        open(new Intent(app, LauncherActivity.class));
        waitFor(() -> AdConfig.useDefaultCounts);
        assertEquals(5, AdConfig.rewardAmount);
        assertEquals(10, AdConfig.dialogAdAmount);
    }

    /**
     * Every request throws an IOException; the counter records each attempt, and the launcher must
     * still go on to MainActivity.
     */
    @Test
    public void failingConfigRequestStillOpensMain() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        answer(chain -> {
            calls.incrementAndGet();
            throw new IOException("unreachable");
        });
        open(new Intent(app, LauncherActivity.class));
        // peek leaves the intent queued so that next() below can still consume and check it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), opened(next()));
        assertEquals(4, calls.get()); // the first request and three retries
    }
}

/*
 * Shared Robolectric helpers: activities are built through Robolectric's controller, posted and
 * delayed main-thread work runs by moving the main looper's clock, and started activities are read
 * back from the application's shadow. Tests chain open(next()) to follow one screen into the next,
 * and use waitFor where the app's work runs on background threads and posts its result back.
 */
package com.velmeria.cadrdkj;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.velmeria.cadrdkj.base.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers. */
public class TestUtil {
    /** A plain page of the app's base, to host a fragment that no screen hosts, or to start pages from. */
    public static class Host extends BaseActivity {
        /**
         * An empty layout gives a bare BaseActivity, which tests use as the context to start
         * screens from.
         */
        @Override
        protected int getLayoutId() {
            return R.layout.empty_view;
        }
    }

    /** Shows the fragment in a new Host page, as MainActivity hosts its fragments. */
    public static <F extends Fragment> F show(F fragment) {
        // setup() takes the Host through create, start and resume, and commitNow adds the fragment
        // synchronously into the window's content frame, so its view exists when this returns.
        Robolectric.buildActivity(Host.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper until done holds (background work), failing after 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks done before each round; a round asserts that the wall-clock deadline has not
        // passed, runs 50 ms of looper time, then sleeps 50 ms of real time so that background
        // threads can progress. Because the deadline is real time, the whole wait is capped at 10
        // s however much looper time it runs.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(50);
        }
    }

    /** Runs the main looper, delayed posts and frames included, for ms of clock time. */
    public static void idle(long ms) {
        // idleFor moves the looper's clock forward by ms and runs every task due by then; idle(0)
        // runs only what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // Passes the intent into the controller so that getIntent() and its extras reach the
        // activity; asSubclass throws if the named class is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** The page's top bar title. */
    public static String title(Activity page) {
        // Works only on pages whose layout has a QMUITopBarLayout with the id topbar.
        return ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /** The next activity the app started, or null. */
    public static Intent next() {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk the started
        // activities in order and give null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

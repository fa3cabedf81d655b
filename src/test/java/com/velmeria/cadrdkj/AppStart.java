/*
 * Test that starts the app the way a device launcher would and records what it shows without
 * asserting anything. It builds the launcher activity, then repeatedly lets time pass, clicks the
 * positive button of the first dialog it sees and follows every activity the current one starts.
 * It stops after four rounds in a row bring nothing new, then prints the final screen's visible
 * text and writes a PNG of it under target/. GraphicsMode NATIVE makes drawing produce real pixels
 * for the screenshot.
 */
package com.velmeria.cadrdkj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: Robolectric, the app's host here, launches the manifest's launcher
 * activity and lets the app run, agreeing to the first-start consent as a user would, prints the
 * visible text of each screen it reaches and saves a screenshot of the last one. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Asks the package manager which activity the manifest marks as launcher, so the test
        // follows the manifest rather than a fixed class.
        Intent launch = App.getAppContext().getPackageManager().getLaunchIntentForPackage("com.velmeria.cadrdkj");
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        boolean agreed = false;
        print(activity, "screen " + activity.getClass().getSimpleName());
        // quiet counts rounds in a row with no dialog and no new activity; setting it to -1 makes
        // the loop's increment bring it back to 0, so four rounds of quiet are needed after the
        // last event.
        for (int quiet = 0; quiet < 4; quiet++) {
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the first dialog shown is answered; any later dialog is left open and simply
            // ends up in the final printout.
            if (!agreed && dialog != null && dialog.isShowing()) {
                print(dialog.getWindow().getDecorView(), "dialog");
                agreed = true;
                // button1 is the dialog's positive button, here the consent dialog's agree button.
                dialog.findViewById(android.R.id.button1).performClick();
                quiet = -1;
                continue;
            }
            // Robolectric records started activities without launching them, so each one is built
            // and set up by hand and becomes the current screen.
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                print(activity, "screen " + activity.getClass().getSimpleName());
                quiet = -1;
            }
        }
        settle();
        print(activity, "settled on " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        // Each side is at least 1 px because createBitmap rejects a zero size, as an unlaid-out
        // window would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            // Each round advances the main looper by 1.1 s of fake time for delayed posts such as
            // splash timers, and sleeps 100 ms of real time so background threads can post their
            // results; eight rounds cover about 8.8 s of fake time.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
            Thread.sleep(100);
        }
    }

    private static void print(Activity activity, String title) {
        print(activity.getWindow().getDecorView(), title);
    }

    private static void print(View root, String title) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + title + ":" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // Hidden or gone views are skipped together with their whole subtree, so only what would
        // be on screen is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // QMUIQQFaceView is not a TextView, so its text is read separately.
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (shown != null && shown.length() > 0) text.append(" [").append(shown).append(']');
        // Tab titles in a QMUITabSegment are listed from its tab model, since they may not appear
        // as TextViews in the tree.
        if (view instanceof QMUITabSegment) {
            for (int i = 0; i < ((QMUITabSegment) view).getTabCount(); i++) {
                text.append(" [").append(((QMUITabSegment) view).getTab(i).getText()).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}

/*
 * Robolectric tests for the practice pager, its answer card and the result report. A practice page
 * is built from an intent: given only a title it loads a question set, waited for through the
 * adapter's data; given a data extra it pages that list. Answers and collect flags are checked
 * both on screen, through the resource each background was created from, and in the subject table
 * that SubjectDataManager holds, keyed by remote_id. The controller kept in practice is destroyed
 * after each test, and also before a second practice page is built within the same test.
 */
package com.velmeria.cadrdkj;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velmeria.cadrdkj.activty.SubjectTestActivity;
import com.velmeria.cadrdkj.activty.SubmitActivity;
import com.velmeria.cadrdkj.activty.TestResultActivity;
import com.velmeria.cadrdkj.adapter.SubjectTestAdapter;
import com.velmeria.cadrdkj.entity.ChangIndexEvent;
import com.velmeria.cadrdkj.entity.SubjectDataManager;
import com.velmeria.cadrdkj.entity.SubjectModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.velmeria.cadrdkj.TestUtil.idle;
import static com.velmeria.cadrdkj.TestUtil.title;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: practice, answer card and report. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Option rows and their key badges, both in A to D order, so one index from
     * "ABCD".indexOf(answer) picks the row to tap and the badge whose background shows right or
     * wrong.
     */
    private static final int[] OPTIONS = {R.id.a, R.id.b, R.id.c, R.id.d};
    private static final int[] KEYS = {R.id.optionAKey, R.id.optionBKey, R.id.optionCKey, R.id.optionDKey};
    /**
     * Controller of the current practice page; tearDown destroys it, so no test leaves one
     * running.
     */
    private ActivityController<SubjectTestActivity> practice;

    @After
    public void tearDown() {
        if (practice != null) practice.destroy();
    }

    private SubjectTestActivity practice(Intent intent) {
        practice = Robolectric.buildActivity(SubjectTestActivity.class, intent).setup();
        return practice.get();
    }

    /**
     * Opens a practice page with only a title, so it loads a set itself. Waits until the adapter
     * holds data, then checks that the latest dialog was the loading tip and is already dismissed.
     */
    private SubjectTestActivity loaded() throws Exception {
        SubjectTestActivity a = practice(new Intent(App.getAppContext(), SubjectTestActivity.class).putExtra("title", "CAD练习"));
        TestUtil.waitFor(() -> !data(a).isEmpty());
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog); // the loading tip, shown and gone
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("CAD练习", title(a));
        return a;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The adapter's live list; later reference comparisons against it show whether a fresh set has
     * replaced it.
     */
    private static List<SubjectModel> data(Activity a) {
        return ((SubjectTestAdapter) ((RecyclerView) a.findViewById(R.id.list)).getAdapter()).getData();
    }

    /**
     * Idles first so the pager lays out the page, then returns the item view at adapter position
     * i; a position that is not laid out has no holder and throws a NullPointerException.
     */
    private static View page(Activity a, int i) {
        idle(100);
        return ((RecyclerView) a.findViewById(R.id.list)).findViewHolderForAdapterPosition(i).itemView;
    }

    private static void tap(Activity a, int page, int option) {
        page(a, page).findViewById(OPTIONS[option]).performClick();
    }

    /**
     * The resource id the view's background was created from; this is how right, wrong, selected
     * and normal states are told apart.
     */
    private static int bg(View page, int id) {
        return shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Reads one integer column of the question's row, found by its remote_id; a NULL value returns
     * -1.
     */
    private static int stored(SubjectModel q, String column) {
        try (Cursor c = SubjectDataManager.getInstance().getReadableDatabase().rawQuery(
                "SELECT " + column + " FROM subject WHERE remote_id = ?", new String[]{String.valueOf(q.getRemote_id())})) {
            c.moveToFirst();
            return c.isNull(0) ? -1 : c.getInt(0);
        }
    }

    /** A finger drag of dx pixels across the list. */
    private static void swipe(Activity a, int dx) {
        View list = a.findViewById(R.id.list);
        long t = SystemClock.uptimeMillis();
        // Starts at x 300 for a leftward drag and at 20 for a rightward one, so a dx of -200 runs
        // from 300 to 100.
        float x = dx < 0 ? 300 : 20;
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Seven events 10 ms apart: the finger moves dx/5 per step for five steps and holds
            // for the UP. For dx -200 from 300, that gives 300, 260, 220, 180, 140, 100, 100.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x + dx * Math.min(i, 5) / 5f, 100, 0));
        }
        // A full second lets the pager settle on its new page before the index is read.
        idle(1000);
    }

    @Test
    public void practiceAnswersAndCollects() throws Exception {
        SubjectTestActivity a = loaded();
        List<SubjectModel> qs = data(a);
        assertEquals(10, qs.size());
        SubjectModel q = qs.get(0);
        assertEquals(View.GONE, page(a, 0).findViewById(R.id.answerLayout).getVisibility());
        assertEquals("1/10", text(page(a, 0), R.id.index));
        // wrong is the option after the right one, wrapping from D to A; answer C gives right 2
        // and wrong 3.
        int right = "ABCD".indexOf(q.getAnswer()), wrong = (right + 1) % 4;
        tap(a, 0, wrong);
        View p = page(a, 0);
        assertEquals(View.VISIBLE, p.findViewById(R.id.answerLayout).getVisibility());
        assertEquals(R.mipmap.subject_option_err, bg(p, KEYS[wrong]));
        assertEquals(R.mipmap.subject_option_right, bg(p, KEYS[right]));
        // A wrong answer is stored as error_state 1, and a later right answer to the same question
        // resets it to 0.
        assertEquals(1, stored(q, "error_state"));
        tap(a, 0, right);
        assertEquals(R.mipmap.subject_option_right, bg(page(a, 0), KEYS[right]));
        assertEquals(0, stored(q, "error_state"));

        // collect follows the page shown: on page 1 it stores question 1, back on page 0 it clears question 0
        View collect = a.findViewById(R.id.topbar_right_btn1);
        collect.performClick();
        assertEquals(1, stored(q, "paper_flag"));
        swipe(a, -200);
        assertEquals("2/10", text(page(a, 1), R.id.index));
        // The collect button shows the flag of the page now on screen, so it turns off on reaching
        // an uncollected question.
        assertFalse(collect.isSelected());
        collect.performClick();
        assertEquals(1, stored(qs.get(1), "paper_flag"));
        swipe(a, 200);
        assertTrue(collect.isSelected());
        collect.performClick();
        assertEquals(0, stored(q, "paper_flag"));
        assertEquals(1, stored(qs.get(1), "paper_flag"));
        SubjectModel drawn = null; // a fresh set carries the stored flag
        // A loaded set need not contain question 1, so up to 30 loads are tried; if none has it,
        // drawn stays null and the assertion below throws.
        for (int i = 0; i < 30 && drawn == null; i++) {
            for (SubjectModel m : SubjectDataManager.getInstance().loadSubjects()) {
                if (m.getRemote_id() == qs.get(1).getRemote_id()) drawn = m;
            }
        }
        assertEquals(1, drawn.getPaper_flag());
    }

    @Test
    public void answerCardJumpsAndSubmits() throws Exception {
        SubjectTestActivity a = loaded();
        // The right top bar button starts the answer card, which TestUtil.open builds from the
        // started intent.
        a.findViewById(R.id.topbar_right_btn).performClick();
        SubmitActivity card = (SubmitActivity) TestUtil.open(TestUtil.next());
        RecyclerView grid = card.findViewById(R.id.list);
        idle(100);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Picking cell 4 finishes the card and moves the pager to the fifth question, shown as
        // 5/10.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertTrue(card.isFinishing());
        assertEquals("5/10", text(page(a, 4), R.id.index));
        a.findViewById(R.id.topbar_right_btn).performClick();
        card = (SubmitActivity) TestUtil.open(TestUtil.next());
        grid = card.findViewById(R.id.list);
        idle(100);
        // When reopened, the card marks the current question's cell as selected and leaves the
        // others normal.
        assertEquals(R.mipmap.subject_index_sel, bg(grid.findViewHolderForAdapterPosition(4).itemView, R.id.index));
        assertEquals(R.mipmap.subject_index_nor, bg(grid.findViewHolderForAdapterPosition(0).itemView, R.id.index));
        card.findViewById(R.id.submit).performClick();
        idle(100); // ButterKnife's click debounce re-arms on the main looper
        Intent report = TestUtil.next();
        assertEquals(TestResultActivity.class.getName(), report.getComponent().getClassName());
        // The report receives the practice's own question list in the data extra, equal element by
        // element.
        assertEquals(data(a), report.getSerializableExtra("data"));
    }

    /** One right, the rest unanswered (counted wrong); retry clears the answers, continue loads a fresh set. */
    @Test
    public void reportCountsThenRetryOrContinue() throws Exception {
        SubjectTestActivity a = loaded();
        List<SubjectModel> qs = data(a);
        tap(a, 0, "ABCD".indexOf(qs.get(0).getAnswer()));
        // The report is built straight from a copy of the list, so its counts reflect the one
        // answer tapped on question 0.
        Intent intent = new Intent(a, TestResultActivity.class).putExtra("data", new ArrayList<>(qs));
        Activity report = TestUtil.open(intent);
        idle(100);
        // One right out of ten; unanswered questions count as wrong and get the error background.
        assertEquals("1", ((TextView) report.findViewById(R.id.rightCount)).getText().toString());
        assertEquals("10", ((TextView) report.findViewById(R.id.totalCount)).getText().toString());
        RecyclerView grid = report.findViewById(R.id.list);
        assertEquals(R.mipmap.subject_option_right, bg(grid.findViewHolderForAdapterPosition(0).itemView, R.id.index));
        assertEquals(R.mipmap.subject_option_err, bg(grid.findViewHolderForAdapterPosition(1).itemView, R.id.index));
        View circle = report.findViewById(R.id.circleprogress);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        circle.draw(canvas);
        // The arc at index 1 sweeps the share of right answers: 1 of 10 is 10% of 360 degrees, or
        // 36.
        assertEquals(36f, shadowOf(canvas).getDrawnArc(1).sweepAngle, 0.01f);

        // Posted on the default EventBus before retry, so the practice page receives an index
        // change while the report is open.
        EventBus.getDefault().post(new ChangIndexEvent(3));
        report.findViewById(R.id.retryBtn).performClick();
        assertTrue(report.isFinishing());
        // Retry clears the user answers in the shared list and hides the answer panel again.
        assertNull(qs.get(0).getUserAnswer());
        assertEquals(View.GONE, page(a, 0).findViewById(R.id.answerLayout).getVisibility());

        report = TestUtil.open(intent);
        report.findViewById(R.id.continueBtn).performClick();
        assertTrue(report.isFinishing());
        // Continue swaps the adapter's list for a new one, detected by reference, and the new set
        // still has ten questions.
        TestUtil.waitFor(() -> data(a) != qs);
        assertEquals(10, data(a).size());
    }

    /** A passed list is paged as is under its heading; only the answer's last letter names the right option, in the report too. */
    @Test
    public void passedListAndAnswerLetterAtEnd() throws Exception {
        ArrayList<SubjectModel> list = new ArrayList<>();
        // Lenient JSON for one question whose answer has text before its final letter D.
        list.add(new Gson().fromJson("{remote_id:3,topic_name:'q',options:['a','b','c','d'],answer:'答案D'}", SubjectModel.class));
        SubjectTestActivity a = practice(new Intent(App.getAppContext(), SubjectTestActivity.class)
                .putExtra("data", list).putExtra("isCollect", true));
        assertEquals("题目收藏", title(a));
        tap(a, 0, 3);
        assertEquals(R.mipmap.subject_option_right, bg(page(a, 0), KEYS[3]));
        // The right answer stores error_state 0 for the passed question, found by its remote_id 3.
        assertEquals(0, stored(list.get(0), "error_state"));
        Activity report = TestUtil.open(new Intent(a, TestResultActivity.class).putExtra("data", list));
        idle(100);
        assertEquals("1", ((TextView) report.findViewById(R.id.rightCount)).getText().toString());
        RecyclerView grid = report.findViewById(R.id.list);
        assertEquals(R.mipmap.subject_option_right, bg(grid.findViewHolderForAdapterPosition(0).itemView, R.id.index));
        // The first page is destroyed before a second is built, since the field holds only one
        // controller.
        practice.destroy();
        // Without isCollect, the same list is shown under the wrong-questions title and still
        // holds its one question.
        a = practice(new Intent(App.getAppContext(), SubjectTestActivity.class).putExtra("data", list));
        assertEquals("我的错题", title(a));
        assertEquals(1, data(a).size());
    }
}

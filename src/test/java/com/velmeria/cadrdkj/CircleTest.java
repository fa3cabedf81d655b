/*
 * Robolectric tests of the community feed and of publishing a post. Posts are kept as a JSON array
 * under "post" in the "bmob" preferences, so tests edit that array directly to mark posts as
 * reviewed, and read it back to check what was saved. Publishing is driven through the real page:
 * tiles are added by answering the picture selector's listener, the post button uploads through
 * OssManager, and each stored picture is fetched back by its URL to check its content and order.
 */
package com.velmeria.cadrdkj;

import static com.velmeria.cadrdkj.TestUtil.idle;
import static com.velmeria.cadrdkj.TestUtil.next;
import static com.velmeria.cadrdkj.TestUtil.open;
import static com.velmeria.cadrdkj.TestUtil.show;
import static com.velmeria.cadrdkj.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velmeria.cadrdkj.activty.PublishCircleActivity;
import com.velmeria.cadrdkj.activty.user.LoginActivity;
import com.velmeria.cadrdkj.fragment.CircleFragment;
import com.velmeria.cadrdkj.util.oss.OssManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** The community feed and publishing a post, against the Bmob and file storage stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences bmob = app.getSharedPreferences("bmob", 0);

    /**
     * Creates an account with a head image and leaves it signed in; idle(0) runs the posted
     * callback before returning.
     */
    static void signUp(String name, String password) {
        BmobUser user = new BmobUser();
        user.setUsername(name);
        user.setPassword(password);
        user.setValue("headImg", "head.png");
        user.signUp((u, e) -> { });
        idle(0);
    }

    private View feed() throws Exception {
        return show(new CircleFragment()).getView();
    }

    private JSONArray posts() throws Exception {
        // Missing data reads as an empty array, so a test with no saved posts sees length 0.
        return new JSONArray(bmob.getString("post", "[]"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsReviewedPostsNewestFirst() throws Exception {
        for (String content : new String[]{"old", "unreviewed", "new"}) {
            BmobObject post = new BmobObject("post");
            post.setValue("name", "amy");
            post.setValue("content", content);
            // "old" gets two pictures and the others get one, so the feed rows show both the
            // single-image layout and the grid.
            post.setValue("imgs", content.equals("old") ? "circle/a.png,circle/b.png" : "circle/c.png");
            post.save((id, e) -> { });
        }
        JSONArray rows = posts(); // a reviewer passes the first and the last
        // State 1 marks a post as passed and state 2 as not passed; only state 1 rows should
        // appear, sorted by updatedAt with the latest first.
        rows.getJSONObject(0).put("state", 1).put("updatedAt", "2024-01-01 10:00:00");
        rows.getJSONObject(1).put("state", 2);
        rows.getJSONObject(2).put("state", 1).put("updatedAt", "2024-01-02 10:00:00");
        bmob.edit().putString("post", rows.toString()).commit();

        RecyclerView list = feed().findViewById(R.id.list);
        // Two rows: the middle post is filtered out, leaving "new" before "old" by their updatedAt
        // values.
        waitFor(() -> list.getChildCount() == 2);
        View newest = list.getChildAt(0), older = list.getChildAt(1);
        assertEquals("new", text(newest, R.id.tv_moment_content));
        assertEquals("amy", text(newest, R.id.tv_user_name));
        assertEquals("2024-01-02 10:00:00", text(newest, R.id.tv_moment_time));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.iv_img_single).getVisibility());
        assertEquals("old", text(older, R.id.tv_moment_content));
        // Two pictures fill two grid cells, so the third cell is kept INVISIBLE to hold the row's
        // layout.
        assertEquals(View.INVISIBLE, older.findViewById(R.id.iv_3).getVisibility());
    }

    @Test
    public void postButtonOpensLoginWhenSignedOutElsePublish() throws Exception {
        View button = feed().findViewById(R.id.topbar_right_btn);
        // The first click, made while signed out, must open login; signUp in between makes the
        // second click open the publish page.
        for (Class<?> target : new Class<?>[]{LoginActivity.class, PublishCircleActivity.class}) {
            button.performClick();
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(target.getName(), next().getComponent().getClassName());
            signUp("amy123", "secret1");
        }
    }

    /** Taps the add tile and answers the gallery as it would, with count pictures picked. */
    private List<LocalMedia> pick(PublishCircleActivity page, int count) throws Exception {
        // The picker checks storage permission first, so it is granted before the add tile is
        // tapped.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView list = page.findViewById(R.id.list);
        Thread.sleep(800); // the gallery opens once in 800 ms of real time, whichever test asked before
        // The add tile is always the last child of the tile list.
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), next().getComponent().getClassName());
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("pic", ".png");
            // Each file holds "picture i" so that each uploaded object can later be matched to the
            // tile it came from.
            Files.write(file.toPath(), ("picture " + i).getBytes());
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            picked.add(media);
        }
        // Calls the picker's result listener directly, as the gallery would after the user picks.
        PictureSelectionConfig.listener.onResult(picked);
        idle(100);
        // Picked tiles plus the add tile.
        assertEquals(count + 1, list.getChildCount());
        return picked;
    }

    /** Publishes the page with some text; the contents of the post's pictures, in the post's order. */
    private List<String> publish(PublishCircleActivity page) throws Exception {
        ((EditText) page.findViewById(R.id.content_edit_text)).setText("my drawing");
        page.findViewById(R.id.topbar_right_btn).performClick();
        // The page finishes only after the upload and save have both completed.
        waitFor(page::isFinishing);
        List<String> pictures = new ArrayList<>();
        // The newest post is at index 0; its imgs field is a comma-separated list of upload keys
        // in the post's order.
        for (String key : posts().getJSONObject(0).getString("imgs").split(",")) {
            // Downloads each key's object and reads its first line, which is the "picture i" text
            // written by pick.
            pictures.add(new Scanner(new URL(OssManager.getInstance().getUrl(key)).openStream()).nextLine());
        }
        return pictures;
    }

    @Test
    public void publishUploadsPicturesAndSavesPost() throws Exception {
        signUp("amy123", "secret1");
        PublishCircleActivity page = (PublishCircleActivity) open(new Intent(app, PublishCircleActivity.class));
        pick(page, 2);
        // The tiles show picture 1 then picture 0, and that is the order in which they are
        // uploaded and saved.
        assertEquals(Arrays.asList("picture 1", "picture 0"), publish(page)); // the last picked comes first
        assertTrue(ShadowToast.showedToast("发布成功，系统会在12个小时之内完成审核"));
        JSONObject post = posts().getJSONObject(0);
        assertEquals("amy123", post.getString("name"));
        assertEquals("head.png", post.getString("avator"));
        // The post carries the signed-in user's name and head image from signUp, alongside the
        // typed text.
        assertEquals("my drawing", post.getString("content"));
    }

    @Test
    public void tileDraggedToAnEarlierPlaceIsUploadedThere() throws Exception {
        signUp("amy123", "secret1");
        PublishCircleActivity page = (PublishCircleActivity) open(new Intent(app, PublishCircleActivity.class));
        // With three picked the tiles read picture 2, picture 1, picture 0.
        pick(page, 3);
        RecyclerView list = page.findViewById(R.id.list);
        // Moving the tile at position 2 (picture 0) to position 0 gives picture 0, picture 2,
        // picture 1, which publish must keep.
        page.onItemMove(list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(0));
        assertEquals(Arrays.asList("picture 0", "picture 2", "picture 1"), publish(page));
    }

    @Test
    public void failedUploadHidesLoadingAndPublishesNothing() throws Exception {
        PublishCircleActivity page = (PublishCircleActivity) open(new Intent(app, PublishCircleActivity.class));
        // Deleting the picked file makes its upload throw, so uploadImages answers null.
        new File(pick(page, 1).get(0).getPath()).delete();
        ((EditText) page.findViewById(R.id.content_edit_text)).setText("my drawing");
        page.findViewById(R.id.topbar_right_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("图片上传失败"));
        // The loading dialog must be dismissed, the page must stay open and nothing must be saved.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(page.isFinishing());
        assertEquals(0, posts().length());
    }

    @Test
    public void emptyTextIsNotPublished() throws Exception {
        PublishCircleActivity page = (PublishCircleActivity) open(new Intent(app, PublishCircleActivity.class));
        // No text was typed, so the publish request is refused before any upload is started.
        page.findViewById(R.id.topbar_right_btn).performClick();
        idle(100);
        assertTrue(ShadowToast.showedToast("请输入内容！"));
        assertFalse(page.isFinishing());
        assertEquals(0, posts().length());
    }

    private static void touch(View view, long down, int action, float x, float y) {
        // All events of one gesture share the same down time so the list treats them as one touch
        // sequence.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void tileDroppedOnDeleteZoneLeavesList() throws Exception {
        PublishCircleActivity page = (PublishCircleActivity) open(new Intent(app, PublishCircleActivity.class));
        pick(page, 1);
        RecyclerView list = page.findViewById(R.id.list);
        View zone = page.findViewById(R.id.rl_delete);
        // A 1 by 1 bitmap is enough because drawing only serves to run the list's item
        // decorations, where a drag helper carries out its per-frame drag callbacks.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, 10, 10);
        // Advancing a second of main-looper time past the long-press timeout lifts the tile, which
        // shows the delete zone.
        idle(1000); // a long press lifts the tile
        assertEquals(View.VISIBLE, zone.getVisibility());
        // A first small move lets the list claim the touch before the large move.
        touch(list, down, MotionEvent.ACTION_MOVE, 10, 20); // the list takes over the touch
        // The finger starts at y = 10, so moving it by the list height minus 5 minus the tile's
        // bottom brings the tile's bottom to 5 px above the list's bottom, inside the delete zone.
        float y = 10 + list.getHeight() - 5 - list.getChildAt(0).getBottom(); // tile's bottom 5px above the list's
        touch(list, down, MotionEvent.ACTION_MOVE, 10, y);
        // Drawing runs the drag frame that notices the tile is over the zone and changes the tip
        // text.
        list.draw(canvas);
        idle(100);
        assertEquals("松手即可删除", ((TextView) page.findViewById(R.id.tv_delete_tips)).getText().toString());
        // the zone is shown over the list's bottom 63dp, where the drop counts
        int[] zoneAt = new int[2], listAt = new int[2];
        zone.getLocationInWindow(zoneAt);
        list.getLocationInWindow(listAt);
        // The zone's top lies exactly one zone height above the list's bottom, so it covers the
        // list's lowest strip.
        assertEquals(listAt[1] + list.getHeight() - zone.getHeight(), zoneAt[1]);
        // Releasing over the zone removes the picture; the drawing after it lets the drag finish
        // so the zone is hidden.
        touch(list, down, MotionEvent.ACTION_UP, 10, y);
        idle(100);
        list.draw(canvas);
        idle(100);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, zone.getVisibility());
        // Only the add tile is left, which is view type 0.
        assertEquals(0, list.getAdapter().getItemViewType(0)); // the add tile is left
    }
}

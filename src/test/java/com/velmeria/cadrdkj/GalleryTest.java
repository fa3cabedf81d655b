/*
 * Robolectric tests for the case gallery fragment, the case image list page and the single image
 * page. They drive these pages with synthetic touches and clicks, then check the intents started,
 * the files written and the toasts shown. Images are fetched over HTTP, and the same files sit on
 * disk in the project, so a download can be compared with its source byte for byte. The
 * FdImageDecoder shadow is installed for every test, so decoding from a file descriptor works
 * while an image is saved. Each test builds its own pages, and expected copies are looked up under
 * the cad folder of the app's external files directory.
 */
package com.velmeria.cadrdkj;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmeria.cadrdkj.activty.AnliListActivity;
import com.velmeria.cadrdkj.activty.CadImgDetailActivity;
import com.velmeria.cadrdkj.entity.CadEntity;
import com.velmeria.cadrdkj.fragment.AnliFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import static com.velmeria.cadrdkj.TestUtil.idle;
import static com.velmeria.cadrdkj.TestUtil.next;
import static com.velmeria.cadrdkj.TestUtil.show;
import static com.velmeria.cadrdkj.TestUtil.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: case gallery, case images, image page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GalleryTest.FdImageDecoder.class)
public class GalleryTest {
    /**
     * Base of every image URL; tests append a file name to it, so a name the server does not have
     * (missing.png) makes the download fail.
     */
    private static final String URL = "http://127.0.0.1:9500/cadrdkj/images/";
    /**
     * Storage permission, granted or denied through the application shadow; when it is denied, the
     * page asks for it at runtime and the test answers by hand.
     */
    private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Robolectric's ImageDecoder shadow lacks SDK 35's file form (MediaStore.insertImage's path): read it as a stream. */
    @Implements(ImageDecoder.class)
    public static class FdImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source src) throws IOException {
            // Wraps the descriptor in a FileInputStream and hands it to the stream overload of
            // nCreate with an 8192 byte buffer, so decoding reads from the descriptor's current
            // position.
            return nCreate(new FileInputStream(fd), new byte[8192], animated, src);
        }
    }

    /**
     * Sends one gesture: the first x is ACTION_DOWN, the last ACTION_UP and any between
     * ACTION_MOVE, all at y 10 and 20 ms apart from one down time, then lets the looper run. Two
     * equal xs make a tap; (w, w-30, w-60, w-60) drags the finger 60 px left, which is why scrollX
     * reads 60.
     */
    private static void touch(View v, float... xs) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xs[i], 10, 0));
        }
        idle(100);
    }

    /**
     * Asserts the intent targets the given activity and returns the image it carries: a CadEntity
     * extra yields getImage(), any other extra is cast to String, so an absent extra returns null.
     */
    private static String opened(Intent i, Class<?> page, String key) {
        assertEquals(page.getName(), i.getComponent().getClassName());
        Object extra = i.getSerializableExtra(key);
        return extra instanceof CadEntity ? ((CadEntity) extra).getImage() : (String) extra;
    }

    /**
     * Builds and sets up the image page for one file name, passing the full URL in the imgPath
     * extra, the same key the gallery and case list use.
     */
    private Activity image(String name) {
        return Robolectric.buildActivity(CadImgDetailActivity.class,
                new Intent(app, CadImgDetailActivity.class).putExtra("imgPath", URL + name)).setup().get();
    }

    /**
     * Where a download is expected to land: the cad folder under the app-specific external files
     * directory.
     */
    private File saved(String name) {
        return new File(app.getExternalFilesDir(null), "cad/" + name);
    }

    /** Strip picks open the case's images, grid picks its first image, whatever was picked before. */
    @Test
    public void galleryStripAndGridPicksOpenDifferentPages() throws Exception {
        AnliFragment fragment = show(new AnliFragment()); // no page of the app hosts the gallery
        idle(100);
        View g = fragment.getView();
        ViewGroup recommend = g.findViewById(R.id.list1);
        RecyclerView grid = g.findViewById(R.id.list3);
        assertEquals(3, ((ViewGroup) g.findViewById(R.id.list2)).getChildCount());
        assertEquals(3, grid.getChildCount());
        // Width of the first strip entry; touch positions are given relative to it.
        int w = recommend.getChildAt(0).getWidth();
        touch(recommend, w, w - 30, w - 60, w - 60); // a drag moves the strip and picks nothing
        assertEquals(60, recommend.getScrollX());
        // A drag must not count as a pick, so nothing was started.
        assertNull(next());
        // With scrollX at 60, a tap at x = w - 50 falls at content x w + 10, just past the first
        // entry's width w.
        touch(recommend, w - 50, w - 50); // under the finger: the second entry
        assertEquals(URL + "case2.png", opened(next(), AnliListActivity.class, "entity"));
        // A tap at x 10 on list2 picks its first entry, which also opens the case list, here for
        // case4.
        touch(g.findViewById(R.id.list2), 10, 10);
        assertEquals(URL + "case4.png", opened(next(), AnliListActivity.class, "entity"));
        // A grid click opens the image page directly rather than the case list.
        grid.getChildAt(1).performClick();
        assertEquals(URL + "case3.png", opened(next(), CadImgDetailActivity.class, "imgPath"));
    }

    @Test
    public void caseImagesOpenThePickedOne() throws Exception {
        // A case with two images; the list page must show one cell per image and open the second
        // when that cell is clicked.
        CadEntity entity = new CadEntity();
        entity.setImages(new ArrayList<>(Arrays.asList(URL + "case1.png", URL + "case6.png")));
        Activity page = Robolectric.buildActivity(AnliListActivity.class,
                new Intent(app, AnliListActivity.class).putExtra("entity", entity)).setup().get();
        RecyclerView grid = page.findViewById(R.id.list);
        idle(100);
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        assertEquals(URL + "case6.png", opened(next(), CadImgDetailActivity.class, "imgPath"));
    }

    @Test
    public void imageDownloadSavesCopyToGallery() throws Exception {
        // Access is granted first, so this test never has to answer a permission request.
        shadowOf(app).grantPermissions(STORAGE);
        Activity page = image("case2.png");
        ImageView iv = page.findViewById(R.id.iv);
        // The image must be in the view before download is clicked.
        waitFor(() -> iv.getDrawable() != null);
        page.findViewById(R.id.download).performClick();
        // The success toast marks the end of the asynchronous save; only after it is the copy
        // checked.
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        File copy = saved("case2.png");
        // The saved copy must equal the served file byte for byte, read by a path relative to the
        // working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/ossserver/data/cadrdkj/images/case2.png")), Files.readAllBytes(copy.toPath()));
        // A media scanner broadcast must carry the saved file's Uri, so the copy shows up in the
        // system gallery.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(copy).equals(i.getData())));
        assertNull(next());
    }

    @Test
    public void shareAfterDownloadStartsShareIntent() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // Share is clicked with no prior download; the chooser starts asynchronously, so the test
        // polls for it.
        image("case3.png").findViewById(R.id.share).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a FileProvider content Uri for the saved file under its cad path.
        assertEquals(Uri.parse("content://com.velmeria.cadrdkj.fileprovider/cad/case3.png"), stream);
        // The receiving app can read the content Uri only through this grant flag.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content resolver must give the saved file's bytes, which shows the
        // provider maps the Uri to that file.
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(saved("case3.png").toPath()), in.readAllBytes());
        }
    }

    @Test
    public void refusedAccessOrFailedCopyWritesNothing() throws Exception {
        shadowOf(app).denyPermissions(STORAGE);
        Activity page = image("case4.png");
        page.findViewById(R.id.download).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(STORAGE, asked.requestedPermissions[0]);
        // The denial is delivered by hand, as the system dialog would deliver it; idle(500) then
        // gives the handler time to show its toast.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle(500);
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(STORAGE);
        // missing.png is not served, so the download fails and the failure toast appears.
        image("missing.png").findViewById(R.id.download).performClick();
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // Neither the failed download nor the refused one leaves a file behind.
        assertFalse(saved("missing.png").exists());
        assertFalse(saved("case4.png").exists());
    }
}

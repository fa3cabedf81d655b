/*
 * Checks the video course screens built from OssManager folder listings: the home and course tabs,
 * the topic and single-file players, collecting files into the LitePal table of OssFile rows, and
 * the my-courses and boutique lists. The helpers follow one pattern: files() waits for an
 * asynchronous listing, row() and tap() move the looper so that RecyclerViews lay out and click
 * handlers run, and started() consumes the next started intent and checks its class. Expected URLs
 * are built through OssManager.getFileUrl, so they match whatever endpoint it is set up with.
 */
package com.velmeria.cadrdkj;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.velmeria.cadrdkj.activty.SimplePlayer;
import com.velmeria.cadrdkj.activty.VideoCollectActivity;
import com.velmeria.cadrdkj.activty.VideoMoreActivity;
import com.velmeria.cadrdkj.activty.VideoPlayerActivity;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.fragment.HomeFrament;
import com.velmeria.cadrdkj.fragment.Lesson1Fragment;
import com.velmeria.cadrdkj.fragment.Lesson2Fragment;
import com.velmeria.cadrdkj.fragment.VideoLessonFragment;
import com.velmeria.cadrdkj.util.oss.OssFile;
import com.velmeria.cadrdkj.util.oss.OssManager;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static com.velmeria.cadrdkj.TestUtil.idle;
import static com.velmeria.cadrdkj.TestUtil.next;
import static com.velmeria.cadrdkj.TestUtil.show;
import static com.velmeria.cadrdkj.TestUtil.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: video courses from the file storage stand-in, players and my courses. */
@RunWith(RobolectricTestRunner.class)
public class VideoCoursesTest {
    private static String url(String key) {
        // Builds the full address for a storage key the same way the app does.
        return OssManager.getInstance().getFileUrl(key);
    }

    private static ArrayList<OssFile> files(String folder) throws Exception {
        // The listing callback may arrive on another thread, so the result goes through an
        // AtomicReference that waitFor polls until it is set.
        AtomicReference<Object> result = new AtomicReference<>();
        OssManager.getInstance().listFiles(folder, result::set);
        waitFor(() -> result.get() != null);
        // Copies the listing into an ArrayList, which is the type VideoPlayerActivity.start takes,
        // so the same list can be passed on.
        return new ArrayList<>((List<OssFile>) result.get());
    }

    private static Intent started(Class<?> type) {
        // Consumes the start; it throws if nothing was started, or fails if the start named
        // another class.
        Intent it = next();
        assertEquals(type.getName(), it.getComponent().getClassName());
        return it;
    }

    private static List<String> names(List<OssFile> files) {
        List<String> names = new ArrayList<>();
        for (OssFile f : files) names.add(f.getShowName());
        return names;
    }

    private static List<String> videos() {
        // The player receives its whole list through the serializable extra "videos"; this maps
        // that list to its display names.
        return names((List<OssFile>) started(VideoPlayerActivity.class).getSerializableExtra("videos"));
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so that a freshly filled adapter has laid out; a position that is not laid
        // out gives null here, and the test then fails.
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        view.performClick();
        idle(100);
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // a partial tip text also counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static RecyclerView list(FragmentActivity a, Class<? extends Fragment> page) {
        // Searches only the activity's own fragments, not their child fragments, and fails naming
        // the class when none matches.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.list);
        }
        throw new AssertionError(page);
    }

    /** The main screen with both tabs loaded. */
    private static MainActivity main() throws Exception {
        // Home needs more than one item because position 0 is its header row; the course list
        // needs at least one day.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = list(main, HomeFrament.class), course = list(main, Lesson1Fragment.class);
        waitFor(() -> home.getAdapter().getItemCount() > 1 && course.getAdapter().getItemCount() > 0);
        return main;
    }

    private static <T extends BaseActivity> T open(Class<T> type, Intent it) {
        return Robolectric.buildActivity(type, it).setup().get();
    }

    /**
     * Each menu in the home header starts VideoPlayerActivity with one topic's files, sorted and
     * with their names cut; each videos() call consumes one start, so the three asserts check
     * three separate starts.
     */
    @Test
    public void homeMenusOpenTopicListsSortedByIndexWithNamesCut() throws Exception {
        MainActivity main = main();
        View header = row(list(main, HomeFrament.class), 0);
        tap(header.findViewById(R.id.menu1));
        assertEquals(Arrays.asList("CAD基础入门", "CAD基础命令", "CAD基础绘图"), videos());
        tap(header.findViewById(R.id.menu2));
        assertEquals(Arrays.asList("构成制图", "原始结构图"), videos());
        tap(header.findViewById(R.id.menu3));
        assertEquals(Arrays.asList("平面布置图", "拆砌墙图纸", "地面布置图"), videos());
    }

    /**
     * The grid's data has four items with covers iv1 to iv4 in order. Adapter position 2 shows
     * data item 1, "新中式风格", because the header takes position 0. Tapping that cell passes
     * SimplePlayer the cut name and the URL of the full file key.
     */
    @Test
    public void homeGridShowsFurnitureWithCoversAndPlaysTappedOne() throws Exception {
        RecyclerView list = list(main(), HomeFrament.class);
        List<OssFile> shown = ((BaseQuickAdapter<OssFile, ?>) list.getAdapter()).getData();
        assertEquals(Arrays.asList("楼梯空间", "新中式风格", "材料工艺", "衣柜设计"), names(shown));
        assertEquals(R.mipmap.iv1, shown.get(0).imgResId);
        assertEquals(R.mipmap.iv4, shown.get(3).imgResId);
        View cell = row(list, 2);
        assertEquals("新中式风格", ((TextView) cell.findViewById(R.id.title)).getText().toString());
        tap(cell);
        Intent it = started(SimplePlayer.class);
        assertEquals("新中式风格", it.getStringExtra("title"));
        assertEquals(url("video/CAD/cad全集教程/17.CAD教程：新中式风格.mp4"), it.getStringExtra("url"));
    }

    /**
     * Unlike home, this list has no header: position 1 is the second day, and its key is the
     * folder path plus the day name and ".mp4".
     */
    @Test
    public void courseTabListsDaysInOrderAndPlaysTappedRow() throws Exception {
        RecyclerView list = list(main(), Lesson1Fragment.class);
        List<String> days = names(((BaseQuickAdapter<OssFile, ?>) list.getAdapter()).getData());
        assertEquals(10, days.size());
        assertEquals(Arrays.asList("第1天：认识CAD界面", "第2天：绘图环境设置"), days.subList(0, 2));
        assertEquals("第10天：综合练习", days.get(9));
        tap(row(list, 1));
        Intent it = started(SimplePlayer.class);
        assertEquals("第2天：绘图环境设置", it.getStringExtra("title"));
        assertEquals(url("video/CAD/10天学会CAD/第2天：绘图环境设置.mp4"), it.getStringExtra("url"));
    }

    /**
     * The fragment is shown alone in a Host. Its child fragments follow the tab order, and the
     * test waits for the first lesson's ten days before switching; idle(500) lets the pager settle
     * on page 1.
     */
    @Test
    public void coursePagesHaveTwoTabsOverTheLessonPages() throws Exception {
        VideoLessonFragment pages = show(new VideoLessonFragment()); // no screen of the app hosts it
        idle(100);
        QMUITabSegment tabs = pages.getView().findViewById(R.id.tabs);
        assertEquals("课程精选", tabs.getTab(0).getText().toString());
        assertEquals("好课推荐", tabs.getTab(1).getText().toString());
        List<Fragment> lessons = pages.getChildFragmentManager().getFragments();
        assertTrue(lessons.get(0) instanceof Lesson1Fragment);
        assertTrue(lessons.get(1) instanceof Lesson2Fragment);
        RecyclerView days = lessons.get(0).getView().findViewById(R.id.list);
        waitFor(() -> days.getAdapter().getItemCount() == 10);
        tabs.selectTab(1);
        idle(500);
        assertEquals(1, ((ViewPager) pages.getView().findViewById(R.id.pager)).getCurrentItem());
    }

    /**
     * SimplePlayer starts playing in full screen. The first back press only leaves full screen,
     * and the second finishes the activity.
     */
    @Test
    public void simplePlayerPlaysFullScreenAndBackLeavesFullScreenFirst() {
        SimplePlayer.launch(open(TestUtil.Host.class, null), "楼梯空间", url("video/CAD/cad全集教程/16.CAD教程：楼梯空间.mp4"));
        SimplePlayer player = open(SimplePlayer.class, next());
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        assertEquals(url("video/CAD/cad全集教程/16.CAD教程：楼梯空间.mp4"), video.getUrl());
        assertEquals("楼梯空间", video.getTitle());
        assertTrue(video.isPlaying() && video.isFullScreen());
        player.onBackPressed();
        assertFalse(video.isFullScreen() || player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    /**
     * Starts the player from a throwaway Host, then builds it from the intent that start produced.
     */
    private static VideoPlayerActivity player(ArrayList<OssFile> files) {
        VideoPlayerActivity.start(open(TestUtil.Host.class, null), files);
        return open(VideoPlayerActivity.class, next());
    }

    /**
     * Saving file 1 beforehand marks it as collected. The first file plays at once and is not
     * selected; tapping row 1 switches the URL, the name and the title, and the collect button
     * follows that file's stored state.
     */
    @Test
    public void playerPlaysFirstAtOnceAndSwitchesToTappedOne() throws Exception {
        ArrayList<OssFile> files = files("video/教师资格证/中小学英语");
        files.get(1).save();
        VideoPlayerActivity a = player(files);
        NiceVideoPlayer video = a.findViewById(R.id.video_player);
        TextView name = a.findViewById(R.id.name);
        assertEquals(url(files.get(0).fileId), video.getUrl());
        assertEquals("1.面试试讲技巧", name.getText().toString());
        assertEquals("1.面试试讲技巧", video.getTitle());
        assertFalse(a.findViewById(R.id.collectBtn).isSelected());
        tap(row(a.findViewById(R.id.list), 1));
        assertEquals(url(files.get(1).fileId), video.getUrl());
        assertTrue(video.isPlaying());
        assertEquals("2.教学设计", name.getText().toString());
        assertEquals("2.教学设计", video.getTitle());
        assertTrue(a.findViewById(R.id.collectBtn).isSelected());
    }

    /**
     * Each tap toggles between saving the current file and deleting it, so a save, a delete and a
     * save again leave exactly one stored row.
     */
    @Test
    public void collectButtonStoresAndRemovesCurrentFile() throws Exception {
        ArrayList<OssFile> files = files("video/教师资格证/小学美术");
        View collect = player(files).findViewById(R.id.collectBtn);
        tap(collect);
        assertTrue(collect.isSelected());
        assertEquals(files.get(0).fileId, LitePal.findAll(OssFile.class).get(0).getFileId());
        tap(collect);
        assertFalse(collect.isSelected());
        assertTrue(LitePal.findAll(OssFile.class).isEmpty());
        tap(collect); // collected again
        assertTrue(collect.isSelected());
        assertEquals(1, LitePal.findAll(OssFile.class).size());
    }

    /**
     * Both saved files are listed. The title passed to SimplePlayer keeps ".mp4", unlike
     * VideoPlayerActivity's names. Deleting row 0 removes that file from both the list and the
     * table, leaving only file 1.
     */
    @Test
    public void myCoursesListStoredFilesDeleteAndPlay() throws Exception {
        ArrayList<OssFile> files = files("video/教师资格证/小学美术");
        files.get(0).save();
        files.get(1).save();
        RecyclerView list = open(VideoCollectActivity.class, null).findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        tap(row(list, 1));
        Intent it = started(SimplePlayer.class);
        assertEquals("2.课堂示范.mp4", it.getStringExtra("title"));
        assertEquals(url(files.get(1).fileId), it.getStringExtra("url"));
        tap(row(list, 0).findViewById(R.id.del));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2.课堂示范.mp4", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        assertEquals(files.get(1).fileId, LitePal.findAll(OssFile.class).get(0).getFileId());
        assertEquals(1, LitePal.findAll(OssFile.class).size());
    }

    /**
     * With nothing stored, the list shows its empty view and its tip text.
     */
    @Test
    public void myCoursesShowEmptyViewWhenNothingStored() {
        VideoCollectActivity a = open(VideoCollectActivity.class, null);
        idle(100);
        assertTrue(shows(a.findViewById(R.id.list), "暂无数据"));
    }

    /**
     * Tapping a lesson first lists that lesson's folder in the background and only then starts the
     * player, hence the wait; peek leaves the intent for videos() to consume.
     */
    @Test
    public void boutiqueLessonOpensPlayerWithItsFolder() throws Exception {
        RecyclerView list = open(VideoMoreActivity.class, null).findViewById(R.id.list);
        assertEquals(9, list.getAdapter().getItemCount());
        tap(row(list, 1));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Arrays.asList("1.面试试讲技巧", "2.课堂示范", "3.答辩要点"), videos());
    }

    @Test
    public void boutiqueLessonLoadFailureShowsTip() throws Exception {
        // The storage is unreachable: OssManager set up anew with an endpoint where nothing listens.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Only R.string.oss_endpoint is replaced; every other string lookup goes to the real
        // resources, so the rest of the OssManager setup is unchanged.
        OssManager.getInstance().init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.oss_endpoint ? "http://127.0.0.1:1" : res.getString(id);
                    }
                };
            }
        });
        // Tapping a lesson now fails to list its folder; the tip dialog must appear, and no player
        // may be started.
        tap(row(open(VideoMoreActivity.class, null).findViewById(R.id.list), 0));
        waitFor(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "资源加载失败"));
        assertNull(next());
    }
}

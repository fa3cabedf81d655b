/*
 * Robolectric tests for the settings menus and the pages they open: feedback, about, the agreement
 * and privacy pages, the generic web page and the CAD tips list. Most checks take the next started
 * intent and compare its target class and extras. The ScriptsWebView shadow is active only in the
 * agreement test. It records every evaluated script in a static list, which the test clears before
 * each load is finished.
 */
package com.velmeria.cadrdkj;

import static com.velmeria.cadrdkj.TestUtil.idle;
import static com.velmeria.cadrdkj.TestUtil.next;
import static com.velmeria.cadrdkj.TestUtil.open;
import static com.velmeria.cadrdkj.TestUtil.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.velmeria.cadrdkj.activty.AboutActivity;
import com.velmeria.cadrdkj.activty.FeedBackActivity;
import com.velmeria.cadrdkj.activty.KnowledgeActivity;
import com.velmeria.cadrdkj.activty.PrivacyActivity;
import com.velmeria.cadrdkj.activty.SettingActivity;
import com.velmeria.cadrdkj.activty.VideoCollectActivity;
import com.velmeria.cadrdkj.activty.WebActivity;
import com.velmeria.cadrdkj.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Settings, feedback, about, agreement and privacy, the web page and the CAD tips. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Keeps every script, not only the last. */
    @Implements(WebView.class)
    public static class ScriptsWebView extends ShadowWebView {
        /**
         * Static, so it outlives each WebView and has to be cleared before each check.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Only the script text is recorded; the callback is never invoked.
            scripts.add(script);
        }
    }

    /**
     * Checks that the next started intent targets the class and carries the type extra; -1 means
     * there is no type extra at all.
     */
    private static void assertOpens(Class<?> target, int type) {
        Intent intent = next();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    @Test
    public void settingMenusOpenTheirPages() throws Exception {
        FragmentActivity page = (FragmentActivity) open(new Intent(app, SettingActivity.class));
        int[] menus = {R.id.menu1, R.id.menu4, R.id.menu5, R.id.menu6, R.id.menu7};
        Class<?>[] targets = {VideoCollectActivity.class, FeedBackActivity.class, AboutActivity.class,
                PrivacyActivity.class, PrivacyActivity.class};
        // Parallel to menus and targets: menu6 and menu7 both open the privacy page, with types 1
        // and 0, and the other menus pass no type.
        int[] types = {-1, -1, -1, 1, 0};
        for (int i = 0; i < menus.length; i++) {
            page.findViewById(menus[i]).performClick();
            idle(0); // lets ButterKnife take the next click
            assertOpens(targets[i], types[i]);
        }
        show(new SettingFragment()).getView().findViewById(R.id.menu6).performClick(); // the same menu as a page
        idle(0);
        // The fragment's menu6 behaves like the activity's: the privacy page with type 1.
        assertOpens(PrivacyActivity.class, 1);
    }

    @Test
    public void feedbackThanksAndCloses() throws Exception {
        Activity page = open(new Intent(app, FeedBackActivity.class));
        page.findViewById(R.id.submit).performClick();
        idle(0);
        // Submitting shows the thank-you toast and finishes the page.
        assertTrue(ShadowToast.showedToast("谢谢您的反馈"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsVersion() throws Exception {
        Activity page = open(new Intent(app, AboutActivity.class));
        assertEquals("V1.0", ((TextView) page.findViewById(R.id.version)).getText().toString());
    }

    @Test
    @Config(shadows = ScriptsWebView.class)
    public void agreementAndPrivacyPassNamesToLoadedPage() throws Exception {
        // Indexed by the type extra: 0 loads the privacy policy and 1 the user agreement.
        String[] pages = {"privacy_policy.html", "user_agreement.html"};
        for (int type = 0; type < 2; type++) {
            Activity page = open(new Intent(app, PrivacyActivity.class).putExtra("type", type));
            WebView web = page.findViewById(R.id.webView);
            ShadowWebView shadow = shadowOf(web);
            assertEquals("file:///android_asset/" + pages[type], shadow.getLastLoadedUrl());
            // Cleared before onPageFinished, so only the scripts from this load are compared.
            ScriptsWebView.scripts.clear();
            // Finishing the load by hand runs the page's client, which must evaluate setCompany
            // and then textModify, in that order.
            shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
            assertEquals("[setCompany('CAD学习工作室'), textModify('CAD学习')]", ScriptsWebView.scripts.toString());
            // The asset must define both functions the scripts call; the \A delimiter reads the
            // whole file as one token.
            String html = new Scanner(app.getAssets().open(pages[type]), "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("function setCompany(") && html.contains("function textModify("));
        }
    }

    @Test
    public void webPageDefaultsTitleAndClosesWithoutUrl() throws Exception {
        String url = "file:///android_asset/user_agreement.html";
        Activity page = open(new Intent(app, WebActivity.class).putExtra("url", url));
        // With no title extra, the top bar shows a default title.
        assertEquals("详情", ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // With no url extra, the page finishes at once.
        assertTrue(open(new Intent(app, WebActivity.class).putExtra("title", "t")).isFinishing());
    }

    @Test
    public void articleTapOpensItInWebPage() throws Exception {
        Activity page = open(new Intent(app, KnowledgeActivity.class));
        RecyclerView list = page.findViewById(R.id.list);
        // Eight built-in articles; tapping the second must open the web page with that article's
        // title and link.
        assertEquals(8, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        idle(0);
        Intent intent = next();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("CAD入门教程，给需要的人", intent.getStringExtra("title"));
        assertEquals("https://mp.weixin.qq.com/s/QF7acUAUwDj2_rux0HmMYw", intent.getStringExtra("url"));
    }
}

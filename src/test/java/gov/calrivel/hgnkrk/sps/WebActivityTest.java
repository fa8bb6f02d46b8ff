/*
 * Drives WebActivity through HostActivity started with a url extra and inspects its WebView
 * through Robolectric shadows. The tests cover the loaded URL and WebView settings, a back key
 * that first leaves a fullscreen custom view or walks history before it finishes, the close menu
 * item, the window flags set by an added extra, link routing by scheme, and pause and resume
 * reaching the WebView.
 */
package gov.calrivel.hgnkrk.sps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    // 테스트 URL
    static final String URL = "https://example.org/";

    /**
     * 웹 화면을 HostActivity 로 시작합니다.
     * @return 웹 화면
     */
    static WebActivity start() {
        // The cast holds because a url extra makes the host build a WebActivity as its screen.
        return (WebActivity) HostActivityTest.start(HostActivityTest.intent().putExtra("url", URL)).screen;
    }

    @Test
    public void loadsUrlWithSettingsAndMenu() {
        final WebActivity screen = start();
        assertEquals(URL, shadowOf(screen.webView).getLastLoadedUrl());
        final WebSettings settings = screen.webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getAllowFileAccess());
        assertTrue(settings.getBuiltInZoomControls());
        assertNotNull(screen.activity.getActionBar());
        final Menu menu = new RoboMenu(screen.activity);
        assertTrue(screen.activity.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.close));
    }

    @Test
    public void backGoesBackInHistoryThenCloses() {
        final WebActivity screen = start();
        // Two history entries let the first back press go back one page instead of finishing.
        shadowOf(screen.webView).pushEntryToHistory(URL);
        shadowOf(screen.webView).pushEntryToHistory(URL + "next");
        screen.activity.onBackPressed();
        assertEquals(1, shadowOf(screen.webView).getGoBackInvocations());
        assertFalse(screen.activity.isFinishing());
        // With no earlier page left, the second press finishes the activity, and the following
        // check confirms that no confirmation dialog is shown first.
        screen.activity.onBackPressed();
        assertTrue(screen.activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backClosesOnlyFullscreenView() {
        final WebActivity screen = start();
        final WebChromeClient client = shadowOf(screen.webView).getWebChromeClient();
        // Slot 0 counts hide callbacks for the first custom view and slot 1 counts them for the
        // second.
        final int[] hidden = {0, 0};
        final View video = new View(screen.activity);
        client.onShowCustomView(video, () -> hidden[0]++);
        // A second view shown while one is already up gets its callback at once, so it is turned
        // away and the first video stays.
        client.onShowCustomView(new View(screen.activity), () -> hidden[1]++);
        assertEquals(1, hidden[1]);
        // The video is shown by wrapping it in a container added to rootLayout.
        assertSame(screen.rootLayout, screen.customViewContainer.getParent());
        assertSame(screen.customViewContainer, video.getParent());

        // Back hides the custom view through its callback, drops the container and leaves
        // rootLayout with its single original child, without finishing.
        screen.activity.onBackPressed();
        assertEquals(1, hidden[0]);
        assertNull(screen.customViewContainer);
        assertEquals(1, screen.rootLayout.getChildCount());
        assertFalse(screen.activity.isFinishing());
    }

    @Test
    public void closeItemClosesScreen() {
        final WebActivity screen = start();
        assertTrue(shadowOf(screen.activity).clickMenuItem(R.id.close));
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void fullscreenExtraRemovesTitleBar() {
        // The added extra alone switches the window to no title, no action bar and the fullscreen
        // flag.
        final Intent intent = HostActivityTest.intent().putExtra("url", URL).putExtra("", 1);
        final HostActivity activity = HostActivityTest.start(intent);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNull(activity.getActionBar());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void otherSchemesGoToSystemWebLinksStay() {
        final WebActivity screen = start();
        final WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        // An http link returns false, so the WebView loads it itself and no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(screen.webView, "http://example.org/a"));
        assertNull(shadowOf(screen.activity).getNextStartedActivity());
        // A tel link is handed off as an ACTION_VIEW intent carrying the same URI, and returning
        // true stops the WebView from loading it.
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, "tel:0123"));
        final Intent sent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("tel:0123", sent.getDataString());
    }

    @Test
    public void pauseAndResumeReachWebView() {
        // setup() runs the lifecycle through resume, so onResume has reached the WebView before
        // any pause.
        final ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class,
                HostActivityTest.intent().putExtra("url", URL)).setup();
        final WebView webView = ((WebActivity) controller.get().screen).webView;
        assertTrue(shadowOf(webView).wasOnResumeCalled());
        assertFalse(shadowOf(webView).wasOnPauseCalled());
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
    }
}

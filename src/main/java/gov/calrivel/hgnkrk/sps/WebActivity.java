/*
 * Hosts a full-screen WebView that loads the URL given in the launching intent's "url" extra.
 * onCreate builds the layout and, only when no WebView exists yet, creates and configures one.
 * Pause, resume and destroy are forwarded to the WebView by method name through WebViewHelper. On
 * API 14 and later a FullscreenChromeClient handles custom views. Back first closes a custom view
 * that is showing, then steps back through web history, and only then finishes the activity.
 */
package gov.calrivel.hgnkrk.sps;

import android.graphics.Color;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * WebView 기반 액티비티
 */
final class WebActivity extends BaseActivity {

    // 웹 뷰 컨테이너
    FrameLayout rootLayout;
    // 웹 뷰
    WebView webView;
    // 커스텀 뷰 컨테이너 (풀스크린 시)
    FullscreenContainer customViewContainer;
    // 커스텀 뷰 콜백
    WebChromeClient.CustomViewCallback customViewCallback;
    // 풀스크린 크롬 클라이언트
    FullscreenChromeClient chromeClient;
    // 로드할 URL
    String url;

    /**
     * 액티비티 생성 시 호출됩니다.
     */
    @Override
    public final void onCreate() {
        setupActivity();

        rootLayout = new FrameLayout(activity);
        rootLayout.setLayoutParams(LayoutParamsFactory.createFillParams());
        rootLayout.setBackgroundColor(Color.BLUE);
        activity.setContentView(rootLayout);

        // When the extra is absent, url is null and is passed to loadUrl unchanged.
        url = activity.getIntent().getStringExtra("url");

        // This guard means the settings and clients are applied only once per instance.
        if (webView == null) {
            // 웹뷰는 최초 한 번만 생성
            webView = new WebView(activity);
            rootLayout.addView(webView, LayoutParamsFactory.createFillParams());

            final WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setBuiltInZoomControls(true);
            settings.setAllowFileAccess(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.setWebViewClient(new PageWebViewClient(this));

            // Below API 14 chromeClient stays null, and onBackPressed relies on that to skip
            // custom-view handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                webView.setWebChromeClient(chromeClient = new FullscreenChromeClient(this));
            } else {
                webView.setWebChromeClient(new WebChromeClient());
            }
        }

        // This runs on every onCreate, so the page loads again even when the WebView was kept.
        webView.loadUrl(url);
    }

    @Override
    public final boolean isFullscreen() {
        return activity.getIntent().getIntExtra("", 0) != 0;
    }

    @Override
    public final boolean onOptionsItemSelected(final int itemId) {
        // The close menu item finishes the activity, and other items go to the base handler.
        if (itemId == R.id.close) {
            activity.finish();
            return true;
        }
        return super.onOptionsItemSelected(itemId);
    }

    @Override
    public final void onPause() {
        if (webView != null) {
            WebViewHelper.callLifecycle(webView, "onPause");
        }
    }

    @Override
    public final void onResume() {
        if (webView != null) {
            WebViewHelper.callLifecycle(webView, "onResume");
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            WebViewHelper.callLifecycle(webView, "onDestroy");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.menu.web;
    }

    @Override
    public final boolean onBackPressed() {
        if (webView != null) {
            // 커스텀 뷰 표시 중이면 back 으로 닫기
            if (chromeClient != null && customViewContainer != null) {
                chromeClient.onHideCustomView();
                return true;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        // With no WebView, or with no history left, back finishes the activity and still reports
        // the press as handled.
        activity.finish();
        return true;
    }
}

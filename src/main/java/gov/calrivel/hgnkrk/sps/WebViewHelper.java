package gov.calrivel.hgnkrk.sps;

import android.webkit.WebView;

/**
 * WebView 헬퍼
 */
final class WebViewHelper {

    /**
     * WebView 의 인자 없는 공개 메서드를 이름으로 호출합니다. 기기 SDK 에 없으면 건너뜁니다.
     * @param webView 대상 WebView
     * @param name 메서드 이름
     */
    static void callLifecycle(final WebView webView, final String name) {
        try {
            WebView.class.getMethod(name).invoke(webView);
        } catch (final Throwable ignored) {
        }
    }
}

package gov.calrivel.hgnkrk.sps;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * http, https, file 링크는 웹 화면 안에서 열고, 그 밖의 스킴은 시스템에 넘기는 클라이언트
 */
final class PageWebViewClient extends WebViewClient {

    // 대상 웹 화면
    final WebActivity owner;

    /**
     * 웹 화면을 지정하여 생성합니다.
     * @param screen 웹 화면
     */
    PageWebViewClient(final WebActivity screen) {
        owner = screen;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        final Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
            return false;
        }
        // tel:, mailto: 등은 시스템에 넘깁니다.
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return true;
    }
}

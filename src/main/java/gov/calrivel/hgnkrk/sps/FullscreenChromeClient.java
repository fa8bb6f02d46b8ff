package gov.calrivel.hgnkrk.sps;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * 웹 페이지의 전체 화면 뷰를 WebView 위에 띄우는 크롬 클라이언트
 */
final class FullscreenChromeClient extends WebChromeClient {

    // 대상 웹 화면
    final WebActivity owner;

    /**
     * 웹 화면을 지정하여 생성합니다.
     * @param screen 웹 화면
     */
    FullscreenChromeClient(final WebActivity screen) {
        owner = screen;
    }

    @Override
    public final void onShowCustomView(final View view, final CustomViewCallback callback) {
        // 이미 표시 중이면 새 뷰를 거절합니다.
        if (owner.customViewContainer != null) {
            callback.onCustomViewHidden();
            return;
        }
        final FullscreenContainer container = new FullscreenContainer(owner.activity);
        container.addView(view, LayoutParamsFactory.createFillParams());
        owner.rootLayout.addView(container, LayoutParamsFactory.createFillParams());
        owner.customViewContainer = container;
        owner.customViewCallback = callback;
    }

    @Override
    public final void onHideCustomView() {
        final FullscreenContainer container = owner.customViewContainer;
        if (container == null) {
            return;
        }
        final CustomViewCallback callback = owner.customViewCallback;
        owner.rootLayout.removeView(container);
        owner.customViewContainer = null;
        owner.customViewCallback = null;
        callback.onCustomViewHidden();
    }
}

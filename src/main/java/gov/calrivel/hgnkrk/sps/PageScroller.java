package gov.calrivel.hgnkrk.sps;

import android.view.View;
import android.widget.OverScroller;

/**
 * 현재 페이지의 세로 관성 스크롤러
 */
final class PageScroller implements Runnable {

    // 대상 페이저
    final PagerView pager;
    // 관성 계산기
    final OverScroller scroller;

    /**
     * 페이저를 지정하여 생성합니다.
     * @param pager 대상 페이저
     */
    PageScroller(final PagerView pager) {
        this.pager = pager;
        scroller = new OverScroller(pager.getContext());
    }

    /**
     * 현재 페이지를 0 과 최대 스크롤 사이에서 관성 스크롤합니다.
     * @param velocity 세로 속도
     */
    void fling(final int velocity) {
        final View page = pager.getCurrentView();
        scroller.fling(0, page.getScrollY(), 0, velocity, 0, 0, 0, PagerView.maxScrollOf(page));
        pager.postOnAnimation(this);
    }

    // 애니메이션 한 프레임
    @Override
    public void run() {
        if (scroller.computeScrollOffset()) {
            pager.getCurrentView().scrollTo(0, scroller.getCurrY());
            pager.postOnAnimation(this);
        }
    }

    // 관성 스크롤을 멈춥니다.
    void stop() {
        scroller.forceFinished(true);
        pager.removeCallbacks(this);
    }
}

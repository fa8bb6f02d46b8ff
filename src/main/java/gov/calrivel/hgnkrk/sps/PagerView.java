package gov.calrivel.hgnkrk.sps;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 페이지를 좌우로 나란히 놓고 제스처로 넘기는 뷰
 */
final class PagerView extends ViewGroup {

    // 현재 페이지
    int currentPage;
    // 가운데 1/3 탭 리스너
    View.OnClickListener clickListener;
    // 제스처 리스너
    final PagerGestureListener gestureListener;
    // 제스처 감지기
    final GestureDetector detector;
    // ScrollView 가 아닌 페이지의 부드러운 스크롤
    final Scroller pageScroller;

    /**
     * 컨텍스트를 지정하여 생성합니다.
     * @param context 컨텍스트
     */
    PagerView(final Context context) {
        super(context);
        gestureListener = new PagerGestureListener(this);
        detector = new GestureDetector(context, gestureListener);
        pageScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        final int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        final int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
    }

    // 모든 터치를 페이저가 받습니다.
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        detector.onTouchEvent(event);
        final int action = event.getActionMasked();
        final int width = getWidth();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && width > 0 && getScrollX() % width != 0) {
            // 두 페이지 사이에서 손을 떼면 가까운 페이지로 정렬합니다.
            setCurrentPage(Math.max(0, Math.min(getChildCount() - 1, Math.round(getScrollX() / (float) width))));
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (pageScroller.computeScrollOffset()) {
            getCurrentView().scrollTo(0, pageScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    /**
     * 현재 페이지 번호를 반환합니다.
     * @return 현재 페이지
     */
    int getCurrentPage() {
        return currentPage;
    }

    /**
     * 페이지를 바로 보여주고 진행 중인 제스처를 끝냅니다.
     * @param page 페이지 번호
     */
    void setCurrentPage(final int page) {
        currentPage = page;
        scrollTo(page * getWidth(), 0);
        gestureListener.reset();
    }

    /**
     * 페이지가 있는지 확인합니다.
     * @param page 페이지 번호
     * @return 있으면 true
     */
    boolean canScrollTo(final int page) {
        return page >= 0 && page < getChildCount();
    }

    /**
     * 현재 페이지의 뷰를 반환합니다.
     * @return 현재 페이지 뷰
     */
    View getCurrentView() {
        return getChildAt(currentPage);
    }

    /**
     * 페이지가 아래로 스크롤할 수 있는 거리(내용 높이 - 페이지 높이, 0 이상)를 반환합니다.
     * @param page 페이지 뷰
     * @return 최대 스크롤 값
     */
    static int maxScrollOf(final View page) {
        final View content = page instanceof ViewGroup && ((ViewGroup) page).getChildCount() > 0 ? ((ViewGroup) page).getChildAt(0) : page;
        return Math.max(0, content.getHeight() - page.getHeight());
    }

    // 현재 페이지가 아래로 스크롤할 수 있는지 확인합니다.
    boolean canScrollCurrentPage() {
        return maxScrollOf(getCurrentView()) > 0;
    }

    // 현재 페이지를 y 까지 부드럽게 스크롤합니다 (ScrollView 가 아닌 페이지).
    void smoothScrollCurrentPageTo(final int y) {
        final int scrollY = getCurrentView().getScrollY();
        pageScroller.startScroll(0, scrollY, 0, y - scrollY);
        postInvalidateOnAnimation();
    }

    // 관성 스크롤 전에 부드러운 스크롤을 멈춥니다.
    void stopSmoothScroll() {
        pageScroller.forceFinished(true);
    }
}

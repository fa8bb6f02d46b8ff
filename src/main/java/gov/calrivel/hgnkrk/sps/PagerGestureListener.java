/*
 * Turns GestureDetector callbacks into paging and vertical scrolling on a PagerView. Each touch
 * starts with onDown, which clears the edge flag and the axis. The first scroll or fling then
 * fixes the axis by its larger component, and later events of that touch follow that axis.
 * Horizontal drags move the pager and set edgeReached at the first or last page, after which that
 * touch's scrolls and flings do nothing. Horizontal flings change page, and vertical flings run a
 * PageScroller that is created on first need. Taps in the top or bottom third page through the
 * content.
 */
package gov.calrivel.hgnkrk.sps;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 페이지 제스처 처리
 */
final class PagerGestureListener implements GestureDetector.OnGestureListener {

    final PagerView pager;
    // 경계에 도달했는지 여부
    boolean edgeReached;
    // 스크롤 축 (1: 좌우, 2: 상하)
    int scrollAxis;
    // 관성 스크롤러
    PageScroller scroller;

    PagerGestureListener(final PagerView pager) {
        this.pager = pager;
        edgeReached = false;
        scrollAxis = 0;
    }

    /**
     * 제스처 상태 초기화
     */
    public final void reset() {
        // Setting edgeReached to true makes scroll and fling events ignored until the next onDown
        // clears it.
        edgeReached = true;
        scrollAxis = 0;
        if (scroller != null) scroller.stop();
    }

    @Override
    public final boolean onDown(final MotionEvent event) {
        // 터치 시 관성 스크롤 즉시 중지
        if (scroller != null) scroller.stop();
        edgeReached = false;
        scrollAxis = 0;
        return false;
    }

    @Override
    public final boolean onFling(final MotionEvent downEvent, final MotionEvent moveEvent, final float velocityX, final float velocityY) {
        if (edgeReached) return true;

        // 방향 자동 감지
        if (scrollAxis == 0) {
            // Ties go to vertical: equal speeds give axis 2.
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                scrollAxis = 1;
            } else {
                scrollAxis = 2;
            }
        }

        if (scrollAxis == 1) {
            // 가로 방향: 페이지 전환
            if (Math.abs(velocityX) > ViewConfiguration.get(pager.getContext()).getScaledMinimumFlingVelocity()) {
                // A positive velocityX is a rightward fling, which goes back one page. The bounds
                // checks keep the page index between 0 and the last child.
                if (velocityX > 0 && pager.currentPage > 0) {
                    pager.setCurrentPage(pager.currentPage - 1);
                } else if (velocityX < 0 && pager.currentPage < pager.getChildCount() - 1) {
                    pager.setCurrentPage(pager.currentPage + 1);
                }
            }
        } else if (scrollAxis == 2) {
            // 세로 방향: 관성 스크롤
            final float dragDist = downEvent.getY() - moveEvent.getY();
            // Besides enough speed, the finger must have travelled over 60 pixels vertically, so a
            // short flick does not start inertial scrolling.
            if (pager.canScrollCurrentPage() && Math.abs(velocityY) > ViewConfiguration.get(pager.getContext()).getScaledMinimumFlingVelocity() && Math.abs(dragDist) > 60.0f) {
                if (scroller == null) {
                    scroller = new PageScroller(pager);
                }
                // Stops any smooth scroll the pager is running so the two do not compete. The
                // velocity is negated because a downward finger motion scrolls content up, and it
                // is boosted by 10 percent.
                pager.stopSmoothScroll();
                scroller.fling((int) (-velocityY * 1.1));
            }
        }

        return true;
    }

    @Override
    public final void onLongPress(final MotionEvent event) {
    }

    @Override
    public final boolean onScroll(final MotionEvent downEvent, final MotionEvent moveEvent, final float distanceX, final float distanceY) {
        // 터치 시 관성 스크롤 즉시 중지
        if (scroller != null) scroller.stop();
        if (edgeReached) return true;

        // 드래그 방향 자동 감지
        if (scrollAxis == 0) {
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                scrollAxis = 1;
            } else {
                scrollAxis = 2;
            }
        }

        if (scrollAxis == 1) {
            // 방향 결정: 왼쪽으로 드래그 = 다음 페이지, 오른쪽으로 드래그 = 이전 페이지
            final boolean goingNext = distanceX > 0;

            if (goingNext) {
                // Moving forward is also refused when canScrollTo rejects the next page, while
                // moving backward is refused only at page 0.
                if (pager.currentPage >= pager.getChildCount() - 1 || !pager.canScrollTo(pager.currentPage + 1)) {
                    edgeReached = true;
                    return true;
                }
            } else {
                if (pager.currentPage <= 0) {
                    edgeReached = true;
                    return true;
                }
            }

            // distanceX is the previous position minus the current one, so a leftward drag gives a
            // positive value and scrolls the pager towards the next page.
            pager.scrollBy((int) distanceX, 0);
        } else if (scrollAxis == 2) {
            // 상하 방향: 현재 페이지 뷰 수동 스크롤
            if (pager.canScrollCurrentPage()) {
                final View child = pager.getCurrentView();
                child.scrollBy(0, (int) distanceY);
            }
        }

        return true;
    }

    @Override
    public final void onShowPress(final MotionEvent event) {
        // 터치 눌림 즉시 관성 스크롤 중지
        if (scroller != null) scroller.stop();
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent event) {
        // 터치 시 관성 스크롤 즉시 중지
        if (scroller != null) scroller.stop();

        final View child = pager.getCurrentView();
        final int height = pager.getHeight();
        final float y = event.getY();
        final int scrollY = child.getScrollY();

        // For example, with a height of 900, taps above y 299.7 scroll up and taps below 600.3
        // scroll down. The middle band consumes the tap only when a click listener is set.
        if (y < height * 0.333) {
            // 상단 1/3 탭: 위로 스크롤하거나 이전 페이지
            if (scrollY > 0) {
                // Moves back by seven eighths of the pager height, clamped at 0. With a height of
                // 800 and a scrollY of 500, this gives max(0, 500 - 700) = 0.
                final int targetY = Math.max(0, scrollY - height * 7 / 8);
                if (child instanceof ScrollView) {
                    ((ScrollView) child).smoothScrollTo(0, targetY);
                } else {
                    pager.smoothScrollCurrentPageTo(targetY);
                }
                return true;
            } else if (pager.currentPage > 0) {
                // 이전 페이지의 스크롤 위치를 맨 위로 초기화
                final View previous = pager.getChildAt(pager.currentPage - 1);
                // The previous page is reset to its top before switching, so it opens at its
                // start.
                previous.scrollTo(0, 0);
                pager.setCurrentPage(pager.currentPage - 1);
                return true;
            }
        } else if (y > height * 0.667) {
            // 하단 1/3 탭: 아래로 스크롤하거나 다음 페이지
            final int max = PagerView.maxScrollOf(child);
            if (scrollY < max) {
                // The target is clamped to the page's maximum scroll. Once the page is already at
                // that maximum, the tap moves to the next page instead.
                final int targetY = Math.min(max, scrollY + height * 7 / 8);
                if (child instanceof ScrollView) {
                    ((ScrollView) child).smoothScrollTo(0, targetY);
                } else {
                    pager.smoothScrollCurrentPageTo(targetY);
                }
                return true;
            } else if (pager.currentPage < pager.getChildCount() - 1) {
                pager.setCurrentPage(pager.currentPage + 1);
                return true;
            }
        } else if (pager.clickListener != null) {
            return true;
        }
        // Returning false leaves the tap unconsumed when there is nothing to scroll, no page to
        // move to and no click listener.
        return false;
    }
}

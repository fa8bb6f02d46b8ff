/*
 * Drives a PagerHolder with synthetic touch streams sent to its PagerView. The tests cover
 * horizontal page turns, snapping after slow drags, tap paging inside a long page, vertical flings
 * and the previous-page button. A shared clock field stamps every event. Each gesture advances the
 * clock first, so successive gestures are far apart in time.
 */
package gov.calrivel.hgnkrk.sps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerHolderTest {

    // 대상 페이저
    PagerView pager;
    // 이벤트 시각 (밀리초)
    long time;

    /**
     * 페이지 텍스트로 페이저 화면을 HostActivity 로 시작합니다.
     * @param pages 페이지 텍스트
     * @return 페이저 화면
     */
    PagerHolder start(final String... pages) {
        // The intent has no url extra, so HostActivity creates a PagerHolder and the cast holds.
        final PagerHolder screen = (PagerHolder) HostActivityTest.start(HostActivityTest.intent().putExtra("pages", pages)).screen;
        pager = screen.pager;
        return screen;
    }

    /**
     * 페이저에 터치 이벤트 하나를 보냅니다.
     * @param action 동작
     * @param x 가로 위치
     * @param y 세로 위치
     */
    void touch(final int action, final float x, final float y) {
        // The down time is fixed at 0 while the event time advances. Sending through
        // dispatchTouchEvent runs both the pager's intercept and its touch handling.
        final MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        pager.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * (x0, y0) 에서 (x1, y1) 까지 열 걸음으로 끌고, 멈춘 뒤 손을 뗍니다.
     * @param step 걸음 사이 시간 (밀리초)
     * @param rest 손을 떼기 전 멈춘 시간 (밀리초)
     */
    void drag(final float x0, final float y0, final float x1, final float y1, final int step, final int rest) {
        time += 1000;
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            time += step;
            touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        // The last move repeats the end point after the rest, so a long pause leaves little
        // velocity at release and the gesture ends as a slow drag rather than a fling.
        time += rest;
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        touch(MotionEvent.ACTION_UP, x1, y1);
    }

    // 가로로 빠르게 넘깁니다. dx < 0 이면 다음 페이지 방향
    void swipe(final float dx) {
        // Starting at 80% of the width for leftward swipes and 20% for rightward ones keeps the
        // path on screen. For example, with width 400, swipe(-200) drags from 320 to 120 over 100
        // ms.
        final float x = dx < 0 ? pager.getWidth() * 0.8f : pager.getWidth() * 0.2f;
        drag(x, 100, x + dx, 100, 10, 0);
    }

    // y 위치를 탭합니다.
    void tap(final float y) {
        time += 1000;
        touch(MotionEvent.ACTION_DOWN, 50, y);
        touch(MotionEvent.ACTION_UP, 50, y);
        // Runs posted main-looper work so the tap's effect is in place before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 아주 긴 텍스트를 만듭니다.
     * @return 긴 텍스트
     */
    static String longText() {
        // 300 lines, far taller than the pager, so the first page can scroll through several
        // screens.
        return "line\n".repeat(300);
    }

    @Test
    public void swipesTurnOnePageAndStopAtEnds() {
        start("one", "two", "three");
        assertEquals(3, pager.getChildCount());
        assertEquals("two", ((TextView) ((ViewGroup) pager.getChildAt(1)).getChildAt(0)).getText().toString());
        final int width = pager.getWidth();
        // A rightward swipe on the first page has no earlier page to reach, so page and scroll
        // stay at 0.
        swipe(width / 2f);
        assertEquals(0, pager.getCurrentPage());
        assertEquals(0, pager.getScrollX());
        swipe(-width / 2f);
        assertEquals(1, pager.getCurrentPage());
        assertEquals(width, pager.getScrollX());
        swipe(-width / 2f);
        // Of these two leftward swipes from page 1, the first reaches the last page and the second
        // is expected to change nothing.
        swipe(-width / 2f);
        assertEquals(2, pager.getCurrentPage());
        assertEquals(2 * width, pager.getScrollX());
        swipe(width / 2f);
        assertEquals(1, pager.getCurrentPage());
    }

    @Test
    public void slowDragSettlesOnNearerPage() {
        start("one", "two");
        final int width = pager.getWidth();
        // A 0.3-width drag followed by a 500 ms pause is expected to settle back on page 0. The
        // 0.7-width drag below is expected to settle on page 1.
        drag(width * 0.9f, 100, width * 0.6f, 100, 50, 500);
        assertEquals(0, pager.getCurrentPage());
        assertEquals(0, pager.getScrollX());
        drag(width * 0.9f, 100, width * 0.2f, 100, 50, 500);
        assertEquals(1, pager.getCurrentPage());
        assertEquals(width, pager.getScrollX());
    }

    @Test
    public void tapsScrollLongPageThenTurnPages() {
        start(longText(), "two");
        final View page = pager.getCurrentView();
        final int height = pager.getHeight();
        final int max = PagerView.maxScrollOf(page);
        // Makes sure several downward taps are needed before the bottom is reached.
        assertTrue(max > height * 2);
        tap(height * 0.9f);
        // A tap low on the page is expected to scroll down by seven eighths of the pager height,
        // e.g. 700 for a height of 800.
        assertEquals(height * 7 / 8, page.getScrollY());
        tap(height * 0.1f);
        assertEquals(0, page.getScrollY());
        while (page.getScrollY() < max) {
            tap(height * 0.9f);
        }
        assertEquals(max, page.getScrollY());
        // At the bottom, the same tap is expected to turn to the next page instead of scrolling.
        tap(height * 0.9f);
        assertEquals(1, pager.getCurrentPage());
        tap(height * 0.1f);
        assertEquals(0, pager.getCurrentPage());
        // Back on page 0, the test expects the page to be at the top rather than where it was
        // left.
        assertEquals(0, page.getScrollY());
    }

    @Test
    public void verticalFlingScrollsLongPage() {
        start(longText());
        drag(100, 300, 100, 150, 10, 0);
        final int dragged = pager.getCurrentView().getScrollY();
        // Advances the paused clock by three seconds so the posted fling frames run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(pager.getCurrentView().getScrollY() > dragged + 100);
    }

    @Test
    public void prevButtonTurnsBackUntilFirstPage() {
        final PagerHolder screen = start("one", "two");
        // The button is the second child of the vertical layout, after the pager.
        final View button = ((ViewGroup) pager.getParent()).getChildAt(1);
        swipe(-pager.getWidth() / 2f);
        button.performClick();
        assertEquals(0, screen.pager.getCurrentPage());
        button.performClick();
        // On the first page, the button is expected to leave both page and scroll unchanged.
        assertEquals(0, screen.pager.getCurrentPage());
        assertEquals(0, pager.getScrollX());
    }
}

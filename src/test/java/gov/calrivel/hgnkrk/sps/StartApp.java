/*
 * Runnable example that starts HostActivity under Robolectric from system properties and prints
 * the chosen screen, the title and the content view tree. The url and pages properties become the
 * same extras HostActivity reads. A url selects the web screen; pages alone give the pager.
 */
package gov.calrivel.hgnkrk.sps;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 예제: 시스템 속성(url, pages, fullscreen)으로 만든 인텐트로 앱을 Robolectric 에서 시작하고 화면을 출력합니다.
 * mvn test -Dtest=StartApp -Durl=https://example.org/ 또는 -Dpages="첫 페이지|둘째 페이지"
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        final Intent intent = HostActivityTest.intent();
        if (System.getProperty("url") != null) {
            intent.putExtra("url", System.getProperty("url"));
        }
        if (System.getProperty("pages") != null) {
            // The pipe is escaped because split takes a regular expression; "a|b" gives two pages.
            intent.putExtra("pages", System.getProperty("pages").split("\\|"));
        }
        if (System.getProperty("fullscreen") != null) {
            intent.putExtra("", 1);
        }
        final HostActivity activity = HostActivityTest.start(intent);
        System.out.println("screen: " + activity.screen.getClass().getSimpleName());
        // Appends a note when getActionBar() returns null, meaning no title bar is shown.
        System.out.println("title: " + activity.getTitle() + (activity.getActionBar() != null ? "" : " (no title bar)"));
        // android.R.id.content is the frame that holds the layout the screen passed to
        // setContentView.
        print(activity.findViewById(android.R.id.content), "");
    }

    /**
     * 뷰 트리를 텍스트와 함께 출력합니다.
     * @param view 뷰
     * @param indent 들여쓰기
     */
    static void print(final View view, final String indent) {
        // Depth-first: each view prints on its own line, with children indented two spaces deeper
        // than their parent.
        String line = indent + view.getClass().getSimpleName();
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof WebView) {
            // Reads the last loaded URL from Robolectric's WebView shadow.
            line += " url=" + shadowOf((WebView) view).getLastLoadedUrl();
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

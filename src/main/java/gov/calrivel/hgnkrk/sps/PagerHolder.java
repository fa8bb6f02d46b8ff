/*
 * Builds the pager screen. Each string of the "pages" extra becomes a scrollable TextView page in
 * a PagerView. A previous-page button sits below the pager in a vertical layout, which is set as
 * the content view.
 */
package gov.calrivel.hgnkrk.sps;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 페이저 화면: 인텐트의 "pages" 문자열마다 한 페이지
 */
final class PagerHolder extends BaseActivity {

    // 페이저
    PagerView pager;

    @Override
    public final void onCreate() {
        // Runs before setContentView, because window features such as no-title must be requested
        // before any content is added.
        setupActivity();

        pager = new PagerView(activity);
        final String[] pages = activity.getIntent().getStringArrayExtra("pages");
        // Without the extra, the pager is left with no pages.
        if (pages != null) {
            for (final String text : pages) {
                final ScrollView page = new ScrollView(activity);
                final TextView textView = new TextView(activity);
                textView.setText(text);
                page.addView(textView);
                pager.addView(page);
            }
        }

        final Button prevButton = new Button(activity);
        prevButton.setText(R.string.prev_page);
        prevButton.setOnClickListener(new PrevPageClickListener(this));

        final LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 lets the pager take whatever height the button leaves.
        layout.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        layout.addView(prevButton);
        activity.setContentView(layout);
    }
}

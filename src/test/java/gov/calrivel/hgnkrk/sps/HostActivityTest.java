/*
 * Robolectric tests of HostActivity's screen choice and exit dialog. The static intent and start
 * helpers are shared with the other test classes. start drives the activity through setup(), so it
 * is created, started and resumed before any assertion runs.
 */
package gov.calrivel.hgnkrk.sps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    /**
     * HostActivity 를 여는 인텐트를 만듭니다.
     * @return 인텐트
     */
    static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), HostActivity.class);
    }

    /**
     * 인텐트로 HostActivity 를 시작합니다.
     * @param intent 인텐트
     * @return 시작된 액티비티
     */
    static HostActivity start(final Intent intent) {
        return Robolectric.buildActivity(HostActivity.class, intent).setup().get();
    }

    @Test
    public void urlStartsWebScreenOtherwisePagerScreen() {
        // Any non-null url extra selects the web screen; an intent without it gets the pager
        // screen.
        assertTrue(start(intent().putExtra("url", "https://example.org/")).screen instanceof WebActivity);
        assertTrue(start(intent()).screen instanceof PagerHolder);
    }

    @Test
    public void backOnPagerScreenAsksBeforeLeaving() {
        final HostActivity activity = start(intent());
        // PagerHolder keeps the default onBackPressed, which returns false, so the host shows the
        // exit question.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_question), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs queued main-looper work so the dismissal has finished before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel only dismisses the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // A second back press builds a fresh dialog, so the latest one has to be fetched again.
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The test expects OK to leave the activity finishing.
        assertTrue(activity.isFinishing());
    }
}

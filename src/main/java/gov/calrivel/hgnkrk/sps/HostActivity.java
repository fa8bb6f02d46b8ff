/*
 * Picks one screen per launch from the intent: a WebActivity when a "url" extra is present, and a
 * PagerHolder otherwise. It then forwards lifecycle, back and options-menu events to that screen.
 * The screen gets this activity as its host before its own onCreate runs. The exit dialog's
 * confirm path ends in onConfirm, which finishes the activity.
 */
package gov.calrivel.hgnkrk.sps;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * 런처 액티비티: 인텐트에 맞는 화면 하나를 실행하고 생명주기를 넘겨줍니다.
 */
public class HostActivity extends Activity implements DialogController {

    // 실행 중인 화면
    BaseActivity screen;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // url 이 있으면 웹 화면, 없으면 페이저 화면
        screen = getIntent().getStringExtra("url") != null ? new WebActivity() : new PagerHolder();
        // Must come before screen.onCreate, which reaches the intent, the resources and
        // setContentView through this field.
        screen.activity = this;
        screen.onCreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        screen.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.onResume();
    }

    @Override
    protected void onDestroy() {
        // The screen tears down first, while the activity is not yet destroyed.
        screen.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The dialog appears only when the screen returns false; PagerHolder keeps the base
        // implementation, which returns false.
        if (!screen.onBackPressed()) {
            // 화면이 처리하지 않으면 앱 종료를 묻습니다.
            final DialogData data = new DialogData(getString(R.string.exit_question));
            new AlertDialog.Builder(this)
                    .setMessage(data.message)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener(this, data))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final int menuId = screen.getLayoutId();
        if (menuId != 0) {
            getMenuInflater().inflate(menuId, menu);
        }
        // Returning false keeps the menu from being shown when the screen reports 0.
        return menuId != 0;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Falls through to the framework handler only when the screen leaves the item unhandled.
        return screen.onOptionsItemSelected(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    /**
     * 종료 확인 시 액티비티를 닫습니다.
     */
    @Override
    public void onConfirm() {
        finish();
    }
}

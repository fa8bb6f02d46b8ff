package gov.calrivel.hgnkrk.sps;

import android.view.Window;
import android.view.WindowManager;

import java.math.BigDecimal;

/**
 * HostActivity 가 실행하는 화면의 기반 클래스
 */
public abstract class BaseActivity {

    // 이 화면을 띄운 호스트 액티비티
    HostActivity activity;

    /**
     * 콘텐츠 뷰보다 먼저 전체 화면 여부(제목 표시줄 없음, 전체 화면 플래그)를 적용합니다.
     */
    final void setupActivity() {
        if (isFullscreen()) {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 화면 생성 시 호출됩니다.
     */
    public abstract void onCreate();

    /**
     * 전체 화면 여부를 반환합니다.
     * @return 전체 화면이면 true
     */
    public boolean isFullscreen() {
        return false;
    }

    /**
     * 메뉴 항목 선택을 처리합니다.
     * @param itemId 메뉴 항목 ID
     * @return 처리했으면 true
     */
    public boolean onOptionsItemSelected(final int itemId) {
        return false;
    }

    // 일시 정지 시 호출됩니다.
    public void onPause() {
    }

    // 재개 시 호출됩니다.
    public void onResume() {
    }

    // 종료 시 호출됩니다.
    public void onDestroy() {
    }

    /**
     * 옵션 메뉴 리소스 ID 를 반환합니다.
     * @return 메뉴 리소스 ID, 메뉴가 없으면 0
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * 뒤로 가기를 처리합니다.
     * @return 처리했으면 true
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * p8 단위 스타일 길이를 화면 밀도에 맞는 픽셀로 바꿉니다.
     * @param value p8 단위 길이
     * @return 픽셀 값
     */
    public final int toPixels(final BigDecimal value) {
        return (int) LengthUnit.p8.scale(activity.getResources().getDisplayMetrics().density, value.doubleValue());
    }
}

package gov.calrivel.hgnkrk.sps;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 레이아웃 파라미터 생성 헬퍼
 */
final class LayoutParamsFactory {

    /**
     * 부모를 가로세로로 채우는 레이아웃 파라미터를 만듭니다.
     * @return 채우기 레이아웃 파라미터
     */
    static FrameLayout.LayoutParams createFillParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

package gov.calrivel.hgnkrk.sps;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * 웹 페이지의 전체 화면 뷰(재생 중인 동영상)를 담는 검은 배경의 컨테이너
 */
final class FullscreenContainer extends FrameLayout {

    /**
     * 검은 배경으로 생성합니다.
     * @param context 컨텍스트
     */
    FullscreenContainer(final Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }
}

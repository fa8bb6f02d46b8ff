package gov.calrivel.hgnkrk.sps;

import android.view.Gravity;
import android.widget.TextView;

/**
 * 텍스트 가로 정렬
 */
public enum TextAlignment {

    // 가운데 정렬
    center(Gravity.CENTER_HORIZONTAL),
    // 왼쪽 정렬
    left(Gravity.LEFT),
    // 오른쪽 정렬
    right(Gravity.RIGHT);

    // 가로 중력 값
    final int gravity;

    // 생성자
    TextAlignment(final int gravity) {
        this.gravity = gravity;
    }

    /**
     * TextView 의 가로 정렬을 설정합니다. 세로 정렬은 그대로 둡니다.
     * @param view 대상 TextView
     */
    public final void apply(final TextView view) {
        view.setGravity((view.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) | gravity);
    }
}

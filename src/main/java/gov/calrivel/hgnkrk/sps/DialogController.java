package gov.calrivel.hgnkrk.sps;

/**
 * 확인 다이얼로그의 결과를 처리하는 제어기
 */
interface DialogController {

    /**
     * 확인 버튼이 눌렸을 때 호출됩니다.
     */
    void onConfirm();
}

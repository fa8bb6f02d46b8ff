package gov.calrivel.hgnkrk.sps;

/**
 * 다이얼로그에 표시할 내용
 */
final class DialogData {

    // 다이얼로그 메시지
    final String message;

    /**
     * 메시지를 지정하여 생성합니다.
     * @param message 다이얼로그 메시지
     */
    DialogData(final String message) {
        this.message = message;
    }
}

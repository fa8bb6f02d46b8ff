package gov.calrivel.hgnkrk.sps;

public final class ByteArrays {

    // 빈 바이트 배열
    public static final byte[] EMPTY_BYTES = {};

    /**
     * 두 바이트 배열의 특정 영역이 같은지 비교합니다.
     * @param arr1 첫 번째 바이트 배열
     * @param begin1 첫 번째 배열 시작 위치
     * @param len 비교할 길이
     * @param arr2 두 번째 바이트 배열
     * @param begin2 두 번째 배열 시작 위치
     * @return 일치 여부
     */
    public static boolean arrayRegionEquals(final byte[] arr1, final int begin1, final int len, final byte[] arr2, final int begin2) {
        if (arr1 == arr2 && begin1 == begin2) {
            return true;
        }
        if (arr1 == null || arr2 == null) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            if (arr1[i + begin1] != arr2[i + begin2]) {
                return false;
            }
        }
        return true;
    }
}

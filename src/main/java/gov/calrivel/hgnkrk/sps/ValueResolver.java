package gov.calrivel.hgnkrk.sps;

/**
 * 문자열 값 해석
 */
final class ValueResolver {

    /**
     * 텍스트의 문자열 값을 반환합니다. null 은 null 입니다.
     * @param text 텍스트
     * @return 문자열 값
     */
    static String resolve(final String text) {
        return text;
    }
}

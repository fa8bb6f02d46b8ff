package gov.calrivel.hgnkrk.sps;

/**
 * 불리언 값 해석
 */
final class Booleans {

    /**
     * 대소문자와 앞뒤 공백에 관계없이 "true" 이면 true 를 반환합니다.
     * @param text 텍스트
     * @return 해석된 값
     */
    static boolean parse(final String text) {
        return "true".equalsIgnoreCase(text.trim());
    }
}

package gov.calrivel.hgnkrk.sps;

/**
 * 텍스트 헬퍼
 */
final class TextUtil {

    /**
     * 경로의 앞뒤 공백을 제거합니다. null 은 null 입니다.
     * @param path 경로
     * @return 정리된 경로
     */
    static String normalizePath(final String path) {
        return path != null ? path.trim() : null;
    }

    /**
     * 텍스트가 비어 있지 않은지 확인합니다.
     * @param text 텍스트
     * @return 비어 있지 않으면 true
     */
    static boolean isNotEmpty(final CharSequence text) {
        return text != null && text.length() > 0;
    }
}

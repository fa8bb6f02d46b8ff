// 대역(stand-in): 코드가 숨긴 문자열 상수의 디코더를 대신합니다. 바이트를 바꾸지 않고 그대로 텍스트로 돌려주며, 아무것도 디코딩하지 않습니다.
package gov.calrivel.hgnkrk.sps;

import java.nio.charset.StandardCharsets;

/**
 * StringConstants 의 인코딩된 문자열을 위한 디코더 대역
 */
final class StringDecoder {

    /**
     * 바이트를 그대로 텍스트로 돌려줍니다.
     * @param bytes 인코딩된 바이트
     * @return 바이트 그대로의 텍스트
     */
    static String decode(final byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

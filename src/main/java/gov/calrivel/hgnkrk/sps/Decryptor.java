package gov.calrivel.hgnkrk.sps;

import java.io.UnsupportedEncodingException;

public interface Decryptor {

    /**
     * 데이터를 복호화합니다.
     * @param segment 암호화된 바이트 세그먼트
     * @param rsa 추가 문자열 인자
     * @return 복호화된 바이트 세그먼트
     * @throws UnsupportedEncodingException 지원되지 않는 인코딩 예외
     */
    ByteSegment decrypt(ByteSegment segment, String rsa) throws UnsupportedEncodingException;
}

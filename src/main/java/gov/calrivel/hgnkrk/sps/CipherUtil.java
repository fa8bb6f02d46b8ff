package gov.calrivel.hgnkrk.sps;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;

/**
 * javax.crypto 암호화/복호화 헬퍼
 */
final class CipherUtil {

    /**
     * 지정한 변환과 모드로 배열의 일부 영역을 처리합니다.
     * @param transformation 변환 (예: RSA/ECB/PKCS1Padding)
     * @param mode Cipher 모드 (예: Cipher.DECRYPT_MODE)
     * @param key 키
     * @param data 입력 배열
     * @param offset 시작 위치
     * @param length 길이
     * @return 처리 결과
     */
    static byte[] crypt(final String transformation, final int mode, final Key key, final byte[] data, final int offset, final int length) {
        try {
            final Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(mode, key);
            return cipher.doFinal(data, offset, length);
        } catch (final GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }
}

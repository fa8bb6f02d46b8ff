/*
 * Decrypts a two-layer container. After two fixed marker bytes come a big-endian 16-bit length, an
 * RSA-encrypted RC4 key of that length, a big-endian 32-bit plaintext length, and RC4 ciphertext
 * filling the rest of the segment. The key is recovered with RSA/ECB/PKCS1Padding through
 * CipherUtil, and then Rc4 decrypts the remainder. A failed header check yields a ByteSegment that
 * wraps null, while a null or empty segment yields an empty array.
 */
package gov.calrivel.hgnkrk.sps;

import java.security.Key;

import javax.crypto.Cipher;

public final class RsaCipher implements Decryptor {

    // 복호화 키
    private final Key key;

    /**
     * 복호화 키를 지정하여 생성합니다.
     * @param key 복호화 키 (Public / Private Key)
     */
    public RsaCipher(final Key key) {
        this.key = key;
    }

    public final ByteSegment decrypt(final ByteSegment segment, final String rsa) {
        byte[] bytes;
        if (segment != null && segment.length != 0) {
            final byte[] values = segment.bytes;
            int offset = segment.offset;
            // The first two bytes must be 120 and 7; both post-increments always run when the
            // first byte matches.
            if (values[offset++] != 120 || values[offset++] != 7) {
                bytes = null;
            } else {
                // RSA로 암호화된 ARC4 키를 ByteSegment 형태로 보관한다.
                final short rsaEncryptedKeyLength = (short) ((values[offset + 1] & 0xFF) + (values[offset] << 8));
                offset += 2;
                if (rsaEncryptedKeyLength > 4096) {

                    bytes = null;
                } else {
                    final ByteSegment rsaEncryptedKeySegment = new ByteSegment(values, offset, rsaEncryptedKeyLength);
                    offset += rsaEncryptedKeyLength;

                    // RSA 복호화를 통해 ARC4 키를 복호화한다.
                    final byte[] decryptedKey = CipherUtil.crypt("RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, key, rsaEncryptedKeySegment.bytes, rsaEncryptedKeySegment.offset, rsaEncryptedKeySegment.length);

                    // 실제로 ARC4 로 암호화된 Byte Array 를 전달한다.
                    final int originalLength = ((values[offset + 3] & 0xFF) + ((values[offset + 2] & 0xFF) << 8) + ((values[offset + 1] & 0xFF) << 16) + (values[offset] << 24));
                    offset += 4;
                    // Everything from here to the end of the segment is ciphertext. Its length
                    // must equal the stored plaintext length, because RC4 does not change the size
                    // of the data.
                    final int encryptedLength = segment.offset + segment.length - offset;
                    final ByteSegment rc4EncodedSegment = new ByteSegment(values, offset, encryptedLength);
                    if (originalLength != rc4EncodedSegment.length) {

                        bytes = null;
                    } else {
                        bytes = Rc4.decryptSegment(decryptedKey, rc4EncodedSegment);
                    }
                }
            }
        } else {
            // Null and zero-length segments count as empty data rather than as failures.
            bytes = ByteArrays.EMPTY_BYTES;
        }
        return new ByteSegment(bytes);
    }
}

/*
 * Plain JUnit tests of RsaCipher package decryption, Rc4, and ByteArrays region comparison. A
 * 1024-bit RSA key pair, made once per class, encrypts a fixed RC4 key. pack lays out packages
 * that open reads back from any start offset, with the trailing bytes excluded.
 */
package gov.calrivel.hgnkrk.sps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import org.junit.BeforeClass;
import org.junit.Test;

public class RsaCipherTest {

    // 새 RSA 키 쌍
    static KeyPair keys;
    // 원본 데이터
    static final byte[] DATA = "암호화된 콘텐츠".getBytes(StandardCharsets.UTF_8);

    @BeforeClass
    public static void createKeys() throws Exception {
        final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit modulus makes each PKCS#1 ciphertext 128 bytes long, so pack writes 128 as
        // the key length.
        generator.initialize(1024);
        keys = generator.generateKeyPair();
    }

    /**
     * 배열의 offset 위치에 패키지를 만들고 뒤에 3 바이트를 덧붙입니다.
     * @param offset 패키지 시작 위치
     * @param statedLength 패키지에 적을 데이터 길이
     * @return 패키지를 담은 배열
     */
    static byte[] pack(final int offset, final int statedLength) {
        final byte[] rc4Key = "arc4-key".getBytes(StandardCharsets.UTF_8);
        final byte[] encryptedKey = CipherUtil.crypt("RSA/ECB/PKCS1Padding", Cipher.ENCRYPT_MODE, keys.getPublic(), rc4Key, 0, rc4Key.length);
        // The size is the offset, 8 bytes of markers and lengths, the encrypted key, the data and
        // 3 trailing bytes. At offset 0 that is 0+8+128+22+3 = 161, since DATA is 22 bytes in
        // UTF-8.
        final ByteBuffer buffer = ByteBuffer.allocate(offset + 8 + encryptedKey.length + DATA.length + 3);
        buffer.position(offset);
        // Two fixed marker bytes come first, then the key length as a big-endian short, then the
        // RSA-encrypted key. Bytes before the offset stay zero.
        buffer.put((byte) 0x78).put((byte) 0x07).putShort((short) encryptedKey.length).put(encryptedKey);
        // The stated length is written separately from the real payload, so tests can make it
        // disagree with the data that follows.
        buffer.putInt(statedLength).put(Rc4.decryptBytes(rc4Key, DATA));
        return buffer.array();
    }

    /**
     * 패키지를 복호화합니다.
     * @param bytes 패키지를 담은 배열
     * @param offset 패키지 시작 위치
     * @return 복호화된 세그먼트
     */
    static ByteSegment open(final byte[] bytes, final int offset) {
        // The segment stops 3 bytes short of the array end, which leaves out the trailing bytes
        // pack adds.
        return new RsaCipher(keys.getPrivate()).decrypt(new ByteSegment(bytes, offset, bytes.length - offset - 3), null);
    }

    @Test
    public void opensPackageAtAnyOffset() {
        final ByteSegment opened = open(pack(0, DATA.length), 0);
        assertArrayEquals(DATA, opened.bytes);
        assertEquals(DATA.length, opened.length);
        // A 5-byte offset must give the same plaintext, so the reader has to honour the segment
        // offset.
        assertArrayEquals(DATA, open(pack(5, DATA.length), 5).bytes);
    }

    @Test
    public void malformedOrEmptyPackagesAreRefused() {
        // A stated length one byte longer than the payload is expected to yield a segment with
        // null bytes.
        assertNull(open(pack(0, DATA.length + 1), 0).bytes);
        final byte[] wrongHeader = pack(0, DATA.length);
        // Changing the second marker byte is also expected to be refused with null bytes.
        wrongHeader[1] = 0x08;
        assertNull(open(wrongHeader, 0).bytes);
        final RsaCipher cipher = new RsaCipher(keys.getPrivate());
        assertEquals(0, cipher.decrypt(new ByteSegment(new byte[0]), null).bytes.length);
        // Empty and null input are expected to give an empty, non-null array, unlike the null
        // bytes returned for malformed packages.
        assertEquals(0, cipher.decrypt(null, null).bytes.length);
    }

    @Test
    public void rc4RoundTripsAndRefusesEmptyKey() {
        final byte[] key = {1, 2, 3};
        final byte[] encrypted = new byte[DATA.length + 2];
        // Writes the ciphertext at offset 2 of a larger buffer, to check that the output offset is
        // applied.
        Rc4.cryptBuffer(key, DATA, 0, DATA.length, encrypted, 2);
        assertFalse(ByteArrays.arrayRegionEquals(DATA, 0, DATA.length, encrypted, 2));
        assertArrayEquals(DATA, Rc4.decryptSegment(key, new ByteSegment(encrypted, 2, DATA.length)));
        // An empty key is expected to raise a RuntimeException.
        assertThrows(RuntimeException.class, () -> Rc4.decryptBytes(new byte[0], DATA));
    }

    @Test
    public void arrayRegionEqualsComparesParts() {
        final byte[] a = {9, 1, 2, 3};
        final byte[] b = {1, 2, 3, 7};
        // a[1..3] and b[0..2] are both 1, 2, 3, so these regions match. Starting at a[0], the
        // first byte 9 differs from 1.
        assertTrue(ByteArrays.arrayRegionEquals(a, 1, 3, b, 0));
        assertFalse(ByteArrays.arrayRegionEquals(a, 0, 3, b, 0));
        // A null second array is expected to compare unequal rather than throw.
        assertFalse(ByteArrays.arrayRegionEquals(a, 0, 1, null, 0));
    }
}

package gov.calrivel.hgnkrk.sps;

/**
 * RC4 복호화 유틸
 */
public final class Rc4 {

    /**
     * RC4 암호화에 사용되는 상태 테이블입니다.
     */
    private final int[] state;
    /**
     * 암호화 과정의 인덱스입니다.
     */
    private int i;
    /**
     * 암호화 과정의 인덱스입니다.
     */
    private int j;

    /**
     * RC4 초기화
     * @param key 복호화 키
     */
    private Rc4(final byte[] key) {

        i = 0;
        j = 0;

        // S-Box 초기화
        state = new int[256];
        for (int idx = 0; idx < 256; idx++) {
            state[idx] = idx;
        }

        // KSA (Key-Scheduling Algorithm) 수행
        int keyLen = key.length;
        if (keyLen == 0) {
            throw new RuntimeException("Invalid user key length");
        }

        int k = 0;
        int k2 = 0;
        for (int idx = 0; idx < 256; idx++) {
            k2 = (k2 + (key[k] & 0xFF) + state[idx]) & 0xFF;
            int temp = state[idx];
            state[idx] = state[k2];
            state[k2] = temp;

            k++;
            if (k >= keyLen) {
                k = 0;
            }
        }
    }

    /**
     * RC4 PRGA (Pseudo-Random Generation Algorithm) 수행 (암호화/복호화 공용)
     * @param input 입력 데이터
     * @param inOffset 입력 시작 위치
     * @param length 처리할 길이
     * @param output 출력 데이터
     * @param outOffset 출력 시작 위치
     */
    private void processBlock(final byte[] input, int inOffset, int length, final byte[] output, int outOffset) {

        for (int n = 0; n < length; n++) {
            i = (i + 1) & 0xFF;
            j = (j + state[i]) & 0xFF;

            int temp = state[i];
            state[i] = state[j];
            state[j] = temp;

            int k = (state[i] + state[j]) & 0xFF;

            output[outOffset] = (byte) (input[inOffset] ^ state[k]);

            inOffset++;
            outOffset++;
        }
    }

    /**
     * 버퍼 복호화
     * @param key 복호화 키
     * @param input 암호화된 데이터
     * @param inOffset 입력 위치
     * @param length 길이
     * @param output 출력 버퍼
     * @param outOffset 출력 위치
     */
    public static void cryptBuffer(final byte[] key, final byte[] input, int inOffset, int length, final byte[] output, int outOffset) {
        (new Rc4(key)).processBlock(input, inOffset, length, output, outOffset);
    }

    /**
     * 세그먼트 복호화
     * @param key 복호화 키
     * @param segment 암호화된 세그먼트
     * @return 복호화된 바이트 배열
     */
    public static byte[] decryptSegment(final byte[] key, final ByteSegment segment) {
        int length = segment.length;
        byte[] result = new byte[length];
        (new Rc4(key)).processBlock(segment.bytes, segment.offset, length, result, 0);
        return result;
    }

    /**
     * 바이트 배열 복호화
     * @param key 복호화 키
     * @param data 암호화된 바이트 배열
     * @return 복호화된 바이트 배열
     */
    public static byte[] decryptBytes(final byte[] key, final byte[] data) {
        int length = data.length;
        byte[] result = new byte[length];
        (new Rc4(key)).processBlock(data, 0, length, result, 0);
        return result;
    }
}

package gov.calrivel.hgnkrk.sps;

/**
 * 바이트 배열의 일부 영역
 */
public final class ByteSegment {

    // 원본 바이트 배열
    public final byte[] bytes;
    // 시작 위치
    public final int offset;
    // 길이
    public final int length;

    /**
     * 배열의 일부 영역을 지정하여 생성합니다.
     * @param bytes 바이트 배열
     * @param offset 시작 위치
     * @param length 길이
     */
    public ByteSegment(final byte[] bytes, final int offset, final int length) {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    /**
     * 배열 전체로 생성합니다. null 이면 길이는 0 입니다.
     * @param bytes 바이트 배열
     */
    public ByteSegment(final byte[] bytes) {
        this(bytes, 0, bytes != null ? bytes.length : 0);
    }
}

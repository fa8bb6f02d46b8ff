package gov.calrivel.hgnkrk.sps;

/**
 * 값의 타입 정보
 */
public final class TypeDescriptor {

    // 값의 타입
    public final ValueType typeInfo;

    /**
     * 값의 타입을 지정하여 생성합니다.
     * @param typeInfo 값의 타입
     */
    public TypeDescriptor(final ValueType typeInfo) {
        this.typeInfo = typeInfo;
    }
}

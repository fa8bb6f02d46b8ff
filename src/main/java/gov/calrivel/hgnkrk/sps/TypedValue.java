package gov.calrivel.hgnkrk.sps;

/**
 * 타입 정보와 값을 쌍으로 관리
 */
public final class TypedValue {

    // 값 타입 정보
    public final TypeDescriptor type;
    // 실제 값
    public final Object value;

    /**
     * 타입과 값을 지정하여 생성합니다. 값이 타입과 맞지 않으면 null 로 저장합니다.
     * @param descriptor 값 타입 정보
     * @param obj 저장할 값
     */
    public TypedValue(TypeDescriptor descriptor, Object obj) {
        this.type = descriptor;
        value = obj != null && !descriptor.typeInfo.valueClass.isAssignableFrom(obj.getClass()) ? null : obj;
    }
}

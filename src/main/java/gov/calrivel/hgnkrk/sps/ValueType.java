package gov.calrivel.hgnkrk.sps;

/**
 * 값 타입: 값의 클래스와 문자열 해석
 */
abstract class ValueType {

    // 이 타입의 값이 갖는 클래스
    final Class<?> valueClass;

    /**
     * 값의 클래스를 지정하여 생성합니다.
     * @param valueClass 값의 클래스
     */
    ValueType(final Class<?> valueClass) {
        this.valueClass = valueClass;
    }

    /**
     * 문자열을 해석하여 값을 반환합니다.
     * @param value 해석할 문자열
     * @return 해석된 객체
     */
    public abstract Object parseValue(String value);
}

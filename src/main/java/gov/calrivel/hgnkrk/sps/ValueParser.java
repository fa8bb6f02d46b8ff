package gov.calrivel.hgnkrk.sps;

/**
 * 문자열 값에 대한 타입 파서
 */
final class ValueParser extends ValueType {

	/**
	 * 값의 클래스를 String 으로 하여 생성합니다.
	 */
	ValueParser() {
		super(String.class);
	}

	/**
	 * 문자열을 해석하여 값을 반환합니다.
	 * @param value 해석할 문자열
	 * @return 해석된 객체
	 */
	public final Object parseValue(final String value) {
		return ValueResolver.resolve(value);
	}
}

package gov.calrivel.hgnkrk.sps;

public final class EmptyChars {

	// 빈 문자 배열
	public static final char[] EMPTY_CHARS = {};
}

/*
 * Holds four string constants, each produced once at class initialization by passing a byte array
 * to StringDecoder.decode.
 */
package gov.calrivel.hgnkrk.sps;

/**
 * 문자열 상수 인코딩
 */
public abstract class StringConstants {

	// 인코딩된 문자열 상수
	public static final String configPrefix = StringDecoder.decode(new byte[] {});
	public static final String configSuffix = StringDecoder.decode(new byte[] {});
	public static final String configKey = StringDecoder.decode(new byte[] {});
	public static final String configDefault = StringDecoder.decode(new byte[] {});
}

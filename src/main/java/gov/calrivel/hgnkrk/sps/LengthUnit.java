package gov.calrivel.hgnkrk.sps;

public enum LengthUnit {

    // 화면 밀도 독립 픽셀
    dp("", ""),
    // 픽셀 단위
    px("", ""),
    // 밀도 배율을 1.5로 나눈 단위
    p8("", "");

    // 단위 기호
    public final String symbol;
    // 단위 설명
    public final String description;

    // 생성자
    LengthUnit(final String symbol, final String description) {
        this.symbol = symbol;
        this.description = description;
    }

    /**
     * 값을 현재 단위 기준으로 스케일링합니다.
     * @param density 화면 밀도
     * @param length 변환할 길이 값
     * @return 스케일링된 픽셀 값
     */
    public final double scale(double density, double length) {
        return switch (this) {
            case px -> length;
            case p8 -> (length * density) / 1.5d;
            default -> length * density;
        };
    }

    /**
     * 모든 단위 값 배열의 복사본을 반환합니다.
     * @return LengthUnit 값 배열의 복사본
     */
    public static LengthUnit[] copyValues() {
        return values();
    }
}

package gov.calrivel.hgnkrk.sps;

/**
 * Provider 정보를 보유하는 소스
 */
interface ProviderSource {

    /**
     * Provider 데이터를 반환합니다.
     * @return Provider 데이터
     */
    ProviderData getProvider();
}

package gov.calrivel.hgnkrk.sps;

/**
 * Provider 데이터
 */
interface ProviderData {
}

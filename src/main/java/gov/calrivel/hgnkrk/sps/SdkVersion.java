package gov.calrivel.hgnkrk.sps;

import android.os.Build;

public interface SdkVersion {

    /**
     * SDK 버전 (API 레벨)
     */
    int SDK_VERSION = Build.VERSION.SDK_INT;
}

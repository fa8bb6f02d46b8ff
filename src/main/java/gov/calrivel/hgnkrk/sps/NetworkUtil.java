/*
 * Reports whether the device has an active network that the system marks as available. It returns
 * false when the connectivity service is missing or when any call along the way throws.
 */
package gov.calrivel.hgnkrk.sps;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    /**
     * 네트워크 연결 가능 여부를 확인합니다.
     * @param context 컨텍스트
     * @return 연결 가능 여부
     */
    public static boolean isNetworkAvailable(final Context context) {
        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                final NetworkInfo ni = cm.getActiveNetworkInfo();
                return ni != null && ni.isAvailable();
            }
        } catch (final Throwable ignored) {
        }
        // Reached when the service lookup returned null or when an exception was swallowed.
        return false;
    }
}

/*
 * Reports whether location is switched on in the system settings.
 */
package com.cydevia.cn.app.util;

import android.content.Context;
import android.location.LocationManager;

public class LocationServiceButtonUtil {
    /** Whether the system location switch is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough: false only when both GPS and network location are off.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}

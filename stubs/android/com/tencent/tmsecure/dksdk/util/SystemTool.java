// Stand-in for the Tencent DK ad SDK's SystemTool (com.tencent.tmsecure.dksdk), which can't be had:
// whether the app may read app usage, and whether the system has the settings page to allow it.
package com.tencent.tmsecure.dksdk.util;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class SystemTool {

    public static boolean getUsageStatsList(Context context) {
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        return usm != null && !usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 86400000L, now).isEmpty();
    }

    public static boolean isNoOption(Context context) {
        return !context.getPackageManager().queryIntentActivities(
                new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}

/*
 * Reads facts about the running app from the package manager by looking up its own package name
 * each time; every method catches any exception, prints its stack trace and falls back to null or
 * 0.
 */
package com.zenrevel.tv.downloadinstaller;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppUtils {

    public static synchronized String getAppName(Context context){
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // If the label was set as a plain string rather than a resource, labelRes is 0, the
            // lookup throws, and null is returned.
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized int getVersionCode(Context context){
        // Stays 0 when the lookup fails.
        int versionCode =0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  versionCode;
    }

    public static synchronized String getPackageName(Context context){
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}

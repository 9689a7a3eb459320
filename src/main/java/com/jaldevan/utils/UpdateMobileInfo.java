/*
 * Builds the device string from Build fields and the app's version name.
 */
package com.jaldevan.utils;

import android.content.Context;
import android.os.Build;

/**
 * The device description sent with a sign-in: "MODEL_<maker model>#APK_<version>#API_<sdk>#OS_<release>".
 */
public class UpdateMobileInfo {

    public static String getMobileInfo(Context context) {
        String manufacturer = Build.MANUFACTURER;
        String modelName = Build.MODEL;
        // The maker is prefixed unless the model already starts with it (case-sensitive): maker
        // Google with model Pixel 7 gives MODEL_Google Pixel 7.
        String model = modelName.startsWith(manufacturer) ? "MODEL_" + modelName : "MODEL_" + manufacturer + " " + modelName;
        String apkVersion = "";
        try {
            // If the version lookup throws, the #APK_ part is left out entirely.
            apkVersion = "#APK_" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model + apkVersion + "#API_" + Build.VERSION.SDK_INT + "#OS_" + Build.VERSION.RELEASE;
    }
}

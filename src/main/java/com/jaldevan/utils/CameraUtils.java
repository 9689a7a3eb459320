package com.jaldevan.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes a new picture file known to the device's gallery.
 */
public class CameraUtils {

    public static void refreshGallery(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }
}

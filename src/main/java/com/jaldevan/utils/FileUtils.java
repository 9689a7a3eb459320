package com.jaldevan.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The file behind a Uri handed back by another screen (e.g. PhotoActivity's picture).
 */
public class FileUtils {

    public static File getFileFromUri(Context context, Uri uri) {
        return new File(FilePath.getPath(context, uri));
    }
}

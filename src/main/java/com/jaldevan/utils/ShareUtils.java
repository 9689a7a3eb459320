package com.jaldevan.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a gallery item to the apps that can share it, through the system chooser.
 */
public class ShareUtils {

    /**
     * "imageshare" sends the picture behind the uri (a FileProvider uri); any other kind (a video)
     * sends the url as text.
     */
    public static void shareImageVideopdf(String kind, Uri uri, Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (kind.equals("imageshare")) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, url);
        }
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /** Sends the downloaded PDF file. */
    public static void sharePdf(File file, Context context) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}

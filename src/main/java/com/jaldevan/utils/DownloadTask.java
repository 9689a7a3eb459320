/*
 * Starts a download as soon as it is constructed. It takes a file name from the URL, shows a
 * progress dialog and copies the HTTP body into the app's Documents folder on a background thread.
 * It then posts back to the main looper, where it dismisses the dialog and either opens the file
 * through ClassGlobal.openPDF or shows a failure toast.
 */
package com.jaldevan.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jaldevan.ClassGlobal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a PDF into the app's Documents/DIRECTORY_NAME folder, under the last segment of its
 * URL, and opens it. It starts as soon as it is made.
 */
public class DownloadTask {

    public DownloadTask(Activity activity, String url) {
        // Keeps the text from the last slash on, e.g. ".../docs/report.pdf" gives "/report.pdf",
        // which new File(folder, ...) still places inside folder.
        String fileName = url.substring(url.lastIndexOf('/'));
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), ClassGlobal.DIRECTORY_NAME);
        File file = new File(folder, fileName);
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(activity, "Downloading please wait..");
        // The dialog and toast must be touched on the UI thread, so the worker's result is posted
        // through this handler.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean done = download(url, folder, file);
            main.post(() -> {
                progressDialog.dismiss();
                if (done) {
                    ClassGlobal.openPDF(fileName, activity);
                } else {
                    Toast.makeText(activity, "Download failed, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private static boolean download(String url, File folder, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 fails before the folder or file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            folder.mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written file so that a broken PDF is not left in the folder.
            file.delete();
            return false;
        }
    }
}

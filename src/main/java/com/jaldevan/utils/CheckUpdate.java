/*
 * Checks at most about once an hour whether a newer app version is offered and, if so, asks the
 * user to update. The constructor reads a timestamp from the private "checkUpdate" preferences
 * and, when it is stale, posts the package name through the application's Volley queue. The reply
 * is parsed into an offered version name and a mandatory flag that drive the dialog. The timestamp
 * is written only when the versions match, the reply has no version, or the user picks NOT NOW, so
 * a mandatory prompt returns on every construction.
 */
package com.jaldevan.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class CheckUpdate {
    private Context context;
    private Activity activity;

    public CheckUpdate(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        SharedPreferences prefs = this.context.getSharedPreferences("checkUpdate", Activity.MODE_PRIVATE);
        long lastUpdateTime = prefs.getLong("lastUpdateTime", 0);
        // A missing timestamp reads as 0, so the first run always checks; after a save at T, the
        // next check runs once now exceeds T + 3,600,000 ms (1000*60*60 fits in an int).
        if (lastUpdateTime + (1000 * 60 * 60) < System.currentTimeMillis()) {
            checkAppVersion();
        }
    }

    private void checkAppVersion() {
        try {
            final String appID = context.getApplicationContext().getPackageName();
            StringRequest request = new StringRequest(Request.Method.POST, "http://appupdate.example/mobileapp/MobileAppCheckVersion.php?action=checkUpdate", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null && response.trim().length() > 0) {
                        // Quotes are stripped before splitting on '#', so "\"2.1#1\"" gives
                        // ["2.1", "1"], meaning version 2.1 is required; a reply with fewer than
                        // two fields shows nothing and saves no time, so the next construction
                        // asks again.
                        String[] rows = response.trim().replaceAll("\"", "").split("#");
                        if (rows.length >= 2) displayUpdateDialog(rows[0], rows[1].trim().equals("1") ? true : false);
                    }
                }
            }, new Response.ErrorListener() {
                // Errors are ignored and no time is saved, so a failed request is retried on the
                // next construction.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("packageName", appID);
                    return params;
                }
            };
            // Each attempt may take up to 25 seconds, with Volley's default retry count and
            // backoff.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    25000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ((App) context.getApplicationContext()).getRequestQueue().add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void displayUpdateDialog(String marketVersionName, final boolean strictToUpdate) {
        try {
            final String appID = context.getApplicationContext().getPackageName();
            if (marketVersionName != null && marketVersionName.trim().length() > 0) {
                // The installed and offered names are compared only for string equality after
                // trimming, so any difference, older or newer, shows the dialog; a null installed
                // versionName throws and the outer catch skips the dialog.
                String versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
                if (!marketVersionName.trim().equals(versionName.trim())) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.context);
                    alertDialog.setTitle("App Update Available");
                    // Back and outside taps cannot dismiss the dialog; in mandatory mode YES is
                    // the only way out.
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage("You are using " + versionName + " version\n" +
                            marketVersionName + " version is available\n" +
                            "Do you want to download it?");
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent;
                            try {
                                try {
                                    // The market: scheme is tried first; if no app handles it,
                                    // ActivityNotFoundException switches to the web store page.
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID));
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException anfe) {
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appID));
                                    context.startActivity(intent);
                                }
                                // In mandatory mode the activity is finished only after a store
                                // screen was started; if the web fallback also fails, the outer
                                // catch leaves the activity open.
                                if (strictToUpdate) activity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // NOT NOW exists only for optional updates and saves the time, delaying the
                    // next prompt by at least an hour; YES saves nothing.
                    if (!strictToUpdate) alertDialog.setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveLastUpdateTime();
                        }
                    });
                    alertDialog.show();
                } else {
                    // Matching versions record the time, so the server is not asked again for an
                    // hour.
                    saveLastUpdateTime();
                }
            } else {
                saveLastUpdateTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the same key the constructor reads; commit() writes synchronously before returning.
     */
    public void saveLastUpdateTime() {
        SharedPreferences prefs = this.context.getSharedPreferences("checkUpdate", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("lastUpdateTime", System.currentTimeMillis());
        editor.commit();
    }

}

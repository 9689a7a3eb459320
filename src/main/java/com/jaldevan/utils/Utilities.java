package com.jaldevan.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.jaldevan.ClassGlobal;
import com.jaldevan.database.MyDataBase;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Location helpers shared by the screens that wait for a fix, the stored route history they send
 * with a submit, and the one progress dialog some screens show while loading.
 */
public class Utilities {

    public static final String ACTION_LOCATION_CHANGED = "com.jaldevan.ON_LOCATION_CHANGED";

    private static ProgressDialog progressDialog;

    private final Context context;

    public Utilities(Context context) {
        this.context = context;
    }

    /** Tells the waiting screens (receivers of ON_LOCATION_CHANGED) where the device is. */
    public void broadcastLocation(Context context, double latitude, double longitude) {
        Intent intent = new Intent(ACTION_LOCATION_CHANGED);
        intent.setPackage(context.getPackageName());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.sendBroadcast(intent);
    }

    /**
     * The fixes stored since the last submit (CommonUtil.saveLocationInDb, while punched in), oldest
     * first, as a JSON array of MyLocation; "[]" when none.
     */
    public String getLocationRouteHistory() {
        return new Gson().toJson(onDatabaseThread(() -> database().locationDao().getAll()));
    }

    /** Empties the stored route history once a submit has carried it to the server. */
    public void truncateDatabase() {
        onDatabaseThread(() -> {
            database().clearAllTables();
            return null;
        });
    }

    private MyDataBase database() {
        return MyDataBase.getInstance(context.getApplicationContext());
    }

    /**
     * Room refuses queries on the main thread: the work runs on the app's executor and this waits
     * for it.
     */
    private static <T> T onDatabaseThread(Callable<T> work) {
        try {
            return App.getExecutorService().submit(work).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the loading dialog unless it is already showing. */
    public static void showProgressDialog(Activity activity) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ClassGlobal.showProgressDialog(activity, "Wait while loading..!!");
        }
    }

    /** Hides the loading dialog; does nothing when none is showing. */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}

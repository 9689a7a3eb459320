/*
 * Application subclass that sets up shared app state when the process starts: it opens the local
 * database and session, initialises the image library, and refreshes stored server data when a
 * connection is seen. Saved credentials drive a silent re-login whose response rewrites the
 * session keys in the JALDEVAN preferences. Two further requests record which content sets changed
 * and store organisation text. All three go through the lazily created Volley queue and report
 * results only by writing preferences, so screens that read those keys see the new values once the
 * responses arrive. A four-thread pool is exposed statically for other code.
 */
package com.jaldevan.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import com.jaldevan.ClassGlobal;
import com.jaldevan.greendaodb.DaoMaster;
import com.jaldevan.greendaodb.DaoSession;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {
    /**
     * Set by createDatabaseNormal during onCreate; both getters return null before that point.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * Filled from preferences in onCreate; user_type is also set from a successful login response.
     */
    String userLoginName, userPassword, user_name, user_type;
    boolean isLogin;

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Static so getExecutorService works without an App reference; it stays null until the last
     * step of onCreate.
     */
    private static ExecutorService executorService;
    private RequestQueue requestQueue;

    /** The one request queue of the app's lifetime, shared by the screens that never stop theirs. */
    public RequestQueue getRequestQueue() {
        // The queue is built on first use, which during onCreate is the first request queued
        // there.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The database is opened first, so the session exists before anything later in onCreate or
        // any screen asks for it.
        createDatabaseNormal();
        Fresco.initialize(this.getApplicationContext());

        ClassConnectionDetector classConnectionDetector = new ClassConnectionDetector(App.this);
        // Every stored session value lives in this private file; the given defaults apply when
        // nothing was saved.
        SharedPreferences sharedPreferences = getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        userLoginName = sharedPreferences.getString("userLoginName", "");
        userPassword = sharedPreferences.getString("userPassword", "");
        isLogin = sharedPreferences.getBoolean("is_login", false);

        // Must run before LoginUser, because that request's getParams reads the mobileInfo string
        // built here.
        getMobileInfo();

        // Re-login only when a previous session is marked logged in and the device reports a
        // connection; an offline start keeps the stored session as it is.
        if (isLogin == true && classConnectionDetector.isConnectingToInternet()) {
            LoginUser(userLoginName, userPassword);
        }

        // The connection is checked again rather than reused from the branch above, and these two
        // fetches run for logged-out users too.
        if (classConnectionDetector.isConnectingToInternet()) {
            getProductUpdatedDate();
            getOrganizationDetails();
        }

        // Created last, so getExecutorService returns null to any code run during the earlier
        // steps of onCreate.
        executorService = Executors.newFixedThreadPool(4);
    }

    private void createDatabaseNormal() {
        // Opens or creates the universal-db file; getWritableDatabase runs on the calling main
        // thread.
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(this, "universal-db", null).getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = new DaoMaster(db).newSession();
    }

    /**
     * Asks the server for the latest change stamp of products, gallery, certificates and videos,
     * and compares each with the stamp saved last time.
     */
    private void getProductUpdatedDate() {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getUpdatedDate",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jObj = new JSONObject(response);

                                // A missing key throws JSONException, caught below, and then
                                // nothing is written, because the commit comes after all four
                                // reads.
                                String maxDateProduct = jObj.get("maxDateProduct").toString();
                                String maxDateGallery = jObj.get("maxDateGallery").toString();
                                String maxDateCertificates = jObj.get("maxDateCertificates").toString();
                                String maxDateVideo = jObj.getString("maxDateVideo");

                                SharedPreferences sharedPreferences = getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                                String productDate = sharedPreferences.getString("productUpdatedDate", "");
                                String galleryDate = sharedPreferences.getString("galleryUpdatedDate", "");
                                String certificateDate = sharedPreferences.getString("certificatesUpdatedDate", "");
                                String videoDate = sharedPreferences.getString("videoUpdatedDate", "");

                                SharedPreferences.Editor editor = sharedPreferences.edit();

                                // Any difference, including a first run with nothing saved, sets
                                // the matching isGet flag and stores the new stamp; equal stamps
                                // leave the flag as it was, so a flag set earlier stays set until
                                // other code clears it. Example: saved stamp X and server stamp Y
                                // set isGetProduct to true and store Y.
                                if (!maxDateProduct.equals(productDate)) {
                                    editor.putBoolean("isGetProduct", true);
                                    editor.putString("productUpdatedDate", maxDateProduct);
                                }

                                if (!maxDateGallery.equals(galleryDate)) {
                                    editor.putBoolean("isGetGallery", true);
                                    editor.putString("galleryUpdatedDate", maxDateGallery);
                                }

                                if (!maxDateCertificates.equals(certificateDate)) {
                                    editor.putBoolean("isGetCertificates", true);
                                    editor.putString("certificatesUpdatedDate", maxDateCertificates);
                                }

                                if (!maxDateVideo.equals(videoDate)) {
                                    editor.putBoolean("isGetVideo", true);
                                    editor.putString("videoUpdatedDate", maxDateVideo);
                                }

                                // commit writes synchronously on the main thread and returns only
                                // after the file is written.
                                editor.commit();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VolleyError", error.toString());
                        }
                    }) {
                // The POST carries no form fields.
                @Override
                protected Map<String, String> getParams() {
                    return new HashMap<String, String>();
                }
            };
            // 60-second timeout and one retry; with a backoff multiplier of 1 Volley adds the full
            // timeout again, so the retry waits 120 seconds.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            // The surrounding catch covers only building and queuing the request; response
            // outcomes are handled in the listeners.
            getRequestQueue().add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches organisation text and contact details and stores them for other screens to read.
     */
    private void getOrganizationDetails() {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getOrganizationDetails",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jObj = new JSONObject(response);

                                // Each key is required: get throws on a missing one, and the catch
                                // then skips every save that follows it.
                                String organizationName = jObj.get("organizationName").toString();
                                String organizationAddress = jObj.get("organizationAddress").toString();
                                String organizationEmail = jObj.get("organizationEmail").toString();
                                String organizationContact = jObj.get("organizationContact").toString();
                                String organizationLat = jObj.get("organizationLat").toString();
                                String organizationLang = jObj.get("organizationLang").toString();
                                String organizationHome = jObj.get("organizationHome").toString();
                                String organizationContactUs = jObj.get("organizationContactUs").toString();
                                String organizationAboutUs = jObj.get("organizationAboutUs").toString();
                                String organizationPledge = jObj.get("organizationPledge").toString();
                                String organizationOForm = jObj.get("organizationOForm").toString();
                                String organizationRulesAndRegulation = jObj.get("organizationRulesAndRegulation").toString();
                                String organizationEmergencyCallNo = jObj.get("organizationEmergencyCallNo").toString();

                                // Long text blocks go through the SharedPreferencesGlobal helper,
                                // while the short contact fields below go straight into the
                                // JALDEVAN file.
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveAboutUsData(organizationAboutUs);
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveContactUsData(organizationContactUs);
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveHomeData(organizationHome);
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveCompanyPledge(organizationPledge);
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveOForm(organizationOForm);
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveRulesAndRegulation(organizationRulesAndRegulation);
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).organizationEmergencyCallNo(organizationEmergencyCallNo);

                                SharedPreferences sharedPreferences = getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("organizationName", organizationName);
                                editor.putString("organizationAddress", organizationAddress);
                                editor.putString("organizationEmail", organizationEmail);
                                editor.putString("organizationContact", organizationContact);
                                editor.putString("organizationLat", organizationLat);
                                editor.putString("organizationLang", organizationLang);
                                editor.commit();
                                // Read last and after the commit, so a missing
                                // organizationHowToRedeem key loses only this value; everything
                                // above is already saved.
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveHowToRedeem(jObj.get("organizationHowToRedeem").toString());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VolleyError", error.toString());
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    return new HashMap<String, String>();
                }
            };
            // Same retry timing as getProductUpdatedDate: 60 seconds, then 120 seconds for the
            // single retry.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            getRequestQueue().add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the stored sign-in so the server's current profile and settings replace the cached
     * ones; the outcome is only written to preferences.
     */
    private void LoginUser(final String userLoginName, final String userPassword) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "user_login",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObj = new JSONObject(response);
                            String status = jObj.getString("status");

                            // user_type is read only on success, and the two checks below look at
                            // it only after status has matched success.
                            if (status.equals("success")) {
                                user_type = jObj.getString("user_type");
                            }

                            // Every type other than Dealer goes through this branch and must
                            // supply the full profile and location settings; a missing key throws
                            // JSONException and nothing from this branch is saved.
                            if (status.equals("success") && !user_type.equals("Dealer")) {
                                String user_id = jObj.getString("user_id");
                                String user_name = jObj.getString("user_name");
                                String user_type = jObj.getString("user_type");
                                int minLocationRadius = jObj.getInt("minLocationRadius");
                                int minLocationCheckCount = jObj.getInt("minLocationCheckCount");
                                double lastLatitude = jObj.getDouble("lastLatitude");
                                double lastLongitude = jObj.getDouble("lastLongitude");
                                int locationTryTimeout = jObj.getInt("locationTryTimeout");
                                String user_mob_no = jObj.getString("user_mob_no");
                                String user_designation = jObj.getString("user_designation");
                                String user_joining_date = jObj.getString("user_joining_date");
                                String user_reporting_person = jObj.getString("user_reporting_person");
                                String user_joining_year = jObj.getString("user_joining_year");
                                String user_emp_code = jObj.getString("user_emp_code");
                                String emp_photo = jObj.getString("emp_photo");

                                // The static fields take the new thresholds in this process at
                                // once, and the same values are saved below for later starts.
                                GetLocationUsingGoogleApi.MIN_LOCATION_RADIUS = minLocationRadius;
                                GetLocationUsingGoogleApi.MIN_LOCATION_CHECK_COUNT = minLocationCheckCount;

                                String strIsAttend = "";
                                boolean isAttend = false;
                                String strTodayDate = "";
                                // Attendance counts as true only for the string true after
                                // trimming; when inPunch is absent, isAttend is stored as false
                                // and attend_date as blank, replacing any earlier attendance
                                // record.
                                if (jObj.has("inPunch")) {

                                    strIsAttend = jObj.getString("inPunch");

                                    if (strIsAttend != null && strIsAttend.trim().equals("true"))
                                        isAttend = true;

                                    // The attendance date is the device's current date in
                                    // dd-MM-yyyy, paired with the server's inPunch flag.
                                    Calendar calendar = Calendar.getInstance();
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    strTodayDate = dateFormat.format(calendar.getTime());
                                }

                                SharedPreferences sharedPreferences = getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("user_id", user_id);
                                editor.putString("user_name", user_name);
                                editor.putString("user_type", user_type);
                                editor.putBoolean("isAttend", isAttend);
                                editor.putString("attend_date", strTodayDate);
                                editor.putBoolean("is_login", true);
                                editor.putInt("minLocationRadius", minLocationRadius);
                                editor.putInt("minLocationCheckCount", minLocationCheckCount);
                                editor.putInt("locationTryTimeout", locationTryTimeout);
                                // Stored as float because SharedPreferences has no double type,
                                // which keeps only about seven significant digits.
                                editor.putFloat("lastLatitude", (float) lastLatitude);
                                editor.putFloat("lastLongitude", (float) lastLongitude);
                                editor.putString("user_designation", user_designation);
                                editor.putString("user_emp_code", user_emp_code);
                                editor.putString("user_mob_no", user_mob_no);
                                editor.putString("user_joining_date", user_joining_date);
                                editor.putString("user_joining_year", user_joining_year);
                                editor.putString("user_reporting_person", user_reporting_person);
                                editor.putString("emp_photo", emp_photo);
                                editor.commit();

                            } else if (status.equals("success") && user_type.equals("Dealer")) {
                                String user_id = jObj.getString("user_id");
                                String user_name = jObj.getString("user_name");

                                SharedPreferences sharedPreferences = getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("user_id", user_id);
                                editor.putString("user_name", user_name);
                                editor.putString("user_type", user_type);
                                editor.putBoolean("isAttend", false);
                                editor.putString("attend_date", "");
                                editor.putBoolean("is_login", true);
                                editor.putString("user_type", user_type);
                                editor.putString("user_type", user_type);
                                editor.commit();

                            } else if (status.equals("invalid_user")) {
                                // Farmers and drivers keep no userLoginName, so only a refused stored sign-in ends the session.
                                if (!userLoginName.isEmpty()) {
                                    SharedPreferences sharedPreferences = getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                                    sharedPreferences.edit().putBoolean("is_login", false).commit();
                                }
                            } else if (status.equals("deactive_user")) {

                                // A deactivated account clears the whole JALDEVAN file, including
                                // credentials and is_login, so the next start does not attempt the
                                // login.
                                SharedPreferences sharedPreferences = getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                                sharedPreferences.edit().clear().commit();
                            }
                        } catch (JSONException e) {
                            // Only JSON errors are caught; a reply that fails to parse before a
                            // commit leaves the stored values unchanged.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network and server errors are ignored, so the cached session stays in
                    // effect.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                // Form fields sent with the POST: the stored login name and password, and the
                // device summary from getMobileInfo.
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", userLoginName);
                params.put("password", userPassword);
                params.put("mobileInfo", mobileInfo);

                return params;
            }
        };

        // 25-second timeout with one retry; with multiplier 1 Volley extends the retry to 50
        // seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 1, 1f));
        getRequestQueue().add(stringRequest);

    }

    /**
     * Parts of the device description; each is filled by getMobileInfo and stays blank if its step
     * throws.
     */
    private String mobileInfo = "";
    private String model = "";
    private String apkVersion = "";
    private String apiVersion = "";
    private String sdkVersion = "";
    private String firebaseToken = "";

    /**
     * Builds one summary string from model, app version, API level and OS release, each step in
     * its own try so one failure keeps the rest. Example: maker M with model Z1 gives MODEL_M Z1,
     * while a model already named M Z1 also gives MODEL_M Z1 because the maker is not added twice.
     */
    public void getMobileInfo() {
        try {
            String manufacturer = Build.MANUFACTURER;
            String mModelName = Build.MODEL;

            if (mModelName.startsWith(manufacturer)) {
                model = "MODEL_" + mModelName;
            } else {
                model = "MODEL_" + manufacturer + " " + mModelName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            apkVersion = "#APK_" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            apiVersion = "#API_" + String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The token arrives asynchronously; the listener stores it in firebaseToken after this
            // method has returned, and it is not part of mobileInfo.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            String token = task.getResult();
                            firebaseToken = token;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            sdkVersion = "#OS_" + String.valueOf(Build.VERSION.RELEASE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Parts are joined with no separator beyond their own # prefixes, giving
            // MODEL_…#APK_…#API_…#OS_….
            mobileInfo = model + apkVersion + apiVersion + sdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the pool created at the end of onCreate; it is null before then.
     */
    public static ExecutorService getExecutorService() {
        return executorService;
    }

}

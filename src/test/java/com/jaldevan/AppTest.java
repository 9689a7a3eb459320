package com.jaldevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.jaldevan.backend.Backend;
import com.jaldevan.backend.Store;
import com.jaldevan.database.AppDatabase;
import com.jaldevan.database.MyDataBase;
import com.jaldevan.database.location.LocationRepository;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.activity.Act_Splash;
import com.jaldevan.making.activity.GallerynewActivity;
import com.jaldevan.making.adapter.GalleryCategorynewAdapter;
import com.jaldevan.model.ObservationAttachmentPath;
import com.jaldevan.utils.App;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.Utilities;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free port and
 * reset to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0, Paths.get("stubs/backend/seed.json"));
            System.setProperty("jaldevan.base_url", backend.baseUrl());
        }
    }

    @Before
    public void resetBackend() throws Exception {
        backend.store().reset();
    }

    /**
     * Each test is a fresh device: the manifest's content providers start with the app (Robolectric
     * starts them only when asked), FileProvider forgets the folders of the last test's app, and
     * Retrofit, which takes its platform from the VM name once, is named as on a device, so that it
     * hands replies to the main thread also to the screens that build their own client.
     */
    @Before
    public void startDevice() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.jaldevan.com.squareup.picasso");
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Each test is a fresh start of the app, as each start of its process on a phone is (the sandbox
     * keeps the app's classes from test to test): the work the app still runs ends, the singletons
     * built on this test's application are let go and the statics the app sets go back to their
     * start values.
     */
    @After
    public void endApp() throws Exception {
        App.getExecutorService().shutdown();
        App.getExecutorService().awaitTermination(30, TimeUnit.SECONDS);
        for (Class<?> type : new Class<?>[]{MyDataBase.class, AppDatabase.class}) {
            RoomDatabase database = (RoomDatabase) clear(type, "instance");
            if (database != null) {
                database.close();
            }
        }
        clear(LocationRepository.class, "instance");
        Picasso picasso = (Picasso) clear(Picasso.class, "singleton");
        if (picasso != null) {
            picasso.shutdown();
            shadowOf(Looper.getMainLooper()).idle();
        }
        clear(Utilities.class, "progressDialog");
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = false;
        GetLocationUsingGoogleApi.MIN_LOCATION_RADIUS = 0;
        GetLocationUsingGoogleApi.MIN_LOCATION_CHECK_COUNT = 1;
        Act_Home.observationAttachmentPath = new ObservationAttachmentPath();
        Act_Home.imageStoragePath = null;
        Act_Home.isSelfieTaken = false;
        Act_Home.Flag = 0;
        ClassGlobal.SIGNATURE_IMAGE_NAME = "";
        GalleryCategorynewAdapter.finallist.clear();
    }

    /** Sets the class's static field to null and returns what it held. */
    private static Object clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object held = field.get(null);
        field.set(null, null);
        return held;
    }

    /** Starts the app as its launcher does and returns the main screen it forwards to. */
    protected Act_Home launch() {
        Act_Splash splash = Robolectric.buildActivity(Act_Splash.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(Act_Home.class, next).setup().get();
    }

    /** Signs in from the login screen (chip Employee or Driver) and returns the main screen it opens. */
    protected Act_Home signIn(String loginAs, String username, String password) {
        Act_Home home = openLogin(loginAs);
        ((EditText) home.findViewById(R.id.et_username)).setText(username);
        ((EditText) home.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) home.findViewById(R.id.cbRulesAndRegulation)).setChecked(true);
        home.findViewById(R.id.btn_sign_up).performClick();
        return nextHome(home);
    }

    /** Opens the login screen from the drawer and picks the chip with the given text. */
    protected Act_Home openLogin(String loginAs) {
        Act_Home home = launch();
        click(home, R.id.tr_login);
        ChipGroup chips = home.findViewById(R.id.loginChipGroup);
        for (int i = 0; i < chips.getChildCount(); i++) {
            Chip chip = (Chip) chips.getChildAt(i);
            if (chip.getText().toString().equals(loginAs)) {
                chip.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Signs a farmer in with the code the backend sent him. */
    protected Act_Home signInFarmer(String mobile) {
        Act_Home home = requestOtp(mobile);
        ((EditText) home.findViewById(R.id.etOTP)).setText(sentOtp(mobile));
        home.findViewById(R.id.btnVerifyOTP).performClick();
        return nextHome(home);
    }

    /** Asks for a farmer's sign-in code and returns the screen once the OTP form is open. */
    protected Act_Home requestOtp(String mobile) {
        Act_Home home = openLogin("Farmer");
        ((EditText) home.findViewById(R.id.etMobile)).setText(mobile);
        home.findViewById(R.id.btnRequestOTP).performClick();
        waitUntil(() -> home.findViewById(R.id.etOTP) != null);
        return home;
    }

    /** The server has Ravi's (user 1) IN punch of today. */
    protected static void punchedInToday() {
        JsonObject punch = new JsonObject();
        punch.addProperty("user_id", "1");
        punch.addProperty("fld_date", LocalDate.now().toString());
        punch.addProperty("fld_time", "09:00:00 AM");
        punch.addProperty("fld_in_out_status", "1");
        backend.store().table("punches").add(punch);
    }

    /** The code last sent to the mobile number. */
    protected static String sentOtp(String mobile) {
        List<JsonObject> sent = backend.store().where("otps", otp -> Store.text(otp, "mobile").equals(mobile));
        return Store.text(sent.get(sent.size() - 1), "code");
    }

    /** The main screen the activity starts once the server has answered (other started intents are skipped). */
    protected Act_Home nextHome(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(Act_Home.class.getName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return Robolectric.buildActivity(Act_Home.class, next[0]).setup().get();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button and waits for the toast it brings (from the server's reply or the form's checks). */
    protected static void submitExpecting(Activity activity, int button, String toast) {
        click(activity, button);
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the button of a form that then waits for a location, gives it the fix and waits for the toast. */
    protected static void submitAt(Activity activity, int button, double latitude, double longitude, String toast) {
        click(activity, button);
        fix(latitude, longitude);
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Grants the permissions (a location one among them) and turns the GPS on. */
    protected static void allowLocation(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The device's GPS reports a good fix, taken now, at the point. */
    protected static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Plays the other app (camera, picker) the activity started last for a result: it answers; returns what was started. */
    protected static Intent answer(Activity activity, int resultCode, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** Plays the app's gallery screen the activity started for a result: the first picture is ticked and OK tapped. */
    protected static void pickFirstInGallery(Activity activity) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity gallery = Robolectric.buildActivity(GallerynewActivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(((RecyclerView) gallery.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.checkbox));
        click(gallery, R.id.btn_ok);
        shadowOf(activity).receiveResult(request, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a small JPEG picture at the path (making its folders) and returns the file. */
    protected static File picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The next activity the activity started with the action (others started before it are skipped). */
    protected static Intent started(Activity activity, String action) {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null && action.equals(found[0].getAction()));
        return found[0];
    }

    /** The HTML the web view was given (the screens send it Base64-encoded). */
    protected static String shownPage(WebView page) {
        return new String(Base64.decode(shadowOf(page).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** Picks the date in the date picker the last tap opened. */
    protected static void pickDate(LocalDate date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's queued work until the condition holds (the server answers on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down to refresh it and lets the screen's delay run out. */
    protected static void pullToRefresh(Activity activity, int layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(layout))).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The message of the app's latest message dialog (ClassGlobal's warning, error and success dialogs). */
    protected static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.textMessage);
        return message == null ? null : message.getText().toString();
    }

    /** The texts of the shown text views under the view, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

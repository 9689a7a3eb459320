package com.jaldevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.room.RoomDatabase;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jaldevan.backend.Backend;
import com.jaldevan.backend.Store;
import com.jaldevan.database.AppDatabase;
import com.jaldevan.database.MyDataBase;
import com.jaldevan.database.location.LocationRepository;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.activity.Act_Splash;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Paths;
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

    protected static String sentOtp(String mobile) {
        return Store.text(backend.store().find("otps", "mobile", mobile), "code");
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
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

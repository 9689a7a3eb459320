/*
 * Covers the trial plot screens an employee reaches after sign-in: recording a new plot, the
 * form's checks in order, adding an observation with photos and a drawn signature, and the trial
 * visit list filtered by dates. It also opens a crop schedule PDF from the visitor dashboard. The
 * private helpers open the plot list and the new plot form, pick a farmer, read the toast a submit
 * shows, and submit with a reported position. Images are supplied by answering the started
 * activity with one picture file, and results are checked against rows and uploads in the backend
 * store.
 */
package com.jaldevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaldevan.backend.Store;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.utils.MyAutoCompleteTextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

public class TrialTest extends AppTest {

    /**
     * Every picked or captured image is this one file, which lets stored uploads be compared with
     * it byte for byte.
     */
    private static final File PICTURE = new File("stubs/backend/uploads/crop_schedule/soybean.png");

    @Test
    public void employeeRecordsATrialPlot() throws Exception {
        Act_Home home = openTrialForm();
        pickFarmer(home);
        click(home, R.id.tvProduct);
        Dialog products = ShadowDialog.getLatestDialog();
        RecyclerView rows = products.findViewById(R.id.rv_crop);
        // The second product row is chosen; it is stored as product id 2.
        rows.getChildAt(1).performClick();
        products.findViewById(R.id.tv_ok).performClick();
        ((Spinner) home.findViewById(R.id.spCropSelection)).setSelection(1);
        ((Spinner) home.findViewById(R.id.spSprayType)).setSelection(2);
        click(home, R.id.etToDate);
        LocalDate to = LocalDate.now().plusMonths(3);
        // A to date three months ahead, with today as the from date, is what gives the stored crop
        // period of "3".
        pickDate(to);
        type(home, R.id.etRemark, "Cotton Shield on the east strip");
        click(home, R.id.ivTreatedImage1);
        // Answers the picker the tap started with RESULT_OK and the picture's file URI.
        answer(home, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(PICTURE)));

        submitWithLocation(home);

        // The store already holds one plot, so the new one is at index 1.
        waitUntil(() -> backend.store().table("plots").size() == 2);
        JsonObject plot = backend.store().table("plots").get(1);
        assertEquals("1", Store.text(plot, "farmerId"));
        assertEquals("2", Store.text(plot, "fld_crop_id"));
        assertEquals("2", Store.text(plot, "selectedProductId"));
        assertEquals("2", Store.text(plot, "sprayTypeId"));
        assertEquals(LocalDate.now().toString(), Store.text(plot, "trialFromDate"));
        assertEquals(to.toString(), Store.text(plot, "trialToDate"));
        assertEquals("3", Store.text(plot, "trialCropPeriod"));
        // The latitude is the one reported in submitWithLocation.
        assertEquals("18.52", Store.text(plot, "latitude"));
        assertTrue(Files.size(backend.store().uploads().resolve(Store.text(plot, "upload_image1"))) > 0);
        // The success toast follows the server's reply, so the test waits for it.
        waitUntil(() -> "Plot Details Added Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void trialFormSaysWhatIsMissing() {
        // Each submit names only the first missing field, in the order farmer, products, spray
        // type, crop schedule date and remark, so the fields are filled one by one between checks.
        Act_Home home = openTrialForm();
        assertEquals("Please Select Farmer", submitAndRead(home));
        pickFarmer(home);
        assertEquals("Please Select Products(उत्पादने)", submitAndRead(home));
        click(home, R.id.tvProduct);
        Dialog products = ShadowDialog.getLatestDialog();
        ((RecyclerView) products.findViewById(R.id.rv_crop)).getChildAt(0).performClick();
        products.findViewById(R.id.tv_ok).performClick();
        assertEquals("Please Select Spray Type", submitAndRead(home));
        ((Spinner) home.findViewById(R.id.spSprayType)).setSelection(1);
        assertEquals("Please Select Crop Schedule Date", submitAndRead(home));
        click(home, R.id.etToDate);
        // Cancelling the picker sets no date, so the same message comes back; idle lets the cancel
        // finish first.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Select Crop Schedule Date", submitAndRead(home));
        click(home, R.id.etToDate);
        pickDate(LocalDate.now());
        assertEquals("Please Give Remark", submitAndRead(home));
    }

    @Test
    public void employeeAddsAnObservationWithPhotosAndSignature() throws Exception {
        // Granted up front so the photo taps find the camera and image permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Act_Home home = openPlotList();
        RecyclerView plots = home.findViewById(R.id.rvPlot);
        click(plots.getChildAt(0).findViewById(R.id.btnObservationDetails));
        RecyclerView observations = home.findViewById(R.id.rvObservation);
        waitUntil(() -> observations.getAdapter() != null);
        assertTrue(visibleTexts(observations).contains("Even germination on the demo strip"));

        click(home, R.id.btnNewObservation);
        // The form is ready once the visit count shows 1 and the spray types have loaded past
        // their first entry.
        waitUntil(() -> "1".equals(text(home, R.id.etVisitCount))
                && ((Spinner) home.findViewById(R.id.spSprayType)).getCount() > 1);
        ((Spinner) home.findViewById(R.id.spSprayType)).setSelection(1);
        ((Spinner) home.findViewById(R.id.spVisit)).setSelection(1);
        type(home, R.id.etRemark, "Pods filling well");
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.ivTreatedImage1);
        answer(home, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(PICTURE)));
        for (int photo : new int[]{R.id.ivFarmerImage, R.id.ivEmployeeImage}) {
            click(home, photo);
            // The camera is answered with no data, so the picture has to be placed at
            // Act_Home.imageStoragePath, where the screen finds the photo.
            Files.copy(PICTURE.toPath(), Paths.get(Act_Home.imageStoragePath), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            answer(home, Activity.RESULT_OK, null);
        }
        // Three photos are not enough: without a signature the submit is refused.
        assertEquals("Please Add Digital Signature..!", submitAndRead(home));
        click(home, R.id.img_signature);
        View pad = home.findViewById(R.id.drawingView);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The action codes are 0 for down, 2 for move and 1 for up, so the points fall at 10,
            // 50 and 30 on both axes and the pad gets one stroke.
            pad.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10 + action * 20, 10 + action * 20, 0));
        }
        click(home, R.id.btn_save);

        submitWithLocation(home);

        // Waits for both the stored row and the refreshed list showing the new remark.
        waitUntil(() -> backend.store().table("observations").size() == 2 && home.findViewById(R.id.rvObservation) != null
                && visibleTexts(home.findViewById(R.id.rvObservation)).contains("Pods filling well"));
        JsonObject observation = backend.store().table("observations").get(1);
        assertEquals("2", Store.text(observation, "visitCount"));
        assertEquals("No", Store.text(observation, "visitDetails"));
        // The name stored is the signed-in employee's, as shown in his profile.
        assertEquals("Ravi Patil", Store.text(observation, "fld_adm_name"));
        assertTrue(Store.text(observation, "digitalSignature").endsWith(".png"));
        for (String image : new String[]{"upload_image1", "upload_image5", "upload_image6"}) {
            // The three uploaded images each equal the picture byte for byte.
            assertArrayEquals(Files.readAllBytes(PICTURE.toPath()), Files.readAllBytes(backend.store().uploads().resolve(Store.text(observation, image))));
        }
    }

    @Test
    public void trialVisitListShowsPendingVisitsInTheChosenDates() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.trTrialVisitList);
        RecyclerView visits = home.findViewById(R.id.recyclerView);
        waitUntil(() -> visits.getAdapter() != null);
        // One pending visit is listed before any dates are chosen.
        assertEquals(List.of("Ganesh More", "Soybean", "15-07-2024", "Pending"), visibleTexts(visits));

        click(home, R.id.etFromDate);
        pickDate(LocalDate.now());
        click(home, R.id.etToDate);
        pickDate(LocalDate.now());
        click(home, R.id.ivSearch);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && dialogMessage() != null);
        // A range of only today finds no pending visit, so a dialog says so and the list empties.
        assertEquals("No Pending Visit Found", dialogMessage());
        assertEquals(0, visits.getAdapter().getItemCount());

        // A past range: the to date may be any day from the from date on.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes));
        click(home, R.id.etFromDate);
        pickDate(LocalDate.of(2024, 7, 1));
        click(home, R.id.etToDate);
        // The to date picker's earliest day is the chosen from date, read back in the system's
        // time zone.
        long earliest = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate();
        assertEquals(LocalDate.of(2024, 7, 1), Instant.ofEpochMilli(earliest).atZone(ZoneId.systemDefault()).toLocalDate());
        pickDate(LocalDate.of(2024, 7, 31));
        click(home, R.id.ivSearch);
        // July 2024 takes in the visit of 15-07-2024, so it comes back.
        waitUntil(() -> visits.getAdapter().getItemCount() == 1);
    }

    @Test
    public void cropScheduleOpensItsDownloadedPdf() throws Exception {
        // No one signs in: the crop schedule is opened from the visitor dashboard.
        Act_Home home = launch();
        click(home, R.id.cvCropScheduleBeforeLogin);
        RecyclerView crops = home.findViewById(R.id.rv_category);
        waitUntil(() -> crops.getAdapter() != null);
        assertEquals(List.of("Soybean", "Cotton"), visibleTexts(crops));
        // Tapping Soybean shows its two schedule items.
        click(crops.getChildAt(0));
        RecyclerView schedule = home.findViewById(R.id.rvCropImages);
        assertEquals(2, schedule.getAdapter().getItemCount());

        schedule.getChildAt(0).findViewById(R.id.ivImgCrop).performClick();
        // Tapping the image downloads the PDF and offers it through a chooser for viewing.
        Intent view = started(home, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        File pdf = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "JALDEVAN/soybean_schedule.pdf");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/uploads/crop_schedule/soybean_schedule.pdf")), Files.readAllBytes(pdf.toPath()));
    }

    /**
     * Signs ravi in and opens the trial plot list, waiting until at least one plot row is drawn.
     */
    private Act_Home openPlotList() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.cvTrialPlot);
        RecyclerView plots = home.findViewById(R.id.rvPlot);
        waitUntil(() -> plots.getAdapter() != null && plots.getChildCount() > 0);
        return home;
    }

    /** The trial plot form, opened from the plot list, once its lists have loaded. */
    private Act_Home openTrialForm() {
        Act_Home home = openPlotList();
        click(home, R.id.btnNewPlot);
        // Both spinners must hold more than their first entry, and no loading dialog may still be
        // showing, before the form is used.
        waitUntil(() -> ((Spinner) home.findViewById(R.id.spSprayType)).getCount() > 1
                && ((Spinner) home.findViewById(R.id.spCropSelection)).getCount() > 1
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return home;
    }

    /** Types the start of a farmer's name and takes the first farmer offered. */
    private static void pickFarmer(Act_Home home) {
        MyAutoCompleteTextView farmer = home.findViewById(R.id.autocompleteFarmerName);
        // Two letters start the farmer search; the popup shows once results arrive, then
        // setListSelection and performCompletion take its first entry.
        farmer.setText("Ga");
        waitUntil(() -> farmer.getAdapter() != null && farmer.isPopupShowing());
        farmer.setListSelection(0);
        farmer.performCompletion();
    }

    private static String submitAndRead(Act_Home home) {
        click(home, R.id.btnSubmit);
        // If the tap shows no toast, the text of the last earlier toast comes back.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Submits with the GPS on; the device then reports a fix, which the screen waits for. */
    private static void submitWithLocation(Act_Home home) {
        // Fine location is allowed before the tap, and the position is reported after it, while
        // the screen is already waiting.
        allowLocation(Manifest.permission.ACCESS_FINE_LOCATION);
        click(home, R.id.btnSubmit);
        fix(18.52, 73.85);
    }
}

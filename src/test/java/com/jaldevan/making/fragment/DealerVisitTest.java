/*
 * Robolectric tests of an employee's dealer visits, each starting with ravi signed in at the
 * outlet coordinates LAT, LNG. signInRavi grants permissions and the fix before signing in, and
 * can also record today's IN punch on the test backend; openDealerVisit then waits until outlets
 * are listed and the fragment's isAttend equals that punch state. Camera, photo picker, gallery
 * and signature results are fed back through answer, the static
 * GalleryCategorynewAdapter.finallist and touch events on the drawing pad. Each test ends by
 * checking the rows that backend.store() now holds, such as punches, outlets, outlet_documents and
 * outlet_remarks.
 */
package com.jaldevan.making.fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaldevan.AppTest;
import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.backend.Store;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.adapter.GalleryCategorynewAdapter;
import com.jaldevan.model.Imageselector;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

/** Dealer visits of an employee: in/out punch, nearby outlets, dealer registration, visit remarks. */
public class DealerVisitTest extends AppTest {

    /** At Krishi Seva Kendra, Hadapsar (ravi's outlet 1); his Baramati outlet is 90 km away. */
    static final double LAT = 18.5089, LNG = 73.9260;

    /** Grants the location and camera permissions and turns GPS on, with a fix at the outlet. */
    static void gpsOn() {
        // Camera and image-reading permissions are granted with location, since these tests take
        // selfies and pick pictures.
        allowLocation(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CAMERA, READ_MEDIA_IMAGES);
        fix(LAT, LNG);
    }

    /** Ravi signs in at the outlet; with punchedIn, the server then has his IN punch of today. */
    private Act_Home signInRavi(boolean punchedIn) {
        // Permissions and the fix are set before sign-in, so the home screen starts with location
        // available.
        gpsOn();
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        if (punchedIn) {
            punchedInToday();
        }
        return home;
    }

    /**
     * Returns whatever fragment currently fills content_frame; callers cast it to the screen they
     * expect.
     */
    private static Fragment screen(Act_Home home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Opens Dealer Visit from the dashboard; returns the outlets listed once the punch is read. */
    private static RecyclerView openDealerVisit(Act_Home home, boolean punchedIn) {
        click(home, R.id.cvDealerVisit);
        RecyclerView list = home.findViewById(R.id.rv_pin_location);
        // Both conditions are needed: rows appearing alone would not show that the punch was read.
        // The cast fails if content_frame holds another screen.
        waitUntil(() -> list.getChildCount() > 0 && ((Fragment_Pin_Location) screen(home)).isAttend == punchedIn);
        return list;
    }

    /** The row of a listed outlet on the Dealer Visit screen. */
    private static View row(Act_Home home, String outletName) {
        // The list is looked up again on every poll and after the wait, because returning from a
        // form can put a new list view on screen.
        waitUntil(() -> home.findViewById(R.id.rv_pin_location) != null && visibleTexts(home.findViewById(R.id.rv_pin_location)).contains(outletName));
        RecyclerView list = home.findViewById(R.id.rv_pin_location);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(outletName)) {
                return list.getChildAt(i);
            }
        }
        // Reached only if the name appears among the list's texts but no single row contains it.
        throw new AssertionError(outletName);
    }

    private static File picture(Act_Home home, String name) throws IOException {
        // Builds the path in the camera folder of the app's external pictures directory and hands
        // it to the one-argument picture.
        return picture(new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera/" + name));
    }

    /** Plays the app's gallery: the picture is picked and OK tapped. */
    private static void pickInGallery(Act_Home home, File picture) {
        // finallist is static and shared by tests, so it is cleared first; otherwise earlier picks
        // would inflate counts such as the single fld_photos entry asserted below.
        GalleryCategorynewAdapter.finallist.clear();
        GalleryCategorynewAdapter.finallist.add(new Imageselector(Uri.fromFile(picture).toString(), picture.getPath(), "true", 0));
        // The result carries an empty intent: the picked picture reaches the app through
        // finallist, not through the intent.
        answer(home, Activity.RESULT_OK, new Intent());
    }

    /** Signs on the pad of the signature screen and saves it. */
    private static void sign(Act_Home home) {
        View pad = home.findViewById(R.id.drawingView);
        // All three events share time t and draw one stroke from (10, 10) through (60, 30) to (90,
        // 20), so the pad has a drawing when it is saved.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 20, 0));
        click(home, R.id.btn_save);
    }

    /** Picks the entry of a spinner once its list has come. */
    private static void selectOnceListed(Activity activity, int id, int position) {
        Spinner spinner = activity.findViewById(id);
        // Waits until the spinner has more than position entries, so position 1 needs at least
        // two.
        waitUntil(() -> spinner.getCount() > position);
        select(activity, id, position);
    }

    /** Takes the selfie in the open punch dialog and sends the punch with the fix. */
    private static void punch(Act_Home home, String expectedToast) throws IOException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing Punch before a selfie must be refused with a toast, which checks that guard
        // first.
        click(dialog.findViewById(R.id.btnPunch));
        assertEquals("Please take a selfie first", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.btnTakeSelfie));
        // The selfie file is written where Act_Home.imageStoragePath points, and the camera result
        // is answered with a null intent, so only that file carries the picture.
        picture(new File(Act_Home.imageStoragePath));
        answer(home, Activity.RESULT_OK, null);
        click(dialog.findViewById(R.id.btnPunch));
        // The fix is given after the second press, and only then is the success toast awaited.
        fix(LAT, LNG);
        waitUntil(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static JsonObject lastPunch() {
        // Punches of user "1", which is ravi's id as the outlet assertions show; the last one in
        // store order is taken as the newest, and get fails if there are none.
        List<JsonObject> punches = backend.store().where("punches", p -> Store.text(p, "user_id").equals("1"));
        return punches.get(punches.size() - 1);
    }

    @Test
    public void employeeSeesNearbyOutletsAndPunchesInAndOut() throws IOException {
        Act_Home home = signInRavi(false);
        RecyclerView outlets = openDealerVisit(home, false);
        // Only one of ravi's outlets is listed at this fix.
        assertEquals(1, outlets.getAdapter().getItemCount());
        assertTrue(visibleTexts(outlets).contains("Krishi Seva Kendra"));

        // Not punched in today: adding a dealer offers the IN punch, made with a selfie.
        click(home, R.id.tv_pin_location);
        // Waits for the alert to be showing with this exact message before its positive button is
        // pressed.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Currently you don't have an IN Punch. Do it now?".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        punch(home, "You are punched in successfully...!");
        JsonObject in = lastPunch();
        // Status "1" is the IN punch; the punch-out below stores "2".
        assertEquals("1", Store.text(in, "fld_in_out_status"));
        assertEquals(LocalDate.now().toString(), Store.text(in, "fld_date"));
        assertEquals(String.valueOf(LAT), Store.text(in, "latitude"));
        // The selfie named by the punch must exist in the backend's uploads as a non-empty file.
        assertTrue(new File(backend.store().uploads().toFile(), Store.text(in, "selfie")).length() > 0);

        // The screen reads the punch again: adding a dealer now opens the registration form.
        waitUntil(() -> ((Fragment_Pin_Location) screen(home)).isAttend);
        click(home, R.id.tv_pin_location);
        assertTrue(screen(home) instanceof Fragment_Outlet_Details);

        // The punch row of the drawer now punches out.
        assertEquals("OUT PUNCH", text(home, R.id.tv_in_out));
        click(home, R.id.tr_in_out);
        punch(home, "You are punched out successfully...!");
        assertEquals("2", Store.text(lastPunch(), "fld_in_out_status"));
        assertEquals("IN PUNCH", text(home, R.id.tvInOutPunch));
    }

    @Test
    public void employeeRegistersADealerAndEditsIt() throws IOException {
        Act_Home home = signInRavi(true);
        openDealerVisit(home, true);
        click(home, R.id.tv_pin_location);
        type(home, R.id.et_outlet_name, "Om Sai Agro");
        type(home, R.id.et_contact_person, "Ramesh Shinde");
        type(home, R.id.et_mobile_no, "9822100099");
        type(home, R.id.et_address, "Near Bus Stand, Hadapsar");
        type(home, R.id.et_remark, "Sells seeds and fertilizer");
        type(home, R.id.etDateOfBirth, "15-08-1980");
        type(home, R.id.etAccountantName, "Sunita Joshi");
        type(home, R.id.etAccountantEmail, "sunita@example.com");
        // Position 1 of state, district and taluka, each waiting for its list; the edit below
        // expects taluka position 1 to be preselected.
        selectOnceListed(home, R.id.spinner_state_name, 1);
        selectOnceListed(home, R.id.spinner_dist_name, 1);
        selectOnceListed(home, R.id.spinner_taluka_name, 1);

        // A document's photo from the photo picker, a shop photo from the gallery, a signature.
        RecyclerView[] documents = new RecyclerView[1];
        // Opens the documents dialog until its list holds 3 entries; otherwise dismiss returns
        // true, the negation makes the condition false, and the next poll opens it again.
        waitUntil(() -> {
            click(home, R.id.dealerRegDialog);
            documents[0] = ShadowDialog.getLatestDialog().findViewById(R.id.rvDealerRegistration);
            return documents[0].getAdapter().getItemCount() == 3 || !dismiss(ShadowDialog.getLatestDialog());
        });
        // The second document row's image; the stored document's fld_doc_id "2" matches this row.
        click(documents[0].getChildAt(1).findViewById(R.id.ivImage));
        // The picker's result carries the gst.jpg file URI as its data.
        answer(home, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(home, "gst.jpg"))));
        click(home, R.id.trAddPhoto);
        pickInGallery(home, picture(home, "shop.jpg"));
        click(home, R.id.img_signature);
        sign(home);
        submitAt(home, R.id.btn_submit, LAT, LNG, "Dealer Registered Successfully.!");

        JsonObject outlet = backend.store().find("outlets", "fld_outlet_name", "Om Sai Agro");
        String id = Store.text(outlet, "fld_outlet_id");
        assertEquals("1", Store.text(outlet, "fld_user_id"));
        assertEquals("Dealer", Store.text(outlet, "fld_outlet_type"));
        // The typed date 15-08-1980 (day-month-year) is stored as 1980-08-15.
        assertEquals("1980-08-15", Store.text(outlet, "fld_dob"));
        assertEquals(String.valueOf(LAT), Store.text(outlet, "fld_latitude"));
        assertTrue(Store.text(outlet, "fld_signature").startsWith("signature_"));
        // The static signature name must be empty again after the submit.
        assertEquals("", ClassGlobal.SIGNATURE_IMAGE_NAME);
        // One stored photo, from the single gallery pick.
        assertEquals(1, outlet.getAsJsonArray("fld_photos").size());
        JsonObject gst = backend.store().find("outlet_documents", "fld_outlet_id", id);
        assertEquals("2", Store.text(gst, "fld_doc_id"));

        // Listed back, and edited from its row: the form shows what was stored.
        click(row(home, "Om Sai Agro").findViewById(R.id.ll_edit));
        Spinner taluka = home.findViewById(R.id.spinner_taluka_name);
        // Waits for the stored taluka to be preselected at position 1 before the fields are read
        // and changed.
        waitUntil(() -> taluka.getSelectedItemPosition() == 1);
        assertEquals("Sunita Joshi", text(home, R.id.etAccountantName));
        assertEquals("sunita@example.com", text(home, R.id.etAccountantEmail));
        type(home, R.id.et_contact_person, "Ramesh B. Shinde");
        submitAt(home, R.id.btn_submit, LAT, LNG, "Record Updated Successfully..!");
        outlet = backend.store().find("outlets", "fld_outlet_id", id);
        assertEquals("Ramesh B. Shinde", Store.text(outlet, "fld_outlet_person"));
        // The accountant name not touched in the edit is kept by the update.
        assertEquals("Sunita Joshi", Store.text(outlet, "fld_accountant_name"));
        assertTrue(visibleTexts(row(home, "Om Sai Agro")).contains("Ramesh B. Shinde"));
    }

    @Test
    public void editingASubDealerKeepsItsMainDealer() {
        // A sub dealer for ravi is put straight into the store, with fld_main_dealer_id "1"
        // pointing at Krishi Seva Kendra.
        JsonObject sub = new JsonObject();
        String[][] fields = {{"fld_outlet_name", "Sai Krushi Seva"}, {"fld_outlet_person", "Anil Gaikwad"},
                {"fld_outletper_mobile", "9822100077"}, {"fld_outlet_address", "Hadapsar Gaon"}, {"fld_outlet_state", "1"},
                {"fld_outlet_district", "1"}, {"fld_outlet_taluka", "1"}, {"fld_latitude", String.valueOf(LAT)},
                {"fld_longitude", String.valueOf(LNG)}, {"fld_user_id", "1"}, {"fld_outlet_type", "Sub Dealer"},
                {"fld_main_dealer_id", "1"}, {"fld_remark", "Sells through Krishi Seva Kendra"}};
        for (String[] field : fields) {
            sub.addProperty(field[0], field[1]);
        }
        // insert returns the new outlet's id in fld_outlet_id, used to find the row after the
        // edit.
        String id = backend.store().insert("outlets", "fld_outlet_id", sub);
        Act_Home home = signInRavi(true);
        openDealerVisit(home, true);

        // Saved without picking the main dealer from the suggestions again.
        click(row(home, "Sai Krushi Seva").findViewById(R.id.ll_edit));
        Spinner taluka = home.findViewById(R.id.spinner_taluka_name);
        waitUntil(() -> taluka.getSelectedItemPosition() == 1);
        // The main dealer's name is shown from the stored id, and the form is saved without
        // choosing it again.
        assertEquals("Krishi Seva Kendra", text(home, R.id.atv_dealer_name));
        type(home, R.id.et_contact_person, "Anil B. Gaikwad");
        submitAt(home, R.id.btn_submit, LAT, LNG, "Record Updated Successfully..!");
        JsonObject outlet = backend.store().find("outlets", "fld_outlet_id", id);
        assertEquals("Anil B. Gaikwad", Store.text(outlet, "fld_outlet_person"));
        // The main dealer id survives the update.
        assertEquals("1", Store.text(outlet, "fld_main_dealer_id"));
    }

    /**
     * Always returns true, so the dialog can be closed inside the boolean condition of a wait.
     */
    private static boolean dismiss(Dialog dialog) {
        dialog.dismiss();
        return true;
    }

    @Test
    public void dealerFormChecksItsFieldsAndTheServerRefusesAKnownMobile() {
        Act_Home home = signInRavi(true);
        openDealerVisit(home, true);
        click(home, R.id.tv_pin_location);
        // Each step types "field:value" (or nothing when empty), submits and expects the toast;
        // for example "et_mobile_no2:98221" gives the alternate-mobile error, then
        // "et_mobile_no2:" clears it and the address message returns.
        String[][] steps = {{"", "Please Enter Dealer Name"}, {"et_outlet_name:Om Sai Agro", "Please Enter Proprietor Name"},
                {"et_contact_person:Ramesh Shinde", "Please Enter Valid Mobile No."},
                {"et_mobile_no:9822100001", "Please Enter Address"}, {"et_mobile_no2:98221", "Please Enter Valid Alternate Mobile No."},
                {"et_mobile_no2:", "Please Enter Address"}, {"et_email:ramesh@", "Please Enter Valid Email Id.!"},
                {"et_email:", "Please Enter Address"}, {"et_address:Hadapsar", "Please Select State"}};
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                // The limit -1 keeps an empty value after the colon, so "et_email:" clears the
                // field instead of yielding one element.
                String[] field = step[0].split(":", -1);
                // The id name from the step is turned into its R.id value through the resources.
                type(home, home.getResources().getIdentifier(field[0], "id", home.getPackageName()), field[1]);
            }
            click(home, R.id.btn_submit);
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        // Then state, district and taluka are picked one at a time, each submit naming the next
        // missing choice.
        selectOnceListed(home, R.id.spinner_state_name, 1);
        click(home, R.id.btn_submit);
        assertEquals("Please Select District", ShadowToast.getTextOfLatestToast());
        selectOnceListed(home, R.id.spinner_dist_name, 1);
        click(home, R.id.btn_submit);
        assertEquals("Please Select Taluka", ShadowToast.getTextOfLatestToast());
        selectOnceListed(home, R.id.spinner_taluka_name, 1);
        click(home, R.id.btn_submit);
        assertEquals("Please Enter Remark", ShadowToast.getTextOfLatestToast());

        // Krishi Seva Kendra already has this mobile number.
        type(home, R.id.et_remark, "New dealer");
        // 9822100001 is Krishi Seva Kendra's number, so the server refuses the new dealer.
        submitAt(home, R.id.btn_submit, LAT, LNG, "Dealer already exits.....!");
        // Nothing was stored for the refused dealer.
        assertEquals(null, backend.store().find("outlets", "fld_outlet_name", "Om Sai Agro"));
    }

    @Test
    public void employeeAddsAVisitRemarkWithPhotos() throws IOException {
        Act_Home home = signInRavi(true);
        openDealerVisit(home, true);
        click(row(home, "Krishi Seva Kendra").findViewById(R.id.ll_add_remark));
        // The outlet has no remarks yet, so the remark screen shows this toast.
        waitUntil(() -> "No record found..!".equals(ShadowToast.getTextOfLatestToast()));

        // Without a remark, nothing is sent.
        type(home, R.id.et_remark, " ");
        click(home, R.id.btn_submit);
        assertEquals("Please Enter Remark..!", ShadowToast.getTextOfLatestToast());
        type(home, R.id.et_remark, "Stock of cotton seed is low; order expected next week");
        type(home, R.id.etChequeNo, "004512");
        type(home, R.id.etChequeAmt, "25000");
        // Bank position 1 is stored as State Bank of India in chequeDepoBankName.
        selectOnceListed(home, R.id.spinnerChequeDepositBank, 1);
        // The pin photo comes from the picker intent and fills upload_image; the gallery pick
        // fills pictures, asserted to hold one entry.
        click(home, R.id.ivSelectDealerPinImg);
        answer(home, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(home, "counter.jpg"))));
        click(home, R.id.trAddPhoto);
        pickInGallery(home, picture(home, "shelf.jpg"));
        submitAt(home, R.id.btn_submit, LAT, LNG, "Record Submitted Successfully.!");

        // Outlet id "1" is Krishi Seva Kendra's.
        JsonObject remark = backend.store().find("outlet_remarks", "fld_outlet_id", "1");
        assertEquals("Stock of cotton seed is low; order expected next week", Store.text(remark, "fld_remark"));
        assertEquals("State Bank of India", Store.text(remark, "chequeDepoBankName"));
        assertEquals("25000", Store.text(remark, "chequeAmt"));
        assertFalse(Store.text(remark, "upload_image").isEmpty());
        assertEquals(1, remark.getAsJsonArray("pictures").size());

        // Listed on the outlet's remark screen.
        click(row(home, "Krishi Seva Kendra").findViewById(R.id.ll_add_remark));
        RecyclerView remarks = home.findViewById(R.id.rv_remark);
        waitUntil(() -> visibleTexts(remarks).contains("Stock of cotton seed is low; order expected next week"));
        // The remark is listed with its author's name.
        assertTrue(visibleTexts(remarks).contains("Ravi Patil"));
    }
}

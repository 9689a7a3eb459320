/*
 * Robolectric tests of farmers: an employee's list, search and paging, registration, edit and
 * remarks, and a farmer's own profile. Before each test the location permissions are granted and a
 * fix is set at a farm; openFarmers then records today's punch, signs ravi in and opens the farmer
 * screen once its isAttend is true. choose picks spinner items once the server has listed them,
 * and tick checks items in a pick-list dialog, typing acres where asked, before closing it. The
 * tests then compare the farmers and farmer_remarks rows in backend.store() with what was entered
 * and with what the list shows.
 */
package com.jaldevan.making.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaldevan.AppTest;
import com.jaldevan.R;
import com.jaldevan.backend.Store;
import com.jaldevan.making.activity.Act_Home;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** An employee's farmers (list, registration, edit, remarks) and a farmer's own profile. */
public class FarmersTest extends AppTest {

    /** Where the device is (a farm near Pune). */
    private static final double LAT = 18.4575, LNG = 74.0210;

    /**
     * Runs before every test, so each one starts with location granted and the fix at LAT, LNG.
     */
    @Before
    public void gpsOn() {
        allowLocation(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        fix(LAT, LNG);
    }

    /** Ravi, punched in today, opens his farmers from the dashboard. */
    private Act_Home openFarmers() {
        // The punch is recorded before sign-in, and the screen is only used once isAttend shows it
        // was read.
        punchedInToday();
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.cvFarmerVisit);
        Fragment_Edit_Farmer screen = (Fragment_Edit_Farmer) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        waitUntil(() -> screen.isAttend);
        return home;
    }

    private static List<String> shownRows(Act_Home home) {
        List<String> texts = visibleTexts(home.findViewById(R.id.recycleFarmer));
        // Drops the row buttons' labels so each row gives one text, its name: 12 inserted farmers
        // give 12 texts below.
        texts.removeIf(text -> text.equals("Edit") || text.equals("Add Remark"));
        return texts;
    }

    /** Clicks the view of the farmer's row in the list. */
    private static void clickInRow(Act_Home home, String farmer, int id) {
        // Clicks the view in every row whose name matches, then idles the main looper so the
        // click's work runs.
        waitUntil(() -> shownRows(home).contains(farmer));
        RecyclerView list = home.findViewById(R.id.recycleFarmer);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(farmer)) {
                row.findViewById(id).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item once the spinner lists it (lists come from the server). */
    private static void choose(Act_Home home, int id, String item) {
        Spinner spinner = home.findViewById(id);
        int[] at = {-1};
        waitUntil(() -> {
            // The adapter can still be null while the list loads, hence the check in the loop
            // condition.
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                if (spinner.getAdapter().getItem(i).toString().equals(item)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // Selects without animation, then idles so the selection listener fires.
        spinner.setSelection(at[0], false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the pick list behind the label, ticks the item (giving acres where asked) and presses OK. */
    private static void tick(Act_Home home, int label, String item, String acres) {
        // Closes the pick list with OK.
        tick(home, label, item, acres, R.id.tv_ok);
    }

    /** The same, closing the pick list with the given button (OK or Cancel). */
    private static void tick(Act_Home home, int label, String item, String acres, int button) {
        click(home, label);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_crop);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.alertTextView)).getText().toString().equals(item)) {
                // Clicking toggles the check, so an item already ticked is not clicked again;
                // ticking Soybean twice keeps it ticked.
                if (!((CheckBox) row.findViewById(R.id.alertCheckbox)).isChecked()) {
                    row.performClick();
                }
                // The acres go into that row's own field; null leaves it untouched.
                if (acres != null) {
                    ((EditText) row.findViewById(R.id.etAcer)).setText(acres);
                }
            }
        }
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmployeeWithoutFarmersIsToldSoOnceAndCanAddOne() {
        // Removes every farmer of user "1" (ravi) so his list is empty.
        backend.store().table("farmers").removeIf(farmer -> Store.text(farmer, "fld_user_id").equals("1"));
        Act_Home home = openFarmers();
        waitUntil(() -> "Farmer Not Available!".equals(ShadowToast.getTextOfLatestToast()));
        // Counts the toasts shown so far, waits 500 ms of wall time and expects no further toast,
        // so the message is shown once.
        int toasts = ShadowToast.shownToastCount();
        long later = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > later);
        assertEquals(toasts, ShadowToast.shownToastCount());

        click(home, R.id.btnAddFarmer);
        assertEquals("SUBMIT", text(home, R.id.btn_submit));
    }

    /** Picks Haveli (Pune, Maharashtra), the person category, soybean on the given acres and the product. */
    private static void pick(Act_Home home, String category, String soybeanAcres, String product) {
        choose(home, R.id.spinner_state_name, "MAHARASHTRA");
        choose(home, R.id.spinner_dist_name, "Pune");
        choose(home, R.id.spinner_taluka_name, "Haveli");
        choose(home, R.id.spinner_spicial_person_cate, category);
        tick(home, R.id.tvCrop, "Soybean", soybeanAcres);
        tick(home, R.id.tvProduct, product, null);
    }

    private static JsonObject farmer(String mobile) {
        return backend.store().find("farmers", "fld_mobile_no", mobile);
    }

    /** The stored row's fields, joined with "|". */
    private static String fields(JsonObject row, String... keys) {
        StringBuilder joined = new StringBuilder();
        for (String key : keys) {
            // The separator goes in only once something has been joined: three keys give, for
            // example, "a|b|c".
            joined.append(joined.length() > 0 ? "|" : "").append(Store.text(row, key));
        }
        return joined.toString();
    }

    @Test
    public void anEmployeeSeesHisFarmersSearchesAndPagesOn() {
        // Twelve farmers are added for ravi besides his two stored ones, 14 in all.
        for (int i = 1; i <= 12; i++) {
            JsonObject farmer = new JsonObject();
            farmer.addProperty("fld_farmer_name", "Farmer " + i);
            farmer.addProperty("fld_user_id", "1");
            backend.store().insert("farmers", "fld_farmer_id", farmer);
        }
        Act_Home home = openFarmers();
        waitUntil(() -> shownRows(home).size() == 12);
        // The newest insert is listed first.
        assertEquals("Farmer 12", shownRows(home).get(0));

        NestedScrollView scroll = home.findViewById(R.id.nvScroll1);
        // Scrolls to the end: content height minus viewport height. The first load shows 12 rows;
        // the remaining two follow after the scroll.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitUntil(() -> shownRows(home).size() == 14);
        assertEquals(List.of("Sunil Jagtap", "Ganesh More"), shownRows(home).subList(12, 14));

        // A lowercase search still finds Ganesh More.
        type(home, R.id.atv_dealer_name, "ganesh");
        waitUntil(() -> shownRows(home).size() == 1);
        assertEquals(List.of("Ganesh More"), shownRows(home));
    }

    @Test
    public void anEmployeeRegistersAFarmerWhoThenAppearsInTheList() {
        Act_Home home = openFarmers();
        click(home, R.id.btnAddFarmer);
        type(home, R.id.et_farmer_name, "Vitthal Pawar");
        type(home, R.id.et_address, "Near the temple");
        type(home, R.id.et_mobile_no, "9922000010");
        type(home, R.id.et_village, "Uruli Kanchan");
        type(home, R.id.etFarmerDob, "15-08-1985");
        pick(home, "Small Farmer", "2", "Cotton Shield");
        choose(home, R.id.spinner_irrigation, "Sprinkler");
        type(home, R.id.et_product_used, "Local seed");
        type(home, R.id.et_remark, "Interested in cotton");

        submitAt(home, R.id.btn_submit, LAT, LNG, "Record Submitted Successfully.!");

        JsonObject stored = farmer("9922000010");
        // Small Farmer is stored as category 2, 15-08-1985 as 1985-08-15, and the fix's latitude
        // 18.4575 is saved with the farmer.
        assertEquals("Vitthal Pawar|1|1|1|1|2|1985-08-15|18.4575", fields(stored, "fld_farmer_name", "fld_user_id", "fld_state_id",
                "fld_dist_id", "fld_taluka_id", "fld_category_id", "fld_farmer_dob", "fld_latitude"));
        // Soybean is crop 1 on 2 acres, Cotton Shield product 2, Sprinkler irrigation 2.
        assertEquals("1|2|2|2|Local seed", fields(stored, "fld_crop_id", "fld_acre", "fld_product_id", "fld_irrigation_id",
                "fld_current_product_used"));
        waitUntil(() -> shownRows(home).contains("Vitthal Pawar"));

        // His report of the day shows the registration beside the morning's punch.
        click(home, R.id.trEmpReport);
        // The punch time shown here is 09:00 AM.
        waitUntil(() -> visibleTexts(home.findViewById(R.id.rvDailyList))
                .containsAll(List.of("Punch In (09:00 AM)", "Farmer Name:", "Vitthal Pawar")));
    }

    @Test
    public void theRegistrationFormNamesWhatIsMissing() {
        Act_Home home = openFarmers();
        click(home, R.id.btnAddFarmer);
        String[] messages = {"Please Enter Farmer Name", "Please Enter Address", "Please Enter Valid Mobile No.",
                "Please Enter Valid Email Id.!", "Please Enter Village Name", "Please Select State", "Please Select District",
                "Please Select Taluka", "Please Select Person Category", "Please Select Crop", "Please Select Products(उत्पादने)",
                "Please Enter Remark"};
        // before[i] runs, then submit must show messages[i]. The mobile is valid except at i == 2,
        // where "99220" gives the mobile message; an email "vitthal@" is typed then cleared for
        // the next two messages.
        Runnable[] before = {() -> { }, () -> type(home, R.id.et_farmer_name, "Vitthal Pawar"),
                () -> type(home, R.id.et_address, "Near the temple"), () -> type(home, R.id.et_email, "vitthal@"),
                () -> type(home, R.id.et_email, ""), () -> type(home, R.id.et_village, "Loni"),
                () -> choose(home, R.id.spinner_state_name, "MAHARASHTRA"), () -> choose(home, R.id.spinner_dist_name, "Pune"),
                () -> choose(home, R.id.spinner_taluka_name, "Haveli"), () -> choose(home, R.id.spinner_spicial_person_cate, "Small Farmer"),
                () -> {
                    // Soybean ticked without acres is refused, then ticked again with 2 acres; the
                    // product picked and cancelled still leaves "Please Select Products".
                    tick(home, R.id.tvCrop, "Soybean", null);
                    assertEquals("Please Enter Valid Count ..!", ShadowToast.getTextOfLatestToast());
                    tick(home, R.id.tvCrop, "Soybean", "2");
                    // A product ticked and then cancelled is not picked.
                    tick(home, R.id.tvProduct, "Cotton Shield", null, R.id.tv_cancel);
                }, () -> tick(home, R.id.tvProduct, "Cotton Shield", null)};
        for (int i = 0; i < messages.length; i++) {
            before[i].run();
            type(home, R.id.et_mobile_no, i == 2 ? "99220" : "9922000001");
            click(home, R.id.btn_submit);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        type(home, R.id.et_remark, "Interested in cotton");

        // 9922000001 is Ganesh More's number, so the new farmer is refused and the table keeps its
        // 3 rows.
        submitAt(home, R.id.btn_submit, LAT, LNG, "Mobile No already exits.....!");
        assertEquals(3, backend.store().table("farmers").size());
    }

    @Test
    public void anEmployeeEditsAFarmerFromTheList() {
        Act_Home home = openFarmers();
        clickInRow(home, "Ganesh More", R.id.ll_edit);
        // The stored crops are listed with their acres, "Soybean (2), Sugarcane (1.5)", and stored
        // back as "1, 3" and "2, 1.5".
        waitUntil(() -> text(home, R.id.tvCrop).equals("Soybean (2), Sugarcane (1.5)"));
        assertEquals("12-06-1978", text(home, R.id.etFarmerDob));
        Spinner taluka = home.findViewById(R.id.spinner_taluka_name);
        waitUntil(() -> "Haveli".equals(String.valueOf(taluka.getSelectedItem())));

        type(home, R.id.et_farmer_name, "Ganesh B. More");
        type(home, R.id.et_remark, "Moved to drip irrigation");
        submitAt(home, R.id.btn_submit, LAT, LNG, "Record Updated Successfully.!");

        assertEquals("Ganesh B. More|1|1|1|1, 3|2, 1.5|1|1|1978-06-12|Local soybean seed", fields(farmer("9922000001"),
                "fld_farmer_name", "fld_user_id", "fld_category_id", "fld_taluka_id", "fld_crop_id", "fld_acre", "fld_product_id",
                "fld_irrigation_id", "fld_farmer_dob", "fld_current_product_used"));
        waitUntil(() -> shownRows(home).contains("Ganesh B. More"));
    }

    @Test
    public void aFarmerWithoutABirthDateIsEditedWithTheFieldEmpty() {
        // The stored row itself is changed, so the server returns this date for Sunil Jagtap.
        farmer("9922000002").addProperty("fld_farmer_dob", "0000-00-00");
        Act_Home home = openFarmers();
        clickInRow(home, "Sunil Jagtap", R.id.ll_edit);
        Spinner taluka = home.findViewById(R.id.spinner_taluka_name);
        waitUntil(() -> text(home, R.id.tvCrop).equals("Sugarcane (4)") && "Baramati".equals(String.valueOf(taluka.getSelectedItem())));
        // The date is shown empty in the form, yet saved back unchanged as 0000-00-00.
        assertEquals("", text(home, R.id.etFarmerDob));
        type(home, R.id.et_remark, "Asked for a sugarcane trial");
        submitAt(home, R.id.btn_submit, LAT, LNG, "Record Updated Successfully.!");
        assertEquals("0000-00-00", Store.text(farmer("9922000002"), "fld_farmer_dob"));
    }

    @Test
    public void anEmployeeAddsARemarkAndSeesTheFarmersRemarks() {
        Act_Home home = openFarmers();
        clickInRow(home, "Ganesh More", R.id.ll_add_remark);
        // One remark gives three texts: author, date and time on two lines, and the remark.
        waitUntil(() -> visibleTexts(home.findViewById(R.id.rv_remark)).size() == 3);
        assertEquals(List.of("Ravi Patil", "15-01-2025\n11:30:00", "Visited the farm, soybean sown on 2 acres"),
                visibleTexts(home.findViewById(R.id.rv_remark)));

        type(home, R.id.et_remark, "Sprayed Cotton Shield");
        submitAt(home, R.id.btn_submit, LAT, LNG, "Record Submitted Successfully.!");

        List<JsonObject> remarks = backend.store().where("farmer_remarks", r -> Store.text(r, "fld_farmer_id").equals("1"));
        // The second of farmer 1's remarks is the one just sent.
        assertEquals("Sprayed Cotton Shield", Store.text(remarks.get(1), "fld_remark"));
        assertEquals("1", Store.text(remarks.get(1), "fld_user_id"));
        clickInRow(home, "Ganesh More", R.id.ll_add_remark);
        RecyclerView shown = home.findViewById(R.id.rv_remark);
        waitUntil(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2);
        // Index 2 is the first row's remark text, so the new remark is listed first.
        assertEquals("Sprayed Cotton Shield", visibleTexts(shown).get(2));
    }

    @Test
    public void aFarmerSeesAndUpdatesHisProfile() {
        // A farmer signs in with his mobile number.
        Act_Home home = signInFarmer("9922000001");
        click(home, R.id.trFarmerProfile);
        waitUntil(() -> text(home, R.id.et_farmer_name).equals("Ganesh More"));
        assertEquals("Loni Kalbhor", text(home, R.id.et_village));
        assertEquals("12-06-1978", text(home, R.id.etFarmerDob));
        // The farmer cannot change his mobile number.
        assertFalse(home.findViewById(R.id.et_mobile_no).isEnabled());

        // The lists load alongside the profile: what they have not preselected yet, the farmer picks.
        pick(home, "Progressive Farmer", "3", "Soy Gold Seeds");
        type(home, R.id.et_address, "Gat 12, Loni Kalbhor");
        submitAt(home, R.id.btn_submit, LAT, LNG, "Record Updated Successfully.!");

        JsonObject stored = farmer("9922000001");
        assertEquals("Gat 12, Loni Kalbhor", Store.text(stored, "fld_address"));
        // Only the start is checked: the acres begin with the 3 given for Soybean.
        assertTrue(Store.text(stored, "fld_acre").startsWith("3"));
        assertEquals("1978-06-12", Store.text(stored, "fld_farmer_dob"));
        // After the update the app starts Act_Home again.
        assertEquals(Act_Home.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}

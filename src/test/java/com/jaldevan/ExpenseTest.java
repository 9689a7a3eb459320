/*
 * Drives the expense screens of the home activity against the fake backend's store. Each test
 * seeds today's punches or expenses, opens the form from the drawer, types and picks as a user
 * would, then checks the toasts and the rows the store received. punchedToday must run before
 * openExpenseForm, because the form loads the day's status when it opens. Popping the form off the
 * back stack and reopening it makes it load again. openExpenseForm is told which view marks the
 * loaded state: the submit button, the no-punch view or the already-registered view, depending on
 * what the store holds.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaldevan.backend.Store;
import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

public class ExpenseTest extends AppTest {

    /**
     * Computed once when the class loads and used both as the punch date and to find the stored
     * expense, so every step of a test uses the same day.
     */
    private static final String TODAY = LocalDate.now().toString();

    /** Ravi punched in today at one kilometre reading and out at the other. */
    private static void punchedToday(String inKm, String outKm) {
        // Status 1 is the punch in and status 2 the punch out, each with its own reading, so 1000
        // and 1300 give the form 300 km for user 1, the employee the tests sign in as.
        String[][] punches = {{"1", inKm, "09:30:00"}, {"2", outKm, "18:45:00"}};
        for (String[] p : punches) {
            JsonObject punch = new JsonObject();
            punch.addProperty("user_id", "1");
            punch.addProperty("fld_date", TODAY);
            punch.addProperty("fld_time", p[2]);
            punch.addProperty("fld_in_out_status", p[0]);
            punch.addProperty("fld_starting_km", p[1]);
            backend.store().table("punches").add(punch);
        }
    }

    private static void type(Act_Home home, int id, String text) {
        ((EditText) home.findViewById(id)).setText(text);
        // Runs whatever the text change posted to the main looper, so totals and checks that react
        // to the field are current before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The expense form opened from the drawer, once the day's status, the vehicles and the other expenses have come. */
    private Act_Home openExpenseForm(Act_Home home, int shownOnceLoaded) {
        click(home, R.id.tr_expenses_master);
        // The expected view is visible, the travel-mode spinner holds its four entries and no
        // progress dialog is still showing; all three must hold before a click can land on a
        // loaded form.
        waitUntil(() -> home.findViewById(shownOnceLoaded).isShown() && ((Spinner) home.findViewById(R.id.spinner_traveling_mode)).getCount() == 4
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        return home;
    }

    /** Plays the photo picker: the phone holds one photo, which the user ticks. */
    private static void pickBillPhoto(Act_Home home) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "bill.jpg");
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // Inserting an image row and reading back its DATA column gives the file path that picture
        // is handed before the first gallery entry is chosen.
        Uri photo = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (Cursor row = home.getContentResolver().query(photo, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        picture(file);
        pickFirstInGallery(home);
    }

    @Test
    public void employeeEntersTheDaysExpensesWithABillPhotoAndSeesThemListed() throws Exception {
        punchedToday("1000", "1300");
        Act_Home home = openExpenseForm(signIn("Employee", "ravi", "ravi@123"), R.id.bt_submit);
        // 300 km on his two-wheeler at 3.50 a km
        waitUntil(() -> text(home, R.id.tvTotal).equals("1050.00"));
        // The travelling amount shows the same 1050.00 as the total, since no other expense has
        // been added yet.
        assertEquals("1050.00", text(home, R.id.et_traveling_amount));
        type(home, R.id.et_journy_from, "Hadapsar");
        type(home, R.id.et_journy_to, "Baramati");

        click(home, R.id.llexpenseDialog);
        Dialog otherExpenses = ShadowDialog.getLatestDialog();
        // Rows are addressed by position: row 3, which the stored detail later names Food, gets
        // 250 and a bill photo, and row 4 gets 40 with none.
        RecyclerView rows = otherExpenses.findViewById(R.id.rvExpenseParameters);
        ((EditText) rows.getChildAt(3).findViewById(R.id.etExpenseValue)).setText("250");
        ((EditText) rows.getChildAt(4).findViewById(R.id.etExpenseValue)).setText("40");
        click(rows.getChildAt(3).findViewById(R.id.ivImage));
        pickBillPhoto(home);
        otherExpenses.findViewById(R.id.tvSubmit).performClick();
        // 1050 for travel plus 250 and 40 gives 1340.00 once the dialog is submitted.
        assertEquals("1340.00", text(home, R.id.tvTotal));
        click(home, R.id.bt_submit);
        waitUntil(() -> backend.store().find("expenses", "fld_expense_date", TODAY) != null);

        JsonObject expense = backend.store().find("expenses", "fld_expense_date", TODAY);
        assertEquals("1", Store.text(expense, "user_id"));
        // The stored total reads back as 1340.0, not the screen's 1340.00.
        assertEquals("1340.0", Store.text(expense, "fld_daily_tot"));
        assertEquals("Two Wheeler", Store.text(expense, "fld_travelling_mode"));
        // on_map_kilometer is the 300 km between the two punch readings.
        assertEquals("300", Store.text(expense, "on_map_kilometer"));
        // only the row with a bill goes with the day's expenses
        assertEquals(1, expense.getAsJsonArray("details").size());
        JsonObject food = expense.getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals("Food", Store.text(food, "fld_exp_name"));
        assertEquals("250.0", Store.text(food, "amount"));
        // The detail names its bill by a file name inside the store's uploads folder, and a
        // non-empty file there shows the photo's bytes arrived.
        assertTrue(Files.size(backend.store().uploads().resolve(Store.text(food, "fld_bill"))) > 0);

        // After the save a dialog with a yes button appears, and the test taps yes before opening
        // the list from the drawer.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        click(home, R.id.tr_expenses_list);
        // The list row shows today's date, the total with its " /-" suffix, the Pending status of
        // a new expense and the from place.
        waitUntil(() -> visibleTexts(home.findViewById(R.id.recyclerView)).containsAll(List.of(TODAY, "1340.0 /-", "Pending", "Hadapsar")));
    }

    @Test
    public void expenseListShowsTheExpensesOfTheChosenDates() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.tr_expenses_list);
        // Before any dates are chosen the list comes up empty and says so in a toast.
        waitUntil(() -> "No Records found.!".equals(ShadowToast.getTextOfLatestToast()));

        click(home, R.id.etFromDate);
        pickDate(LocalDate.of(2026, 3, 1));
        click(home, R.id.etToDate);
        pickDate(LocalDate.of(2026, 3, 31));
        // Two seeded expenses dated in the chosen month come back, and one dated in the following
        // month must be absent.
        click(home, R.id.btnSearch);

        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        List<String> shown = visibleTexts(list);
        assertTrue(shown.containsAll(List.of("2026-03-10", "Baramati", "Pending", "455.50 /-", "2026-03-02", "Approved")));
        assertFalse(shown.contains("2026-04-06"));
    }

    @Test
    public void expenseFormFollowsTheDaysPunchesAndChecksTheReadings() {
        // With no punches today the form shows the no-punch view and keeps submit hidden.
        Act_Home home = openExpenseForm(signIn("Employee", "ravi", "ravi@123"), R.id.tvEmptyInpunch);
        assertFalse(home.findViewById(R.id.bt_submit).isShown());
        home.getSupportFragmentManager().popBackStackImmediate();

        punchedToday("1000", "1300");
        openExpenseForm(home, R.id.bt_submit);
        // Each submit reports only the first thing wrong, so each step fixes one field and expects
        // the next message in the form's order.
        submitExpecting(home, R.id.bt_submit, "Please Enter Visited Place!");
        type(home, R.id.et_journy_from, "Hadapsar");
        // Emptying the prefilled opening reading makes the form ask for it to be entered by hand.
        type(home, R.id.et_starting_kilometer, "");
        submitExpecting(home, R.id.bt_submit, "Please Enter Opening Kilometer Manually..!");
        type(home, R.id.et_starting_kilometer, "1000");
        type(home, R.id.et_closing_kilometer, "");
        submitExpecting(home, R.id.bt_submit, "Please Enter Closing Kilometer Manually..!!");
        type(home, R.id.et_closing_kilometer, "900");
        // A closing reading of 900 against an opening of 1000 would be a negative distance and is
        // refused.
        submitExpecting(home, R.id.bt_submit, "Closing KM cannot be less than Starting KM");
        type(home, R.id.et_closing_kilometer, "1000");
        // Equal readings give 0 km, so the total becomes 0.00 and the form refuses to send a zero
        // total.
        waitUntil(() -> text(home, R.id.tvTotal).equals("0.00"));
        submitExpecting(home, R.id.bt_submit, "Total Amount should be greater than 0 (Zero)");
        // None of the refused submits may have stored an expense for today.
        assertTrue(backend.store().table("expenses").stream().noneMatch(e -> Store.text(e, "fld_expense_date").equals(TODAY)));

        JsonObject given = new JsonObject();
        given.addProperty("user_id", "1");
        given.addProperty("fld_expense_date", TODAY);
        // A stored expense for user 1 dated today is enough for the form to show the
        // already-registered view and hide submit.
        backend.store().table("expenses").add(given);
        home.getSupportFragmentManager().popBackStackImmediate();
        openExpenseForm(home, R.id.tvAllreadyRegister);
        assertFalse(home.findViewById(R.id.bt_submit).isShown());
    }
}

/*
 * Exercises leave applications and the leave list against the fake backend's store. A test may
 * first change an allocation row in the store and then open the form, which waits for the allotted
 * list and the type spinner to fill. leaveFor, select and submitLeave play the user's steps, and
 * submitLeave returns what the store received. A new application carries fld_status 0 and an
 * approved one 1. fld_leave_type_id 3 is the type the form sends when no paid leave is left.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaldevan.backend.Store;
import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

public class LeaveTest extends AppTest {

    /**
     * Taken from the run's clock, so the applied day is never in the past.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);

    /** Ravi's leave form once the leave types and his allotted leave have come. */
    private Act_Home openLeaveForm() {
        return openLeaveForm("ravi");
    }

    private Act_Home openLeaveForm(String user) {
        // Each seeded user's password is the user name followed by "@123".
        Act_Home home = signIn("Employee", user, user + "@123");
        click(home, R.id.trLeave);
        RecyclerView allotted = home.findViewById(R.id.recyclerViewLeave);
        Spinner types = home.findViewById(R.id.spLeaveType);
        // The null check keeps the wait from failing before an adapter is attached; three allotted
        // rows and four type entries mark the end of loading.
        waitUntil(() -> allotted.getAdapter() != null && allotted.getAdapter().getItemCount() == 3 && types.getCount() == 4);
        return home;
    }

    /** Picks the day in both date fields, as the user does. */
    private static void leaveFor(Act_Home home, LocalDate day) {
        leaveFor(home, day, day);
    }

    /** Picks the first and the last day of the leave in the date fields. */
    private static void leaveFor(Act_Home home, LocalDate from, LocalDate to) {
        click(home, R.id.etFromDate);
        pickDate(from);
        click(home, R.id.etToDate);
        pickDate(to);
    }

    /** Picks an entry of the drop-down. */
    private static void pick(AutoCompleteTextView dropDown, int position) {
        // setText with false leaves the drop-down unfiltered. Setting text fires no item click, so
        // the listener is called by hand with the position as both position and id.
        dropDown.setText(dropDown.getAdapter().getItem(position).toString(), false);
        dropDown.getOnItemClickListener().onItemClick(null, dropDown, position, position);
    }

    /** Gives the reason, submits, and returns the application the server stored. */
    private static JsonObject submitLeave(Act_Home home, String reason, String toast) {
        type(home, R.id.etReason, reason);
        submitExpecting(home, R.id.btnSubmit, toast);
        // Looking the application up by its reason gives null when the form refused to send it,
        // which the half-day test relies on.
        return backend.store().find("leaves", "fld_remark", reason);
    }

    private static List<String> shownLeave(Act_Home home) {
        return visibleTexts(home.findViewById(R.id.recyclerView));
    }

    @Test
    public void employeeAppliesForLeaveAndSeesItListed() {
        Act_Home home = openLeaveForm();
        // Allotted balances are shown as decimals: 12.0 casual and 6.0 sick.
        assertTrue(visibleTexts(home.findViewById(R.id.recyclerViewLeave)).containsAll(List.of("Casual Leave", "12.0", "Sick Leave", "6.0")));

        leaveFor(home, TOMORROW);
        // Position 1 of the day-type spinner counts the single date as one full day, as
        // fld_day_count 1.0 below shows.
        select(home, R.id.spLeaveDay, 1);
        select(home, R.id.spLeaveType, 1);
        JsonObject leave = submitLeave(home, "Cousin's wedding", "Leave applied successfully");
        assertEquals("1", Store.text(leave, "user_id"));
        assertEquals("1", Store.text(leave, "fld_leave_type_id"));
        assertEquals(TOMORROW.toString(), Store.text(leave, "fld_from_date"));
        assertEquals("1.0", Store.text(leave, "fld_day_count"));
        assertEquals("0", Store.text(leave, "fld_status"));
        // The store held four leaves before, so exactly one application was added.
        assertEquals(5, backend.store().table("leaves").size());

        click(home, R.id.trLeaveList);
        waitUntil(() -> shownLeave(home).contains("Leave Reason : Cousin's wedding"));
        // The employee's own list offers no Approve button.
        assertFalse(shownLeave(home).contains("Approve"));
    }

    @Test
    public void leaveFormNamesWhatIsMissingAndSendsLeaveWithNoneLeftAsUnpaid() {
        // Allocation detail 2 is the sick leave balance, set to none before the form loads it.
        backend.store().find("leave_allocations", "fld_leave_allo_detail_id", "2").addProperty("fld_allo_leaves", "0.0");
        Act_Home home = openLeaveForm();

        click(home, R.id.etToDate);
        // The to-date picker refuses to open before a from date exists and says so in a toast.
        assertEquals("Please Enter From Date.!", ShadowToast.getTextOfLatestToast());
        click(home, R.id.etFromDate);
        pickDate(TOMORROW);
        // Each submit below names the first missing field, so each step supplies one more.
        submitExpecting(home, R.id.btnSubmit, "Please Enter To Date.!");
        click(home, R.id.etToDate);
        pickDate(TOMORROW);
        submitExpecting(home, R.id.btnSubmit, "Please Select Leave Day Type..!");
        select(home, R.id.spLeaveDay, 1);
        submitExpecting(home, R.id.btnSubmit, "Please Select Leave Type..!");
        select(home, R.id.spLeaveType, 2);
        submitExpecting(home, R.id.btnSubmit, "Please Enter Leave Reason..!");
        type(home, R.id.etReason, "Fever");
        click(home, R.id.etFromDate);
        pickDate(TOMORROW.plusDays(1));
        // A from date after the to date is refused and the from field is cleared, so both dates
        // are picked again next.
        submitExpecting(home, R.id.btnSubmit, "From Date must be Less than To Date.!");
        assertEquals("", text(home, R.id.etFromDate));

        // Sick Leave has none left, so it goes as Leave Without Pay; the dates may be in the next year.
        leaveFor(home, LocalDate.of(TOMORROW.getYear() + 1, 1, 4));
        // Both fields get the same day, so the application goes as one day of type 3 instead of
        // the chosen sick leave.
        assertEquals("3", Store.text(submitLeave(home, "Viral fever", "Leave applied successfully"), "fld_leave_type_id"));
    }

    @Test
    public void aFewDaysAskedWithHalfADayLeftAreCountedInFull() {
        // With 0.5 sick days left, the three days from tomorrow to two days later count 3.0 at one
        // day each, which is more than the balance. The form refuses instead of sending unpaid
        // leave.
        backend.store().find("leave_allocations", "fld_leave_allo_detail_id", "2").addProperty("fld_allo_leaves", "0.5");
        Act_Home home = openLeaveForm();
        leaveFor(home, TOMORROW, TOMORROW.plusDays(2));
        select(home, R.id.spLeaveDay, 1);
        select(home, R.id.spLeaveType, 2);
        assertEquals(null, submitLeave(home, "Viral fever", "Not enough Sick Leave left for 3.0 days"));
    }

    @Test
    public void withNoLeaveAllottedOneUnpaidApplicationIsSent() {
        // The allocation is zeroed for the user signed in below; the form sends even though no
        // leave type is selected.
        backend.store().find("leave_allocations", "fld_leave_allo_detail_id", "3").addProperty("fld_allo_leaves", "0.0");
        Act_Home home = openLeaveForm("suresh");
        leaveFor(home, TOMORROW);
        select(home, R.id.spLeaveDay, 1);
        assertEquals("3", Store.text(submitLeave(home, "Viral fever", "Leave applied successfully"), "fld_leave_type_id"));
        // Exactly one stored row for user 2 shows a single application was sent.
        assertEquals(1, backend.store().where("leaves", l -> Store.text(l, "user_id").equals("2")).size());
    }

    @Test
    public void managerFiltersTheLeaveListAndApprovesALeave() {
        Act_Home home = signIn("Employee", "suresh", "suresh@123");
        click(home, R.id.trLeaveList);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The manager's list starts with four leaves.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        click(home, R.id.llSearchFilterHeader);
        AutoCompleteTextView status = home.findViewById(R.id.atvStatus);
        // Status position 1 narrows the list to one leave.
        pick(status, 1);
        click(home, R.id.btnSearch);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shownLeave(home).contains("Leave Reason : Sister's wedding"));

        click(home, R.id.llSearchFilterHeader);
        // Position 0 resets the status filter, so only the text search narrows the list; the
        // lower-case "satara" matches a reason spelt with a capital S.
        pick(status, 0);
        type(home, R.id.etSearch, "satara");
        click(home, R.id.btnSearch);
        waitUntil(() -> shownLeave(home).contains("Leave Reason : Family function in Satara") && list.getAdapter().getItemCount() == 1);

        list.getChildAt(0).findViewById(R.id.btnApproved).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.etRemark)).setText("Enjoy the function");
        remark.findViewById(R.id.btnSubmit).performClick();
        // After approval the leave drops out of the filtered list as the toast appears.
        waitUntil(() -> "Leave approved".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 0);

        // Leave 3 is the approved one: status 1 and the manager's remark are stored on it.
        JsonObject leave = backend.store().find("leaves", "fld_leave_id", "3");
        assertEquals("1", Store.text(leave, "fld_status"));
        assertEquals("Enjoy the function", Store.text(leave, "fld_remark_reporting_emp"));
    }
}

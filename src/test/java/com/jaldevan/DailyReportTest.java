/*
 * Covers daily reporting from the home activity: an employee's report form and own report list,
 * and a manager's view of one employee's day. The first test submits through the form and reads
 * the stored row from the daily_reports table. It then works on the home screen that follows the
 * submit, opening the list and narrowing it to a date range. The second test picks a date,
 * switches the employee spinner and compares the list's visible texts in order.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaldevan.backend.Store;
import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

public class DailyReportTest extends AppTest {

    @Test
    public void employeeSubmitsHisDailyReportAndFindsItInHisList() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.trDailyReportForm);
        click(home, R.id.btn_submit);
        // An empty remark is refused with a toast before anything is sent.
        assertEquals("Please Enter Remark..!", ShadowToast.getTextOfLatestToast());

        type(home, R.id.et_remark, "Took two seed orders at Hadapsar.");
        click(home, R.id.btn_submit);
        // A successful submit brings up a new home screen, so the rest of the test has to use it.
        Act_Home next = nextHome(home);
        assertEquals("Daily Report Submitted successfully.!", ShadowToast.getTextOfLatestToast());
        // Two seeded reports come first, so the new one is at index 2.
        JsonObject report = backend.store().table("daily_reports").get(2);
        assertEquals("1", Store.text(report, "user_id"));
        assertEquals("Took two seed orders at Hadapsar.", Store.text(report, "fld_daily_reporting"));

        click(next, R.id.trDailyReport);
        RecyclerView list = next.findViewById(R.id.rvDailyReportFormList);
        // The two seeded reports plus the new one make three items.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertTrue(visibleTexts(list).containsAll(List.of(Store.text(report, "fld_datetime"), "Review : Pending",
                "Remark : Took two seed orders at Hadapsar.")));

        type(next, R.id.etFromDate, "01-06-2024");
        type(next, R.id.etToDate, "03-06-2024");
        click(next, R.id.btnSearch);
        // Only one seeded report falls in the searched range, and it has already been reviewed.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(list).containsAll(List.of("03-06-2024 06:45 PM", "Review : Excellent")));
    }

    /** The day's punches, dealer visit remarks and farmer registrations, as the app stored them (seed of 04-06-2024). */
    @Test
    public void managerSeesAnEmployeesActivitiesOnThePickedDate() {
        // The account signed in here sees the employee report screen with its search row.
        Act_Home home = signIn("Employee", "suresh", "suresh@123");
        click(home, R.id.trEmpReport);
        waitUntil(() -> home.findViewById(R.id.trEmpSearch).getVisibility() == View.VISIBLE);

        home.findViewById(R.id.etFromDate).performClick();
        pickDate(LocalDate.of(2024, 6, 4));
        RecyclerView list = home.findViewById(R.id.rvDailyList);
        // The employee shown first has a single dealer visit on that date.
        waitUntil(() -> visibleTexts(list).equals(List.of("Dealer Visit (12:00 PM)", "Dealer Name:", "Karad Krushi Bhandar")));

        ((Spinner) home.findViewById(R.id.spEmpSelect)).setSelection(1);
        // Choosing spinner index 1 reloads the list for another employee, whose punch, visit and
        // registration come in time order.
        waitUntil(() -> visibleTexts(list).equals(List.of("Punch In (09:30 AM)", "Dealer Visit (11:10 AM)", "Dealer Name:",
                "Shetkari Agro Centre", "Farmer Registration (03:20 PM)", "Farmer Name:", "Sunil Jagtap")));
    }
}

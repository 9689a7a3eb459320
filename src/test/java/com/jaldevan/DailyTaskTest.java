/*
 * Covers daily tasks: a manager assigning one through a dialog form, the form's required-field
 * checks, the paged list of given tasks, and an employee completing a received task. pickEmployee
 * is shared by the tests that fill the form. It types two letters to load the employee suggestions
 * only when the field has no adapter yet, then picks by position. Stored results are read from the
 * backend's daily_tasks table through tasks(). Two seeded rows are expected, which puts a new task
 * at index 2.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaldevan.backend.Store;
import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

public class DailyTaskTest extends AppTest {

    /** Picks the entry at the position from the task form's employee list, typing a name first to load it. */
    private static void pickEmployee(Dialog form, int position) {
        AutoCompleteTextView employee = form.findViewById(R.id.atv_emp_name);
        // The suggestions adapter exists only after typing has loaded it. Waiting for the popup
        // ensures the list is there before an item is read.
        if (employee.getAdapter() == null) {
            employee.setText("Ra");
            waitUntil(employee::isPopupShowing);
        }
        // The label is read before the listener fires, so the field can be set back to exactly
        // that label afterwards.
        String picked = employee.getAdapter().getItem(position).toString();
        // The listener is fired with the position and no views, just as in a pick from the
        // dropdown.
        employee.getOnItemClickListener().onItemClick(null, null, position, position);
        // Leaves the field showing the picked label. The third test shows that typed text without
        // a pick is refused.
        employee.setText(picked);
    }

    private static List<JsonObject> tasks() {
        return backend.store().table("daily_tasks");
    }

    @Test
    public void managerAssignsADailyTaskToHisEmployee() {
        Act_Home home = signIn("Employee", "suresh", "suresh@123");
        click(home, R.id.trDailyTask);
        Dialog form = ShadowDialog.getLatestDialog();

        pickEmployee(form, 1);
        ((EditText) form.findViewById(R.id.etDailyTask)).setText("Visit Shetkari Agro Centre");
        ((EditText) form.findViewById(R.id.etDescription)).setText("Take the cotton seed order");
        form.findViewById(R.id.etMeetingDate).performClick();
        pickDate(LocalDate.of(2024, 6, 20));
        // The dialog's submit comes first and the home screen's submit after it. Only then does
        // the server reply appear.
        form.findViewById(R.id.tvSubmit).performClick();
        click(home, R.id.btnSubmit);

        // The server's reply (a message dialog) comes after it has stored the task.
        waitUntil(() -> dialogMessage() != null);
        assertEquals(3, tasks().size());
        JsonObject task = tasks().get(2);
        // fld_user_id is expected as 2 for the signed-in manager, and fld_emp_id as 1 for the
        // employee at list position 1.
        assertEquals("2", Store.text(task, "fld_user_id"));
        assertEquals("1", Store.text(task, "fld_emp_id"));
        assertEquals("Visit Shetkari Agro Centre", Store.text(task, "fld_task"));
        // The meeting date is stored as day-month-year text, as picked.
        assertEquals("20-06-2024", Store.text(task, "fld_meeting_date"));
        // A new task starts at status 0, and completing it sets 1, as the last test checks.
        assertEquals("0", Store.text(task, "fld_status"));
        assertEquals("Daily task assigned successfully", dialogMessage());
    }

    @Test
    public void taskFormAsksForEmployeeTaskAndDescription() {
        Act_Home home = signIn("Employee", "suresh", "suresh@123");
        // This test opens the same form through a different card on the home screen.
        click(home, R.id.cvDailyTask);
        Dialog form = ShadowDialog.getLatestDialog();

        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("Please Enter Employee Name..!", dialogMessage());
        pickEmployee(form, 1);
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("Please insert daily task..!", dialogMessage());
        ((EditText) form.findViewById(R.id.etDailyTask)).setText("Visit Shetkari Agro Centre");
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("Please insert daily task description..!", dialogMessage());
        // Each refusal shows a message but leaves the form open for correction.
        assertTrue(form.isShowing());
    }

    @Test
    public void aSecondTaskNeedsItsOwnPickedEmployee() {
        Act_Home home = signIn("Employee", "suresh", "suresh@123");
        click(home, R.id.trDailyTask);
        Dialog form = ShadowDialog.getLatestDialog();
        pickEmployee(form, 1);
        ((EditText) form.findViewById(R.id.etDailyTask)).setText("Visit Shetkari Agro Centre");
        ((EditText) form.findViewById(R.id.etDescription)).setText("Take the cotton seed order");
        form.findViewById(R.id.tvSubmit).performClick();

        // Opens a second, fresh form after the first task was added.
        click(home, R.id.llAddTourPlan);
        Dialog second = ShadowDialog.getLatestDialog();
        ((AutoCompleteTextView) second.findViewById(R.id.atv_emp_name)).setText("Ra");
        ((EditText) second.findViewById(R.id.etDailyTask)).setText("Collect the payment");
        ((EditText) second.findViewById(R.id.etDescription)).setText("From Shetkari Agro Centre");
        second.findViewById(R.id.tvSubmit).performClick();
        assertEquals("Please Enter Employee Name..!", dialogMessage());
    }

    @Test
    public void givenTasksComePageByPageAndBySearchDates() {
        // Sixteen tasks are added on top of two seeded ones, for eighteen in all.
        for (int i = 0; i < 16; i++) {
            JsonObject task = new JsonObject();
            task.addProperty("fld_user_id", "2");
            task.addProperty("fld_emp_id", "1");
            task.addProperty("fld_date", "02-05-2024");
            task.addProperty("fld_task", "Shop visit " + i);
            task.addProperty("fld_status", "0");
            backend.store().insert("daily_tasks", "fld_daily_task_det_id", task);
        }
        Act_Home home = signIn("Employee", "suresh", "suresh@123");
        click(home, R.id.trDailyTaskList);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The first page is expected to hold at least fifteen items.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 15);

        list.scrollToPosition(14);
        // Scrolling to position 14 loads the next page, bringing the list to all eighteen tasks.
        waitUntil(() -> list.getAdapter().getItemCount() == 18);

        type(home, R.id.etFromDate, "01-06-2024");
        type(home, R.id.etToDate, "05-06-2024");
        click(home, R.id.ivSearch);
        // Only one seeded task falls in the searched dates.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(list).contains("Visit Krishi Seva Kendra"));
    }

    @Test
    public void employeeFindsAReceivedTaskByDateAndCompletesIt() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.cvReceivedDailyTask);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Two received tasks are seeded for this employee.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        type(home, R.id.etFromDate, "08-06-2024");
        type(home, R.id.etToDate, "12-06-2024");
        click(home, R.id.ivSearch);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(list).containsAll(List.of("Farmer meeting at Baramati", "Suresh Kulkarni", "Pending")));

        // The complete icon asks for confirmation, and the alert's positive button sends it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivComplete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The task with id 2 is expected to be the one found. Its status has to change to 1 before
        // the success message is checked.
        waitUntil(() -> "1".equals(Store.text(backend.store().find("daily_tasks", "fld_daily_task_det_id", "2"), "fld_status")));
        waitUntil(() -> "Daily task completed successfully".equals(dialogMessage()));
    }
}

/*
 * Checks the organisation chart and the suggestion form for the signed-in employee. The chart
 * lists the reporting chain from the manager down, with the user's own row coloured. The form
 * stores a complaint in the fake backend and lists it beside earlier suggestions.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaldevan.backend.Store;
import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class OrganizationChartAndSuggestionTest extends AppTest {

    @Test
    public void chartShowsTheReportingChainWithTheUsersOwnRowMarked() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.cvOrganizationChart);
        RecyclerView chart = home.findViewById(R.id.rvOrganizationChart);
        waitUntil(() -> visibleTexts(chart).equals(List.of("Suresh Kulkarni", "Ravi Patil")));

        // The other row has no background; only the user's row gets a ColorDrawable of the primary
        // colour.
        assertNull(chart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relariveLayot).getBackground());
        ColorDrawable own = (ColorDrawable) chart.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.relariveLayot).getBackground();
        assertEquals(home.getColor(R.color.colorPrimary), own.getColor());
    }

    @Test
    public void employeeSubmitsAComplaintAndFindsItInHisList() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.trEmpSuggestion);
        // The form fills in the signed-in employee's name by itself.
        assertEquals("Ravi Patil", text(home, R.id.etEmployeeName));
        click(home, R.id.tvSubmit);
        // Submitting without a title stops at a dialog message before anything is stored.
        assertEquals("Please insert title..!", dialogMessage());

        type(home, R.id.etTitle, "Water pump fault");
        type(home, R.id.etDescription, "The demo plot pump at Baramati stops every hour.");
        click(home, R.id.radioComplaint);
        click(home, R.id.tvSubmit);
        waitUntil(() -> "Complaint submitted successfully".equals(dialogMessage()));
        // Index 1: the new complaint follows one seeded suggestion.
        JsonObject complaint = backend.store().table("suggestions").get(1);
        assertEquals("1", Store.text(complaint, "user_id"));
        assertEquals("Complaint", Store.text(complaint, "fld_type"));
        assertEquals("Water pump fault", Store.text(complaint, "fld_title"));

        click(home, R.id.tvSuggestionList);
        Dialog list = ShadowDialog.getLatestDialog();
        // The list dialog shows the new complaint as Pending beside an earlier suggestion with its
        // reply and Approved status.
        waitUntil(() -> visibleTexts(list.findViewById(R.id.rvSuggestions)).containsAll(List.of("Water pump fault", "Pending",
                "Seed samples in the van", "Samples will be issued from June.", "Approved")));
    }
}

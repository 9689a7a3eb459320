/*
 * Walks an employee through entering a dealer's closing stock: choose the dealer, go on to the
 * product rows, type cases and units, and submit. The rows stored for today in the backend are
 * then checked field by field. The delay timers the screen starts for its totals must have ended
 * before the submit.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaldevan.backend.Store;
import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

public class StockTest extends AppTest {

    /** The live threads that java.util.Timer runs its tasks on. */
    private static Set<Thread> timerThreads() {
        // Threads of java.util.Timer are named "Timer-" plus a number unless given a name, which
        // is how this picks them out of all live threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void employeeEntersADealersClosingStockAndSubmitsIt() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        // Taken before the stock screen opens, so any timer thread that screen starts and leaves
        // running is absent from this set.
        Set<Thread> timersBefore = timerThreads();
        click(home, R.id.trAddStock);
        AutoCompleteTextView dealer = home.findViewById(R.id.atvDealerName);
        Spinner category = home.findViewById(R.id.spCategory);
        waitUntil(() -> dealer.getAdapter() != null && category.getAdapter() != null);
        assertEquals(2, dealer.getAdapter().getCount());
        assertEquals("Seeds", category.getSelectedItem().toString());

        dealer.setText("Krishi");
        // Setting the text only filters the suggestions; calling the item click listener at
        // position 0 does what choosing the first suggestion does.
        dealer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        click(home, R.id.btnNext);

        waitUntil(() -> home.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) home.findViewById(R.id.recyclerView)).getChildCount() == 2);
        RecyclerView rows = home.findViewById(R.id.recyclerView);
        assertEquals(List.of("Soy Gold Seeds 5 kg", "Opening stock: ", "26.0", "26.0"), visibleTexts(rows.getChildAt(0)));
        ((EditText) rows.getChildAt(0).findViewById(R.id.etClosingStockCases)).setText("3");
        ((EditText) rows.getChildAt(0).findViewById(R.id.etClosingStockUnits)).setText("5");
        EditText total = rows.getChildAt(0).findViewById(R.id.etClosingStockTotal);
        // The total is filled in from the typed 3 cases and 5 units after a delay, so the test
        // waits for it.
        waitUntil(() -> total.getText().toString().equals("17.0"));
        // The totals' delay timers end once they have run.
        waitUntil(() -> timersBefore.containsAll(timerThreads()));
        submitExpecting(home, R.id.btnSubmitStock, "Stock submitted successfully");

        // Stock dates are stored as dd-MM-yyyy, so today is formatted the same way to find the new
        // rows.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        List<JsonObject> stored = backend.store().where("stocks", s -> Store.text(s, "fld_stock_date").equals(today));
        assertEquals(2, stored.size());
        assertEquals("1", Store.text(stored.get(0), "fld_dealer_id"));
        assertEquals("1", Store.text(stored.get(0), "fld_emp_id"));
        assertEquals("26.0", Store.text(stored.get(0), "fld_opening_stock"));
        assertEquals("17.0", Store.text(stored.get(0), "fld_closing_stock_units"));
        assertEquals("3.0", Store.text(stored.get(0), "fld_closing_stock_cases"));
        // The second product row is stored too, with 9.0 units even though the test typed nothing
        // in it.
        assertEquals("9.0", Store.text(stored.get(1), "fld_closing_stock_units"));
    }
}

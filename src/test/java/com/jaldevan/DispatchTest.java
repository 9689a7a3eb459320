/*
 * Checks the dispatch details screen: the order list, a status filter chosen through an
 * autocomplete field, an order's product lines in a fragment, a reset and a search by date. The
 * tall-screen qualifier lets every row be laid out at once. As a result, getChildCount equals the
 * number of orders and orderNos reads them all. The orders are expected in descending order
 * number.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** A tall screen, so that the whole list is laid out. */
@Config(qualifiers = "h2000dp")
public class DispatchTest extends AppTest {

    /** The order numbers of the rows the list shows. */
    private static List<String> orderNos(RecyclerView list) {
        List<String> orderNos = new ArrayList<>();
        // Takes the first visible text of each laid-out row's order number view, so rows off
        // screen would be missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            orderNos.add(visibleTexts(list.getChildAt(i).findViewById(R.id.tvOrderNo)).get(0));
        }
        return orderNos;
    }

    @Test
    public void employeeFiltersDispatchesByStatusAndSeesAnOrdersProductLines() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.tr_dispatch_details);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals(List.of("ORD-1003", "ORD-1002", "ORD-1001"), orderNos(list));
        assertEquals(List.of("Dispatched", "Order no.: ", "ORD-1003", "Order date: ", "20-06-2025", "Dealer: ",
                "Krishi Seva Kendra", "Ordered qty: ", "30", "Dispatched qty: ", "30", "Remaining qty: ", "0",
                "Dispatch Details"), visibleTexts(list.getChildAt(0)));

        // The user types "Part" and picks the one status left in the list.
        click(home, R.id.llSearchFilterHeader);
        AutoCompleteTextView status = home.findViewById(R.id.atvStatus);
        ArrayAdapter<?> statuses = (ArrayAdapter<?>) status.getAdapter();
        // Filters the adapter directly instead of typing, and waits because filtering finishes
        // asynchronously.
        statuses.getFilter().filter("Part");
        waitUntil(() -> statuses.getCount() == 1);
        // A ListView holding the filtered adapter is passed as the parent. A listener that reads
        // the item from its parent then gets the filtered entry at position 0.
        ListView dropDown = new ListView(home);
        dropDown.setAdapter(statuses);
        status.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        click(home, R.id.btnSearch);
        waitUntil(() -> orderNos(list).equals(List.of("ORD-1001")));
        // Running a search also collapses the filter panel.
        assertEquals(View.GONE, home.findViewById(R.id.llSearchFilter).getVisibility());

        list.getChildAt(0).findViewById(R.id.btnDispatchDetails).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("NewFragmentTag") != null);
        // Each product line shows pending as ordered minus dispatched: 40 - 25 = 15 and 20 - 20 =
        // 0.
        assertEquals(List.of("Driver: ", "Manoj Shinde", "Mobile no.: ", "9822000005", "Vehicle no.: ", "MH12 AB 1234",
                "Transport type: ", "Company vehicle", "Transporter: ", "Jaldevan Logistics", "Soy Gold Seeds",
                "Ordered qty: ", "40", "Dispatched qty: ", "25", "Pending qty: ", "15", "Remark: ", "Rest with next truck",
                "Cotton Shield", "Ordered qty: ", "20", "Dispatched qty: ", "20", "Pending qty: ", "0", "Remark: "),
                visibleTexts(home.getSupportFragmentManager().findFragmentByTag("NewFragmentTag").getView()));

        // Reset drops the status filter.
        home.getSupportFragmentManager().popBackStackImmediate();
        click(home, R.id.llSearchFilterHeader);
        click(home, R.id.btnReset);
        waitUntil(() -> list.getChildCount() == 3);

        // No order is dated today, so a search from today empties the list.
        click(home, R.id.llSearchFilterHeader);
        click(home, R.id.etFromDate);
        // A from-date of today leaves out every seeded order, so the list empties and a toast says
        // so.
        pickDate(LocalDate.now());
        click(home, R.id.btnSearch);
        waitUntil(() -> "No dispatch details found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getChildCount());
    }
}

/*
 * Signs in a dealer and then an employee, and checks the outstanding screen's totals and per-row
 * figures against the fake backend's orders and payments. In every figure here the balance is
 * dispatched minus paid: for the dealer, 65000 − 40000 = 25000.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;

import java.util.List;

public class OutstandingTest extends AppTest {

    private static RecyclerView openOutstanding(Act_Home home, int rows) {
        click(home, R.id.trOutstanding);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The list fills only after the server answers, so this waits for the expected row count.
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void aDealerSeesHisOrdersOutstandingAndAnEmployeeHisDealers() {
        // Krishi's orders: 45000 (all dispatched), 28500 (20000 dispatched), 12000 (none yet); 40000 paid and approved.
        Act_Home dealer = signIn("Employee", "krishi", "krishi@123");
        RecyclerView orders = openOutstanding(dealer, 3);
        // Order total 45000 + 28500 + 12000 = 85500; dispatched 45000 + 20000 = 65000.
        assertEquals(List.of("85500.00", "65000.00", "40000.00", "25000.00"), List.of(text(dealer, R.id.tvOrderAmount),
                text(dealer, R.id.tvDispatcAmount), text(dealer, R.id.tvPaidAmount), text(dealer, R.id.tvBalance)));
        // Only the first two rows are read, and each row's balance is its dispatched amount minus
        // its paid amount.
        assertEquals(List.of("ORD-2025-0012", "45000", "45000", "40000", "5000.00"), visibleTexts(orders.getChildAt(0)));
        assertEquals(List.of("ORD-2025-0031", "28500", "20000", "0", "20000.00"), visibleTexts(orders.getChildAt(1)));

        // Ravi's dealers: Krishi as above, Shetkari 36000 dispatched and 30000 paid (a cancelled cheque does not count).
        dealer.getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit().clear().commit();
        // The preferences were cleared just above so that the dealer is signed out before the
        // employee signs in.
        Act_Home employee = signIn("Employee", "ravi", "ravi@123");
        RecyclerView dealers = openOutstanding(employee, 2);
        // Totals over both dealers: dispatched 65000 + 36000 = 101000, paid 40000 + 30000 = 70000,
        // balance 31000.
        assertEquals(List.of("101000.00", "70000.00", "31000.00"), List.of(text(employee, R.id.tvDispatcAmount),
                text(employee, R.id.tvPaidAmount), text(employee, R.id.tvBalance)));
        assertEquals(List.of("1", "Krishi Seva Kendra", "65000", "40000", "25000.00"), visibleTexts(dealers.getChildAt(0)));
        assertEquals(List.of("2", "Shetkari Agro Centre", "36000", "30000", "6000.00"), visibleTexts(dealers.getChildAt(1)));
    }
}

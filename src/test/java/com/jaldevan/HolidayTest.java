/*
 * Checks that an employee who opens the holiday list from the dashboard sees the seeded holidays
 * with their dates under the screen's title.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;

import java.util.List;

public class HolidayTest extends AppTest {

    @Test
    public void employeeSeesTheHolidayList() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");

        click(home, R.id.cvHolidayLists);

        // Waits on one holiday name first, because the list fills only after the request returns.
        waitUntil(() -> visibleTexts(home.findViewById(R.id.recyclerView)).contains("Republic Day"));
        assertTrue(visibleTexts(home.findViewById(R.id.recyclerView)).containsAll(List.of("2026-01-26", "Maharashtra Day", "2026-05-01")));
        assertEquals("Holiday List", text(home, R.id.tv_logo));
    }
}

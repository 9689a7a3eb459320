/*
 * Checks the target and achievement screen for an employee and for a manager. Rows added to the
 * backend store before sign-in decide what each person achieved. The test then reads the figure
 * fields and, through chart, what the pie chart draws. Each radio button switches the screen to
 * another kind of target, and that kind's figures and chart are checked in turn.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class TargetAchievementTest extends AppTest {

    /**
     * Read once, so every added row and every expectation use the same date.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** The slices' sweeps and the texts the chart draws once its opening animation has run. */
    private static List<Object> chart(Act_Home home) {
        // Moves the main looper's clock ahead instead of sleeping, so the animation frames run at
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        View pieChart = home.findViewById(R.id.pieChart);
        // The chart must already be laid out with a size above zero, since createBitmap throws for
        // a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(pieChart.getWidth(), pieChart.getHeight(), Bitmap.Config.ARGB_8888));
        pieChart.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < drawn.getArcPaintHistoryCount(); i++) {
            // Math.round of a float sweep gives an int, so a full circle appears as the Integer
            // 360; sweeps come before texts in the returned list.
            shown.add(Math.round(drawn.getDrawnArc(i).sweepAngle));
        }
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            shown.add(drawn.getDrawnTextEvent(i).text);
        }
        return shown;
    }

    /**
     * Fields come as name, value pairs; an odd count throws when fields[i + 1] runs past the end.
     */
    private static void add(String table, String... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            row.addProperty(fields[i], fields[i + 1]);
        }
        backend.store().table(table).add(row);
    }

    @Test
    public void anEmployeeSeesTheMonthsTargetsOfEachKindWithTheChart() {
        // Ravi registered 3 dealers and 50 farmers this month and a demo plot last month (rows as the app's forms store them).
        for (int i = 0; i < 53; i++) {
            // Indexes 0 to 2 make 3 outlets and 3 to 52 make 50 farmers, each dated today as
            // yyyy-MM-dd followed by 10:00:00.
            add(i < 3 ? "outlets" : "farmers", "fld_user_id", "1", "fld_created_date", TODAY + " 10:00:00");
        }
        // Dating the plot a month back keeps it out of this month's count, so demo plots stand at
        // zero.
        add("plots", "fld_user_id", "1", "fld_created_date", TODAY.minusMonths(1) + " 10:00:00");
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.tr_target_achieve);
        waitUntil(() -> !text(home, R.id.tvTarget).isEmpty());

        // Dealers: 3 of 4 brought in, 500 each.
        assertEquals(List.of("4.0", "75.00", "1.00", "1500.0"), List.of(text(home, R.id.tvTarget),
                text(home, R.id.tvAchievement), text(home, R.id.tvPendingTarget), text(home, R.id.tvIncentive)));
        // 3 of 4 dealers gives 75 %, leaving 25 % pending, and 3 × 500 gives the 1500.0 incentive.
        List<Object> chart = chart(home);
        assertTrue(chart.toString(), chart.containsAll(List.of("Pending Target", "25.0 %", "Achieved ", "75.0 %")));

        // Farmers: 50 of 40, 50 each; nothing pending.
        click(home, R.id.rbFarmer);
        // 50 of 40 farmers gives 125.00 and a pending 0.0 rather than a negative value; the
        // incentive is 50 × 50 = 2500.0, and the chart shows 100.0 %.
        assertEquals(List.of("40.0", "125.00", "0.0", "2500.0"), List.of(text(home, R.id.tvTarget),
                text(home, R.id.tvAchievement), text(home, R.id.tvPendingTarget), text(home, R.id.tvIncentive)));
        assertTrue(chart(home).contains("100.0 %"));

        // Demo plots: none of 5 yet, so the chart shows the whole target.
        click(home, R.id.rbDemoPlot);
        assertEquals(List.of("5.0", "0.00", "5.00", "0.0"), List.of(text(home, R.id.tvTarget),
                text(home, R.id.tvAchievement), text(home, R.id.tvPendingTarget), text(home, R.id.tvIncentive)));
        chart = chart(home);
        // With nothing achieved, the first arc is the whole 360 degree circle.
        assertEquals(360, chart.get(0));
        assertTrue(chart.toString(), chart.containsAll(List.of("Target", "100.0 %")));
    }

    @Test
    public void aManagerSeesHisTeamsSalesAndCollectionsAgainstTheirTargets() {
        String today = TODAY.toString();
        add("order_accounts", "fld_order_no", "ORD-NEW-1", "fld_order_date", today, "fld_outlet_id", "1", "order_amount", "60000", "dispatch_amount", "0");
        add("order_accounts", "fld_order_no", "ORD-NEW-2", "fld_order_date", today, "fld_outlet_id", "3", "order_amount", "30000", "dispatch_amount", "0");
        // The pending 20000 plus the approved 10000 make the 30000 collected; the cancelled 5000
        // is left out.
        add("collections", "fld_pc_user_id", "1", "fld_outlet_id", "1", "fld_pc_payment_amount", "20000", "fld_pc_payment_date", today, "fld_status", "Pending");
        add("collections", "fld_pc_user_id", "2", "fld_outlet_id", "3", "fld_pc_payment_amount", "10000", "fld_pc_payment_date", today, "fld_status", "Approved");
        add("collections", "fld_pc_user_id", "2", "fld_outlet_id", "3", "fld_pc_payment_amount", "5000", "fld_pc_payment_date", today, "fld_status", "Cancelled");
        // suresh's figures take in the orders of outlets 1 and 3 and the collections of users 1
        // and 2 added above.
        Act_Home home = signIn("Employee", "suresh", "suresh@123");
        click(home, R.id.tr_target_achieve);
        waitUntil(() -> !text(home, R.id.etTarget).isEmpty());

        // Sales of Suresh and Ravi: 90000 of 250000.
        assertEquals(List.of("250000.0", "90000.0", "160000.00"), List.of(text(home, R.id.etTarget),
                text(home, R.id.etAchievement), text(home, R.id.etPendingTarget)));
        // 90000 of 250000 is 36 %, leaving 64 % pending.
        assertTrue(chart(home).containsAll(List.of("64.0 %", "36.0 %")));

        // Their collections: 30000 of 200000 (the cancelled payment does not count).
        click(home, R.id.rbCollection);
        assertEquals(List.of("200000.0", "30000.0", "170000.00"), List.of(text(home, R.id.etTarget),
                text(home, R.id.etAchievement), text(home, R.id.etPendingTarget)));
        // 30000 of 200000 is 15 %, leaving 85 %.
        assertTrue(chart(home).containsAll(List.of("85.0 %", "15.0 %")));
    }
}

/*
 * Covers a farmer's points screen with its totals, scanned products, vouchers and slabs. It also
 * covers earning points by scanning, redeeming them for a voucher, and using that voucher at a
 * dealer. A driver completes a delivery by scanning a box. Scans go through ScannedCode.show, and
 * answers are awaited after a fix at LAT, LNG, which stored rows are checked against. Two tests
 * leave a screen or sheet before the server answers and check that nothing stays shown.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.ScannedCode;
import com.google.gson.JsonObject;
import com.jaldevan.backend.Store;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.redeem.Fragment_Redeem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A farmer's points, vouchers and their use at a dealer; a driver's delivery scan. A tall screen, so that whole lists are laid out. */
@Config(qualifiers = "h2000dp")
public class RedeemTest extends AppTest {

    /** Where the phone is (Baramati). */
    private static final double LAT = 18.4529, LNG = 74.5815;

    @Before
    public void allowCameraAndLocation() {
        allowLocation(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Shows the code to the scanner, gives the phone a fix and waits for the app's answer. */
    private static void scan(Act_Home home, String code, String answer) throws Exception {
        ScannedCode.show(home.findViewById(R.id.scanner_view), code);
        fix(LAT, LNG);
        // Waits until the dialog's message matches exactly.
        waitUntil(() -> answer.equals(dialogMessage()));
    }

    /** Farmer 1 opens his points from the dashboard; returns once they and his scanned products are shown. */
    private Act_Home openPoints() {
        Act_Home home = signInFarmer("9922000001");
        click(home, R.id.cvFarmerEarnPoint);
        waitForPoints(home);
        return home;
    }

    private static void waitForPoints(Act_Home home) {
        // Ready when the total-redeem line is shown and the scanned-products list has laid out a
        // row.
        waitUntil(() -> home.findViewById(R.id.tvTotalRedeemPoint).isShown() && ((RecyclerView) home.findViewById(R.id.rvReedem)).getChildCount() > 0);
    }

    private static void back(Act_Home home) {
        // Goes back one screen, then waits until the points page is shown again.
        home.getSupportFragmentManager().popBackStackImmediate();
        waitForPoints(home);
    }

    private static List<String> row(Act_Home home, int listId, int position) {
        RecyclerView list = home.findViewById(listId);
        // Waits until the list has laid out a row at this position.
        waitUntil(() -> list.getChildCount() > position);
        return visibleTexts(list.getChildAt(position));
    }

    /** Opens the redeem dialog, waits for its slab table and redeems the points once a location fix has come. */
    private static void redeem(Act_Home home, String points) {
        click(home, R.id.tvRedeemPoint);
        // The redeem dialog is picked among the shown dialogs by its points field.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.etEarnPoint) != null).findFirst().get();
        // All three slab rows must be in before the points are typed.
        waitUntil(() -> ((RecyclerView) dialog.findViewById(R.id.rvSlabsDetails)).getChildCount() == 3);
        ((EditText) dialog.findViewById(R.id.etEarnPoint)).setText(points);
        dialog.findViewById(R.id.btnRedeem).performClick();
        // The fix comes after the click, and the caller waits for the answer.
        fix(LAT, LNG);
    }

    @Test
    public void farmerSeesHisPointsScannedProductsVouchersAndSlabs() {
        // Earned 370, redeemed 200, balance 370 − 200 = 170. There are five scanned products and
        // two vouchers, one still usable and one used. The three slabs are 100 at 0.50, 500 at
        // 0.75 and 1000 at 1.00.
        Act_Home home = openPoints();

        assertEquals("370", text(home, R.id.tvPoint));
        assertEquals("170", text(home, R.id.tvBalance));
        assertEquals("Total Redeem Point : 200", text(home, R.id.tvTotalRedeemPoint));
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.rvReedem)).getChildCount());
        assertEquals(List.of("Soy Gold Seeds", "08-06-2025 12:30:00", "100", " points"), row(home, R.id.rvReedem, 0));

        click(home, R.id.tvVoucher);
        assertEquals(List.of("Rs.50.00", "25-06-2025 16:20:00", "Redeem Now"), row(home, R.id.rvVoucher, 0));
        assertEquals(List.of("Rs.50.00", "10-06-2025 11:00:00", "Used"), row(home, R.id.rvVoucher, 1));

        click(home, R.id.tvSlab);
        View sheet = home.getSupportFragmentManager().findFragmentByTag("BottomSheetSlabsDetailsDialog").getView();
        waitUntil(() -> ((RecyclerView) sheet.findViewById(R.id.rvSlabsDetails)).getChildCount() == 3);
        assertEquals(List.of("Redeem Slabs", "Points", "Rate per point (Rs.)", "100", "0.50", "500", "0.75", "1000", "1.00"),
                visibleTexts(sheet));
    }

    @Test
    public void scanningAProductEarnsItsPoints() throws Exception {
        // Soy Gold earns 50 and Cotton Shield 20, so points rise to 370 + 70 = 440 and the balance
        // to 170 + 70 = 240.
        Act_Home home = openPoints();
        click(home, R.id.tvQrScan);
        scan(home, "JD-SOY-000123", "Congratulations! You have earned 50 points for Soy Gold Seeds");

        JsonObject earned = backend.store().find("farmer_points", "fld_qr_code", "JD-SOY-000123");
        assertEquals("1", Store.text(earned, "fld_farmer_id"));
        assertEquals("18.4529", Store.text(earned, "fld_latitude"));

        // A second product on the same screen: the first code is not sent again with the new fix.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAction).performClick();
        home.findViewById(R.id.scanner_view).performClick();
        scan(home, "JD-COT-000456", "Congratulations! You have earned 20 points for Cotton Shield");
        // The pause and idle give any further reply time to arrive and be handled before the
        // message is checked again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Congratulations! You have earned 20 points for Cotton Shield", dialogMessage());

        back(home);
        waitUntil(() -> text(home, R.id.tvPoint).equals("440"));
        assertEquals("240", text(home, R.id.tvBalance));
        List<String> newest = row(home, R.id.rvReedem, 0);
        // The first row is now Cotton Shield with its 20 points.
        assertEquals(List.of("Cotton Shield", "20"), List.of(newest.get(0), newest.get(2)));
    }

    @Test
    public void aCodeAlreadyUsedEarnsNothing() throws Exception {
        Act_Home home = openPoints();
        click(home, R.id.tvQrScan);
        scan(home, "JD-SOY-000101", "This QR code has already been used to earn points");
        // The points table still has its five rows, so nothing was added.
        assertEquals(5, backend.store().table("farmer_points").size());
    }

    @Test
    public void redeemingPointsGivesAVoucherAndLowersTheBalance() {
        // 100 points at the first slab's 0.50 give Rs.50.00. The balance falls to 170 − 100 = 70
        // and the total redeemed rises to 200 + 100 = 300.
        Act_Home home = openPoints();
        redeem(home, "100");
        waitUntil(() -> "100 points redeemed: your voucher of Rs.50.00 is ready".equals(dialogMessage()));
        waitUntil(() -> text(home, R.id.tvBalance).equals("70"));
        assertEquals("Total Redeem Point : 300", text(home, R.id.tvTotalRedeemPoint));

        // Two vouchers exist already, so the new one has id 3 and records the previous balance of
        // 170.
        JsonObject voucher = backend.store().find("farmer_vouchers", "fld_farmer_redeem_details_id", "3");
        assertEquals("100", Store.text(voucher, "fld_no_of_points"));
        assertEquals("170", Store.text(voucher, "fld_previous_balance"));
        assertEquals("18.4529", Store.text(voucher, "fld_latitude"));
        click(home, R.id.tvVoucher);
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.rvVoucher)).getChildCount() == 3);
        assertEquals("Rs.50.00", row(home, R.id.rvVoucher, 0).get(0));
        assertEquals("Redeem Now", row(home, R.id.rvVoucher, 0).get(2));
    }

    @Test
    public void pointsBeyondTheBalanceAreRefused() {
        // 500 is more than the 170 balance, so the request is refused and the vouchers table keeps
        // its two rows.
        Act_Home home = openPoints();
        redeem(home, "500");
        waitUntil(() -> "Insufficient balance: you have 170 points".equals(dialogMessage()));
        assertEquals(2, backend.store().table("farmer_vouchers").size());
    }

    @Test
    public void farmerUsesAVoucherAtADealerByScanningTheDealersCode() throws Exception {
        // The first voucher on screen, id 2, is used by scanning the dealer's code. It gets "1" in
        // fld_coupen_scan, and a dealer payment for outlet 1 is stored with the fix.
        Act_Home home = openPoints();
        click(home, R.id.tvVoucher);
        RecyclerView vouchers = home.findViewById(R.id.rvVoucher);
        waitUntil(() -> vouchers.getChildCount() == 2);
        click(vouchers.getChildAt(0).findViewById(R.id.tvRedeemNow));
        scan(home, "JD-DEALER-0001", "Krishi Seva Kendra: give Ganesh More a discount of Rs.50.00 for his voucher.\n"
                + "Ganesh More: your voucher of Rs.50.00 has been used at Krishi Seva Kendra.");

        assertEquals("1", Store.text(backend.store().find("farmer_vouchers", "fld_farmer_redeem_details_id", "2"), "fld_coupen_scan"));
        JsonObject paid = backend.store().find("dealer_payments", "fld_farmer_redeem_details_id", "2");
        assertEquals("1", Store.text(paid, "fld_outlet_id"));
        assertEquals("18.4529", Store.text(paid, "fld_latitude"));
        // OK takes the farmer back to his points.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonAction));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_Redeem);
    }

    @Test
    public void farmerReadsHisVoucherListsAndHowToRedeem() {
        // The total-redeem line opens the redeemed-points list with two rows. The list line opens
        // the voucher list with each dealer named. How-to-redeem shows the organisation's text.
        Act_Home home = openPoints();
        click(home, R.id.tvTotalRedeemPoint);
        assertEquals("Redeem Point List", text(home, R.id.tv_logo));
        assertEquals(List.of("Points: ", "100", "25-06-2025 16:20:00", "Rs. ", "50.00"), row(home, R.id.rvReedem, 0));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rvReedem)).getChildCount());

        back(home);
        click(home, R.id.tvRedeemPointList);
        assertEquals("Redeem Voucher List", text(home, R.id.tv_logo));
        assertEquals(List.of("Krishi Seva Kendra", "Points: ", "100", "12-06-2025 11:30:00", "Rs. ", "50.00"), row(home, R.id.rvReedem, 0));

        back(home);
        click(home, R.id.tvHowRedeem);
        assertEquals(Store.text(backend.store().record("organization"), "organizationHowToRedeem"), shownPage(home.findViewById(R.id.webview)));
    }

    @Test
    public void driverScansABoxSeesItsChallanAndCompletesTheDelivery() throws Exception {
        // Driver 5 scans box 2 of challan DC-2025-0101, and the sheet lists boxes 1 and 3 as not
        // scanned. Completing the delivery with a fix marks the challan delivered by 5 at that
        // latitude, and Yes closes the sheet.
        Act_Home home = signIn("Driver", "9822000005", "driver@123");
        click(home, R.id.trDriverScan);
        ScannedCode.show(home.findViewById(R.id.scanner_view), "BOX-0101-2");
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog") != null);
        View sheet = home.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog").getView();
        assertEquals(List.of("Delivery Challan", "Dealer:", "Krishi Seva Kendra", "Address:", "Shop 4, Solapur Road, Hadapsar, Pune 411028",
                "Challan no.:", "DC-2025-0101", "Delivery date:", "28-06-2025", "No. of boxes:", "3", "Scanned box:", "BOX-0101-2",
                "Boxes not scanned:", "BOX-0101-1\nBOX-0101-3\n", "Delivery Complete"), visibleTexts(sheet));

        sheet.findViewById(R.id.btnDeliveryComp).performClick();
        fix(LAT, LNG);
        waitUntil(() -> "Delivery of challan DC-2025-0101 is complete".equals(dialogMessage()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog"));
        JsonObject challan = backend.store().find("delivery_challans", "fld_challan_no", "DC-2025-0101");
        assertEquals("1", Store.text(challan, "fld_delivery_status"));
        assertEquals("5", Store.text(challan, "fld_delivered_by"));
        assertEquals("18.4529", Store.text(challan, "fld_delivered_latitude"));
    }

    @Test
    public void aDriverWhoLeavesTheScanBeforeTheBoxIsFoundSeesNoSheet() throws Exception {
        Act_Home home = signIn("Driver", "9822000005", "driver@123");
        click(home, R.id.trDriverScan);
        // The server answers only once it has the store, so the screen is left first.
        synchronized (backend.store()) {
            ScannedCode.show(home.findViewById(R.id.scanner_view), "BOX-0101-2");
            home.getSupportFragmentManager().popBackStackImmediate();
        }
        // Waits until no shown dialog is still showing, loading ones included, and then checks
        // that no sheet was added.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog"));
    }

    @Test
    public void closingTheSlabSheetBeforeItsListComesClosesItsLoadingDialog() {
        // Opening the slab sheet shows a progress dialog. The sheet is dismissed at once, before
        // its list arrives, and that dialog must close with it.
        Act_Home home = openPoints();
        home.findViewById(R.id.tvSlab).performClick();
        // Runs the pending fragment transaction so that the sheet exists and its loading dialog is
        // shown.
        home.getSupportFragmentManager().executePendingTransactions();
        // The last ProgressDialog shown is taken as the sheet's loading dialog.
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).reduce((a, b) -> b).get();
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("BottomSheetSlabsDetailsDialog")).dismissNow();
        assertFalse(loading.isShowing());
    }
}

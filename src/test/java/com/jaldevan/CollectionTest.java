/*
 * Drives the collection form and collection list of the home activity under Robolectric, then
 * checks both the screen and the rows the test backend stores. The helpers build a form in a fixed
 * order. openForm picks a dealer through the search dialog, and fillCheque sets the collection
 * type, payment mode, amount, cheque details, cheque date and deposit bank. attachPicture then
 * feeds the gallery screen from the Pictures provider, which gets its one picture path from a
 * static field, so the path has to be set before the provider is registered. The first submission
 * is expected to take the collections table to five rows, so each test reads the new row at index
 * 4.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaldevan.backend.Store;
import com.jaldevan.making.activity.Act_Home;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.util.List;

public class CollectionTest extends AppTest {

    /** The phone's picture store, as the gallery screen reads it: one picture at the path. */
    public static class Pictures extends ContentProvider {
        /**
         * Static, because Robolectric builds the provider from its class and no instance is
         * reachable to configure. attachPicture sets it before registering, and every query
         * returns it as the only row.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // addRow needs exactly as many values as the projection has columns, so the caller
            // must ask for two columns. The first gets id 1 and the second gets the path.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports PNG, whatever it names.
            return "image/png";
        }

        /**
         * Writes change nothing: insert gives no uri, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Prefers the app's own textMessage view for custom dialog layouts and falls back to the
     * message Robolectric records for a standard alert. If no alert has been shown, the latest
     * dialog is null and this throws.
     */
    private static String shownMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = dialog.findViewById(R.id.textMessage);
        return message != null ? message.getText().toString() : shadowOf(dialog).getMessage().toString();
    }

    private static void submit(Act_Home home) {
        click(home, R.id.btnSubmit);
    }

    /** Opens the form as Ravi and picks the dealer found by the text in the search dialog. */
    private Act_Home openFormFor(String dealer) {
        // Starts a new sign-in each time it is called, so a second form in the same test goes
        // through openForm with the existing home.
        return openForm(signIn("Employee", "ravi", "ravi@123"), dealer);
    }

    private static Act_Home openForm(Act_Home home, String dealer) {
        // The search dialog lists the dealers matching the typed text, and the first row is
        // clicked. The text should therefore match the wanted dealer before any other.
        click(home, R.id.trCollectionForm);
        android.app.Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.mSearchBox)).setText(dealer);
        RecyclerView dealers = search.findViewById(R.id.mRecyclerView);
        // The results load after the text changes, so clicking before a row exists would fail.
        waitUntil(() -> dealers.getChildCount() > 0);
        dealers.getChildAt(0).findViewById(R.id.llSelectDealer).performClick();
        // The collection type spinner gets its adapter only once a dealer is chosen. Returning
        // earlier would leave later select calls working on an empty spinner.
        waitUntil(() -> ((Spinner) home.findViewById(R.id.spinnerCollectionType)).getAdapter() != null);
        return home;
    }

    /** Types in the deposit bank, picks the one bank offered and its first account. */
    private static void pickDepositBank(Act_Home home, String text) {
        AutoCompleteTextView bank = home.findViewById(R.id.atvBankName);
        bank.setText(text);
        waitUntil(() -> bank.getAdapter() != null);
        // The typed text must match exactly one bank. A text matching several fails here instead
        // of quietly taking whichever comes first.
        assertEquals(1, bank.getAdapter().getCount());
        // The dropdown is never opened. The item listener is fired directly with position 0 and no
        // views.
        bank.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AutoCompleteTextView account = home.findViewById(R.id.atvBankAccountNo);
        // The account field gets its choices only after a bank is picked, so this step depends on
        // the bank click above.
        waitUntil(() -> account.getAdapter() != null);
        account.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /** Fills in an Outstanding Payment by cheque, deposited in the State Bank account. */
    private static void fillCheque(Act_Home home, String amount, String chequeNo) {
        // Position 1 of both spinners is Outstanding Payment and Cheque, as the stored-row checks
        // in the first test confirm.
        select(home, R.id.spinnerCollectionType, 1);
        select(home, R.id.spinnerPaymentType, 1);
        type(home, R.id.etAmount, amount);
        type(home, R.id.eChequeBankName, "Bank of Baroda");
        type(home, R.id.etChequeNo, chequeNo);
        type(home, R.id.etDepositedBankBranch, "Baramati");
        // The cheque date opens a date picker, and pressing its OK button accepts the date it
        // opens with.
        click(home, R.id.etChequeDate);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The account picked here fills the account type field, which the first test then reads as
        // Current.
        pickDepositBank(home, "State");
    }

    /** Plays the gallery screen the form opens: ticks the phone's one picture and confirms. */
    private static void attachPicture(Act_Home home, String path) {
        Pictures.path = path;
        // Registered under MediaStore's media authority, so the form's picture queries reach
        // Pictures instead of the device's real store.
        Robolectric.setupContentProvider(Pictures.class, "media");
        click(home, R.id.trAddPhoto);
        pickFirstInGallery(home);
    }

    @Test
    public void aChequeCollectionWithItsPhotoIsStoredAndListed() throws Exception {
        Act_Home home = openFormFor("Shetkari");
        assertEquals("Shetkari Agro Centre", text(home, R.id.tvDealerName));
        fillCheque(home, "12500", "004613");
        assertEquals("Current", text(home, R.id.etAccountType));
        // A real image is copied into the app's external pictures folder so that the uploaded file
        // has content. mkdirs creates the folder if it is missing, and REPLACE_EXISTING lets the
        // copy run again over a leftover file.
        File picture = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cheque.png");
        picture.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/backend/uploads/scheme/kharif_offer_2026.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        attachPicture(home, picture.getAbsolutePath());
        // The attachment label shows only the file name, not the full path.
        assertEquals("cheque.png", text(home, R.id.tvAttachment));
        // Opening the gallery again and backing out keeps the attached photo.
        click(home, R.id.trAddPhoto);
        answer(home, Activity.RESULT_CANCELED, null);

        submit(home);
        // One submission takes the table from four rows to five, so the new row is at index 4.
        waitUntil(() -> backend.store().table("collections").size() == 5);
        JsonObject stored = backend.store().table("collections").get(4);
        // The ids expected for the signed-in employee and the picked dealer in the seed data.
        assertEquals("1", Store.text(stored, "fld_pc_user_id"));
        assertEquals("2", Store.text(stored, "fld_outlet_id"));
        assertEquals("Outstanding Payment", Store.text(stored, "fld_collection_type"));
        assertEquals("Cheque", Store.text(stored, "fld_pc_payment_mode"));
        assertEquals("12500", Store.text(stored, "fld_pc_payment_amount"));
        assertEquals("004613", Store.text(stored, "fld_transaction_no"));
        assertEquals("State Bank of India", Store.text(stored, "fld_pc_deposit_bank_name"));
        assertEquals(List.of("30214567891", "Current"), List.of(Store.text(stored, "fld_pc_deposit_acc_no"), Store.text(stored, "fld_pc_deposit_acc_type")));
        // Images are stored as an array of upload names. The first name must resolve to a
        // non-empty file under the backend's uploads folder.
        String upload = stored.getAsJsonArray("fld_pc_images").get(0).getAsString();
        assertTrue(Files.size(backend.store().uploads().resolve(upload)) > 0);
        // The success dialog can appear after the row is stored, so the wait checks both that it
        // is showing and what it says.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing() && shownMessage().equals("Record submitted successfully."));
        // Dismissed with its Yes button before the test moves to the list.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.buttonYes));

        click(home, R.id.trCollectionList);
        RecyclerView list = home.findViewById(R.id.rvCollection);
        // Only the new row is expected in the list's default view, and the total shows its amount
        // alone.
        waitUntil(() -> list.getChildCount() == 1);
        List<String> shown = visibleTexts(list.getChildAt(0));
        // Passing the texts as the message prints what the row actually showed if the check fails.
        assertTrue(shown.toString(), shown.containsAll(List.of("Shetkari Agro Centre", "Pending", "Cheque", "₹ 12500/-")));
        assertEquals("₹ 12500/-", text(home, R.id.tvTotalAmount));

        // The next payment, a cheque sent without a photo, carries none of the last one's photos.
        openForm(home, "Krishi");
        fillCheque(home, "8000", "004614");
        submit(home);
        waitUntil(() -> backend.store().table("collections").size() == 6);
        // Row 5 is the second submission, and its image array must be empty. This proves the
        // earlier attachment was not carried over.
        assertEquals(0, backend.store().table("collections").get(5).getAsJsonArray("fld_pc_images").size());
    }

    @Test
    public void theFormSaysWhatIsMissingAndTakesTheSubmitAgainAfterARefusal() {
        Act_Home home = openFormFor("Shetkari");
        // The checks report missing fields one at a time, in a fixed order: collection type,
        // payment mode, amount, deposit bank, then transaction number.
        submit(home);
        assertEquals("Please Select Collection Type", shownMessage());
        // Position 2 is Advance Payment, and in the payment spinner position 2 is RTGS, as the
        // stored row at the end shows.
        select(home, R.id.spinnerCollectionType, 2);
        submit(home);
        assertEquals("Please Select Payment Mode", shownMessage());
        select(home, R.id.spinnerPaymentType, 2);
        submit(home);
        assertEquals("Please Enter Payment Amount", shownMessage());
        // A zero amount is refused as soon as it is typed, with no submit, and the field is
        // cleared.
        type(home, R.id.etAmount, "0");
        assertEquals("Please enter amount greater than 0", shownMessage());
        assertEquals("", text(home, R.id.etAmount));
        type(home, R.id.etAmount, "5000");
        submit(home);
        assertEquals("Please Select Deposit Bank Name", shownMessage());
        pickDepositBank(home, "HDFC");
        submit(home);
        // RTGS asks for a transaction number, where the cheque form asked for cheque details
        // instead.
        assertEquals("Please Enter RTGS Transaction No", shownMessage());
        // Clearing the bank's name drops the picked bank.
        ((AutoCompleteTextView) home.findViewById(R.id.atvBankName)).setText("");
        submit(home);
        assertEquals("Please Select Deposit Bank Name", shownMessage());
        pickDepositBank(home, "HDFC");

        // The server refuses a transaction number already recorded for the dealer; the form stays usable.
        type(home, R.id.etTransactionNo, "SBIN525276104433");
        // This number is expected to exist already for this dealer in the seed data. The refusal
        // stores nothing, and the form still takes the next submit.
        submitExpecting(home, R.id.btnSubmit, "Transaction No. SBIN525276104433 is already recorded for this dealer");
        type(home, R.id.etTransactionNo, "HDFC226104433");
        submit(home);
        // Still five rows: the refused attempt added none.
        waitUntil(() -> backend.store().table("collections").size() == 5);
        JsonObject stored = backend.store().table("collections").get(4);
        assertEquals("RTGS", Store.text(stored, "fld_pc_payment_mode"));
        assertEquals("Advance Payment", Store.text(stored, "fld_collection_type"));
        assertEquals("HDFC Bank", Store.text(stored, "fld_pc_deposit_bank_name"));
    }

    @Test
    public void theListShowsTheMonthsCollectionsOfTheChosenStatusWithTheirTotal() {
        // Dates are built from today so that rows fall in the month the list shows by default.
        LocalDate today = LocalDate.now();
        // The seed adds five rows: user 1 has two approved this month, one pending this month and
        // one approved a year back, and user 2 has one approved this month.
        addCollection("1", "Krishi Seva Kendra", "7000", today, "Approved");
        addCollection("1", "Shetkari Agro Centre", "3500.50", today, "Approved");
        addCollection("1", "Krishi Seva Kendra", "9000", today, "Pending");
        addCollection("1", "Krishi Seva Kendra", "4000", today.minusYears(1), "Approved");
        addCollection("2", "Karad Krushi Bhandar", "6000", today, "Approved");
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.trCollectionList);
        RecyclerView list = home.findViewById(R.id.rvCollection);
        // The default status shows only the pending 9000 row.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("₹ 9000/-", text(home, R.id.tvTotalAmount));

        // Status position 1 shows approved rows: 7000 + 3500.50 = 10500.50. Last year's 4000 and
        // the other user's 6000 are left out.
        select(home, R.id.spTargetStatus, 1);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("₹ 10500.50/-", text(home, R.id.tvTotalAmount));
        click(list.getChildAt(0).findViewById(R.id.btnCollectionDetails));
        List<String> receipt = visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The receipt's transaction number comes from addCollection, which turns 7000 into
        // UTR7000.0.
        assertTrue(receipt.toString(), receipt.containsAll(List.of("Krishi Seva Kendra", "RTGS", "₹ 7000/-", "UTR7000.0")));

        // No row has the status at position 2, so the list empties, a toast reports it and the
        // total table is hidden.
        select(home, R.id.spTargetStatus, 2);
        waitUntil(() -> "No Record Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(!home.findViewById(R.id.tbl_total).isShown());
        // Month position 0 is a prompt rather than a month, so choosing it only shows a toast.
        select(home, R.id.spMonth, 0);
        assertEquals("Please Select Month.!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes a row straight into the backend's collections table with its key in fld_pc_id. The
     * date goes in as LocalDate's ISO text, and every row gets the same collection type and RTGS
     * mode.
     */
    private static void addCollection(String userId, String dealer, String amount, LocalDate date, String status) {
        JsonObject row = new JsonObject();
        row.addProperty("fld_pc_user_id", userId);
        row.addProperty("fld_outlet_name", dealer);
        row.addProperty("fld_collection_type", "Outstanding Payment");
        row.addProperty("fld_pc_payment_mode", "RTGS");
        row.addProperty("fld_pc_payment_amount", amount);
        row.addProperty("fld_pc_payment_date", date.toString());
        // parseDouble normalises the amount before it is joined, so 7000 gives UTR7000.0 and
        // 3500.50 gives UTR3500.5.
        row.addProperty("fld_transaction_no", "UTR" + Double.parseDouble(amount));
        row.addProperty("fld_status", status);
        row.addProperty("fld_approve_remark", "");
        backend.store().insert("collections", "fld_pc_id", row);
    }
}

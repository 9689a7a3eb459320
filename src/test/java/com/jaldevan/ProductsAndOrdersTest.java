/*
 * Exercises the catalogue, the place-order screen with its cart, and the order history with
 * approval, cancellation, paging and search, all against the fake backend's tables. Helpers at the
 * bottom drive the screens and read back what lists show and what the greenDAO cart and the
 * backend store. Most steps are followed by frame(), which runs the main looper briefly so that
 * posted work and list layout happen before the next read. Lists are read only through their
 * laid-out children, which is why the class asks for a tall screen.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaldevan.backend.Store;
import com.jaldevan.greendaodb.TblCartProducts;
import com.jaldevan.greendaodb.TblCartProductsDao;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.fragment.Fragment_PlaceOrderAddProducts;
import com.jaldevan.model.DealerName;
import com.jaldevan.utils.App;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** On a tall screen, so that the lists show all their rows. */
@Config(qualifiers = "h1600dp")
public class ProductsAndOrdersTest extends AppTest {

    /**
     * Two categories are expected. Choosing Crop Protection shows its products with the first one
     * selected. Marathi changes the name and description shown. The links dialog shows only some
     * rows, and each link is sent as EXTRA_TEXT.
     */
    @Test
    public void catalogueShowsCategoriesAndAProductsDetailsInEachLanguage() {
        Act_Home home = launch();
        click(home, R.id.cvProduct);
        RecyclerView categories = home.findViewById(R.id.rv_category);
        waitUntil(() -> rows(categories).size() == 2);
        assertEquals(Arrays.asList("Seeds", "Crop Protection"), texts(categories));

        row(categories, "Crop Protection").findViewById(R.id.llCategory).performClick();
        // Runs the looper so the product list is laid out before it is read.
        frame();
        RecyclerView products = home.findViewById(R.id.recycleProductImages);
        assertEquals(Arrays.asList("Cotton Shield", "Leaf Guard"), texts(products));
        assertEquals("Cotton Shield", text(home, R.id.tvProductName));
        assertTrue(shownPage(home.findViewById(R.id.webProductDescription)).contains("Controls aphids"));

        click(home, R.id.tvMarathi);
        row(products, "Leaf Guard").performClick();
        assertEquals("लीफ गार्ड", text(home, R.id.tvProductName));
        assertTrue(shownPage(home.findViewById(R.id.webProductDescription)).contains("करपा"));
        click(home, R.id.tvEnglish);

        row(products, "Cotton Shield").performClick();
        click(home, R.id.imgSocial);
        Dialog links = ShadowDialog.getLatestDialog();
        waitUntil(() -> links.findViewById(R.id.tv_instagram).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, links.findViewById(R.id.trTelegram).getVisibility());
        // Telegram is visible and Facebook gone for this product, so the rows are not all shown
        // alike.
        assertEquals(View.GONE, links.findViewById(R.id.tr_facebook).getVisibility());
        links.findViewById(R.id.tv_instagram).performClick();
        assertEquals("https://www.Instagram.com/cottonshield", shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        links.findViewById(R.id.tr_whatsApp).performClick();
        Intent whatsApp = shadowOf(home).getNextStartedActivity();
        // The WhatsApp intent must target the com.whatsapp package and carry the wa.me link.
        assertEquals("com.whatsapp https://wa.me/912024260002", whatsApp.getPackage() + " " + whatsApp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anEmptyCatalogueIsAskedForAgainAtTheNextOpening() {
        // The rows are copied first: the list that table() returns is cleared just below, and the
        // copied rows are added back to it later.
        List<JsonObject> categoriesOnSale = new ArrayList<>(backend.store().table("categories"));
        backend.store().table("categories").clear();
        Act_Home home = launch();
        click(home, R.id.cvProduct);
        waitUntil(() -> "No Match Record Found".equals(ShadowToast.getTextOfLatestToast()));

        // With the rows back, a second opening must fetch again and show both categories, so the
        // empty answer is not kept.
        backend.store().table("categories").addAll(categoriesOnSale);
        click(home, R.id.cvProduct);
        // The category view may not exist yet on the second opening, hence the null check.
        waitUntil(() -> home.findViewById(R.id.rv_category) != null && rows(home.findViewById(R.id.rv_category)).size() == 2);
    }

    @Test
    public void employeeOrdersForHisDealerAndTheCartIsEmptied() {
        // Ravi orders for Shetkari (outlet 2). The stored total quantity 15 is the lines' 8 + 7.
        // The grand total 5560.0 is Leaf Guard's 7 × 280 = 1960, the rate seen in the cart test,
        // plus 3600 for the Soy Gold line.
        Act_Home home = openPlaceOrder("ravi");
        pickDealer(home, "Shetkari Agro Centre");
        addToCart(home, "Soy Gold Seeds", R.id.rvUnitCase, "5 kg");
        row(products(home), "Soy Gold Seeds").findViewById(R.id.imgAdd).performClick();
        openCategory(home, "CROP PROTECTION", "Leaf Guard");
        addToCart(home, "Leaf Guard", R.id.rvQuantity, "250 g");
        // Pack id 5 is the Leaf Guard 250 g line in the cart table, as the "5:7" detail below
        // confirms.
        typeQuantity(row(products(home), "Leaf Guard"), "7", 5);

        click(home, R.id.btnConfirmOrder);
        type(home, R.id.etRemark, "Before sowing");
        placeOrder(home);

        JsonObject order = lastRow("orders");
        assertEquals("2", Store.text(order, "fld_outlet_id"));
        assertEquals("15", Store.text(order, "fld_total_qty"));
        assertEquals("5560.0", Store.text(order, "fld_grand_total"));
        assertEquals("Before sowing", Store.text(order, "fld_remark"));
        // The order's photo name points into the store's uploads folder, and that file must not be
        // empty.
        assertTrue(backend.store().uploads().resolve(Store.text(order, "fld_order_image")).toFile().length() > 0);
        List<String> lines = backend.store().where("order_details", d -> Store.text(d, "fld_order_id").equals(Store.text(order, "fld_order_id")))
                .stream().map(d -> Store.text(d, "fld_product_details_id") + ":" + Store.text(d, "fld_product_qty")).collect(Collectors.toList());
        assertEquals(Arrays.asList("1:8", "5:7"), lines);
        // A placed order leaves the local cart empty.
        assertTrue(cart(home).loadAll().isEmpty());
    }

    @Test
    public void dealerOrdersForHisOwnShop() {
        // Krishi is a dealer, so his own shop is already filled in. His order is stored with
        // employee id 4 and outlet 1: one 25 kg case at 2100.0.
        Act_Home home = openPlaceOrder("krishi");
        AutoCompleteTextView dealer = home.findViewById(R.id.dealerAutocomplete);
        assertEquals("Krishi Seva Kendra", dealer.getText().toString());
        addToCart(home, "Soy Gold Seeds", R.id.rvUnitCase, "25 kg");
        click(home, R.id.btnConfirmOrder);
        placeOrder(home);

        JsonObject order = lastRow("orders");
        assertEquals("4", Store.text(order, "fld_emp_id"));
        assertEquals("1", Store.text(order, "fld_outlet_id"));
        assertEquals("2100.0", Store.text(order, "fld_grand_total"));

        // His history holds it with the orders Ravi placed for the shop.
        Act_Home next = nextHome(home);
        click(next, R.id.cvOrderHistory);
        RecyclerView orders = next.findViewById(R.id.recyclerView);
        // His history holds four orders with the new ORD-1005 first; ORD-1002 is not among them.
        waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 4);
        frame();
        assertEquals(Arrays.asList("ORD-1005", "ORD-1004", "ORD-1003", "ORD-1001"), orderNumbers(orders));
    }

    @Test
    public void cartCountsCasesAndTypedQuantitiesAndKeepsTheirTotals() {
        // Walks the cart rules on Ravi's screen. Confirm first refuses without a dealer, then
        // refuses an empty cart. Cases go up and down, a typed 0 is rejected, and the cart screen
        // lets lines be lowered or edited. Placing the order needs a photo.
        Act_Home home = openPlaceOrder("ravi");
        click(home, R.id.btnConfirmOrder);
        assertEquals("Please select dealer", ShadowToast.getTextOfLatestToast());
        pickDealer(home, "Krishi Seva Kendra");
        click(home, R.id.btnConfirmOrder);
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Yet No Products Added in Cart.!"));
        ShadowDialog.getLatestDialog().dismiss();

        addToCart(home, "Soy Gold Seeds", R.id.rvUnitCase, "25 kg");
        // Pack 2 (Soy Gold 25 kg) holds one case, quantity 1, at 2100.
        assertCart(home, 2, 1, 1, 2100f);
        View soy = row(products(home), "Soy Gold Seeds");
        soy.findViewById(R.id.imgAdd).performClick();
        soy.findViewById(R.id.imgAdd).performClick();
        soy.findViewById(R.id.imgSubstract).performClick();
        // Two pluses and a minus from one case leave two cases: quantity 2 and 2 × 2100 = 4200.
        assertCart(home, 2, 2, 2, 4200f);
        openCategory(home, "CROP PROTECTION", "Leaf Guard");
        addToCart(home, "Leaf Guard", R.id.rvQuantity, "250 g");
        View leaf = row(products(home), "Leaf Guard");
        typeQuantity(leaf, "7", 5);
        // Pack 5 is counted by quantity: seven at 280 gives 1960, with its case count at 1.
        assertCart(home, 5, 1, 7, 1960f);
        typeQuantity(leaf, "0", 5);
        // A typed 0 clears the field back to its hint, and the stored line keeps 7.
        assertEquals("Enter Quantity", ((EditText) leaf.findViewById(R.id.etQuantity)).getHint().toString());
        assertCart(home, 5, 1, 7, 1960f);
        // This total is the sum of quantities, 2 + 7 = 9, not money.
        assertEquals("9.0", text(home, R.id.tvGrandTotal));

        click(home, R.id.btnConfirmOrder);
        RecyclerView cartRows = home.findViewById(R.id.recyclerView);
        frame();
        // The cart screen shows the same 9, without the decimal.
        assertEquals("9", text(home, R.id.tvGrandTotal));
        View soyRow = row(cartRows, "Soy Gold Seeds (25 kg)");
        assertEquals(View.VISIBLE, soyRow.findViewById(R.id.trManageQuantity).getVisibility());
        soyRow.findViewById(R.id.imgMinus).performClick();
        // The case-counted line has plus/minus in the cart; one minus takes it back to one case at
        // 2100.
        assertCart(home, 2, 1, 1, 2100f);
        soyRow.findViewById(R.id.imgMinus).performClick();
        frame();
        // A second minus at one case deletes the line from the cart table.
        assertNull(cart(home).load(2L));
        assertEquals(Arrays.asList("Leaf Guard (250 g)"), texts(cartRows));
        View leafRow = row(cartRows, "Leaf Guard (250 g)");
        assertEquals(View.VISIBLE, leafRow.findViewById(R.id.trEditQuantity).getVisibility());
        ((EditText) leafRow.findViewById(R.id.etQuantity)).setText("10");
        // Typing 10 in the edit field stores 10 × 280 = 2800, and the total then reads 10.
        assertCart(home, 5, 1, 10, 2800f);
        assertEquals("10", text(home, R.id.tvGrandTotal));

        click(home, R.id.btnPlaceOrder);
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please take a photo..!"));
        // Without a photo the order is not placed: the orders table stays at four rows.
        assertEquals(4, backend.store().table("orders").size());
    }

    @Test
    public void managerApprovesAPendingOrderOfHisTeamAfterReadingIt() {
        // Suresh's history lists three orders, and ORD-1001 has no options menu. After reading
        // ORD-1002's lines he approves it, which must set order 2's status to "1" with "2" as the
        // one who changed it.
        Act_Home home = openHistory("suresh");
        RecyclerView orders = home.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("ORD-1003", "ORD-1002", "ORD-1001"), orderNumbers(orders));
        View pending = row(orders, "ORD-1002");
        assertEquals(View.GONE, row(orders, "ORD-1001").findViewById(R.id.textViewOptions).getVisibility());

        pending.findViewById(R.id.btnOrderDetails).performClick();
        frame();
        // The details fragment is found by its tag. Its first line shows the product with its
        // pack, the category and quantity 15.
        RecyclerView lines = (RecyclerView) home.getSupportFragmentManager().findFragmentByTag("NewFragmentTag").getView().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Cotton Shield (500 ml)", "Crop Protection", "Qty: ", "15"), visibleTexts(lines.getChildAt(0)));
        home.getSupportFragmentManager().popBackStackImmediate();

        choose(home, pending, R.id.trApproved);
        waitUntil(() -> Store.text(backend.store().find("orders", "fld_order_id", "2"), "fld_status").equals("1"));
        assertEquals("2", Store.text(backend.store().find("orders", "fld_order_id", "2"), "fld_status_changed_by"));
    }

    @Test
    public void employeeCancelsHisDealersOrderOnlyWithAReason() {
        // Ravi cancels ORD-1004. An empty reason brings up "Please give reason". With a reason,
        // order 4 gets status "3" and the text as its status remark.
        Act_Home home = openHistory("ravi");
        RecyclerView orders = home.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("ORD-1004", "ORD-1003", "ORD-1002", "ORD-1001"), orderNumbers(orders));
        // ORD-1002 offers Ravi no options menu.
        assertEquals(View.GONE, row(orders, "ORD-1002").findViewById(R.id.textViewOptions).getVisibility());

        choose(home, row(orders, "ORD-1004"), R.id.trCancel);
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.btnSubmit).performClick();
        frame();
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please give reason"));
        ((EditText) reason.findViewById(R.id.etRemark)).setText("Dealer asked to hold");
        reason.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> Store.text(backend.store().find("orders", "fld_order_id", "4"), "fld_status").equals("3"));
        assertEquals("Dealer asked to hold", Store.text(backend.store().find("orders", "fld_order_id", "4"), "fld_status_remark"));
    }

    @Test
    public void historyPagesAddUpAndTheStatusFilterStartsAgain() {
        // Sixteen copies of order 1 with status "2" are added, so Ravi's history holds 4 + 16 =
        // 20. That is a first page of 15, and the rest is loaded after scrolling to the last row.
        // Choosing the first status and searching must replace the list with its 2 matches instead
        // of adding to it.
        for (int i = 0; i < 16; i++) {
            JsonObject order = backend.store().find("orders", "fld_order_id", "1").deepCopy();
            order.addProperty("fld_status", "2");
            String id = backend.store().insert("orders", "fld_order_id", order);
            // The number is set after insert because it is built from the id the store returns; id
            // 5, for example, gives ORD-1005.
            order.addProperty("fld_order_no", "ORD-" + (1000 + Integer.parseInt(id)));
        }
        Act_Home home = openHistory("ravi");
        RecyclerView orders = home.findViewById(R.id.recyclerView);
        assertEquals(15, orders.getAdapter().getItemCount());
        orders.scrollToPosition(14);
        frame();
        waitUntil(() -> orders.getAdapter().getItemCount() == 20);
        frame();
        // A first visible row past 0 shows that loading the next page did not jump the list back
        // to the top.
        assertTrue(((LinearLayoutManager) orders.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        click(home, R.id.llSearchFilterHeader);
        AutoCompleteTextView status = home.findViewById(R.id.atvStatus);
        // Status item 0 is chosen by calling the listener directly, with null for the parent and
        // the view.
        status.getOnItemClickListener().onItemClick(null, null, 0, 0);
        click(home, R.id.btnSearch);
        waitUntil(() -> orders.getAdapter().getItemCount() == 2);
        frame();
        assertEquals(Arrays.asList("ORD-1004", "ORD-1002"), orderNumbers(orders));
    }

    @Test
    public void historySearchButtonUsesTheTypedText() {
        // The typed text is used when the button is pressed: "02" leaves only ORD-1002.
        Act_Home home = openHistory("ravi");
        RecyclerView orders = home.findViewById(R.id.recyclerView);
        click(home, R.id.llSearchFilterHeader);
        type(home, R.id.etSearch, "02");
        click(home, R.id.btnSearch);
        waitUntil(() -> orders.getAdapter().getItemCount() == 1);
        frame();
        assertEquals(Arrays.asList("ORD-1002"), orderNumbers(orders));
    }

    // ---- the screens' steps

    private Act_Home openPlaceOrder(String user) {
        // The password is the user name followed by "@123".
        Act_Home home = signIn("Employee", user, user + "@123");
        click(home, R.id.cvPlaceOrder);
        // Each poll runs a frame first, since the product rows appear only after the list has been
        // laid out.
        waitUntil(() -> {
            frame();
            return row(products(home), "Soy Gold Seeds") != null;
        });
        return home;
    }

    private Act_Home openHistory(String user) {
        // Returns once the history has at least one order row and that row has been laid out.
        Act_Home home = signIn("Employee", user, user + "@123");
        click(home, R.id.cvOrderHistory);
        RecyclerView orders = home.findViewById(R.id.recyclerView);
        waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);
        frame();
        return home;
    }

    private static void openCategory(Act_Home home, String tab, String product) {
        // Clicks a category tab by its shown text, then waits frame by frame until the given
        // product's row is laid out.
        row(home.findViewById(R.id.recyclerViewCategories), tab).performClick();
        waitUntil(() -> {
            frame();
            return row(products(home), product) != null;
        });
    }

    private static RecyclerView products(Act_Home home) {
        // The same id serves the product list, the cart list and the history list, so this returns
        // whichever of them is on screen.
        return home.findViewById(R.id.recyclerView);
    }

    private static void pickDealer(Act_Home home, String name) {
        AutoCompleteTextView dealer = home.findViewById(R.id.dealerAutocomplete);
        waitUntil(() -> dealer.getAdapter() != null);
        // There is no break, so every dealer whose outlet name matches is clicked in turn through
        // the item listener.
        for (int i = 0; i < dealer.getAdapter().getCount(); i++) {
            if (((DealerName) dealer.getAdapter().getItem(i)).getFld_outlet_name().equals(name)) {
                dealer.getOnItemClickListener().onItemClick(null, null, i, i);
            }
        }
        frame();
    }

    /** Add to cart, the way of ordering (cases or quantity), then the pack in the chooser. */
    private static void addToCart(Act_Home home, String product, int way, String pack) {
        // Add to cart opens a dialog offering the two ways of ordering. The pack list is then read
        // from the fragment's static popup dialog, not from the latest dialog.
        row(products(home), product).findViewById(R.id.btnAddToCart).performClick();
        frame();
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
        frame();
        RecyclerView packs = Fragment_PlaceOrderAddProducts.popup_dialog_products.findViewById(R.id.rvProducts);
        row(packs, pack).performClick();
        frame();
    }

    private static void typeQuantity(View row, String quantity, long packId) {
        EditText field = row.findViewById(R.id.etQuantity);
        // Sets the text and waits until it takes effect. "0" must clear the field; any other value
        // must reach the stored cart line with this pack id.
        field.setText(quantity);
        App app = (App) row.getContext().getApplicationContext();
        waitUntil(() -> quantity.equals("0") ? field.getText().length() == 0
                : String.valueOf(app.getDaoSession().getTblCartProductsDao().load(packId).getQuantity()).equals(quantity));
    }

    /** Takes the photo (the test plays the camera), confirms and waits for the server. */
    private static void placeOrder(Act_Home home) {
        // A camera app is registered for ACTION_IMAGE_CAPTURE so that the capture intent resolves
        // in the test.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(home, R.id.ivSelfieImage);
        // The camera's answer carries a 64×48 bitmap under "data", the thumbnail extra of
        // ACTION_IMAGE_CAPTURE.
        answer(home, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        frame();

        click(home, R.id.btnPlaceOrder);
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitUntil(() -> "Order placed successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the order's approve/cancel menu, picks the item and answers Yes. */
    private static void choose(Act_Home home, View order, int item) {
        order.findViewById(R.id.textViewOptions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu item is picked by calling the popup's listener directly.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        frame();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        frame();
    }

    // ---- reading what is shown and stored

    /** Runs the main thread's work due in the next frames (layout of lists included). */
    private static void frame() {
        // Gives the looper 50 ms. Callers call it again, or call it inside waitUntil, when one
        // frame is not enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        // Only laid-out children are returned, so rows that lie off screen are missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The first shown text of each row. */
    private static List<String> texts(RecyclerView list) {
        // A row with no visible text makes get(0) throw.
        return rows(list).stream().map(r -> visibleTexts(r).get(0)).collect(Collectors.toList());
    }

    private static List<String> orderNumbers(RecyclerView list) {
        return rows(list).stream().map(r -> ((TextView) r.findViewById(R.id.tvOrderNo)).getText().toString()).collect(Collectors.toList());
    }

    private static View row(RecyclerView list, String text) {
        // Returns the first row whose visible texts include this exact text, or null when there is
        // none.
        return rows(list).stream().filter(r -> visibleTexts(r).contains(text)).findFirst().orElse(null);
    }

    private static TblCartProductsDao cart(Act_Home home) {
        return ((App) home.getApplication()).getDaoSession().getTblCartProductsDao();
    }

    /** The cart line as stored (read past the session's cache of loaded lines). */
    private static void assertCart(Act_Home home, long packId, int cases, int quantity, float amount) {
        // detachAll drops the entities the session has cached, so load reads the line from the
        // database.
        cart(home).detachAll();
        TblCartProducts line = cart(home).load(packId);
        assertEquals(Arrays.asList(cases, quantity, amount), Arrays.asList(line.getCaseQuantity(), line.getQuantity(), line.getTotalAmount()));
    }

    private static JsonObject lastRow(String table) {
        List<JsonObject> rows = backend.store().table(table);
        // Throws on an empty table.
        return rows.get(rows.size() - 1);
    }
}

/*
 * Exercises the gallery, the full-screen image viewer, document upload, licences, notifications,
 * social links and awards through the home activity. Each test checks the shown texts, the intents
 * the app starts and the files the fake backend stores. Tests that need no account use launch, the
 * rest sign in as the employee first. Outgoing intents are read back by action through started,
 * and a picker's result is supplied through answer. Hand-built two-finger events and the image
 * matrix's scale cover the pinch zoom of the full-screen picture.
 */
package com.jaldevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaldevan.backend.Store;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.fragment.FragmentFullScreenViewImage;
import com.jaldevan.making.fragment.Fragment_Notifications;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Duration;
import java.util.List;

public class MediaTest extends AppTest {

    /**
     * Resolved from the working directory the tests run in; the same file is a seeded gallery
     * certificate and the upload in the document test.
     */
    private static final File PDF = new File("stubs/backend/uploads/gallery/seed_quality.pdf");

    @Test
    public void galleryShowsCategoriesOpensAnImageSharesAVideoAndOpensACertificatePdf() {
        Act_Home home = launch();
        RecyclerView gallery = gallery(home);
        // The top level shows the two categories in seeded order.
        assertEquals(List.of("Soybean", "Cotton"), visibleTexts(gallery));

        click(gallery.getChildAt(0));
        RecyclerView images = home.findViewById(R.id.rvImagesList);
        assertEquals(List.of("Soybean field day at Karad", "Soybean harvest"), visibleTexts(images));
        // Tapping the second image's thumbnail opens the full-screen viewer with a URL built on
        // IMAGE_URL.
        click(images.getChildAt(1).findViewById(R.id.ivVideoThumb));
        assertEquals(ClassGlobal.IMAGE_URL + "gallery/soybean_harvest.png", shownImage(home));

        // Two pops leave the viewer and the image list and return to the gallery's first level,
        // where the tabs are.
        home.getSupportFragmentManager().popBackStackImmediate();
        home.getSupportFragmentManager().popBackStackImmediate();
        click(home, R.id.tvVideo);
        waitUntil(() -> visibleTexts(gallery).equals(List.of("Sowing Soy Gold", "Pest watch in cotton")));
        gallery.getChildAt(0).findViewById(R.id.shareImage).performClick();
        // Sharing wraps the share intent in a chooser, so the link is read from the chooser's
        // EXTRA_INTENT.
        Intent share = started(home, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://youtu.be/SoyGold2024", share.getStringExtra(Intent.EXTRA_TEXT));

        click(home, R.id.tvCertificate);
        waitUntil(() -> visibleTexts(gallery).equals(List.of("ISO 9001 certificate", "Seed quality certificate")));
        gallery.getChildAt(1).findViewById(R.id.ivThumb).performClick();
        // The second certificate opens its PDF by URL through a view intent, not inside the app.
        assertEquals(Uri.parse(ClassGlobal.IMAGE_URL + "gallery/seed_quality.pdf"), started(home, Intent.ACTION_VIEW).getData());
    }

    @Test
    public void aCertificatePublishedSinceTheLastVisitIsFetchedAfterTheNextStart() {
        Act_Home home = launch();
        SharedPreferences pref = home.getSharedPreferences("JALDEVAN", 0);
        // The first start stores the newest certificate change date in preferences, and the seeded
        // value shows that request has finished.
        waitUntil(() -> pref.getString("certificatesUpdatedDate", "").equals("2024-03-05"));
        gallery(home);
        click(home, R.id.tvCertificate);
        // Opening the certificates tab turns isGetCertificates false, and the test waits for that
        // before changing the store.
        waitUntil(() -> !pref.getBoolean("isGetCertificates", true));

        // deepCopy leaves stored row 6 unchanged, while the copy gets a new title and today's
        // change date and goes in as a further certificate.
        JsonObject certificate = backend.store().find("gallery", "fld_gallery_id", "6").deepCopy();
        certificate.addProperty("fld_gallery_title", "Organic input certificate");
        certificate.addProperty("updated_date", LocalDate.now().toString());
        backend.store().insert("gallery", "fld_gallery_id", certificate);
        // The app's next start asks for the dates of change again.
        home.getApplication().onCreate();
        // A change date newer than the stored one turns the flag back to true.
        waitUntil(() -> pref.getBoolean("isGetCertificates", false));
        Act_Home next = launch();
        RecyclerView gallery = gallery(next);
        click(next, R.id.tvCertificate);
        // The new activity's certificate tab shows three: the two seeded ones plus the copy.
        waitUntil(() -> gallery.getAdapter() != null && gallery.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aFullScreenPictureZoomsUnderTwoFingers() {
        Act_Home home = launch();
        click(gallery(home).getChildAt(0));
        click(((RecyclerView) home.findViewById(R.id.rvImagesList)).getChildAt(1).findViewById(R.id.ivVideoThumb));
        ImageView picture = home.findViewById(R.id.imgDisplay);
        // Picasso hands on its downloads in batches, 200 ms apart on the device's clock.
        waitUntil(() -> {
            // Each poll moves the main looper's clock on by 200 ms, since plain idling would not
            // reach a delivery timed on that clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return picture.getDrawable() != null;
        });
        // The scale after the image is fitted is the baseline the pinch is measured against.
        float fitted = scale(picture);
        long t = SystemClock.uptimeMillis();
        // The first finger goes down at the origin, and the loop below only adds and moves the
        // second.
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The second finger comes down 100 px from the first and they move apart to 400, then 600 px.
        for (int span : new int[]{100, 400, 600}) {
            // The pointer-down action carries pointer index 1 in its index bits, marking the
            // second finger; the later spans are moves.
            int action = span == 100 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT : MotionEvent.ACTION_MOVE;
            picture.dispatchTouchEvent(fingers(t, action, span));
        }
        // The assertion counts only the step from 400 to 600 px: 600 / 400 = 1.5, so the jump from
        // 100 to 400 px starts the gesture without zooming.
        assertEquals(1.5f * fitted, scale(picture), 1e-3);
    }

    /** Opens the gallery from the dashboard; its list once the two categories are shown. */
    private static RecyclerView gallery(Act_Home home) {
        click(home, R.id.cvGallery);
        RecyclerView gallery = home.findViewById(R.id.rvGallery);
        // Two children means both categories are bound, not just that an adapter exists.
        waitUntil(() -> gallery.getAdapter() != null && gallery.getChildCount() == 2);
        return gallery;
    }

    /** Two fingers on a line, span pixels apart. */
    private static MotionEvent fingers(long time, int action, float span) {
        // Pointer 0 keeps id 0 at the origin and pointer 1 gets id 1, span pixels along x, so the
        // distance between them is span.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[1].x = span;
        // After the pointers come meta state, button state, x and y precision of 1, then device,
        // edge flags, source and flags, all zero.
        return MotionEvent.obtain(time, time, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // MSCALE_X is the horizontal scale entry of the view's image matrix.
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void employeeUploadsAPdfAndFindsItAmongHisDocuments() throws Exception {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.trDocuments);
        RecyclerView documents = home.findViewById(R.id.rvCatalog);
        // This employee has one seeded document.
        waitUntil(() -> documents.getAdapter() != null && documents.getChildCount() == 1);
        assertEquals(List.of("Visiting card"), visibleTexts(documents));

        click(home, R.id.btnUploadDocument);
        type(home, R.id.etTitle, "Seed test report");
        pickPdf(home, PDF);
        // Picking shows the file's name as the attachment.
        assertEquals("seed_quality.pdf", text(home, R.id.tv_attachment));
        click(home, R.id.btnSubmit);

        waitUntil(() -> backend.store().table("documents").size() == 2);
        // The new document is the second row, after the seeded one.
        JsonObject document = backend.store().table("documents").get(1);
        assertEquals("1", Store.text(document, "fld_user_id"));
        assertEquals("Seed test report", Store.text(document, "fld_title"));
        // Byte equality shows the upload arrived whole, stored in the document_upload folder under
        // the name in fld_attachment.
        assertArrayEquals(Files.readAllBytes(PDF.toPath()),
                Files.readAllBytes(backend.store().uploads().resolve("document_upload").resolve(Store.text(document, "fld_attachment"))));
        waitUntil(() -> "Document Uploaded Successfully".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView shown = home.findViewById(R.id.rvCatalog);
        // The list is looked up again after the upload and must show both documents, the old one
        // first.
        waitUntil(() -> shown.getAdapter() != null && shown.getChildCount() == 2);
        assertEquals(List.of("Visiting card", "Seed test report"), visibleTexts(shown));
    }

    @Test
    public void documentUploadSaysWhatIsMissingAndRefusesALargePdf() throws Exception {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.trDocuments);
        click(home, R.id.btnUploadDocument);
        // The form checks the title first, then the attachment.
        click(home, R.id.btnSubmit);
        assertEquals("Please Enter Title", ShadowToast.getTextOfLatestToast());
        type(home, R.id.etTitle, "Price list");
        click(home, R.id.btnSubmit);
        assertEquals("Please Select Image / Document", ShadowToast.getTextOfLatestToast());

        File large = File.createTempFile("price_list", ".pdf");
        // 3200 KiB of zeros is above the 2 MB limit the dialog names.
        Files.write(large.toPath(), new byte[3200 * 1024]);
        pickPdf(home, large);
        assertEquals("Please select pdf up to size of 2mb", dialogMessage());
        click(home, R.id.btnSubmit);
        // The refused file is not kept as the attachment, so submit still asks for one and the
        // store gains no row.
        assertEquals("Please Select Image / Document", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.store().table("documents").size());
    }

    @Test
    public void employeeSeesHisLicencesAndOpensOneFullScreen() {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.cvLicense);
        RecyclerView licences = home.findViewById(R.id.rvLicense);
        waitUntil(() -> licences.getAdapter() != null && licences.getChildCount() == 2);
        assertEquals(List.of("Seed Licence(Maharashtra)", "Insecticide Licence(Karnataka)"), visibleTexts(licences));
        // Licence images open in the same full-screen viewer, with a path under the License folder
        // of IMAGE_URL.
        click(licences.getChildAt(1).findViewById(R.id.ivGalleryImage));
        assertEquals(ClassGlobal.IMAGE_URL + "License/insecticide_licence.png", shownImage(home));
    }

    @Test
    public void employeeSeesTheNotificationsMeantForHimNewestFirst() throws Exception {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.tr_notifications);
        RecyclerView notifications = home.findViewById(R.id.recyclerView);
        waitUntil(() -> notifications.getAdapter() != null && notifications.getChildCount() == 2);
        // Each row shows its number, the date and time, the title and the message, with the newer
        // one first.
        assertEquals(List.of("1", "05-06-2024 09:30 AM", "Sales meet", "Monthly sales meet on 10 June at the Pune office.",
                "2", "01-06-2024 10:00 AM", "Kharif season", "Kharif seed stock has reached all depots."), visibleTexts(notifications));
        assertEquals(View.GONE, home.findViewById(R.id.tvNoRecords).getVisibility());

        // A refresh that finds none empties the list.
        backend.store().table("notifications").clear();
        // Clearing the store's table before the pull makes the refresh return none.
        pullToRefresh(home, R.id.srlNotificationList);
        waitUntil(() -> "No notifications found..!".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> notifications.getChildCount() == 0);
    }

    @Test
    public void theHeaderBellOpensTheNotifications() {
        Act_Home home = launch();
        // The header bell puts the notifications fragment in the content frame with no loading
        // wait.
        click(home, R.id.iv_NotificationCount);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_Notifications);
    }

    @Test
    public void socialLinksShowTheStoredLinksAndOpenThem() {
        Act_Home home = launch();
        click(home, R.id.tr_socialMedia);
        // The social rows become visible only once the links arrive.
        waitUntil(() -> home.findViewById(R.id.tr_facebook).getVisibility() == View.VISIBLE);
        assertEquals(List.of("Follow us", "Facebook", "YouTube", "Instagram", "WhatsApp"), visibleTexts(home.findViewById(R.id.cardView)));

        click(home, R.id.tr_youtube);
        Intent open = started(home, Intent.ACTION_VIEW);
        // The link is aimed at the YouTube app by package and passed as extra text.
        assertEquals("com.youtube.android", open.getPackage());
        assertEquals("https://www.youtube.com/@GreenFieldsAgro", open.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void awardsComeThroughTheLocalDatabaseAndOpenTheirPdf() throws Exception {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.trAwardAndReward);
        RecyclerView awards = home.findViewById(R.id.rvTargetAchievementIncentive);
        waitUntil(() -> awards.getAdapter() != null && awards.getChildCount() == 2);
        List<String> texts = visibleTexts(awards);
        assertTrue(texts.toString(), texts.containsAll(List.of("Reward letter", "Best Sales Officer 2023")));
        // An award held in the local data must be absent from this list.
        assertTrue(texts.toString(), !texts.contains("Best Area Manager 2023"));

        awards.getChildAt(0).findViewById(R.id.cvPdfView).performClick();
        // The PDF opens through a chooser wrapping a view intent typed application/pdf.
        Intent view = started(home, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        // The file was saved in a JALDEVAN folder under the app's external documents directory,
        // with the same bytes as the server copy.
        File pdf = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "JALDEVAN/reward_letter_2024.pdf");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/uploads/award_reward/reward_letter_2024.pdf")), Files.readAllBytes(pdf.toPath()));
    }

    /** The image path given to the full-screen viewer now on top. */
    private static String shownImage(Act_Home home) {
        Fragment top = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(top), top instanceof FragmentFullScreenViewImage);
        // The viewer receives the image as its imagePath argument.
        return top.getArguments().getString("imagePath");
    }

    /** Plays the document picker the upload screen opened: it returns the file. */
    private static void pickPdf(Act_Home home, File file) {
        click(home, R.id.img_select_attachment);
        // answer hands the picker the file URI as its result and returns the intent that started
        // it, whose action must be GET_CONTENT.
        Intent pick = answer(home, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    }
}

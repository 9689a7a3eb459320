/*
 * Drives the QR product check: a code is shown to the scanner, a location fix is given, and then
 * both the answer dialog and the scan row that the fake backend stored are checked. A known code
 * shows the product with its links. An unknown code warns the user and asks for a photo, and the
 * report is stored together with that photo.
 */
package com.jaldevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.budiyev.android.codescanner.ScannedCode;
import com.google.gson.JsonObject;
import com.jaldevan.backend.Store;
import com.jaldevan.camera.PhotoActivity;
import com.jaldevan.making.activity.Act_Home;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

public class ProductVerifyTest extends AppTest {

    @Before
    public void allowCameraAndLocation() {
        // allowLocation is given the camera and media-image permissions too, not only location.
        allowLocation(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Shows the code to the scanner, gives the phone a location fix and returns the dialog that answers. */
    private static Dialog scan(Act_Home home, String code, int answerViewId) throws Exception {
        ScannedCode.show(home.findViewById(R.id.scanner_view), code);
        fix(18.5089, 73.926);
        // The wait looks for the answer's view rather than any dialog, so an earlier dialog does
        // not end it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(answerViewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static JsonObject storedScan(String code) {
        return backend.store().find("qr_scans", "scanproductqr", code);
    }

    @Test
    public void farmerScansAGenuineProductAndSeesItsDetailsAndLinks() throws Exception {
        Act_Home home = signInFarmer("9922000001");
        click(home, R.id.cvFarmerProductVerify);

        Dialog answer = scan(home, "JD-SOY-000123", R.id.tvProductName);

        assertEquals(List.of("Genuine product. Thank you for verifying!", "Soy Gold Seeds", "Facebook", "YouTube"),
                visibleTexts(answer.findViewById(R.id.tvProductName).getRootView()));
        JsonObject scan = storedScan("JD-SOY-000123");
        // The farmer's type is stored both by name and as id "1", along with the fix's latitude.
        assertEquals("Farmer", Store.text(scan, "typeName"));
        assertEquals("1", Store.text(scan, "typeNameId"));
        assertEquals("18.5089", Store.text(scan, "latitude"));
    }

    @Test
    public void unknownCodeShowsItsMessageAndThePhotoOfTheProductIsReported() throws Exception {
        Act_Home home = launch();
        click(home, R.id.cvQRScan);

        Dialog warning = scan(home, "FAKE-0001", R.id.tvTakePhoto);

        assertEquals("The QR code FAKE-0001 is not one of ours: this product may not be genuine. Please take a photo of it and report it.",
                dialogMessage());
        // The unknown code is stored as well, and its fld_valid reads as false.
        assertFalse(Boolean.parseBoolean(Store.text(storedScan("FAKE-0001"), "fld_valid")));

        // The camera screen hands back a picture.
        click(warning.findViewById(R.id.tvTakePhoto));
        File photo = picture(new File(home.getCacheDir(), "IMG_1.jpg"));
        // The camera result carries the picture's file URI under this extra key; the intent that
        // the app started must name the photo screen.
        Intent camera = answer(home, Activity.RESULT_OK, new Intent().putExtra("androidx.multidex.IMAGE_URI", Uri.fromFile(photo)));
        assertEquals(PhotoActivity.class.getName(), camera.getComponent().getClassName());

        click(warning.findViewById(R.id.buttonYes));
        waitUntil(() -> "Thank you, your report has been sent".equals(ShadowToast.getTextOfLatestToast()));
        // After Yes, the stored scan row must hold a non-empty photo name.
        assertFalse(Store.text(storedScan("FAKE-0001"), "fld_photo").isEmpty());
    }
}

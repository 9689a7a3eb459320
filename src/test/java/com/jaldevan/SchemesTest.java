package com.jaldevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.activity.FullScreenImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

public class SchemesTest extends AppTest {

    /** The text of the view in the list's first shown row, or "" while none is shown. */
    private static String shownRow(RecyclerView list, int viewId) {
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(viewId)).getText().toString();
    }

    @Test
    public void schemesAreFoundByMonthAndOpenFullScreenOrDownloadAndShare() throws Exception {
        Act_Home home = signIn("Employee", "ravi", "ravi@123");
        click(home, R.id.trSchemes);
        Spinner periods = home.findViewById(R.id.spScheme);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The screen loads every scheme and the periods at start, then the first period's schemes; each
        // request shows a loading dialog until its reply, and the period's list is the one that stays.
        // The newest scheme comes first.
        waitUntil(() -> periods.getAdapter() != null && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals("Rabi 2026 dealer scheme: slabs and gifts", shownRow(list, R.id.tvPdfName));
        assertEquals("01-10-2026 to 31-01-2027", periods.getSelectedItem().toString());

        // The PDF is downloaded and opened, then it can be shared.
        click(home, R.id.cvPdfView);
        Intent open = started(home, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        File pdf = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "JALDEVAN/rabi_scheme_2026.pdf");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/uploads/scheme/rabi_scheme_2026.pdf")), Files.readAllBytes(pdf.toPath()));
        click(home, R.id.ivSharePdf);
        Intent share = started(home, Intent.ACTION_SEND);
        assertEquals("application/pdf", share.getType());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("rabi_scheme_2026.pdf"));

        // July 2026 holds the Kharif offer, an image that opens full screen.
        ((Spinner) home.findViewById(R.id.spYear)).setSelection(2026 - 2018);
        ((Spinner) home.findViewById(R.id.spMonth)).setSelection(6);
        // The picks reach the screen in the layout pass that follows, before the user taps Search.
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.imgSearch);
        waitUntil(() -> list.getAdapter().getItemCount() == 1
                && shownRow(list, R.id.tvRemark).equals("Kharif 2026: one bag of Soy Gold free with every 20 bags"));
        click(home, R.id.imgSchemes);
        Intent fullScreen = shadowOf(home).getNextStartedActivity();
        assertEquals("kharif_offer_2026.png", fullScreen.getStringExtra("image_url"));
        Activity image = Robolectric.buildActivity(FullScreenImageActivity.class, fullScreen).setup().get();
        ImageView shown = image.findViewById(R.id.imageView);
        waitUntil(() -> shown.getDrawable() != null && shown.getDrawable().getIntrinsicWidth() == 120);

        // March 2026 has no scheme: the list empties.
        select(home, R.id.spMonth, 2);
        click(home, R.id.imgSearch);
        waitUntil(() -> list.getChildCount() == 0);
    }
}

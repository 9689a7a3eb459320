/*
 * Multi-select image picker over every image in the device's MediaStore, shown in a three-column
 * grid. The activity fills imageselectorArrayList and hands that same list to
 * GalleryCategorynewAdapter, which it does not copy. Selection state lives in the adapter's static
 * finallist and countIs, which are reset at each launch. A public static Handler lets the adapter
 * side send message 0 so the activity refreshes the "( count/limit )" label and shows or hides the
 * OK button. OK returns RESULT_OK with an empty Intent, so any selection has to be read outside
 * the result Intent.
 */
package com.jaldevan.making.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.making.adapter.GalleryCategorynewAdapter;
import com.jaldevan.model.Imageselector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GallerynewActivity extends AppCompatActivity {


    RecyclerView recyclerview;
    GalleryCategorynewAdapter galleryCategoryAdapter;
    ArrayList<Imageselector> list = new ArrayList<>();

    GridLayoutManager gridLayoutManager;
    Imageselector imageselectornew;
    Imageselector imageselector;
    ArrayList<Imageselector> imageselectorArrayList;
    AppCompatTextView tv_count;
    AppCompatButton appCompatButton;
    public static Handler  handlernew;

    int intImageselectioncount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        Act_Home.Flag=1;

        // These adapter fields are static and survive from one picker session to the next, so they
        // are zeroed before the adapter is built. Otherwise earlier picks would still count.
        GalleryCategorynewAdapter.finallist.clear();
        GalleryCategorynewAdapter.countIs = 0;
        // Defaults to 0 when the caller omits IMG_COUNT. The value is passed to the adapter and
        // also sets the label's denominator below.
        intImageselectioncount = getIntent().getIntExtra("IMG_COUNT",0);

        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview = findViewById(R.id.recyclerview);
        tv_count = findViewById(R.id.tv_count);
        appCompatButton = findViewById(R.id.btn_ok);
        imageselectorArrayList = new ArrayList<>();
        // On API 33 and above, images are queried without checking READ_EXTERNAL_STORAGE. Below
        // that, they are queried only if the permission is already granted. Otherwise the list
        // stays empty until onRequestPermissionsResult fills it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getAllImageURIs(this);
        }

        // The query passes no sort order, so the grid shows the rows in the reverse of whatever
        // order MediaStore returned.
        Collections.reverse(imageselectorArrayList);


        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                setResult(RESULT_OK,data);
                finish();
            }
        });

        // The field is static and reassigned on each onCreate, so only the most recently created
        // picker gets the messages. The Handler is built on the main thread's Looper here, so its
        // callback may touch views.
        handlernew = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 0) {
                    int iCount = 0;
                    // Example: IMG_COUNT 5 with countIs 2 shows "( 02/4 )". The "0" is a literal
                    // prefix, so a count of 12 would show as "012".
                    iCount = intImageselectioncount-1;
                    tv_count.setText("( 0" + GalleryCategorynewAdapter.countIs + "/" + iCount + " )");
                    // The OK button only appears once at least one image is counted.
                    if (GalleryCategorynewAdapter.countIs > 0) {
                        appCompatButton.setVisibility(View.VISIBLE);
                    } else {
                        appCompatButton.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });


        // The adapter holds this exact list, so later appends show up after notifyDataSetChanged.
        galleryCategoryAdapter = new GalleryCategorynewAdapter(GallerynewActivity.this, imageselectorArrayList,intImageselectioncount);

        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(galleryCategoryAdapter);
        recyclerview.setHasFixedSize(true);
        galleryCategoryAdapter.notifyDataSetChanged();

        // Request code 11 must match the check in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},11);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, because the request asks for a single permission.
        if (requestCode == 11) {
            if (grantResults.length > 0) {
                int permission = grantResults[0];
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    getAllImageURIs(this);
                    // The list was empty before this load, so reversing it here gives the same
                    // order as the onCreate path.
                    Collections.reverse(imageselectorArrayList);
                    galleryCategoryAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Appends one Imageselector per MediaStore image row to imageselectorArrayList as a side
     * effect. Each entry gets a content URI and a file path, with its check status set to "false"
     * and position 0. Callers in this file ignore the returned list.
     */
    public List<Uri> getAllImageURIs(Context context) {
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        String[] projection = new String[] { MediaStore.Images.ImageColumns._ID,  MediaStore.Images.ImageColumns.DATA };
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,null, null, null);
        // The resolver can return null, in which case nothing is added.
        if (cursor != null) {
            try {
                // the _id column is appended to the content uri to build each image uri
                final int column_id_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
                final int column_data_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);


                while (cursor.moveToNext()) {
                    long id = cursor.getLong(column_id_index);
                    // Example: _ID 42 gives EXTERNAL_CONTENT_URI followed by "/42".
                    Uri uri = Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));

                    String strdata = cursor.getString(column_data_index);

                    imageselector = new Imageselector();

                    imageselector.setStrImageUri(String.valueOf(uri));
                    imageselector.setStrImagepath(strdata);
                    // The selection flag is stored as the string "false", not as a boolean.
                    imageselector.setCheckstatus("false");
                    imageselector.setPosition(0);

                    imageselectorArrayList.add(imageselector);

                }
            } finally {
                // Closing in finally releases the cursor even if getColumnIndexOrThrow throws
                // because a column is absent.
                cursor.close();
            }
        }
        return imageUris;
    }

}

/*
 * Shows one server image full screen with pinch-zoom. The "image_url" extra is a file name, which
 * is joined onto ClassGlobal.IMAGE_URL under the "scheme/" folder. Picasso loads that URL into the
 * ImageView, and a PhotoViewAttacher is bound to the same view to handle zoom gestures.
 */
package com.jaldevan.making.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.squareup.picasso.Picasso;

public class FullScreenImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);

        Log.e("fullscreen","fullscreen");

        ImageView imageView = findViewById(R.id.imageView);

        String thumbnailUrl = getIntent().getStringExtra("image_url");


        // Example: an extra of "plan.jpg" gives IMAGE_URL + "scheme/plan.jpg". If the extra is
        // missing, Java string concatenation appends the text "null".
        String ImageUrl=ClassGlobal.IMAGE_URL+"scheme/"+thumbnailUrl;

        // Load the full-resolution image using Picasso
        Picasso.get().load(ImageUrl).into(imageView);

        // Use PhotoViewAttacher to enable zoom functionality
        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(imageView);
        photoViewAttacher.update();
    }
}

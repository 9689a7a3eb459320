/*
 * Shows one image full screen from the URL passed in the "imagePath" argument, loading it with
 * Picasso. The noimage resource is shown when the argument is missing or blank, or when loading
 * fails.
 */
package com.jaldevan.making.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FragmentFullScreenViewImage extends Fragment {

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_fullscreen_view, container, false);

        init();

        return rootView;
    }

    private void init() {
        ImageView imgDisplay = rootView.findViewById(R.id.imgDisplay);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        String imagePath = "";

        if (getArguments() != null) {
            // A missing argument and a missing Bundle both leave imagePath empty, which leads to
            // the placeholder branch.
            String args = getArguments().getString("imagePath", "");
            imagePath = args;
        }
        // Only spaces are encoded, so "a b.jpg" becomes "a%20b.jpg". Every other character is
        // passed to Picasso unchanged.
        String spaceRemove = imagePath.replaceAll(" ", "%20");


        // A path made only of spaces would already contain "%20" at this point, so it counts as
        // non-blank and goes to Picasso, not to the placeholder.
        if (spaceRemove.trim().length() > 0) {

            try {

                imgDisplay.setVisibility(View.VISIBLE);
                Picasso.get().load(spaceRemove).into(imgDisplay, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // Picasso reports a failed download or decode here, and the placeholder is
                        // shown in place of an empty view.
                        imgDisplay.setImageResource(R.mipmap.noimage);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            imgDisplay.setVisibility(View.VISIBLE);
            imgDisplay.setImageResource(R.mipmap.noimage);
        }
    }


    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

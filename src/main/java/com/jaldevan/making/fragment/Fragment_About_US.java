/*
 * Shows an About Us page: sets the host activity's title label, wires a share button that sends a
 * plain-text app recommendation through a chooser, and renders HTML stored in shared preferences
 * inside a WebView at a density-scaled default font size. When the stored HTML is null or empty,
 * nothing is loaded.
 */
package com.jaldevan.making.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.SharedPreferencesGlobal;

public class Fragment_About_US extends Fragment {
    float fontSize;
    ClassConnectionDetector cd;
    View rootview;
    WebView webViewAboutUs;
    ImageView imgShare;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_about_us, container, false);
        cd = new ClassConnectionDetector(getActivity());

        init();
        return rootview;
    }

    private void init() {
        // tv_logo is looked up in the activity's layout, not the fragment's, so the host must
        // contain it or this line throws.
        TextView logo = getActivity().findViewById(R.id.tv_logo);
        logo.setVisibility(View.VISIBLE);
        logo.setText("ABOUT US");
        imgShare = rootview.findViewById(R.id.imgShareAddress);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Anand Agro Care");
                    // The shared text ends with a store listing address built from this app's
                    // package name.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\nCheckout Anand Agro Care for exploring more Agricultural products.\n\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception x) {
                    x.printStackTrace();
                }
            }
        });

        webViewAboutUs = rootview.findViewById(R.id.webview);
        WebSettings settings = webViewAboutUs.getSettings();
        settings.setJavaScriptEnabled(true);
        // For example, a 32-pixel dimension on a 2.0-density screen gives a font size of 16.
        fontSize = getResources().getDimension(
                R.dimen.webview_text_size) / getResources().getDisplayMetrics().density;
        // getDimension returns pixels for the current density; dividing by the density gives CSS
        // pixels, and the cast truncates any fraction.
        settings.setDefaultFontSize((int) fontSize);
        SharedPreferencesGlobal sharedPreferencesGlobal = SharedPreferencesGlobal
                .getInstance(getActivity());
        String aboutUsData = sharedPreferencesGlobal.getAboutUsData();
        if (aboutUsData != null && !aboutUsData.isEmpty()) {
            // Base64 spares loadData the escaping that raw HTML would need for characters like '#'
            // and '%'; getBytes uses the platform default charset, which is UTF-8 on Android and
            // matches the declared charset.
            String encodedHtml = Base64.encodeToString(aboutUsData.getBytes(), Base64.NO_PADDING);
            webViewAboutUs.loadData(encodedHtml, "text/html; charset=utf-8", "base64");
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

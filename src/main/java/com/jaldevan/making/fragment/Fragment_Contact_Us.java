/*
 * Shows contact details stored as HTML in preferences and lets the user share them as text. init
 * renders the HTML in a WebView and also converts it to plain text. The share link sends that
 * plain text through a chooser as a text/plain message. The text is computed once when the view is
 * created and kept in extractedText for the click handler.
 */
package com.jaldevan.making.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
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

public class Fragment_Contact_Us extends Fragment {

    View rootview;
    WebView webViewContactUs;
    float fontSize;


    ClassConnectionDetector cd;
    TextView tvShareAddress;
    ImageView imgShare;
    String extractedText;


    public Fragment_Contact_Us() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.xml_contact_us, container, false);

        cd = new ClassConnectionDetector(getActivity());
        init();
        return rootview;
    }

    private void init() {
        tvShareAddress = rootview.findViewById(R.id.tvShareAddress);

        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("CONTACT US");


        webViewContactUs = rootview.findViewById(R.id.webview);
        WebSettings webSettings = webViewContactUs.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // getDimension returns pixels, so dividing by density gives a density-independent size for
        // the WebView's default font. For example, 32 px at density 2 gives 16.
        fontSize = getResources().getDimension(R.dimen.webview_text_size) / getResources().getDisplayMetrics().density;
        webSettings.setDefaultFontSize((int) fontSize);

        String html = SharedPreferencesGlobal.getInstance(getActivity()).getContactUsData();
        String html2;
        Spanned spanned;
        // The flags form of Html.fromHtml exists from Android N on; older versions use the
        // one-argument form. Either way, toString drops the markup and leaves the text that is
        // shared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        html2 = spanned.toString();
        Log.d("ExtractedText", html2);
        extractedText = html2;

        if (html != null && !html.isEmpty()) {
            // Passing the HTML as base64 keeps characters such as # and % in the markup from being
            // read as URL syntax by loadData.
            String encodedHtml = Base64.encodeToString(html.getBytes(), Base64.NO_PADDING);
            webViewContactUs.loadData(encodedHtml, "text/html; charset=utf-8", "base64");

        }


        tvShareAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Green Field Supplies");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, extractedText);
                    // The chooser lets the user pick the receiving app. If starting it throws, the
                    // exception is printed and the tap has no other effect.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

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

/*
 * Shows the stored rules text as HTML in a WebView and offers a share button that sends a
 * plain-text message with a store link built from the app's package name. onCreateView inflates
 * the layout and calls init. init wires the share action, sets the activity's header title, sizes
 * the WebView's default font and loads the HTML saved in SharedPreferencesGlobal.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.SharedPreferencesGlobal;

public class FragmentRulesAndRegulation extends Fragment {

    View rootview;

    ImageView imgShare;
    float fontSize;
    ClassConnectionDetector cd;
    WebView webViewContactUs;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_rules_and_regulation, container, false);
        cd = new ClassConnectionDetector(getActivity());
        init();

        return rootview;
    }

    private void init() {
        imgShare = rootview.findViewById(R.id.imgShare);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_SEND wrapped in a chooser lets the user pick any app that accepts
                    // text/plain. A failure to start it is only printed.
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Harvest Fields");
                    String shareMessage = "\nCheckout Harvest Fields for exploring more Agricultural products.\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        TextView tv = getActivity().findViewById(R.id.tv_logo);
        tv.setVisibility(View.VISIBLE);
        tv.setText("RULES & REGULATION");
        webViewContactUs = rootview.findViewById(R.id.webview);
        WebSettings webSettings = webViewContactUs.getSettings();
        webSettings.setJavaScriptEnabled(true);
        fontSize = getResources().getDimension(R.dimen.webview_text_size) / getResources().getDisplayMetrics().density;
        // The dimension comes back in pixels, is converted to CSS pixels by dividing by the density, and is truncated to int, for example 16.5 becomes 16.
        webSettings.setDefaultFontSize((int) fontSize);
        String data = SharedPreferencesGlobal.getInstance(getActivity()).getRulesAndRegulation();
        // A null or empty stored text loads nothing, so the page stays blank.
        if (data != null && !data.isEmpty()) {
            // Passing the HTML as base64 to loadData keeps characters such as '#' and '%' from
            // being read as URL syntax. getBytes uses the platform charset, which is UTF-8 on
            // Android and matches the declared charset.
            String encodeString = Base64.encodeToString(data.getBytes(), Base64.NO_PADDING);
            webViewContactUs.loadData(encodeString, "text/html; charset=utf-8", "base64");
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

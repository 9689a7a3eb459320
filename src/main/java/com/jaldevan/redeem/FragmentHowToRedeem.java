/*
 * Shows the stored how-to-redeem HTML in a WebView and offers a share action. init sets the title
 * view in the hosting activity, wires the share icon to a send chooser, sizes the WebView font
 * from a dimension resource, and loads the HTML from SharedPreferencesGlobal. If the stored HTML
 * is null or empty, the WebView is left blank.
 */
package com.jaldevan.redeem;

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

import com.jaldevan.R;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.SharedPreferencesGlobal;

public class FragmentHowToRedeem extends Fragment {

    View rootview;
    ImageView imgShare;
    WebView webViewAboutUs;
    float fontSize;
    ClassConnectionDetector cd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xmhowredeem, container, false);
        cd = new ClassConnectionDetector(getActivity());
        init();
        return rootview;
    }

    private void init() {

        // tv_logo is looked up in the activity's layout, not this fragment's. The host activity
        // must contain that view, or setVisibility throws a NullPointerException.
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("How To Redeem");

        imgShare = rootview.findViewById(R.id.imgShare);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Anand Agro Care");
                    // The shared text ends with the store page for this app's own package name.
                    // Any failure while building or starting the chooser is printed and otherwise
                    // ignored.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\nCheckout Anand Agro Care for exploring more Agricultural products.\n\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webViewAboutUs = rootview.findViewById(R.id.webview);
        WebSettings webSettings = webViewAboutUs.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // getDimension returns pixels as a float; dividing by the density gives CSS pixels. The
        // int cast truncates, so 16.8 becomes 16.
        fontSize = getResources().getDimension(R.dimen.webview_text_size) / getResources().getDisplayMetrics().density;

        webSettings.setDefaultFontSize((int) fontSize);
        String html = SharedPreferencesGlobal.getInstance(getActivity()).getHowToRedeem();
        if (html != null && !html.isEmpty()) {
            // Base64-encoding the HTML keeps characters such as '#' and '%' from being read as URL
            // syntax by loadData. getBytes uses the platform default charset, which on Android is
            // UTF-8 and matches the declared charset. NO_PADDING drops the trailing '='
            // characters.
            String webtext = Base64.encodeToString(html.getBytes(), Base64.NO_PADDING);
            webViewAboutUs.loadData(webtext, "text/html; charset=utf-8", "base64");
        }
    }
}

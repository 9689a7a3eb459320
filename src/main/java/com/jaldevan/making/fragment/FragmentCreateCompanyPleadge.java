/*
 * Displays company pledge HTML stored in shared preferences inside a WebView, plus a share button
 * that sends a fixed promotional text with this app's store link. All setup runs from onCreateView
 * through init, which needs rootview already inflated and a tv_logo view in the host activity.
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

public class FragmentCreateCompanyPleadge extends Fragment {

    WebView webViewAboutUs;
    View rootview;
    float fontSize;
    ImageView imgShare;
    ClassConnectionDetector cd;

    public FragmentCreateCompanyPleadge() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_create_company_pleadge, container, false);
        cd = new ClassConnectionDetector(getActivity());
        // Must run after rootview is inflated, because init looks up views inside it.
        init();
        return rootview;
    }

    private void init() {

        TextView logo=getActivity().findViewById(R.id.tv_logo);
        logo.setVisibility(View.VISIBLE);
        logo.setText("COMPANY PLEDGE");

        imgShare=rootview.findViewById(R.id.imgShare);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareBody = "";
                    String shareSub = "Anand Agro Care";
                    // The link is built from the running app's package name, so it follows
                    // whatever package id the build uses.
                    shareBody = "\nCheckout Anand Agro Care for exploring more Agricultural products.\n"+"\n" + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // show the stored company pledge in the webview

        webViewAboutUs = rootview.findViewById(R.id.webview);

        WebSettings webSettings = webViewAboutUs.getSettings();
        // Enabled so any scripts inside the stored HTML can run.
        webSettings.setJavaScriptEnabled(true);

        // getDimension returns pixels for the current density; dividing by the density gives CSS
        // pixels, and the cast below truncates any fraction.
        fontSize = getResources().getDimension(R.dimen.webview_text_size) / getResources().getDisplayMetrics().density;
        // For example, a 16dp dimen on a density-2.0 screen is 32px, and 32 divided by 2.0 gives
        // 16.
        webSettings.setDefaultFontSize((int) fontSize);
        String data = SharedPreferencesGlobal.getInstance(getActivity()).getCompanyPledge();
        // With no stored pledge, the WebView stays blank.
        if (data != null && !data.isEmpty()) {
            byte[] myByte = data.toString().getBytes();
            // Base64 is passed to loadData so characters such as '#' and '%' in the HTML are not
            // read as URL syntax, and NO_PADDING drops the trailing '=' characters. getBytes uses
            // the platform default charset, which is UTF-8 on Android and matches the declared
            // charset.
            String encodedHtml = Base64.encodeToString(myByte, Base64.NO_PADDING);
            webViewAboutUs.loadData(encodedHtml, "text/html; charset=utf-8", "base64");
        }

    }

    @Override
    public void onResume() {
        // Paired with the pause hook below, and both run before the superclass call.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

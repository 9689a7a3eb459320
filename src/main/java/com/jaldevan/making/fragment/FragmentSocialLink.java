/*
 * Shows a screen of social-media rows that open links fetched from a server. onCreateView inflates
 * the layout and starts the fetch, then inIt sets the host activity's header title and binds a
 * click handler to each row. The enqueued Retrofit callback fills the per-platform link fields and
 * makes a row visible for each type the server returns. The click handlers read those same fields
 * when tapped. Each handler first targets the platform's own app and falls back to a generic view
 * intent on the link.
 */
package com.jaldevan.making.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.SocialMedia;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.Utilities;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSocialLink extends Fragment {

    /**
     * Inflated layout root; inIt looks up every row under it, so it must be inflated before inIt
     * runs.
     */
    View mRootview;
    /**
     * Per-platform links written by the response callback and read by the click handlers; each
     * stays null until its type arrives, and a repeated type overwrites the earlier link.
     */
    String instagramLink;
    String youtubeLink;
    String facebookLink;
    String twitterLink;
    String linkedLink;
    String whatsupLink;
    String FACEBOOK_PAGE_ID;
    TableRow tr_facebook, tr_youtube, tr_instagram, trWhatsApp, trLinked, trTwitter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Result list from the most recent successful response, replaced wholesale on each one.
     */
    private List<SocialMedia> socialMedia;
    /**
     * Compared with zero to decide whether failures dismiss the progress dialog or show a toast;
     * the constructor starts it at zero.
     */
    private long startLimit;

    public FragmentSocialLink() {
        // Required empty public constructor
        startLimit = 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootview = inflater.inflate(R.layout.fragment_social_link, container, false);

        // The request is only enqueued here; its callback runs later and uses the row fields that
        // inIt assigns just below.
        getSocialMediaLink();

        inIt();
        return mRootview;
    }

    private void inIt() {

        TextView tv_logo;

        // The title view belongs to the host activity rather than this layout, so the fragment
        // must be attached, which holds while onCreateView runs.
        tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("SOCIAL MEDIA");

        getSocialMediaLink();

        tr_facebook = mRootview.findViewById(R.id.tr_facebook);
        tr_youtube = mRootview.findViewById(R.id.tr_youtube);
        tr_instagram = mRootview.findViewById(R.id.tv_instagram);
        trWhatsApp = mRootview.findViewById(R.id.tr_whatsApp);
        trLinked = mRootview.findViewById(R.id.trLinked);
        trTwitter = mRootview.findViewById(R.id.trTwitter);

        // Every row follows this pattern: an intent pinned to the app's package, then on
        // ActivityNotFoundException, meaning no activity in that package takes it, a plain
        // ACTION_VIEW of the link that any handler such as a browser may take; any other
        // exception, including one thrown by the fallback, ends in a toast.
        tr_facebook.setOnClickListener(view -> {


            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("text/plain");
                intent.setPackage("com.facebook.katana");
                intent.putExtra(Intent.EXTRA_TEXT, facebookLink);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // Uri.parse does not validate the link, so a link nothing can open only shows
                    // up as an exception from this launch, caught by the outer catch.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookLink)));
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
            }
        });

        tr_youtube.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("text/plain");
                intent.setPackage("com.youtube.android");
                intent.putExtra(Intent.EXTRA_TEXT, youtubeLink);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeLink)));
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
            }
        });

        tr_instagram.setOnClickListener(view -> {
            try {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("text/plain");
                intent.setPackage("com.instagram.android");
                intent.putExtra(Intent.EXTRA_TEXT, instagramLink);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instagramLink)));
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
            }
        });

        trWhatsApp.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, whatsupLink);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(whatsupLink)));
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
            }
        });

        trLinked.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("text/plain");
                intent.setPackage("com.linkedin.android");
                intent.putExtra(Intent.EXTRA_TEXT, linkedLink);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkedLink)));
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
            }
        });

        trTwitter.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("text/plain");
                intent.setPackage("com.twitter.android");
                intent.putExtra(Intent.EXTRA_TEXT, twitterLink);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitterLink)));
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + facebookLink;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }

        } catch (PackageManager.NameNotFoundException e) {
            return facebookLink; //normal web url
        }
    }

    public static String FACEBOOK_URL = "https://www.facebook.com/Sample-Page-100000000000000";

    /**
     * The surrounding try covers building and enqueueing the call with an empty parameter map;
     * code inside the callbacks runs later, outside that try.
     */
    public void getSocialMediaLink() {

        try {
            HashMap<String, String> params = new HashMap<>();

            Call<BaseRetroResponse<List<SocialMedia>>> skipService
                    = MyRetrofit.getRetrofitAPI().getSocialMedia(params);

            skipService.enqueue(new Callback<BaseRetroResponse<List<SocialMedia>>>() {

                @Override
                public void onResponse(Call<BaseRetroResponse<List<SocialMedia>>> call,
                                       Response<BaseRetroResponse<List<SocialMedia>>> response) {

                    // Rows are updated only for HTTP 200 with a non-null body whose status flag is
                    // true; a 200 with a false flag changes nothing and shows no message.
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getStatus()) {
                            ClassGlobal.hideKeyboard(getActivity());
                            Utilities.dismissProgressDialog();

                            socialMedia = response.body().getResult();

                            // Types are matched exactly and case-sensitively, and unknown types
                            // are skipped; rows are only made visible here, never hidden, so an
                            // empty list leaves the layout's initial visibility unchanged.
                            for (SocialMedia skipReasonList : socialMedia) {

                                switch (skipReasonList.getType()) {
                                    case "Facebook":
                                        tr_facebook.setVisibility(View.VISIBLE);
                                        facebookLink = skipReasonList.getLink();

                                        try {
                                            // On URISyntaxException the page id keeps its earlier
                                            // value, which is null on the first response.
                                            URI uri = new URI(facebookLink);
                                            FACEBOOK_PAGE_ID = uri.getPath();
                                        } catch (URISyntaxException e) {
                                            e.printStackTrace();
                                        }

                                        break;

                                    case "YouTube":
                                        tr_youtube.setVisibility(View.VISIBLE);
                                        youtubeLink = skipReasonList.getLink();
                                        break;

                                    case "Instagram":
                                        tr_instagram.setVisibility(View.VISIBLE);
                                        instagramLink = skipReasonList.getLink();
                                        break;

                                    case "Whatsapp":
                                        trWhatsApp.setVisibility(View.VISIBLE);
                                        whatsupLink = skipReasonList.getLink();
                                        break;

                                    case "LinkedIn":
                                        trLinked.setVisibility(View.VISIBLE);
                                        linkedLink = skipReasonList.getLink();
                                        break;

                                    case "Twitter":
                                        trTwitter.setVisibility(View.VISIBLE);
                                        twitterLink = skipReasonList.getLink();
                                        break;

                                }
                            }

                        }
                    } else if (startLimit == 0 && getActivity() != null) {
                        // Non-200 codes show a toast only while startLimit is zero and the
                        // fragment is still attached, since getActivity() returns null after
                        // detach.
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<SocialMedia>>> call, Throwable t) {
                    // Network or conversion failures only dismiss the dialog, and only while
                    // startLimit is zero; no message is shown.
                    if (startLimit == 0)
                        Utilities.dismissProgressDialog();

                }
            });
        } catch (Exception e) {
            // Reached only if building or enqueueing the call throws; the same startLimit check
            // applies.
            if (startLimit == 0)
                Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // The shared hook runs before the superclass's onResume; onPause below likewise calls its
        // own hook before super.onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

}

/*
 * A fragment that shows a three-tab gallery (images, video, certificates) and can play one audio
 * file in a dialog. Each tab tap sets galleryTypeSelection, recolours the tabs and reloads.
 * Certificates come from a Volley POST whose JSON is parsed into galleryArrayList, shown by the
 * inner GalleryAdapter and cached in the "JALDEVAN" SharedPreferences. Video and gallery come from
 * a Retrofit call: one returned category is shown as a plain list, several as a two-column
 * category grid whose clicks return to onClick here. Audio uses the static MediaPlayer, prepared
 * off the main thread by PlayAudioTask and tracked by the UpdateSongTime runnable.
 */
package com.jaldevan.making.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.adapter.GalleryCategoryAdapterNew;
import com.jaldevan.making.adapter.GalleryImagesAdapter;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.Gallery;
import com.jaldevan.model.ImageCategoryWise;
import com.jaldevan.utils.App;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.RetrofitAPI;
import com.jaldevan.utils.MyRetrofit;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements the category adapter's listener so GalleryCategoryAdapterNew, built in getData with
 * this fragment as callback, can report which category tile was tapped.
 */
public class FragmentGalleryUpdated extends Fragment implements GalleryCategoryAdapterNew.OnCropClickListener {

    /**
     * Static, so one player is shared by every instance. inflateAlertDialog releases any previous
     * player before making a new one, and the close button releases it and sets it to null.
     */
    public static MediaPlayer mediaplayer;
    RecyclerView rvGallery;
    View rootview;
    /**
     * Drives both the tab colouring and which loader getGallerySelections runs.
     */
    enum GalleryTypeSelection
    {
        GALLERY,VIDEO,CERTIFICATE
    }

    GalleryTypeSelection galleryTypeSelection = GalleryTypeSelection.GALLERY;
    private RetrofitAPI retrofitAPI;
    private GalleryCategoryAdapterNew categoroyWiseImageAdapter;

    /**
     * Backing list of GalleryAdapter, read by position on every bind and click. ParseJSON_Gallery
     * clears and refills it.
     */
    ArrayList<Gallery> galleryArrayList = new ArrayList<>();
    /**
     * Read from preferences with a default of true, meaning no cached copy yet. getGallery writes
     * false after a response whose status is true.
     */
    Boolean isGetCertificates, isGetVideo, isGetGallery;
    /**
     * certificate, video and gallery keep the last raw JSON stored by getGallery. gallery_path is
     * the relative audio path PlayAudioTask appends to the gallery URL.
     */
    String certificate, video, gallery, gallery_path;
    GalleryAdapter galleryArrayAdapter;
    TextView tvVideo, tvImages, tvCertificate;
    View viewCertificate, viewVideo, viewImages;
    ProgressDialog dialog;
    ArrayList<ImageCategoryWise> categoryList;
    ImageView ivFragmentHeader;
    ClassConnectionDetector cd;

    TextView tvHeaderText;
    LinearLayout llTabview;
    /**
     * Both are milliseconds: the current player position and the total duration, used to format
     * the time label.
     */
    private int startTime;
    private int finalTime;
    /**
     * A Handler built without a looper is bound to the thread that constructs the fragment, so
     * posted runnables touch views on that thread.
     */
    private final Handler handler = new Handler();
    AlertDialog alertDialog = null;
    /**
     * Shared by every bind and click in GalleryAdapter, so it only holds the extension of the row
     * handled last.
     */
    String fileExtension;

    SeekBar seekBar_audio;
    String user_id;
    TextView tv_time;
    ImageView iv_play, iv_pause, iv_close;



    /**
     * Progress ticker. While playing, it copies the position into the seek bar and label and
     * re-posts itself every 100 ms. Once the player is paused or finished the chain stops, so the
     * play button must post it again.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            if (mediaplayer.isPlaying()) {
                startTime = mediaplayer.getCurrentPosition();
                // Minutes, then leftover seconds, with no zero padding. For example, finalTime
                // 125000 ms gives toMinutes 2 and toSeconds 125 - 120 = 5, so "2:5".
                String hms = String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                        TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));

                String hms_present = String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                        TimeUnit.MILLISECONDS.toSeconds((long) startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime)));
                tv_time.setText(hms_present + " / " + hms);


                // The seek bar max is set to the duration in milliseconds in onPostExecute, so the
                // position can be used as progress directly.
                seekBar_audio.setProgress(startTime);

                handler.postDelayed(this, 100);
            }

        }
    };

    /**
     * Opens the tapped category in GalleryImgVideoFragment, passing it as the parcelable
     * "category" argument.
     */
    @Override
    public void onClick(ImageCategoryWise cat) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("category",cat);
        Fragment fragment = new GalleryImgVideoFragment();
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // add rather than replace keeps this fragment's view under the new one. Because of
        // addToBackStack, Back pops back to this tab state without reloading.
        fragmentTransaction.add(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    
    /**
     * init must run after rootview is assigned, since every view lookup in init goes through
     * rootview.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_gallery_updated, container, false);
        init();
        return rootview;
    }

    /**
     * Reads user_id (empty string if never stored), binds the tab views and loads the default
     * GALLERY tab. It then wires each tab to set the selection, recolour and reload, in that
     * order, because both later calls read galleryTypeSelection.
     */
    public void init() {

        SharedPreferences pref1 = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        user_id = pref1.getString("user_id", "");

        retrofitAPI = MyRetrofit.getRetrofitAPI();
        galleryArrayList = new ArrayList<>();
        tvImages = rootview.findViewById(R.id.tvImages);
        tvVideo = rootview.findViewById(R.id.tvVideo);
        tvCertificate = rootview.findViewById(R.id.tvCertificate);
        viewImages = rootview.findViewById(R.id.viewImages);
        viewVideo = rootview.findViewById(R.id.viewVideo);
        viewCertificate = rootview.findViewById(R.id.viewCertificate);
        llTabview = rootview.findViewById(R.id.llTabview);
        rvGallery = rootview.findViewById(R.id.rvGallery);
        cd = new ClassConnectionDetector(getActivity());

        galleryTypeSelection = GalleryTypeSelection.GALLERY;

        // The linear manager set last is the one in effect until a loader installs its own layout
        // manager.
        rvGallery.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvGallery.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load runs before the tab listeners exist and without a call to
        // setGallerySelectionColors.
        getGallerySelections();

        tvCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galleryTypeSelection = GalleryTypeSelection.CERTIFICATE;
                setGallerySelectionColors();
                getGallerySelections();
            }
        });

        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galleryTypeSelection = GalleryTypeSelection.VIDEO;
                setGallerySelectionColors();
                getGallerySelections();
            }
        });
        tvImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galleryTypeSelection = GalleryTypeSelection.GALLERY;
                setGallerySelectionColors();
                getGallerySelections();
            }
        });
    }

    /**
     * Dispatches on the current tab. Certificates use the cached JSON when one exists and the
     * fetch flag is false, and otherwise go to the Volley fetch. Video and gallery always go to
     * the Retrofit call, so their flags are read but not consulted.
     */
    private void getGallerySelections() {
        SharedPreferences pref = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        isGetCertificates = pref.getBoolean("isGetCertificates", true);
        isGetVideo = pref.getBoolean("isGetVideo", true);
        isGetGallery = pref.getBoolean("isGetGallery", true);
        if (galleryTypeSelection == GalleryTypeSelection.CERTIFICATE) {
            certificate = pref.getString("certificate", "");
            // On first launch isGetCertificates defaults to true, so the network branch runs. A
            // cached "[]" also forces a refetch instead of showing an empty list.
            if (certificate != null && !certificate.equals("[]") && !isGetCertificates) {
                ParseJSON_Gallery(certificate);
            } else {
                getGallery("certificate");
            }
        } else if (galleryTypeSelection == GalleryTypeSelection.VIDEO) {
            getData("video");
        } else if (galleryTypeSelection == GalleryTypeSelection.GALLERY) {
            getData("gallery");
        }
    }

    /**
     * The selected tab gets white text and a white indicator view. The other two get tabTextColor
     * text and tabColor indicators.
     */
    private void setGallerySelectionColors() {
        int activeTextColor = ContextCompat.getColor(getActivity(), R.color.white);
        int textColor = ContextCompat.getColor(getActivity(), R.color.tabTextColor);
        int activeTabColor = ContextCompat.getColor(getActivity(), R.color.white);
        int tabColor = ContextCompat.getColor(getActivity(), R.color.tabColor);
        switch (galleryTypeSelection) {
            case GALLERY:
                tvImages.setTextColor(activeTextColor);
                tvVideo.setTextColor(textColor);
                tvCertificate.setTextColor(textColor);
                viewImages.setBackgroundColor(activeTabColor);
                viewVideo.setBackgroundColor(tabColor);
                viewCertificate.setBackgroundColor(tabColor);
                break;
            case CERTIFICATE:
                tvImages.setTextColor(textColor);
                tvVideo.setTextColor(textColor);
                tvCertificate.setTextColor(activeTextColor);
                viewImages.setBackgroundColor(tabColor);
                viewVideo.setBackgroundColor(tabColor);
                viewCertificate.setBackgroundColor(activeTabColor);
                break;
            case VIDEO:
                tvImages.setTextColor(textColor);
                tvVideo.setTextColor(activeTextColor);
                tvCertificate.setTextColor(textColor);
                viewImages.setBackgroundColor(tabColor);
                viewVideo.setBackgroundColor(activeTabColor);
                viewCertificate.setBackgroundColor(tabColor);
                break;

        }
    }

    /**
     * Shows a blocking progress dialog and POSTs the form field type to getGalleryDetails. The
     * response is rendered first. Only when its status is true is it cached under the key of the
     * tab that is current when the response arrives, and that tab's fetch flag is set to false.
     */
    private void getGallery(final String type) {

        final ProgressDialog d = new ProgressDialog(getActivity());
        // Kept in the field so onDestroyView can dismiss a dialog still showing when the view goes
        // away.
        dialog = d;
        d.setTitle(R.string.app_name);
        d.setMessage("Loading please wait..");
        // Not cancelable, so the user cannot switch tabs while the request is in flight, which
        // keeps the caching branch below matched to the requested type.
        d.setCancelable(false);
        d.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getGalleryDetails", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Dismissed before the detach check so the dialog never outlives a response.
                d.dismiss();
                // getActivity returns null once the fragment is detached. Returning here avoids
                // touching views and preferences of a fragment that is gone.
                if (getActivity() == null) {
                    return;
                }

                // Runs before the status check, so a response with status false is still parsed,
                // which normally leaves the list empty and shows the no-records text.
                ParseJSON_Gallery(response);
                if (!isStatusTrue(response)) {
                    return;
                }
                SharedPreferences pref1 = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref1.edit();
                if (galleryTypeSelection == GalleryTypeSelection.CERTIFICATE) {
                    certificate = response;
                    editor.putString("certificate", response);
                    editor.putBoolean("isGetCertificates", false);
                } else if (galleryTypeSelection == GalleryTypeSelection.VIDEO) {
                    video = response;
                    editor.putString("video", response);
                    editor.putBoolean("isGetVideo", false);
                } else if (galleryTypeSelection == GalleryTypeSelection.GALLERY) {
                    gallery = response;
                    editor.putString("gallery", response);
                    editor.putBoolean("isGetGallery", false);
                }
                // commit writes synchronously, so the cache and flag are on disk before the
                // callback returns.
                editor.commit();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only removes the dialog. Whatever list was shown before stays.
                d.dismiss();
            }
        }) {


            // Volley sends these pairs as the form-encoded POST body.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("type", type);
                return params;
            }
        };

        // 25-second socket timeout, with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The app's shared request queue, never stopped.
        ((App) getActivity().getApplicationContext()).getRequestQueue().add(postRequest);
    }

    /**
     * Returns false for unparsable JSON, a missing "status" key or a value that cannot be read as
     * a boolean.
     */
    private boolean isStatusTrue(String response) {
        try {
            return new JSONObject(response).getBoolean("status");
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Parses {"status", "result":[...]} into Gallery rows and rebuilds the adapter. If the outer
     * JSON fails to parse, the list is not cleared and the old rows are shown again. If "status"
     * or "result" is missing, the list stays empty. If an item lacks a field, the rows read before
     * it are kept. Both branches below attach a new adapter and differ only in which view is
     * visible.
     */
    private void ParseJSON_Gallery(String strResponse) {
        TextView tvNoRecordsFound = rootview.findViewById(R.id.tvNoRecordsFound);
        try {
            JSONObject jsnobject = new JSONObject(strResponse);
            galleryArrayList.clear();
            // The value is discarded, but a missing "status" key still throws and ends parsing
            // here.
            jsnobject.getBoolean("status");
            JSONArray jsonArray = jsnobject.getJSONArray("result");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsn = jsonArray.getJSONObject(i);
                    Gallery gallery = new Gallery();
                    gallery.setFld_gallery_id(jsn.getString("fld_gallery_id"));
                    gallery.setFld_gallery_path(jsn.getString("fld_gallery_path"));
                    gallery.setFld_gallery_title(jsn.getString("fld_gallery_title"));
                    gallery.setFld_gallery_description(jsn.getString("fld_gallery_description"));
                    gallery.setFld_gallery_type(jsn.getString("fld_gallery_type"));
                    galleryArrayList.add(gallery);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (galleryArrayList.size() > 0) {
            tvNoRecordsFound.setVisibility(View.GONE);
            rvGallery.setVisibility(View.VISIBLE);
            rvGallery.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            galleryArrayAdapter = new GalleryAdapter(getActivity());
            rvGallery.setLayoutManager(linearLayoutManager);
            rvGallery.setAdapter(galleryArrayAdapter);
            galleryArrayAdapter.notifyDataSetChanged();
        } else {
            tvNoRecordsFound.setVisibility(View.VISIBLE);
            rvGallery.setVisibility(View.GONE);
            rvGallery.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            galleryArrayAdapter = new GalleryAdapter(getActivity());
            rvGallery.setLayoutManager(linearLayoutManager);
            rvGallery.setAdapter(galleryArrayAdapter);
            galleryArrayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Retrofit request with the form fields type and userId. A 200 with a body and status true
     * shows the categories. A status of false toasts the server message. Any other HTTP code
     * toasts the HTTP message. A transport failure toasts a generic error.
     */
    private void getData(String type) {

        // Looked up before the call so the callback can capture it.
        TextView tvNoRecordsFound = rootview.findViewById(R.id.tvNoRecordsFound);

            // The try only covers building and enqueuing the call. The callbacks run later,
            // outside it.
            try {

                final ProgressDialog d = new ProgressDialog(getActivity());
                dialog = d;
                d.setTitle(R.string.app_name);
                d.setMessage("Loading please wait..");
                d.setCancelable(false);
                d.show();
                HashMap<String, String> params1 = new HashMap<>();

                params1.put("type", type);
                params1.put("userId", user_id);
                System.out.println("userId==" + user_id);
                System.out.println("userId==" + type);
                retrofitAPI.getGalleryDetailsNewUpdated(params1).enqueue(new Callback<BaseRetroResponse<ArrayList<ImageCategoryWise>>>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse<ArrayList<ImageCategoryWise>>> call, retrofit2.Response<BaseRetroResponse<ArrayList<ImageCategoryWise>>> response) {
                        d.dismiss();
                        // Only exactly 200 counts as success. Other 2xx codes and a null body take
                        // the else branch.
                        if (response.code() == 200 && response.body() != null) {
                            BaseRetroResponse<ArrayList<ImageCategoryWise>> result = response.body();
                            categoryList = response.body().getResult();
                            if (result.getStatus()) {
                                if (categoryList != null && !categoryList.isEmpty()) {
                                    // Both branches pick the adapter the same way. The gallery
                                    // branch also sets fixed size, and the other also notifies the
                                    // category adapter.
                                    if (type.equals("gallery")) {
                                        tvNoRecordsFound.setVisibility(View.GONE);
                                        rvGallery.setVisibility(View.VISIBLE);
                                        rvGallery.setHasFixedSize(true);
                                        // With one category, its gallary_details are listed
                                        // directly and no category tile is shown. With, say, three
                                        // categories, the grid shows two tiles per row and taps go
                                        // to onClick.
                                        if (categoryList.size() == 1) {
                                            rvGallery.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            GalleryImagesAdapter galleryImagesAdapter = new GalleryImagesAdapter(getActivity(), categoryList.get(0).getGallary_details(),type);
                                            rvGallery.setAdapter(galleryImagesAdapter);
                                        } else {
                                            rvGallery.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                            categoroyWiseImageAdapter = new GalleryCategoryAdapterNew(getActivity(), categoryList,FragmentGalleryUpdated.this,type);
                                            rvGallery.setAdapter(categoroyWiseImageAdapter);
                                        }
                                    }  else {
                                        tvNoRecordsFound.setVisibility(View.GONE);
                                        rvGallery.setVisibility(View.VISIBLE);
                                        if (categoryList.size() == 1) {
                                            rvGallery.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            GalleryImagesAdapter adapter = new GalleryImagesAdapter(getActivity(), categoryList.get(0).getGallary_details(),type);
                                            rvGallery.setAdapter(adapter);
                                        } else {
                                            rvGallery.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                            categoroyWiseImageAdapter = new GalleryCategoryAdapterNew(getActivity(), categoryList,FragmentGalleryUpdated.this,type);
                                            rvGallery.setAdapter(categoroyWiseImageAdapter);
                                            categoroyWiseImageAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    tvNoRecordsFound.setVisibility(View.VISIBLE);
                                    rvGallery.setVisibility(View.GONE);
                                    // Clears the list just received, which is empty or null here.
                                    if (categoryList != null) {
                                        categoryList.clear();
                                    }
                                    // Notifies any category adapter left from an earlier load so
                                    // it redraws.
                                    if (categoroyWiseImageAdapter != null){
                                        categoroyWiseImageAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                                Log.i("ERROR:", result.getMessage());
                            }
                        } else {
                            Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                            Log.i("ERROR:", response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRetroResponse<ArrayList<ImageCategoryWise>>> call, Throwable t) {
                        d.dismiss();
                        Toast.makeText(getContext(), "Internal Server Error, Please Try Again", Toast.LENGTH_SHORT).show();
                        Log.i("ERROR:", String.valueOf(t.getMessage()));
                    }
                });
                    } catch (Exception ex) {
                ex.printStackTrace();
            }

    }


    /**
     * Splits the URL query on "&" and then "=", and returns the value of the last "v" pair, or
     * null when there is none. For the query "v=abc&t=10" the result is "abc". A URL that fails to
     * parse, a URL with no query, or a bare "v" with no "=" throws inside the try, and the method
     * returns "".
     */
    public String extractYoutubeId(String url) throws MalformedURLException {
        try {
            String query = new URL(url).getQuery();
            String[] param = query.split("&");
            String id = null;
            for (String row : param) {
                String[] param1 = row.split("=");
                if (param1[0].equals("v")) {
                    id = param1[1];
                }
            }
            return id;
        } catch (Exception ex) {
            return "";
        }
    }


    /**
     * Builds the audio dialog from xml_dailogue, replaces the static player with a fresh one,
     * shows the dialog and starts PlayAudioTask to prepare and play. Back stops playback and
     * dismisses. The close button stops the player, cancels the ticker and releases the player.
     */
    public void inflateAlertDialog() {
        View alertView = LayoutInflater.from(getActivity()).inflate(R.layout.xml_dailogue, null);
        tv_time = alertView.findViewById(R.id.tv_time);
        seekBar_audio = alertView.findViewById(R.id.seekBar_audio);
        iv_play = alertView.findViewById(R.id.iv_play);
        iv_pause = alertView.findViewById(R.id.iv_pause);
        iv_close = alertView.findViewById(R.id.iv_close);


        // Frees the native resources of a player left from an earlier dialog before the static
        // field is overwritten.
        if (mediaplayer != null) {
            mediaplayer.release();
        }
        mediaplayer = new MediaPlayer();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(alertView);
        alertDialog = builder.create();
        // A transparent window background lets the inflated layout's own background define the
        // dialog's look.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing both flags lets the dialog's views take focus and input.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.show();
        // A non-cancelable dialog ignores outside taps and the default Back handling, so the key
        // listener below handles Back.
        alertDialog.setCancelable(false);

        try {
            if (mediaplayer.isPlaying()) {
                return;
            }

            new PlayAudioTask(getActivity()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Back stops the player and dismisses. Returning false leaves the event
                // unconsumed. The ticker ends by itself on its next run because the player is no
                // longer playing.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mediaplayer.stop();
                    alertDialog.dismiss();
                }
                return false;
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaplayer != null && mediaplayer.isPlaying()) {
                    mediaplayer.stop();
                    mediaplayer.reset();
                }
                // The ticker is removed before the player is released and set to null, because the
                // ticker calls mediaplayer.isPlaying and would hit a null field.
                handler.removeCallbacks(UpdateSongTime);
                if (mediaplayer != null) {
                    mediaplayer.release();
                    mediaplayer = null;
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException when no such app is installed.
     */
    public void openPdf(String str) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
        startActivity(intent);
    }

    /**
     * Binds galleryArrayList rows to list_item_gallery_update. It reads the outer list directly,
     * so refilling that list changes what it shows.
     */
    private class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {
        Context mContext;

        public GalleryAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gallery_update, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder,  int position) {

            final String fld_gallery_path = galleryArrayList.get(position).getFld_gallery_path();
            String fld_gallery_title = galleryArrayList.get(position).getFld_gallery_title();
            String fld_gallery_type = galleryArrayList.get(position).getFld_gallery_type();
            final ProgressBar progressView = holder.progressView;
            // Only spaces are escaped. For example, "my file.pdf" becomes "my%20file.pdf", whose
            // extension "pdf" selects the PDF icon.
            String url_encoded = fld_gallery_path.replaceAll(" ", "%20");
            // Only non-blank paths of type CERTIFICATES or GALLERY get a thumbnail. Any other row
            // gets the noimage placeholder and no spinner.
            if (fld_gallery_path.trim().length() > 0 && (fld_gallery_type.equals("CERTIFICATES") || fld_gallery_type.equals("GALLERY"))) {
                // Takes the text after the last dot. A path with no dot gives lastIndexOf -1, so
                // the whole path becomes the extension.
                fileExtension = url_encoded.substring(url_encoded.lastIndexOf(".") + 1);
                if (fileExtension.equals("pdf")) {
                    try {
                        holder.ivGalleryImage.setImageResource(R.drawable.ic_pdf);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The spinner and launcher icon stay until Picasso calls back. onError swaps
                    // in the noimage placeholder.
                    String Url = ClassGlobal.IMAGE_URL + "gallery/" + url_encoded;
                    try {
                        progressView.setVisibility(View.VISIBLE);
                        holder.ivGalleryImage.setImageResource(R.mipmap.ic_launcher);
                        holder.ivGalleryImage.setVisibility(View.VISIBLE);
                        Picasso.get()
                                .load(Url)
                                .into(holder.ivGalleryImage, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        progressView.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        progressView.setVisibility(View.GONE);
                                        holder.ivGalleryImage.setImageResource(R.mipmap.noimage);
                                    }
                                });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                progressView.setVisibility(View.GONE);
                holder.ivGalleryImage.setImageResource(R.mipmap.noimage);
            }
            // Uses the position captured at bind time. A PDF opens externally through openPdf with
            // the encoded URL. Anything else opens FragmentFullScreenViewImage with the unencoded
            // path under "imagePath", added over this fragment with a back-stack entry.
            holder.ivGalleryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    final String keyValue = galleryArrayList.get(position).getFld_gallery_path();
                    String url_encoded = keyValue.replaceAll(" ", "%20");
                    fileExtension = url_encoded.substring(url_encoded.lastIndexOf(".") + 1);
                    if (fileExtension.equals("pdf")) {
                        String strPath = ClassGlobal.IMAGE_URL + "gallery/" + url_encoded;
                        openPdf(strPath);
                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putString("imagePath", ClassGlobal.IMAGE_URL +"gallery/"+ galleryArrayList.get(position).getFld_gallery_path());
                        FragmentFullScreenViewImage fragmentFullScreenViewImage = new FragmentFullScreenViewImage();
                        fragmentFullScreenViewImage.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.content_frame, fragmentFullScreenViewImage);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }

            });
            holder.tvTitle.setText(fld_gallery_title);

        }

        @Override
        public int getItemCount() {
            // Returns 0 if the list field is null.
            return galleryArrayList != null ? galleryArrayList.size() : 0;
        }

        /**
         * Only tvTitle, ivGalleryImage (from ivThumb) and progressView are looked up. The other
         * fields are never assigned here.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvDescription, tvAudio, tvTitle, tvAudioTitle, tvVideoTitle;
            ImageView ivGalleryImage, iv_play_video, img_thumnail, iv_play;
            LinearLayout ll_audio;
            View ll_gallery, ll_video, border;
            CardView llCategory;
            ProgressBar progressView;
            TableRow tr_audio, tr_description;

            public MyViewHolder(View view) {
                super(view);
                tvTitle = view.findViewById(R.id.tvTitle);
                ivGalleryImage = view.findViewById(R.id.ivThumb);
                progressView = view.findViewById(R.id.progressView);

            }
        }

    }

    /**
     * onPreExecute shows a blocking "Preparing Audio..." dialog on the UI thread. doInBackground
     * sets the data source and calls prepare on a worker thread so the blocking prepare stays off
     * the UI thread. onPostExecute dismisses the dialog, sets up the seek bar and label, starts
     * playback and wires the controls.
     */
    public class PlayAudioTask extends AsyncTask<String, Void, String> {
        private Exception exception;
        ProgressDialog downloadDialog;
        Activity mContext;

        public PlayAudioTask(Activity mContext) {
            this.mContext = mContext;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            downloadDialog = new ProgressDialog(mContext);
            downloadDialog.setIndeterminate(false);
            downloadDialog.setCancelable(false);
            downloadDialog.setMessage("Preparing Audio...");
            downloadDialog.show();
        }

        /**
         * The urls argument is ignored. The source comes from gallery_path, which is written back
         * with its spaces escaped.
         */
        protected String doInBackground(String... urls) {

            String called = "";
            try {
                mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                if (gallery_path.contains(" ")) {
                    gallery_path = gallery_path.replaceAll(" ", "%20");
                }
                String audioUrl = ClassGlobal.IMAGE_URL + "gallery/" + gallery_path;
                mediaplayer.setDataSource(audioUrl);
                mediaplayer.prepare();
                // The result is "success", or the exception's text, with the exception also kept
                // in the exception field.
                called = "success";
            } catch (Exception ex) {
                ex.printStackTrace();
                exception = ex;
                called = ex.toString();
            }
            return called;
        }

        protected void onPostExecute(String result) {

            try {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                // Playback and the control listeners are set up only when preparation succeeded.
                // Otherwise the dialog stays open with unwired controls.
                if (exception == null && result.equals("success")) {

                    try {
                        // The max is the duration in milliseconds, so the ticker's
                        // setProgress(position) and a user drag's seekTo(progress) use the same
                        // unit.
                        seekBar_audio.setMax(mediaplayer.getDuration());
                        finalTime = mediaplayer.getDuration();
                        startTime = mediaplayer.getCurrentPosition();

                        // Posted before start(), which runs later in this same call, so the player
                        // is already playing when the first tick runs 100 ms later.
                        handler.postDelayed(UpdateSongTime, 100);
                        String hms = String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));

                        String hms_present = String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime)));
                        tv_time.setText(hms_present + " / " + hms);


                        mediaplayer.start();
                        // At the end of the track, the bar goes to 0, the play button shows and
                        // the label reads "0:0 / total".
                        mediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                seekBar_audio.setProgress(0);
                                iv_play.setVisibility(View.VISIBLE);
                                iv_pause.setVisibility(View.GONE);
                                tv_time.setText("0:0 / " + hms);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Resuming must post the ticker again because it stopped re-posting itself
                    // while paused.
                    iv_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mediaplayer.start();
                            handler.postDelayed(UpdateSongTime, 100);
                            iv_pause.setVisibility(View.VISIBLE);
                            iv_play.setVisibility(View.GONE);

                        }
                    });

                    // After a pause, the ticker sees isPlaying false on its next run and stops.
                    iv_pause.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mediaplayer.pause();
                            iv_pause.setVisibility(View.GONE);
                            iv_play.setVisibility(View.VISIBLE);
                        }
                    });

                    seekBar_audio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Only drags by the user while audio plays move the playhead. Dragging
                            // while paused moves only the bar, and ticker updates with fromUser
                            // false are ignored.
                            if (mediaplayer.isPlaying() && fromUser) {
                                iv_pause.setVisibility(View.VISIBLE);
                                iv_play.setVisibility(View.GONE);
                                mediaplayer.seekTo(progress);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // The completion listener is installed again on each drag release. When
                            // playback ends it resets the bar, shows iv_play and sets the label to
                            // "0:0 / total".
                            mediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    seekBar_audio.setProgress(0);
                                    iv_play.setVisibility(View.VISIBLE);
                                    iv_pause.setVisibility(View.GONE);
                                    String hms = String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                                            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                                    // The elapsed part is formatted from 0 ms, so it always reads
                                    // "0:0".
                                    String hms_present = String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(0),
                                            TimeUnit.MILLISECONDS.toSeconds(0) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(0)));

                                    tv_time.setText(hms_present + " / " + hms);
                                }
                            });
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



    /**
     * Calls the app-wide ClassGlobal resume hook with the activity before the framework's
     * onResume.
     */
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

    /**
     * Dismisses the loader dialog that is still showing, which is only the most recent one since
     * each load overwrites the field, so it does not outlive the view.
     */
    @Override
    public void onDestroyView() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        super.onDestroyView();
    }
}

/*
 * Fetches gallery items of three kinds from the server for the stored user and shows them in a
 * list with three tabs, and lets each row be viewed, played or shared. A tab tap or a
 * swipe-to-refresh sets galleryTypeSelection and calls getGallerySelections, which calls
 * getGallery. getGallery POSTs the request, hands the response to ParseJSON_Gallery, and saves the
 * raw text in the app's preferences with a per-type flag. ParseJSON_Gallery fills
 * galleryArrayList, the list the inner GalleryAdapter reads. The adapter loads pictures and video
 * thumbnails with Picasso, opens a full-screen image fragment, and shares pictures as a saved PNG,
 * videos as short links and PDFs after a background download. A separate audio dialog prepares the
 * static MediaPlayer in PlayAudioTask and keeps its time label and seek bar current through the
 * UpdateSongTime runnable.
 */
package com.jaldevan.making.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.Gallery;
import com.jaldevan.model.Model_Spinner_State;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.ShareUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host activity must contain ll_logo, ll_menu, tv_logo and content_frame views, because init
 * and the image click look them up on getActivity().
 */
public class Fragment_Gallery extends Fragment {
    View rootview,viewImages,viewVideo,viewCertificate;
    ImageView imgShare;
    TextView tvImages,tvVideo,tvCertificate;
    LinearLayout llTabview;
    RecyclerView rvGallery;
    private Spinner spinnerStateSelect;
    private ArrayAdapter<Model_Spinner_State> arrayadapter_state;
    private ArrayList<Model_Spinner_State> stateList = new ArrayList<>();
    /**
     * Per-type "needs fetching" flags, read from preferences in getGallerySelections; they default
     * to true, and getGallery's success handler stores false for the selected type.
     */
    Boolean isGetCertificates,isGetVideo,isGetGallery;
    /**
     * certificate, video and gallery hold the last raw JSON response for each type; gallery_path
     * is the path PlayAudioTask appends to the gallery base URL.
     */
    String gallery_path, user_id, certificate, video, gallery;
    ProgressDialog dialog;
    /**
     * getGallery creates this lazily on the first request, and onDestroy stops and clears it, so a
     * request made after that builds a new queue.
     */
    private RequestQueue requestQueue;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_gallery, container, false);
        // init must run after inflation because it looks up child views on rootview.
        init();
        return rootview;
    }

    public void init(){
        // Shows the host activity's app bar, logo and menu; ClassGlobal.ll_appbar must already be
        // set by the host or this line throws.
        ClassGlobal.ll_appbar.setVisibility(View.VISIBLE);
        LinearLayout ll_logo = getActivity().findViewById(R.id.ll_logo);
        ll_logo.setVisibility(View.VISIBLE);
        LinearLayout ll_menu = getActivity().findViewById(R.id.ll_menu);
        ll_menu.setVisibility(View.VISIBLE);

        SharedPreferences userdetails=getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // When no user id is stored, an empty string is used, and that empty value is still sent
        // as userId in every request.
        user_id=userdetails.getString("user_id","");

        // The list is recreated each time the view is created; the adapter reads this field
        // directly rather than holding its own copy.
        galleryArrayList = new ArrayList<Gallery>();
        srlGalleryList= rootview.findViewById(R.id.srlGalleryList);
        srlGalleryList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE,Color.YELLOW);
        // A pull keeps the spinner visible for a fixed 3000 ms, then stops it and reloads the
        // current tab.
        srlGalleryList.setOnRefreshListener(
                () -> new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The delayed runnable can fire after the view is destroyed; returning
                        // here keeps it from touching views or getActivity() once they are gone.
                        if (getView() == null) {
                            return;
                        }
                        srlGalleryList.setRefreshing(false);
                        getGallerySelections();
                    }
                }, 3000)
        );

        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("GALLERY");

        imgShare = rootview.findViewById(R.id.imgShare);
        // Shares plain text: a fixed message followed by the store page built from this app's
        // package name; any exception is only printed.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Verdant Farm Supply");
                    String shareMessage= "\nCheckout Verdant Farm Supply for exploring more Agricultural products.\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" +getActivity().getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(intent, "choose one"));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvImages = rootview.findViewById(R.id.tvImages);
        tvVideo = rootview.findViewById(R.id.tvVideo);
        tvCertificate = rootview.findViewById(R.id.tvCertificate);

        viewImages = rootview.findViewById(R.id.viewImages);
        viewVideo = rootview.findViewById(R.id.viewVideo);
        viewCertificate = rootview.findViewById(R.id.viewCertificate);

        llTabview = rootview.findViewById(R.id.llTabview);
        rvGallery = rootview.findViewById(R.id.rvGallery);

        cd = new ClassConnectionDetector(getActivity());

        // The first load is for the GALLERY type, and this must be set before the
        // getGallerySelections call below.
        galleryTypeSelection = GalleryTypeSelection.GALLERY;
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Starts with an adapter over the empty list; ParseJSON_Gallery sets a new one once data
        // arrives.
        galleryArrayAdapter = new GalleryAdapter(getActivity());
        rvGallery.setLayoutManager(manager);
        rvGallery.setAdapter(galleryArrayAdapter);

        arrayadapter_state = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, stateList);
        arrayadapter_state.setDropDownViewResource(R.layout.spinner_dropdown);

        // The state list is reset to a single placeholder entry whose id is "0".
        stateList.clear();
        stateList.add(new Model_Spinner_State("0","Select State"));
        arrayadapter_state = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, stateList);

        getGallerySelections();

        // Each tab listener runs the same steps: set the type, recolor the tabs, then request
        // data. The type must be set first, because setGallerySelectionColors and
        // getGallerySelections both read the field.
        tvCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galleryTypeSelection = GalleryTypeSelection.CERTIFICATE;
                setGallerySelectionColors();
                getGallerySelections();
            }
        });

        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galleryTypeSelection = GalleryTypeSelection.VIDEO;
                setGallerySelectionColors();
                getGallerySelections();
            }
        });

        tvImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galleryTypeSelection = GalleryTypeSelection.GALLERY;
                setGallerySelectionColors();
                getGallerySelections();
            }
        });
    }

    /**
     * Reads the three per-type flags and the cached response for the selected type into fields,
     * then requests that type. Every branch calls getGallery with the type's lower-case name, so a
     * request is made whether or not a cached response exists.
     */
    private void getGallerySelections() {
        SharedPreferences pref = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        isGetCertificates = pref.getBoolean("isGetCertificates",true);
        isGetVideo = pref.getBoolean("isGetVideo",true);
        isGetGallery = pref.getBoolean("isGetGallery",true);

        // Example: on the Video tab, the "video" string is read from preferences and
        // getGallery("video") is called. The type name sent is lower case, while the adapter
        // compares item types from the response in upper case.
        if (galleryTypeSelection == GalleryTypeSelection.CERTIFICATE){
            certificate = pref.getString("certificate","");
            if (certificate != null && !certificate.equals("") && !isGetCertificates){
                getGallery("certificate");
            }else {
                getGallery("certificate");
            }
        }else if (galleryTypeSelection == GalleryTypeSelection.VIDEO){
            video = pref.getString("video","");
            if (video != null && !video.equals("") && !isGetVideo){
                getGallery("video");
            }else {
                getGallery("video");
            }
        }else if (galleryTypeSelection == GalleryTypeSelection.GALLERY){
            gallery = pref.getString("gallery","");
            if (gallery != null && !gallery.equals("") && !isGetGallery){
                getGallery("gallery");
            }else {
                getGallery("gallery");
            }
        }
    }

    /**
     * Highlights the selected tab: its label and underline get white, and the other two get
     * tabTextColor labels and tabColor underlines. The colors are read from resources on every
     * call.
     */
    private void setGallerySelectionColors() {
        int white = ContextCompat.getColor(getActivity(), R.color.white);
        int tabTextColor = ContextCompat.getColor(getActivity(), R.color.tabTextColor);
        int tabColor = ContextCompat.getColor(getActivity(), R.color.tabColor);

        switch (galleryTypeSelection){
            case GALLERY:
                tvImages.setTextColor(white);
                tvVideo.setTextColor(tabTextColor);
                tvCertificate.setTextColor(tabTextColor);

                viewImages.setBackgroundColor(white);
                viewVideo.setBackgroundColor(tabColor);
                viewCertificate.setBackgroundColor(tabColor);
                break;
            case VIDEO:
                tvImages.setTextColor(tabTextColor);
                tvVideo.setTextColor(white);
                tvCertificate.setTextColor(tabTextColor);

                viewImages.setBackgroundColor(tabColor);
                viewVideo.setBackgroundColor(white);
                viewCertificate.setBackgroundColor(tabColor);
                break;
            case CERTIFICATE:
                tvImages.setTextColor(tabTextColor);
                tvVideo.setTextColor(tabTextColor);
                tvCertificate.setTextColor(white);

                viewImages.setBackgroundColor(tabColor);
                viewVideo.setBackgroundColor(tabColor);
                viewCertificate.setBackgroundColor(white);
                break;
            default:break;
        }
    }

    /**
     * POSTs type and userId to the getGalleryDetails endpoint behind a modal, non-cancelable
     * progress dialog. A success parses the response into the list and caches it; a failure only
     * dismisses the dialog and toasts the error text.
     */
    private void getGallery(final String type) {
        // This local dialog shadows the dialog field; both listeners capture this instance, so the
        // dialog shown here is the one they dismiss.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getGalleryDetails", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                System.out.println("Data is :" + response);
                // The list and views are updated before preferences are touched, so the screen
                // refreshes before the cache is written.
                ParseJSON_Gallery(response);
                SharedPreferences pref = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // The cache key and flag are chosen from galleryTypeSelection as it stands when
                // the response arrives, not from the type argument.
                if (galleryTypeSelection == GalleryTypeSelection.CERTIFICATE){
                    certificate = response;
                    editor.putString("certificate",response);
                    editor.putBoolean("isGetCertificates",false);
                }else if (galleryTypeSelection == GalleryTypeSelection.VIDEO){
                    video = response;
                    editor.putString("video",response);
                    editor.putBoolean("isGetVideo",false);
                }else if (galleryTypeSelection == GalleryTypeSelection.GALLERY){
                    gallery = response;
                    editor.putString("gallery",response);
                    editor.putBoolean("isGetGallery",false);
                }
                // commit writes the cached text and the false flag synchronously, before
                // onResponse returns.
                editor.commit();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Toast.makeText(getActivity(),error.toString(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<>();
                params.put("type",type);
                params.put("userId",user_id);
                Log.d("TAG", "userid: "+type);
                return params;
            }
        };
        // Waits 25000 ms per attempt, with Volley's default retry count and backoff multiplier, so
        // a timed-out POST may be sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(25000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        requestQueue.add(request);
    }

    /**
     * Turns the response JSON array into Gallery objects in galleryArrayList. It then either shows
     * the list with a fresh adapter, or shows the no-records text and a toast.
     */
    private void ParseJSON_Gallery(String response) {
        TextView tvNoRecordsFound = rootview.findViewById(R.id.tvNoRecordsFound);
        try {
            // The array is parsed before the list is cleared. A response that is not a JSON array
            // throws here and leaves the previous items in place; a missing required key throws
            // mid-loop and keeps the items added so far.
            JSONArray ja_data = new JSONArray(response);
            Gallery m;
            galleryArrayList.clear();
            if (ja_data.length() > 0) {
                for (int i = 0; i < ja_data.length(); i++) {
                    JSONObject jo = ja_data.getJSONObject(i);
                    m = new Gallery();
                    m.setFld_gallery_id(jo.getString("fld_gallery_id"));
                    m.setFld_gallery_path(jo.getString("fld_gallery_path"));
                    m.setFld_gallery_title(jo.getString("fld_gallery_title"));
                    m.setFld_gallery_description(jo.getString("fld_gallery_description"));
                    m.setFld_gallery_type(jo.getString("fld_gallery_type"));

                    // fld_name is optional and becomes an empty string when absent, so the
                    // adapter's equals check on the certificate tab never sees null from this
                    // path.
                    if (jo.has("fld_name")){
                        m.setFld_name(jo.optString("fld_name"));
                    }else {
                        m.setFld_name("");
                    }

                    galleryArrayList.add(m);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Example: a response of "[]" gives size 0, so the empty text is shown, the list is hidden
        // and a toast is raised.
        if (galleryArrayList.size() > 0){
            tvNoRecordsFound.setVisibility(View.GONE);
            rvGallery.setVisibility(View.VISIBLE);
            rvGallery.setHasFixedSize(true);

            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            // A new adapter over the same shared list is set each time, which rebinds every
            // visible row; notifyDataSetChanged is then called on it.
            galleryArrayAdapter = new GalleryAdapter(getActivity());
            rvGallery.setLayoutManager(manager);
            rvGallery.setAdapter(galleryArrayAdapter);
            galleryArrayAdapter.notifyDataSetChanged();
        }else {
            tvNoRecordsFound.setVisibility(View.VISIBLE);
            rvGallery.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "No Match Record Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds galleryArrayList rows by item type: a picture for CERTIFICATES and GALLERY, a
     * thumbnail and play button for VIDEO, and a share button whose action depends on the path or
     * type. mContext is kept for toasts, file saving and the file-provider URI.
     */
    private class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {
        Context mContext;
        public GalleryAdapter(Context context) {
            this.mContext = context;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_gallery, parent, false);
            return new MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            String fld_gallery_id = galleryArrayList.get(position).getFld_gallery_id();
            final String fld_gallery_path = galleryArrayList.get(position).getFld_gallery_path();
            final String fld_gallery_title = galleryArrayList.get(position).getFld_gallery_title();
            final String fld_gallery_description = galleryArrayList.get(position).getFld_gallery_description();
            final String fld_gallery_type = galleryArrayList.get(position).getFld_gallery_type();
            final String fld_name = galleryArrayList.get(position).getFld_name();
            final ProgressBar progress = holder.progressView;

            String spaceReplaceWith = "%20";
            // Spaces are percent-encoded for network URLs, so "farm day.jpg" becomes
            // "farm%20day.jpg"; other characters are left as they are.
            String changedPath = fld_gallery_path.replaceAll(" ",spaceReplaceWith);

            // Only a non-blank path of type CERTIFICATES or GALLERY loads a picture. Any other
            // combination, including VIDEO, shows the noimage placeholder with the spinner hidden.
            if (fld_gallery_path.trim().length() > 0 && (fld_gallery_type.equals("CERTIFICATES") || fld_gallery_type.equals("GALLERY"))){
                holder.tr_audio.setVisibility(View.GONE);
                holder.ll_video.setVisibility(View.GONE);
                String path = ClassGlobal.IMAGE_URL + "gallery/" +changedPath;
                try {
                    progress.setVisibility(View.VISIBLE);
                    // The launcher icon shows while loading, so a recycled row does not keep the
                    // previous row's picture. The spinner is hidden on both success and error.
                    holder.ivGalleryImage.setImageResource(R.mipmap.ic_launcher);
                    holder.ivGalleryImage.setVisibility(View.VISIBLE);
                    Picasso.get().load(path).into(holder.ivGalleryImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            progress.setVisibility(View.GONE);
                        }
                        @Override
                        public void onError(Exception e) {
                            progress.setVisibility(View.GONE);
                            holder.ivGalleryImage.setImageResource(R.mipmap.noimage);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                progress.setVisibility(View.GONE);
                holder.ivGalleryImage.setImageResource(R.mipmap.noimage);
            }

            // Adds the full-screen fragment over content_frame, rather than replacing it, and puts
            // it on the back stack so Back returns to this list. The path passed is the stored
            // one, without the %20 step.
            holder.ivGalleryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imagePath",ClassGlobal.IMAGE_URL + "gallery/"+ galleryArrayList.get(position).getFld_gallery_path());
                    FragmentFullScreenViewImage fullScreenViewImage = new FragmentFullScreenViewImage();
                    fullScreenViewImage.setArguments(bundle);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.content_frame, fullScreenViewImage);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });

            holder.shareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch is picked by substring, in this order: a path containing .png,
                    // .jpeg or .jpg shares the picture; otherwise a VIDEO item shares a link;
                    // otherwise a path containing .pdf is downloaded and shared. Anything else
                    // does nothing, and a VIDEO path containing an image extension takes the first
                    // branch.
                    if (fld_gallery_path.contains(".png") || fld_gallery_path.contains(".jpeg") || fld_gallery_path.contains(".jpg")){
                        Bitmap bitmap=null;
                        // The picture shared is the one the ImageView currently draws, not a fresh
                        // download of the path.
                        if (holder.ivGalleryImage.getDrawable() != null){
                            BitmapDrawable drawable = (BitmapDrawable) holder.ivGalleryImage.getDrawable();
                            bitmap = drawable.getBitmap();
                        }
                        if (bitmap != null) {
                            // Save the bitmap to a temporary file
                            File imageFile = saveImageToTempFile(mContext, bitmap);
                            System.out.println("File is :"+imageFile);
                            if (imageFile != null) {
                                // The file is exposed through a FileProvider whose authority is
                                // the package name plus ".provider", which must match a provider
                                // declared for the app. FileProvider throws if the file lies
                                // outside its configured paths.
                                ShareUtils.shareImageVideopdf("imageshare",
                                        FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", imageFile), getActivity(),"");
                            } else {
                                Toast.makeText(mContext, "Failed to save image", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "No image in ImageView to share", Toast.LENGTH_SHORT).show();
                        }
                    } else if (fld_gallery_type.equals("VIDEO")) {
                        String videoUrl= null;
                        try {
                            // Only a v= query parameter is used; for a path with no query the id
                            // is null, and the shared text then ends in "null".
                            videoUrl = extractYoutubeId(fld_gallery_path);
                        } catch (MalformedURLException e) {
                            Toast.makeText(mContext, " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Example: a watch URL whose query is "v=abc123" gives the id "abc123",
                        // which is appended to the short-link prefix.
                        String shareURl="https://youtu.be/"+""+videoUrl;
                        ShareUtils.shareImageVideopdf("Video", null, mContext, shareURl);
                    } else if(fld_gallery_path.contains(".pdf")){
                        // Download PDF and then share it
                        String pdfUrl = ClassGlobal.IMAGE_URL + "gallery/" + changedPath;
                        // The stored path, without space encoding, is used as the file name under
                        // Downloads/FieldDocs, so a later PDF with the same path overwrites the
                        // earlier file.
                        String pdfFileName = fld_gallery_path;
                        // The download runs off the main thread; sharing happens in onPostExecute,
                        // and only after a successful write.
                        new DownloadPdfTask(mContext, pdfUrl, pdfFileName).execute();
                    }
                }
            });

            // VIDEO rows hide the audio row and the certificate layout, and show a thumbnail built
            // from the video id.
            if (fld_gallery_type.equals("VIDEO")) {
                holder.tr_audio.setVisibility(View.GONE);
                holder.ll_certificate.setVisibility(View.GONE);
                String path = galleryArrayList.get(position).getFld_gallery_path();
                holder.tvVideoTitle.setText(galleryArrayList.get(position).getFld_gallery_title());

                try {
                    // A path containing youtube.com takes the id from the v= parameter. Any other
                    // path takes the text after the last "/", so ".../abc123" gives "abc123"; a
                    // path with no "/" is used whole, because lastIndexOf returns -1 and -1 + 1 is
                    // 0.
                    if (galleryArrayList.get(position).getFld_gallery_path().contains("youtube.com")) {
                        String videoId = extractYoutubeId(path);
                        // img_url is an outer field shared by all rows, rewritten on each bind
                        // just before Picasso loads it.
                        img_url = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
                    }else {
                        String videoId = galleryArrayList.get(position).getFld_gallery_path().substring(galleryArrayList.get(position).getFld_gallery_path().lastIndexOf("/") + 1);
                        img_url = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
                    }
                    // Only the error case changes the view, replacing the thumbnail with noimage.
                    Picasso.get().load(img_url).into(holder.img_thumnail, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            holder.img_thumnail.setImageResource(R.mipmap.noimage);
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                // First tries an intent aimed at one app package. If no activity handles it, it
                // falls back to a plain ACTION_VIEW of the short link; any other exception, such
                // as a malformed URL, shows a toast.
                holder.iv_play_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String gallery_path = galleryArrayList.get(position).getFld_gallery_path();
                            String v_id = extractYoutubeId(gallery_path);
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                            intent.setType("text/plain");
                            intent.setPackage("com.youtube.android");
                            intent.putExtra(Intent.EXTRA_TEXT, "https://youtu.be/" + "" + v_id);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/" + "" + v_id)));
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }

            // Descriptions show only on the certificate tab and only when non-empty. Every other
            // row hides the view explicitly, which matters because rows are recycled across binds.
            if (galleryTypeSelection == GalleryTypeSelection.CERTIFICATE && !fld_gallery_description.equals("")){
                holder.tvDescription.setVisibility(View.VISIBLE);
                holder.tvDescription.setText(fld_gallery_description);
            }else {
                holder.tvDescription.setVisibility(View.GONE);
            }

            // On the certificate tab, a non-empty name is appended in parentheses with no space:
            // title "Award" and name "Team" give "Award(Team)".
            if (galleryTypeSelection == GalleryTypeSelection.CERTIFICATE){
                if (fld_name.equals("")){
                    holder.tvTitle.setText(fld_gallery_title);
                }else {
                    holder.tvTitle.setText(fld_gallery_title + "(" + fld_name + ")");
                }
            }else {
                holder.tvTitle.setText(fld_gallery_title);
            }

        }

        /**
         * Writes the bitmap as a PNG to images/image.png under the public Downloads directory and
         * returns that file, or null on an IOException. The name is fixed, so each share
         * overwrites the previous file. The quality value 100 has no effect, because PNG is
         * lossless.
         */
        public File saveImageToTempFile(Context context, Bitmap bitmap) {
            try {
                // Create a file in the Downloads directory
                File downloadsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "images");
                // Ensure the directory exists
                if (!downloadsDir.exists()) {
                    // The result of mkdirs is not checked; if the directory cannot be made, the
                    // stream below throws FileNotFoundException, and the method returns null.
                    downloadsDir.mkdirs();
                }
                // Save the file in the Downloads directory
                FileOutputStream fos = new FileOutputStream(downloadsDir+"/image.png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
                return new File(downloadsDir, "image.png");
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public int getItemCount() {
            // The null check makes the adapter report zero rows if the list field is null.
            return galleryArrayList != null ? galleryArrayList.size() : 0;
        }

        /**
         * Looks up each row's views once per inflated item, so binding only sets values; the
         * ivShare view is held as shareImage.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle,tvDescription,tvAudio,tvVideoTitle;
            LinearLayout ll_gallery,ll_certificate,ll_video,ll_audio;
            ProgressBar progressView;
            ImageView iv_play,iv_play_video,ivGalleryImage,img_thumnail,shareImage;
            TableRow tr_description,tr_audio;
            View border;

            public MyViewHolder(View view) {
                super(view);
                tvTitle = view.findViewById(R.id.tvTitle);
                tvDescription = view.findViewById(R.id.tvDescription);
                tvAudio = view.findViewById(R.id.tvAudio);
                tvVideoTitle = view.findViewById(R.id.tvVideoTitle);
                ivGalleryImage = view.findViewById(R.id.ivGalleryImage);
                iv_play = view.findViewById(R.id.iv_play);
                img_thumnail = view.findViewById(R.id.img_thumnail);
                iv_play_video = view.findViewById(R.id.iv_play_video);
                progressView = view.findViewById(R.id.progressView);
                ll_gallery = view.findViewById(R.id.ll_gallery);
                progressView = view.findViewById(R.id.progressView);
                ll_certificate = view.findViewById(R.id.ll_certificate);
                ll_video = view.findViewById(R.id.ll_video);
                tr_audio = view.findViewById(R.id.tr_audio);
                shareImage = view.findViewById(R.id.ivShare);
            }
        }

        private class DownloadPdfTask extends AsyncTask<Void, Void, Boolean> {
            private Context context;
            private String pdfUrl;
            private String pdfFileName;

            DownloadPdfTask(Context context, String pdfUrl, String pdfFileName) {
                this.context = context;
                this.pdfUrl = pdfUrl;
                this.pdfFileName = pdfFileName;
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(pdfUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();

                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        File pdfDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/FieldDocs");
                        if (!pdfDir.exists()) {
                            pdfDir.mkdirs();
                        }

                        File pdfFile = new File(pdfDir, pdfFileName);
                        // try-with-resources closes both streams even if a read or write throws.
                        // The body is copied 1024 bytes at a time until read returns -1 at end of
                        // stream.
                        try (FileOutputStream fos = new FileOutputStream(pdfFile);
                             InputStream is = connection.getInputStream()) {

                            // Read the PDF file&write it to the file
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                            }
                        }

                        return true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // result comes from doInBackground, which returns only true or false, so unboxing
                // it here cannot meet null.
                if (result) {
                    Toast.makeText(context, "Successfully download PDF", Toast.LENGTH_SHORT).show();
                    sharePdf();
                } else {
                    Toast.makeText(context, "Failed to download PDF", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * Rebuilds the same Downloads/FieldDocs path used for the download and checks that the
             * file exists before handing it to ShareUtils with the adapter's context.
             */
            private void sharePdf() {
                File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/FieldDocs", pdfFileName);
                if (pdfFile.exists()) {
                    ShareUtils.sharePdf(pdfFile, mContext);
                } else {
                    Toast.makeText(context, "PDF not found", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * The selected tab. It decides the request type name, the tab colors, the cache key in
     * getGallery, and the certificate-only title and description rules in the adapter.
     */
    enum GalleryTypeSelection {
        GALLERY, VIDEO, CERTIFICATE
    }
    ImageView iv_play,iv_pause,iv_close;
    TextView tv_time;
    SeekBar seekBar_audio;
    AlertDialog alertDialog = null;
    String img_url="";
    /**
     * Static, so the player is shared across fragment instances; inflateAlertDialog replaces it
     * with a new player each time it runs.
     */
    public static MediaPlayer mediaplayer;
    /**
     * finalTime is the track length and startTime the current position, both in milliseconds as
     * read from the player.
     */
    private int finalTime;
    private int startTime;
    /**
     * Bound to the looper of the thread that constructs the fragment; it re-runs UpdateSongTime
     * every 100 ms.
     */
    private final Handler handler = new Handler();
    GalleryAdapter galleryArrayAdapter;
    /**
     * Defaults to GALLERY; init sets it again before the first request.
     */
    GalleryTypeSelection galleryTypeSelection = GalleryTypeSelection.GALLERY;
    private TableRow trStateSearch;
    /**
     * The single list that ParseJSON_Gallery fills and every GalleryAdapter instance reads.
     */
    ArrayList<Gallery> galleryArrayList = new ArrayList<>();
    SwipeRefreshLayout srlGalleryList;
    ClassConnectionDetector cd;

    /**
     * Shows a transparent, non-cancelable audio dialog, creates a fresh MediaPlayer and starts
     * PlayAudioTask to prepare it. Back or the close icon stops playback and dismisses the dialog.
     */
    public void inflateAlertDialog() {
        final AlertDialog.Builder builder;
        View alertDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.xml_dailogue, null);
        tv_time = alertDialogView.findViewById(R.id.tv_time);
        seekBar_audio = alertDialogView.findViewById(R.id.seekBar_audio);
        iv_play = alertDialogView.findViewById(R.id.iv_play);
        iv_pause = alertDialogView.findViewById(R.id.iv_pause);
        iv_close = alertDialogView.findViewById(R.id.iv_close);
        mediaplayer = new MediaPlayer();

        builder = new AlertDialog.Builder(getActivity());
        builder.setView(alertDialogView);
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Clearing these flags lets the dialog window take focus and key input, which the Back key
        // listener below depends on.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.show();
        alertDialog.setCancelable(false);

        try {
            // mediaplayer was just replaced by a new idle player, so isPlaying() is false here and
            // the task starts. The early return is never taken, so the listeners below are always
            // attached.
            if (mediaplayer.isPlaying()) {
                return;
            } else {
                new PlayAudioTask(getActivity()).execute();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false leaves the key event unconsumed after playback is stopped and
                // the dialog dismissed.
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
                // stop and reset run only while playing; the stop and dismiss that follow run on
                // every tap.
                if (mediaplayer != null && mediaplayer.isPlaying()) {
                    mediaplayer.stop();
                    mediaplayer.reset();
                }
                mediaplayer.stop();
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Prepares the shared mediaplayer from the gallery URL on a background thread behind a
     * progress dialog. On success it fills the time label and seek bar, starts playback, and wires
     * the play, pause and seek controls.
     */
    public class PlayAudioTask extends AsyncTask<String, Void, String> {
        private Exception exception;

        ProgressDialog downloadDialog;
        Activity mContext;
        public PlayAudioTask(Activity mContext) {
            this.mContext = mContext;

        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            downloadDialog = new ProgressDialog(mContext);
            downloadDialog.setIndeterminate(false);
            downloadDialog.setCancelable(false);
            downloadDialog.setMessage("Preparing Audio...");
            downloadDialog.show();
        }

        @Override
        protected String doInBackground(String... urls) {
            String result = "";
            try {
                mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                // Spaces in gallery_path are encoded in place, so the field keeps the %20 form
                // afterward.
                if (gallery_path.contains(" ")) {
                    String spaceReplaceWith = "%20";
                    gallery_path = gallery_path.replaceAll(" ", spaceReplaceWith);
                }
                String path = ClassGlobal.IMAGE_URL + "gallery/" +gallery_path;
                mediaplayer.setDataSource(path);
                mediaplayer.prepare();
                result = "success";
            } catch (Exception e) {
                e.printStackTrace();
                this.exception = e;
                result = e.toString();
            }
            return result;
        }

        protected void onPostExecute(String result) {
            try {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                // Both checks must pass: no stored exception and the exact "success" marker.
                // Otherwise the progress dialog just closes and the controls stay unwired.
                if (exception == null && result.equals("success")) {
                    try {
                     seekBar_audio.setMax((int) mediaplayer.getDuration());
                        finalTime = mediaplayer.getDuration();
                        startTime = mediaplayer.getCurrentPosition();
                        // The 100 ms delay lets start() below run before UpdateSongTime first
                        // checks isPlaying(); if playback had not started, the loop would not
                        // reschedule itself.
                        handler.postDelayed(UpdateSongTime, 100);

                        long minutess = TimeUnit.MILLISECONDS.toMinutes(finalTime);
                        // Seconds are the remainder after whole minutes: for 125000 ms, minutes =
                        // 2 and seconds = 125 − 120 = 5, shown as "2:5" because %d does not pad.
                        long secondss = TimeUnit.MILLISECONDS.toSeconds(finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finalTime));
                        String duration = String.format("%d:%d", minutess, secondss);

                        long minutes = TimeUnit.MILLISECONDS.toMinutes(startTime);
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime));
                        String p_time = String.format("%d:%d", minutes, seconds);

                        tv_time.setText(p_time + " / " + duration);
                        mediaplayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    iv_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mediaplayer.start();
                            // Resuming restarts the update loop, which stopped rescheduling itself
                            // while paused.
                            handler.postDelayed(UpdateSongTime, 100);
                            iv_pause.setVisibility(View.VISIBLE);
                            iv_play.setVisibility(View.GONE);
                        }
                    });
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
                            // Only user drags move playback, and only while it is playing;
                            // progress set by UpdateSongTime arrives with fromUser false and is
                            // ignored here.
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
                            // The completion listener is installed only when a seek drag ends.
                            // After that, finishing the track resets the bar to 0, shows the play
                            // icon and sets the label to "0:0 / duration".
                            mediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    seekBar_audio.setProgress(0);
                                    iv_play.setVisibility(View.VISIBLE);
                                    iv_pause.setVisibility(View.GONE);

                                    long minutess = TimeUnit.MILLISECONDS.toMinutes(finalTime);
                                    long secondss = TimeUnit.MILLISECONDS.toSeconds(finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finalTime));
                                    String duration = String.format("%d:%d", minutess, secondss);
                                    tv_time.setText("0:0" + " / " + duration);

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
     * Refreshes the label and seek bar from the player's position and re-posts itself every 100 ms
     * while playing. Once playback stops or pauses it returns without re-posting, so resuming must
     * post it again.
     */
    private Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {
            if (mediaplayer.isPlaying()) {
                startTime = mediaplayer.getCurrentPosition();
                String duration = String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(finalTime), TimeUnit.MILLISECONDS.toSeconds(finalTime) - TimeUnit.MINUTES.toSeconds
                        (TimeUnit.MILLISECONDS.toMinutes(finalTime)));
                String p_time = String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(startTime), TimeUnit.MILLISECONDS.toSeconds(startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime)));
                tv_time.setText(p_time + " / " + duration);
                seekBar_audio.setProgress(startTime);
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Returns the value of the v query parameter, or null when the URL has no query or no v; a
     * string without a protocol throws MalformedURLException. Example: the query "v=abc123&t=10"
     * splits into "v=abc123" and "t=10" and gives "abc123"; if v appears twice, the last one wins.
     * A v with no value, as in "v=", splits into one element, and the param1[1] read throws.
     */
    public String extractYoutubeId(String url) throws MalformedURLException {
        String query = new URL(url).getQuery();
        String id = null;
        if (query != null) {
            String[] param = query.split("&");
            for (String row : param) {
                String[] param1 = row.split("=");
                if (param1[0].equals("v")) {
                    id = param1[1];
                }
            }
        }
        return id;
    }

    @Override
    public void onResume() {
        // The ClassGlobal hooks run on every resume and pause, before the super calls.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatch threads, and nulling it makes a later getGallery
        // build a new one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}

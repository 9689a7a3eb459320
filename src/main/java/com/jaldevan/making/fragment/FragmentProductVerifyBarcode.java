/*
 * Scans a product QR code, adds the device's location and details, and asks the server whether the
 * product is genuine. A decoded code is kept in strCode while getloc starts a location request and
 * registers localBroadcastReceiverUpdate. The first location broadcast after that fills in
 * latitude, longitude and a geocoded address, then getProductQrDetails sends everything. A valid
 * reply opens a confetti dialog with the product name and its social links; an invalid reply opens
 * a warning dialog where the user can take a photo with PhotoActivity and submit it with the
 * server's inserted id. State is shared through fields and through Act_Home's static location
 * helper and attachment-path holder, and the camera preview is restarted or released as dialogs
 * close and the lifecycle moves.
 */
package com.jaldevan.making.fragment;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.camera.PhotoActivity;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.BaseRetroResponsesec;
import com.jaldevan.model.ProductQrModel;
import com.jaldevan.utils.CameraUtils;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.FileUtils;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyRetrofit;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.zxing.Result;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most fields here are written in one callback and read in another, so their values carry from the
 * scan through location, lookup, photo capture and report.
 */
public class FragmentProductVerifyBarcode extends Fragment {
    private CodeScanner mCodeScanner;
    /**
     * One request code serves both the camera permission request and the PhotoActivity result, so
     * onRequestPermissionsResult and onActivityResult both test for it.
     */
    private static final int REQ_INOUT_PHOTO = 123;
    Act_Home actHome;
    View rootview;
    ProgressDialog progressLocationDialog;
    AlertDialog alertDialog;
    private KonfettiView konfettiView = null;
    private Shape.DrawableShape drawableShape = null;
    /**
     * Filled by showDialog's link loop and read by the matching click listeners; a value from an
     * earlier dialog stays until a new link of the same kind replaces it.
     */
    String strFacebookUrl, strTwitterUrl, strYouTubeUrl, strWhatsappUrl, strInstagramUrl, strLinkedinUrl, snapChatLink,telegramLink;
    private Uri filePathUri;
    private String file_extension, file_extension5;
    private File file;
    private String attach_image5;
    private String attachment_path6 = "";
    /**
     * The photo part sent with the invalid-product report; it is reassigned only when a photo path
     * exists, so otherwise a part from an earlier submission is sent again.
     */
    MultipartBody.Part uploadImage5 = null;
    /**
     * Set to true only by updatePunchDialogView once a photo is compressed, and nothing shown sets
     * it back; it switches the warning dialog's Yes button from closing to submitting.
     */
    boolean isBtnTakePhotoClick = false;
    /**
     * Static so updatePunchDialogView, which runs after PhotoActivity returns, can reach the
     * preview image of the warning dialog most recently built by showInvalidProductDialog.
     */
    public static ImageView ivInvalid;
    File compressedSelfieImage;
    public static String imageStoragePath = "";
    private String commonAttachmentPath = "";
    private File compressedImageFile;
    /**
     * strProductMessage and strInsertedId come from a failed lookup and are saved across
     * recreation so the warning dialog and the report can be rebuilt; the other three come from
     * the JALDEVAN preferences and decide the typeName and typeNameId sent with each lookup.
     */
    String strFarmerId = "", strProductMessage = "", strInsertedId = "", strLoginType = "", user_id = "";
    String strGeoAddress = "";
    /**
     * Written by the location receiver from the broadcast extras and sent as text with the lookup.
     */
    String strLat = "", strLong = "";
    /**
     * Last decoded QR text, held between the decode callback and the location broadcast that
     * triggers the lookup.
     */
    String strCode = "";
    /**
     * mobileInfo is built once by getMobileInfo in onCreateView and sent with both the lookup and
     * the invalid-product report.
     */
    private String mobileInfo = "", model = "", apkVersion = "", apiVersion = "", sdkVersion = "", firebaseToken = "";
    /**
     * Restored from saved state; when true, onResume rebuilds the warning dialog instead of
     * restarting the preview.
     */
    boolean isAlertDialogOpen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_barcode, container, false);
        actHome = (Act_Home) getActivity();
        // Missing keys default to empty strings, which getProductQrDetails treats as no login type
        // or no id.
        SharedPreferences prefs = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        if (prefs != null) {
            strFarmerId = prefs.getString("farmer_id", "");
            strLoginType = prefs.getString("loginType", "");
            user_id = prefs.getString("user_id", "");
        }
        /*getMobile version*/
        getMobileInfo();
        /*camera permission*/
        int permissionStatus =
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        // The scanner is built here only when the camera is already allowed and a connection is
        // found; with no connection nothing is built and no message is shown.
        if (permissionStatus == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA}, REQ_INOUT_PHOTO);
        } else {
            ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
            if (cd.isConnectingToInternet()) {
                startScanning();
            }
        }
        // onResume reads the restored flag, and the restored message and id let the warning dialog
        // and the report work as before; the key spelling must match the one written in
        // onSaveInstanceState.
        if(savedInstanceState!=null){
            isAlertDialogOpen = savedInstanceState.getBoolean("isAlterDialogOpen");
            strProductMessage=savedInstanceState.getString("strProductMessage");
            strInsertedId =savedInstanceState.getString("strInsertedId");
        }
        return rootview;
    }

    /**
     * Builds the scanner over the layout's scanner_view and links decoding to the location step;
     * the preview itself is started by onResume or by a tap on the view.
     */
    private void startScanning() {
        final Activity activity = getActivity();
        CodeScannerView scannerView = rootview.findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(activity, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The decoded result is handled on the UI thread, where the dialogs are shown and
                // the receiver is registered.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
                        // Without a connection the decoded code is dropped and the user sees
                        // nothing.
                        if (cd.isConnectingToInternet()) {
                            strCode = result.getText();
                            Log.d(TAG, "qrValue: " + strCode);
                            // The lookup is not sent here; it waits for the location broadcast
                            // handled by localBroadcastReceiverUpdate.
                            getloc();
                        }
                    }
                });
            }
        });
        // A tap restarts the preview, which is how the user scans again after it was stopped.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    /* get product details*/
    private void getProductQrDetails(String scanproductqr) {
        // The progress dialog cannot be cancelled and stays up until one of the two callbacks
        // dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("scanproductqr", scanproductqr);
        map.put("longitude", strLong);
        map.put("latitude", strLat);
        map.put("geoAddress", strGeoAddress);
        map.put("mobileInfo", mobileInfo);
        // Farmer sends farmer_id as typeNameId and Driver or Employee sends user_id, each only
        // when non-empty. An empty or null type sends both keys as empty strings, and any other
        // non-empty type sends neither key. For example, strLoginType "Driver" with user_id "42"
        // gives typeNameId "42" and typeName "Driver".
        if (strLoginType != null && !strLoginType.equals("")) {
            if (strLoginType.equals("Farmer")) {
                if (strFarmerId != null && !strFarmerId.equals("")) {
                    map.put("typeNameId", strFarmerId);
                }
                map.put("typeName", strLoginType);
            } else if (strLoginType.equals("Driver")) {
                if (user_id != null && !user_id.equals("")) {
                    map.put("typeNameId", user_id);
                }
                map.put("typeName", strLoginType);
            } else if (strLoginType.equals("Employee")) {
                if (user_id != null && !user_id.equals("")) {
                    map.put("typeNameId", user_id);
                }
                map.put("typeName", strLoginType);
            }
        } else {
            map.put("typeNameId", "");
            map.put("typeName", "");
        }

        // Logs every request parameter, location and device info included.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.e("TAG", "Key : " + entry.getKey() + " : " + entry.getValue());
        }
        MyRetrofit.getRetrofitAPI().getProductQrDetails(map).enqueue(new Callback<BaseRetroResponsesec<List<ProductQrModel>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponsesec<List<ProductQrModel>>> call, Response<BaseRetroResponsesec<List<ProductQrModel>>> response) {
                progressDialog.dismiss();
                try {
                    String msg;
                    // The server message is used for both outcomes; a missing or empty one becomes
                    // a generic text.
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        msg = response.body().getMessage();
                    } else {
                        msg = "Something went wrong..!";
                    }
                    // A true status with a null result shows no dialog, and the preview stopped by
                    // the receiver stays stopped.
                    if (response.body() != null && response.body().getStatus()) {
                        if (response.body().getResult() != null) {
                            List<ProductQrModel> listProductQrModel = response.body().getResult();
                            showDialog(msg, listProductQrModel);
                        }
                    } else {
                        // Any other reply goes to the warning dialog, and the message and inserted
                        // id are kept for the later report and for saved state. A null body throws
                        // here and lands in the catch below, which shows the generic error
                        // instead.
                        strProductMessage = msg;
                        strInsertedId = String.valueOf(response.body().getInserted_id());
                        showInvalidProductDialog(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponsesec<List<ProductQrModel>>> call, Throwable t) {
                progressDialog.dismiss();
                // The preview is not restarted here; it comes back through onResume or a tap on
                // the scanner view.
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
       // A warning dialog that was open at save time is rebuilt from the restored message.
       // Otherwise the preview resumes if the scanner exists, which it does not until
       // startScanning has run.
       if(isAlertDialogOpen){
           showInvalidProductDialog(strProductMessage);
       }else{
           if(mCodeScanner!=null){
               mCodeScanner.startPreview();
           }
       }
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        // The camera is released on every pause and taken again only by startPreview in onResume.
        if(mCodeScanner!=null){
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_INOUT_PHOTO) {
            // Only the first result is checked, since only the camera permission is requested with
            // this code.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Camera permission granted", Toast.LENGTH_LONG).show();
                startScanning();
            } else {
                Toast.makeText(getActivity(), "Camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the genuine-product dialog with confetti, the server message, the product name and a
     * visible row for each social network found in the result.
     */
    protected void showDialog(String msg, List<ProductQrModel> listProductQrModel) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        //back btn not close dailog
        dialog.setContentView(R.layout.productdia);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        LayoutInflater factory = getActivity().getLayoutInflater();
        // The layout is inflated again and set as the content, so dialogView, whose children are
        // looked up below, is the view that is actually shown; it replaces the earlier
        // setContentView.
        View dialogView = factory.inflate(R.layout.productdia, null);
        dialog.setContentView(dialogView);
        /*confeti*/
        konfettiView = dialogView.findViewById(R.id.konfettiView);
        // Create a confetti shape from a drawable
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_baseline_heart_broken_24);
        drawableShape = new Shape.DrawableShape(drawable, true);
        animation();
        TextView tvMsg = dialogView.findViewById(R.id.tvMessage), tvWhatsapp = dialogView.findViewById(R.id.tvWhatsapplink), tvYoutube = dialogView.findViewById(R.id.tvYouTubelink), tvInstagram = dialogView.findViewById(R.id.tvInstagramLinks), tvTwitter = dialogView.findViewById(R.id.tvTwitterLinks), tvFacebook = dialogView.findViewById(R.id.tvFacebookLink), tvLinkedIn = dialogView.findViewById(R.id.tvLinkedInLink), tvTelegramLink = dialogView.findViewById(R.id.tvTelegramLink),tvSnapChatLink = dialogView.findViewById(R.id.tvSanpChatLink);
        ImageView ivCloseDialog = dialogView.findViewById(R.id.ivCloseDialog), ivproductImage = dialogView.findViewById(R.id.ivProduct);
        TextView tvProductName = dialogView.findViewById(R.id.tvProductName);
        // Closing also restarts the preview and pops this fragment off the back stack, so the user
        // leaves the scanner screen.
        ivCloseDialog.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
                if(mCodeScanner!=null){
                    mCodeScanner.startPreview();
                }
                ((AppCompatActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }
        });
        tvMsg.setText(msg);
        /*set social links and product name */
        for (ProductQrModel item : listProductQrModel) {
            if (item != null) {
                // Each link is matched by a case-sensitive substring test in a fixed order, and
                // the first match wins, so a link containing both "Facebook" and "Instagram"
                // counts as Facebook. Links that match none are ignored, and with several items a
                // later link of the same network overwrites an earlier one.
                List<String> stringList = item.getProductSocialLinks();
                for (String link : stringList) {
                    if (link.contains("Facebook")) {
                        strFacebookUrl = link;
                        tvFacebook.setVisibility(View.VISIBLE);
                    } else if (link.contains("Instagram")) {
                        strInstagramUrl = link;
                        tvInstagram.setVisibility(View.VISIBLE);
                    } else if (link.contains("Twitter")) {
                        strTwitterUrl = link;
                        tvTwitter.setVisibility(View.VISIBLE);
                    } else if (link.contains("Telegram")) {
                        telegramLink = link;
                        tvTelegramLink.setVisibility(View.VISIBLE);
                    } else if (link.contains("Whatsapp")) {
                        strWhatsappUrl = link;
                        tvWhatsapp.setVisibility(View.VISIBLE);
                    }else if (link.contains("LinkedIn")) {
                        strLinkedinUrl = link;
                        tvLinkedIn.setVisibility(View.VISIBLE);
                    }else if (link.contains("YouTube")) {
                        strYouTubeUrl = link;
                        tvYoutube.setVisibility(View.VISIBLE);
                    }else if (link.contains("Snapchat")) {
                        snapChatLink = link;
                        tvSnapChatLink.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The name is set on every pass, so the last item's name is the one shown.
            tvProductName.setText(item.getFldProductName());
        }
        // Offline taps do nothing. A package-bound view intent is tried first, and strWhatsappUrl
        // is opened with any handler only when that intent finds no activity; any other exception
        // ends in the toast.
        tvWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
                if (cd.isConnectingToInternet()) {
                    //launches Instagram
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                        shareIntent.setType("text/plain");
                        shareIntent.setPackage("com.instagram.android");
                        try {
                            startActivity(shareIntent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strWhatsappUrl)));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The app-bound view intent carries the URL as EXTRA_TEXT. If no activity in that package
        // accepts it, the ActivityNotFoundException branch opens the URL directly. Any other
        // exception, such as Uri.parse failing on a null URL, ends in the toast, and taps while
        // offline do nothing.
        tvFacebook.setOnClickListener(v -> {
            ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
            if (cd.isConnectingToInternet()) {
                //launches Facebook App
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                    shareIntent.setType("text/plain");
                    shareIntent.setPackage("com.facebook.katana");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, strFacebookUrl);
                    try {
                        startActivity(shareIntent);
                    } catch (ActivityNotFoundException ex) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strFacebookUrl)));
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same app-first, URL-fallback pattern for the YouTube link, skipped when offline.
        tvYoutube.setOnClickListener(v -> {
            ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
            if (cd.isConnectingToInternet()) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                    shareIntent.setType("text/plain");
                    shareIntent.setPackage("com.youtube.android");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, strYouTubeUrl);
                    try {
                        startActivity(shareIntent);
                    } catch (ActivityNotFoundException ex) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strYouTubeUrl)));
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same app-first, URL-fallback pattern for the Instagram link.
        tvInstagram.setOnClickListener(v -> {
            ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
            if (cd.isConnectingToInternet()) {
                //launches Instagram
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                    shareIntent.setType("text/plain");
                    shareIntent.setPackage("com.instagram.android");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, strInstagramUrl);
                    try {
                        startActivity(shareIntent);
                    } catch (ActivityNotFoundException ex) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strInstagramUrl)));
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same app-first, URL-fallback pattern for the Twitter link.
        tvTwitter.setOnClickListener(v -> {
            ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
            if (cd.isConnectingToInternet()) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                    shareIntent.setType("text/plain");
                    shareIntent.setPackage("com.twitter.android");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, strTwitterUrl);
                    try {
                        startActivity(shareIntent);
                    } catch (ActivityNotFoundException ex) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strTwitterUrl)));
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same app-first, URL-fallback pattern for the LinkedIn link.
        tvLinkedIn.setOnClickListener(v -> {
            ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
            if (cd.isConnectingToInternet()) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                    shareIntent.setType("text/plain");
                    shareIntent.setPackage("com.linkedin.android");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, strLinkedinUrl);
                    try {
                        startActivity(shareIntent);
                    } catch (ActivityNotFoundException ex) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strLinkedinUrl)));
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Checks whether either of two Telegram client packages is installed; both outcomes open
        // telegramLink with a plain view intent and let the system choose the handler.
        tvTelegramLink.setOnClickListener(v -> {
            ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
            if (cd.isConnectingToInternet()) {
                try {
                    boolean installed = false;
                    try {
                        getContext().getPackageManager().getPackageInfo("org.telegram.messenger", 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        try {
                            getContext().getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
                            installed = true;
                        } catch (PackageManager.NameNotFoundException es) {
                            installed = false;
                        }
                    }
                    if (installed) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // There is no connection check here. The Snapchat-bound intent is tried first, and any
        // exception, including a missing app, opens the fixed add page instead.
        tvSnapChatLink.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(snapChatLink));
                intent.setPackage("com.snapchat.android");
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://snapchat.com/add/"));
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Makes one burst: the emitter runs for 200 ms and emits at most 200 particles in all 360
     * degrees from the top centre of the view (relative x 0.5, y 0.0), at speeds from 0 to 30. It
     * uses squares, circles and the heart drawable in four colours.
     */
    private void animation() {
        EmitterConfig emitterConfig = new Emitter(200L, TimeUnit.MILLISECONDS).max(200);
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE,drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 30f)
                        .position(new Position.Relative(0.5, 0.0))
                        .build()
        );
    }

    private void showInvalidProductDialog(String message) {
        // Clearing the flag first keeps a later onResume from building a second copy;
        // onSaveInstanceState records whether this dialog is actually showing.
        isAlertDialogOpen =  false;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_warning_dai, null);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.textTitle)).setText(getContext().getString(R.string.app_name));
        ((TextView) view.findViewById(R.id.textMessage)).setText(message);
        ((Button) view.findViewById(R.id.buttonYes)).setText(getContext().getString(R.string.okay));
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.warning);
        final TextView tvTakePhoto = view.findViewById(R.id.tvTakePhoto);
        ivInvalid = view.findViewById(R.id.ivInvalid);
        // Capture starts only when ClassGlobal.checkPermissions passes; the photo comes back to
        // onActivityResult under REQ_INOUT_PHOTO.
        tvTakePhoto.setOnClickListener(v -> {
            if (ClassGlobal.checkPermissions(getActivity())) {
                Intent openCustomCameraWithAllFeatures = new Intent(getContext(), PhotoActivity.class);
                startActivityForResult(openCustomCameraWithAllFeatures, REQ_INOUT_PHOTO);
            }
        });
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        // Yes submits the report only after a photo was taken; otherwise it closes the dialog and
        // leaves the scanner screen. While the report is being sent the dialog stays open, and it
        // is dismissed only on success.
        view.findViewById(R.id.buttonYes).setOnClickListener(v -> {
            if (isBtnTakePhotoClick) {
                submitInvalidProductData();
            } else {
                alertDialog.dismiss();
                ((AppCompatActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }

        });
        if (alertDialog.getWindow() != null) {
            alertDialog.setCanceledOnTouchOutside(false);
            // A colour value of 0 makes the window background transparent, so only the custom
            // layout is drawn; tapping outside does not close the dialog.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        alertDialog.show();
    }

    /*submit invalidproduct Data*/
    private void submitInvalidProductData() {
        // The photo path comes from Act_Home's shared holder, which updatePunchDialogView writes.
        attachment_path6 = Act_Home.observationAttachmentPath.getOBSERVATIONAL_IMAGE_5();
        if (attachment_path6 != null && !attachment_path6.isEmpty()) {
            // The upload name is a fixed prefix, the ddMMyyyy date, whole seconds and the original
            // extension. For example, if currentTimeMillis returns 12345678 and the path ends in
            // .jpg, ts is 12345 and the name ends in _12345.jpg. The path must contain a dot,
            // because the extension is cut from its last dot, dot included.
            Long tsLong = System.currentTimeMillis() / 1000;
            String ts = tsLong.toString();
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
            String today = sdf.format(date);
            File file = new File(attachment_path6);
            file_extension5 = attachment_path6.substring(attachment_path6.lastIndexOf("."));
            attach_image5 = "invalidQrPhoto" + "_" + today + "_" + ts + file_extension5;
            uploadImage5 = MultipartBody.Part.createFormData("invalidQrPhoto", attach_image5, RequestBody.create(MediaType.parse("image/*"), file));
        }
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, RequestBody> map = new HashMap<>();
            // The inserted id from the failed lookup ties this report to it; the key is left out
            // when the id is empty.
            if (strInsertedId != null && !strInsertedId.equals("")) {
                map.put("invalidQrId", toRequestBody(strInsertedId));
            }
            map.put("mobileInfo", toRequestBody(mobileInfo));
            // The photo part can be null here when no photo path was ever recorded.
            MyRetrofit.getRetrofitAPI().invalidProduct(map, uploadImage5).enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            // Success restarts the preview, closes the warning dialog and leaves
                            // the scanner screen.
                            if (mCodeScanner != null) {
                                mCodeScanner.startPreview();
                            }
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            ((AppCompatActivity) getActivity()).getSupportFragmentManager().popBackStack();
                        } else {
                            // A false status shows the retry text and leaves the screen without
                            // dismissing alertDialog.
                            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                            ((AppCompatActivity) getActivity()).getSupportFragmentManager().popBackStack();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    // A failed send keeps the warning dialog open, and because a photo was taken,
                    // pressing Yes sends the report again with the same part.
                    String msg = t.getMessage();
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps a form value as a text/plain part; null becomes an empty body, so the key is still
     * sent.
     */
    RequestBody toRequestBody(String value) {
        if (value == null) {
            value = "";
        }
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
    /*end*/

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only once a warning dialog has been created; isAlertDialogOpen records
        // whether it was showing at that moment.
        if(alertDialog!=null){
            outState.putBoolean("isAlterDialogOpen",alertDialog.isShowing());
            outState.putString("strProductMessage",strProductMessage);
            outState.putString("strInsertedId",strInsertedId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the PhotoActivity result; the permission request shares this code but is
        // answered through onRequestPermissionsResult.
        if (requestCode == REQ_INOUT_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // If the result has no extras bundle, this throws and the outer catch shows a
                // toast.
                Uri uri = (Uri) data.getExtras().get("androidx.multidex.IMAGE_URI");
                try {
                    File photoFile = FileUtils.getFileFromUri(getActivity(),uri);
                    Log.i("TAG", "onActivityResult: "+photoFile.length());
                    // Compression or file failures are only logged, so the dialog keeps its
                    // earlier photo state.
                    compressedSelfieImage = new Compressor(getActivity()).compressToFile(photoFile);
                    updatePunchDialogView();
                }catch (Exception e){
                    e.printStackTrace();
                    Log.i(TAG, "onActivityResult: ", e);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), e + "Something went wrong", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Shows the compressed photo in the warning dialog, publishes its path to Act_Home's holder
     * for submitInvalidProductData, and sets the Yes button to submit.
     */
    private void updatePunchDialogView() {
        if (compressedSelfieImage != null) {
            Picasso.get().load(compressedSelfieImage).into(ivInvalid);
            ivInvalid.setVisibility(View.VISIBLE);
            imageStoragePath = compressedSelfieImage.getAbsolutePath();
            CameraUtils.refreshGallery(getContext(), imageStoragePath);
            Act_Home.observationAttachmentPath.setOBSERVATIONAL_IMAGE_5(imageStoragePath);
            isBtnTakePhotoClick = true;
        }
    }

    /*get location*/
    private void getloc() {
        // Location updates are started, the receiver is registered, and then a progress dialog
        // covers the screen until the receiver dismisses it; a failure in any step is only logged.
        try {
            getLocation();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O this uses the registration form with the not-exported flag;
                    // older versions use the two-argument form.
                    getActivity().registerReceiver(localBroadcastReceiverUpdate, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    getActivity().registerReceiver(localBroadcastReceiverUpdate, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                progressLocationDialog = new ProgressDialog(getActivity());
                progressLocationDialog.setTitle(R.string.app_name);
                progressLocationDialog.setMessage("Getting your current location..!");
                progressLocationDialog.setCancelable(false);
                progressLocationDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver when a scan's location broadcast never arrived and it is still
        // registered.
        unregisterLocationReceiver();
        super.onDestroy();
    }

    private void unregisterLocationReceiver() {
        // This runs from both onReceive and onDestroy. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, which is ignored, so repeated calls have no
        // effect.
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(localBroadcastReceiverUpdate);
            }
        } catch (IllegalArgumentException e) {
            // Not registered.
        }
    }

    /**
     * Handles one location fix per scan: it unregisters itself before doing anything else, so
     * later broadcasts are ignored until getloc registers it again.
     */
    BroadcastReceiver localBroadcastReceiverUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterLocationReceiver();
            try {
                // A missing extra becomes 0, so strLat is never empty, and the first broadcast
                // after a scan runs a lookup with the stored strCode.
                double latitude = intent.getDoubleExtra("latitude", 0);
                double longitude = intent.getDoubleExtra("longitude", 0);

                strLat = String.valueOf(latitude);
                strLong = String.valueOf(longitude);

                if (progressLocationDialog != null) {
                    progressLocationDialog.dismiss();
                }

                // Reverse geocoding runs on the main thread. With no result or an IOException,
                // strGeoAddress keeps its earlier value, which starts empty. An address line A and
                // a city B give "A,B", and a null city gives "A,".
                Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                try {
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    if (addresses != null && addresses.size() > 0) {
                        String address = addresses.get(0).getAddressLine(0);
                        String city = addresses.get(0).getLocality();

                        strGeoAddress = (address != null ? address : "") + "," + (city != null ? city : "");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }


                if (strLat != null && !strLat.equals("")) {
                    // The preview is stopped after the request is queued, so the camera view stays
                    // frozen while the reply is handled.
                    getProductQrDetails(strCode);
                    if(mCodeScanner!=null){
                        mCodeScanner.stopPreview();
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void getLocation() {
        // Resets GetLocationUsingGoogleApi's static counters and count flag before asking
        // Act_Home's shared instance for updates, so counting starts again for this scan.
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
    }

    /*mobile version*/
    public void getMobileInfo() {
        try {
            // For example, manufacturer "Acme" with model "X1" gives "MODEL_Acme X1". A model that
            // already starts with the manufacturer is not prefixed twice.
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            if (model.startsWith(manufacturer)) {
                this.model = "MODEL_" + model;
            } else {
                this.model = "MODEL_" + manufacturer + " " + model;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            apkVersion = "#APK_" + pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            apiVersion = "#API_" + String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The token arrives asynchronously and is only stored in firebaseToken; it is not part
            // of mobileInfo.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (!task.isSuccessful()) {
                                return;
                            }
                            firebaseToken = task.getResult();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sdkVersion = "#OS_" + Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Each part whose step failed stays empty and is simply left out. With versionName
            // "2.0", API level 34 and release "14", the result is "MODEL_Acme
            // X1#APK_2.0#API_34#OS_14".
            mobileInfo = model + apkVersion + apiVersion + sdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

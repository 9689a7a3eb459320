/*
 * Lets a field user record a remark against one outlet and shows that outlet's earlier remarks.
 * The remark can carry cheque details, a signature, one compressed attachment and several gallery
 * pictures. onCreateView reads the outlet id and outlet coordinates from the arguments, loads the
 * remark list and the bank list when online, and wires the controls. Pressing submit starts a
 * fresh location fix: refreshLocation registers localBroadcastReceiver, shows a progress dialog
 * with a timeout and sets callSubmitFunction, and the next location broadcast then calls
 * submit_remark, which posts everything as one multipart request. onActivityResult fills
 * commonAttachmentPath and mCropResults before submission reads them, and onResume sends the user
 * back to Act_Home when the current position is more than 300 m from the outlet.
 */
package com.jaldevan.making.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.activity.GallerynewActivity;
import com.jaldevan.making.adapter.GalleryCategorynewAdapter;
import com.jaldevan.model.Bank;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.BaseRetrofitResponse;
import com.jaldevan.model.DailyTask;
import com.jaldevan.model.Imageselector;
import com.jaldevan.utils.App;
import com.jaldevan.utils.CameraUtils;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.CommonUtil;
import com.jaldevan.utils.FilePath;
import com.jaldevan.utils.FragmentCallback;
import com.jaldevan.utils.GPSTracker;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyLocationHelper;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.Utilities;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Add_Remark extends Fragment implements View.OnClickListener, FragmentCallback {
    /**
     * Preview of the captured signature. It is static, so it is one view shared by every instance,
     * and it is reloaded both in onCreateView and when the signature screen reports back through
     * sendMessageToParent.
     */
    public static ImageView img_signature;
    Utilities utilities;
    LinearLayout ll_logo, ll_back,ll_menu;
    private FrameLayout xml_add_remark;
    private View rootview;
    RecyclerView rv_pin_location;
    /**
     * Rows of the remark history, one map per remark holding the five fld_ keys that
     * parseRemarkList copies; it is created empty in onCreateView and only appended to afterwards.
     */
    ArrayList<HashMap<String, Object>> MyArrList_Remark;
    private EditText et_remark, et_date;
    private Button btn_submit;
    private String str_remark;
    private String outlet_id;
    private String user_id;
    /**
     * Shared progress dialog: get_remark_list and showDialog both assign it, and the location
     * receiver and the timeout runnable dismiss whatever it holds at that moment. submit_remark
     * and getBankNames use their own local dialogs.
     */
    private ProgressDialog dialog;
    private String status;
    GPSTracker gps;
    ClassConnectionDetector cd;
    TextView tvChequeDate;
    private EditText etChequeAmt, etBankName, etChequeNo, etChequeDepoBankName, etDepositedBankBranch;
    Spinner spinnerChequeDepositBank;
    TableRow trAddPhoto;
    TextView tvAttachment;
    LinearLayout llCheckdetails;
    public ImageView ivSelectDealerPinImg, ivViewDealerPinImg;

    private Uri filePathUri;
    DatePickerDialog picker;
    /**
     * Keeps the last date chosen in selectDate, so the cheque date picker reopens on that date
     * rather than today.
     */
    Calendar calendar = Calendar.getInstance();

    ArrayAdapter<Bank> bankArrayAdapter;
    /**
     * Gate for locationUpdateListener.onUpdateLoc, which submits only while this is true and
     * clears it first, so one update yields at most one submission.
     */
    boolean submitForm = false;
    double latitude;
    double longitude;
    Act_Home actHome;

    /**
     * attach_image receives the generated upload name of the attachment in submit_remark.
     */
    private String attachment_path = "", attach_image = "";
    /**
     * Paths of the pictures picked in GallerynewActivity. The list is cleared before each launch,
     * filled in onActivityResult for request 101, and sent as pictures[] parts.
     */
    private ArrayList<String> mCropResults = new ArrayList<>();

    private ArrayList<String> mResults = new ArrayList<>();
    private int PICK__REQUEST = 1;
    File file, compressedImageFile;
    /**
     * Path of the single attachment after compression; while it is empty, submit_remark builds no
     * upload_image part.
     */
    private String commonAttachmentPath = "";
    private String file_extension;

    /**
     * Seconds to wait for a location fix before the timeout in showDialog fires, read from
     * preferences.
     */
    int locationTryTimeout;
    /**
     * Handler and runnable of the pending location timeout, kept as fields so
     * localBroadcastReceiver can cancel the timeout once a location arrives.
     */
    private Handler pdCanceller;
    private Runnable progressRunnable;
    private MyLocationHelper locationHelper;

    /**
     * Stays null until submit_remark prepares an attachment and is handed to addRemark as it is;
     * once set, it keeps the last prepared part for later submissions from this fragment.
     */
    MultipartBody.Part uploadImage = null;

    /**
     * Outlet coordinates from the arguments, 0 when a key is absent and null when there are no
     * arguments; onResume measures the current position against them.
     */
    Double OldLatittude, OldLongittude;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.xml_add_remark, container, false);
        utilities = new Utilities(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        ClassGlobal.ll_appbar.setVisibility(View.VISIBLE);

        // The header views belong to the host activity, so they are looked up through
        // getActivity() rather than in rootview.
        ll_logo = getActivity().findViewById(R.id.ll_logo);
        ll_menu = getActivity().findViewById(R.id.ll_menu);
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("DEALER REMARK");

        img_signature=rootview.findViewById(R.id.img_signature);

        actHome = (Act_Home) getActivity();
        // Loads the saved signature from the app's external Pictures/JALDEVAN folder; an empty
        // name or any failure while decoding falls back to the placeholder image.
        try {
            if (!ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                img_signature.setImageBitmap(BitmapFactory.decodeFile(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/JALDEVAN/" + ClassGlobal.SIGNATURE_IMAGE_NAME));
            } else {
                img_signature.setImageResource(R.mipmap.signature);
            }
        } catch (Exception e) {
            e.printStackTrace();
            img_signature.setImageResource(R.mipmap.signature);
        }

        // Adds FragmentSignature over content_frame on the back stack and registers this fragment
        // as its callback, so the signature screen can refresh the preview through
        // sendMessageToParent.
        img_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentSignature nextFrag = new FragmentSignature();
                FragmentManager fm = getFragmentManager();
                nextFrag.setFragmentCallback(Fragment_Add_Remark.this);
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.content_frame, nextFrag);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.addToBackStack(null);
                ft.commit();

            }
        });

        ll_menu.setVisibility(View.VISIBLE);
        ll_logo.setVisibility(View.VISIBLE);

        // Without arguments, outlet_id stays null and so do both outlet coordinates.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            outlet_id = bundle.getString("outlet_id");
            OldLatittude = bundle.getDouble("latitude", 0);
            OldLongittude = bundle.getDouble("longitude", 0);
        }


        // An early fix fills latitude and longitude for onResume's distance check and for the
        // timeout fallback. locationHelp must run before any submit, because refreshLocation calls
        // locationHelper.requestLocationUpdate.
        getLocation();
        locationHelp();

        SharedPreferences pref = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        user_id = pref.getString("user_id", "");
        // With no stored value the timeout is 30 seconds.
        locationTryTimeout = pref.getInt("locationTryTimeout", 30);

        xml_add_remark = rootview.findViewById(R.id.xml_add_remark);
        rv_pin_location = rootview.findViewById(R.id.rv_remark);
        rv_pin_location.setNestedScrollingEnabled(false);
        et_remark = rootview.findViewById(R.id.et_remark);

        et_date = rootview.findViewById(R.id.et_date);

        tvChequeDate = rootview.findViewById(R.id.tvChequeDate);
        etChequeAmt = rootview.findViewById(R.id.etChequeAmt);

        etBankName = rootview.findViewById(R.id.etBankName);
        spinnerChequeDepositBank = rootview.findViewById(R.id.spinnerChequeDepositBank);
        etChequeNo = rootview.findViewById(R.id.etChequeNo);
        llCheckdetails = rootview.findViewById(R.id.llCheckdetails);
        etDepositedBankBranch = rootview.findViewById(R.id.etDepositedBankBranch);
        trAddPhoto = rootview.findViewById(R.id.trAddPhoto);
        tvAttachment = rootview.findViewById(R.id.tvAttachment);
        ivSelectDealerPinImg = rootview.findViewById(R.id.ivSelectDealerPinImg);
        ivViewDealerPinImg = rootview.findViewById(R.id.ivViewDealerPinImg);

        ivSelectDealerPinImg.setOnClickListener(this);
        trAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Earlier picks are cleared before the gallery opens, so the 101 result in
                // onActivityResult refills mCropResults with the new selection only; IMG_COUNT 6
                // is passed to the gallery.
                mCropResults.clear();
                Intent intent = new Intent(getActivity(), GallerynewActivity.class);
                intent.putExtra("IMG_COUNT", 6);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent, 101);
            }
        });

        llCheckdetails.setVisibility(View.VISIBLE);
        tvChequeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(tvChequeDate);
            }
        });

        MyArrList_Remark = new ArrayList<>();
        

        // The remark date is today's date, shown as dd-MMM-yyyy and disabled so it cannot be
        // edited.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String strDate = sdf.format(cal.getTime());
        et_date.setText(strDate);
        et_date.setEnabled(false);

        btn_submit = rootview.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only the remark text is required; cheque fields and attachments may stay blank.
                // When offline, the click does nothing and shows no message.
                str_remark = et_remark.getText().toString().trim();


                if (str_remark.length() < 1) {
                    Toast.makeText(getActivity(), "Please Enter Remark..!", Toast.LENGTH_SHORT).show();
                } else {

                    if (cd.isConnectingToInternet()) {
                        // Submission does not happen here; it waits for a fresh location delivered
                        // to localBroadcastReceiver.
                        refreshLocation();
                    }
                }
            }
        });

        // Both lists need the network, so offline the history and the bank spinner stay empty.
        if (cd.isConnectingToInternet()) {
            get_remark_list();
            getBankNames();
        }

        return rootview;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and a null intent are ignored; only request codes 111 (single
        // attachment) and 101 (gallery pictures) are handled.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 111) {
                    try {
                        // From Android 10 the picked content is copied through the content
                        // resolver into a cache file and that copy is compressed. Older versions
                        // compress the file at the path FilePath.getPath resolves. Either way
                        // commonAttachmentPath ends up naming the image submit_remark uploads.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // we have to handle selected image using uri
                            String realPath;
                            // SDK 29 & above
                            filePathUri =data.getData();
                            // InputStream object is used to decode uri to input stream
                            InputStream iStream;
                            try {
                                // Creating the input stream object
                                iStream=getActivity().getContentResolver().openInputStream(filePathUri);
                                // Saving the InputStream to file
                                File file = saveInputStreamToFile(iStream);
                                // Checking whether the file is null or not
                                if (file != null) {
                                    // Compressing the image file and setting in to compressed image file object
                                    compressedImageFile = new Compressor(getActivity()).compressToFile(file);
                                    // Checking whether the compressed image file is not null
                                    if (compressedImageFile != null) {
                                        // Refreshing the gallery App
                                        CameraUtils.refreshGallery(getActivity(), compressedImageFile.getPath());
                                        // Getting the picture path from compressed image file
                                        realPath = compressedImageFile.getPath();
                                        // Set as soon as compression succeeds, so submit_remark
                                        // uploads the compressed copy and not the cache file.
                                        commonAttachmentPath = realPath;
                                        // Checking whether the picture path is not null
                                        if (realPath != null) {
                                            // Decoding the file path of compressed image to bitmap
                                            Bitmap bitmap = BitmapFactory.decodeFile(realPath);
                                            // Setting decoded bitmap to image view
                                            ivViewDealerPinImg.setImageBitmap(bitmap);
                                        }
                                    }
                                }
                            } catch (FileNotFoundException e) {
                                Toast.makeText(getActivity(), "Please select another image. Selected image may be corrupted.", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            } catch (IOException e) {
                                Toast.makeText(getActivity(), "Please select another image. Selected image may be corrupted.", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }else {
                            // For android devices below 10
                            filePathUri = data.getData();
                            // need to get actual path for further compression of images so using FilePath.getPath method here
                            commonAttachmentPath = FilePath.getPath(getActivity(), filePathUri);
                            // If FilePath.getPath returns null, the File constructor throws and
                            // the outer catch shows the corrupted-image toast.
                            compressedImageFile = new File(commonAttachmentPath);
                            // Compressing the file
                            file = new Compressor(getActivity()).compressToFile(compressedImageFile);
                            // Checking whether the file is not null
                            if (file != null) {
                                // Scanning the gallery to show the selected img
                                CameraUtils.refreshGallery(getActivity(), commonAttachmentPath);
                                // When compression yields no file, commonAttachmentPath keeps the
                                // original path and the uncompressed image is uploaded.
                                commonAttachmentPath = file.getPath();
                            }
                            // Decoding the file path to bitmap
                            Bitmap bitmap= BitmapFactory.decodeFile(commonAttachmentPath);
                            ivViewDealerPinImg.setImageBitmap(bitmap);
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Please select another image. Selected image may be corrupted.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else if (requestCode == 101) {
                    // The gallery's picks go with the remark as pictures[].
                    for (Imageselector picked : GalleryCategorynewAdapter.finallist) {
                        // Each path comes from the gallery adapter's static finallist;
                        // mCropResults was cleared when the gallery opened, so picks from earlier
                        // launches are not carried over.
                        mCropResults.add(picked.getStrImagepath());
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Saving the InputStream to a temporary file in the cache directory
     */
    private File saveInputStreamToFile(InputStream inputStream) throws IOException {
        // A null stream gives null, which the caller treats as no file. The output stream is
        // closed by try-with-resources and the input stream in finally, even when a read fails.
        if (inputStream != null) {
            File file = File.createTempFile("prefix", "suffix", getActivity().getCacheDir());
            try (OutputStream outputStream = new FileOutputStream(file)) {
                // Copies in 4096-byte chunks until read returns -1; a 10000-byte stream typically
                // arrives as reads of 4096, 4096 and 1808 bytes.
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            } finally {
                inputStream.close();
            }
            return file;
        }
        return null;
    }




    /**
     * Fills the deposit-bank spinner from the Retrofit bank list. The ArrayAdapter shows each
     * Bank's toString, and submit_remark sends that same text as chequeDepoBankName.
     */
    private void getBankNames() {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {

            Call<BaseRetroResponse<ArrayList<Bank>>> call = MyRetrofit.getRetrofitAPI().getBankDetails();
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Bank>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Bank>>> call, Response<BaseRetroResponse<ArrayList<Bank>>> response) {
                    dialog.dismiss();

                    // A null body or a false status shows the server message, or a fixed text when
                    // that message is missing or empty.
                    if (response.body() != null && response.body().getStatus()) {
                        ArrayList<Bank> bankArrayList = response.body().getResult();
                        bankArrayAdapter = new ArrayAdapter<Bank>(getActivity(), R.layout.spinner_dropdown, bankArrayList);
                        bankArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                        spinnerChequeDepositBank.setAdapter(bankArrayAdapter);
                        bankArrayAdapter.notifyDataSetChanged();

                    } else {
                        String message = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Unable to get bank details";
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Bank>>> call, Throwable t) {
                    dialog.dismiss();

                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), "" + e.toString(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Starts the submit sequence. The receiver is registered and the timeout armed before the
     * update is requested, and callSubmitFunction decides whether the next broadcast submits.
     */
    private void refreshLocation() {

        try {

            // From Android 8 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
            // from other apps do not reach it; a failure to register is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().registerReceiver(localBroadcastReceiver,
                        new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(localBroadcastReceiver,
                        new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialog();
        // Resets the shared counters and the flag on GetLocationUsingGoogleApi so this request
        // starts from a fresh count.
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        locationHelper.requestLocationUpdate();
        callSubmitFunction = true;
    }

    /**
     * First cancels the pending timeout, then submits only while callSubmitFunction is set and
     * clears the flag. Repeated broadcasts after one submission are therefore ignored until
     * refreshLocation sets it again. Coordinates missing from the intent read as 0, which
     * submit_remark answers with its location alert.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            try {
                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }
                if (callSubmitFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    double lat = intent.getDoubleExtra("latitude", 0);
                    double lng = intent.getDoubleExtra("longitude", 0);
                    submit_remark(lat, lng);
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private boolean callSubmitFunction = false;

    /**
     * Writes the chosen date into tv as dd-MM-yyyy. DatePicker months are zero-based: day 5 with
     * month index 2 gives text starting "05-03-".
     */
    public void selectDate(final TextView tv){

        DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                calendar.set(Calendar.YEAR,year);
                calendar.set(Calendar.MONTH,month);
                calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);

                String myFormat="dd-MM-yyyy";
                SimpleDateFormat simDate= new SimpleDateFormat(myFormat, Locale.US);
                tv.setText(simDate.format(calendar.getTime()));


                SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");

            }
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Select Date");
        datePickerDialog.show();

    }


    /**
     * Loads the outlet's remark history with a Volley form POST to remark_list carrying outlet_id
     * and hands the body to parseRemarkList. A new RequestQueue is created on every call.
     */
    private void get_remark_list() {

        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading.. !");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "remark_list", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {
                    parseRemarkList(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("outlet_id", outlet_id);
                return params;
            }
        };
        // 60000 ms for the first attempt and one retry; with backoff 1.0 the retry's timeout grows
        // to 120000 ms, so the dialog can stay up for about three minutes.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Only status "success" with a non-empty data array fills the list. Rows are appended to
     * MyArrList_Remark and a new adapter is attached each time. "no_records" and an empty array
     * each show a toast, any other status shows nothing, and any exception, including a missing
     * key, shows the no-internet toast.
     */
    private void parseRemarkList(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            status = jobj.getString("status");
            if (status.equals("success")) {

                JSONArray remarkRows = jobj.getJSONArray("data");

                if (remarkRows.length() > 0) {

                    for (int i = 0; i < remarkRows.length(); i++) {

                        JSONObject remarkRow = remarkRows.getJSONObject(i);
                        HashMap<String, Object> values = new HashMap<String, Object>();

                        values.put("fld_adm_name", remarkRow.getString("fld_adm_name"));
                        values.put("fld_outlet_name", remarkRow.getString("fld_outlet_name"));
                        values.put("fld_date", remarkRow.getString("fld_date"));
                        values.put("fld_time", remarkRow.getString("fld_time"));
                        values.put("fld_remark", remarkRow.getString("fld_remark"));

                        MyArrList_Remark.add(values);
                    }
                    Remark_List_Adapter adapter = new Remark_List_Adapter(MyArrList_Remark);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    rv_pin_location.setLayoutManager(mLayoutManager);
                    rv_pin_location.setItemAnimator(new DefaultItemAnimator());
                    rv_pin_location.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(getActivity(), "No records found..!", Toast.LENGTH_SHORT).show();
                }
            } else if (status.equals("no_records")) {
                Toast.makeText(getActivity(), "No record found..!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "No internet connection..!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unregisters the location receiver when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (localBroadcastReceiver != null) {
                unregisterReceiver();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Swallows the exception thrown when the receiver was never registered or was already removed,
     * for example after a failed submit.
     */
    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the remark only when both coordinates are nonzero; a 0 latitude or longitude shows an
     * alert and sends nothing.
     */
    private void submit_remark(final double lat, final double lng) {


        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading...");
        dialog.setCancelable(false);
        dialog.show();

        if (lat != 0 && lng != 0) {


            HashMap<String,RequestBody> requestBodyHashMap=new HashMap<>();
            Location startPoint=new Location("");
            Location endPoint=new Location("");


            endPoint.setLatitude(lat);
            endPoint.setLongitude(lng);

            SharedPreferences prefs = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
            startPoint.setLatitude(prefs.getFloat("lastLatitude", 0));
            startPoint.setLongitude(prefs.getFloat("lastLongitude", 0));
            // Straight-line distance in metres from the point of the last successful submit,
            // stored in preferences as floats. It is 0 while no point is stored (stored latitude
            // 0); a previous point about 500 m away gives roughly 500.
            double differenceByAndroid=startPoint.getLatitude()==0?0 :startPoint.distanceTo(endPoint);


            // Route history from the local store; after a successful submit the store is
            // truncated, so each submit carries the history gathered since the last one.
            String locationRouteHistory=utilities.getLocationRouteHistory();


            requestBodyHashMap.put("locationHistoryString",toRequestBody(locationRouteHistory));
            requestBodyHashMap.put("differenceByAndroid",toRequestBody(String.valueOf(differenceByAndroid)));
            requestBodyHashMap.put("user_id",toRequestBody(user_id));
            requestBodyHashMap.put("outlet_id",toRequestBody(outlet_id));
            requestBodyHashMap.put("remark",toRequestBody(str_remark));
            requestBodyHashMap.put("latitude",toRequestBody(String.valueOf(lat)));
            requestBodyHashMap.put("longitude",toRequestBody(String.valueOf(lng)));

            // Raw network and GPS readings from the shared tracker on Act_Home are sent alongside
            // the fix used above.
            requestBodyHashMap.put("networkLatitude",toRequestBody(String.valueOf(Act_Home.gpsTracker.getNetworkLatitude())));
            requestBodyHashMap.put("networkLongitude",toRequestBody(String.valueOf(Act_Home.gpsTracker.getNetworkLongitude())));
            requestBodyHashMap.put("gpsLatitude",toRequestBody(String.valueOf(Act_Home.gpsTracker.getGPSLatitude())));
            requestBodyHashMap.put("gpsLongitude",toRequestBody(String.valueOf(Act_Home.gpsTracker.getGPSLongitude())));


            requestBodyHashMap.put("chequeNo",toRequestBody(etChequeNo.getText().toString()));
            requestBodyHashMap.put("chequeAmt",toRequestBody(etChequeAmt.getText().toString()));
            requestBodyHashMap.put("bankName",toRequestBody(etBankName.getText().toString()));
            // No selection, or the spinner's placeholder entry (compared ignoring case), is sent
            // as an empty string; otherwise the selected Bank's text is sent.
            requestBodyHashMap.put("chequeDepoBankName",toRequestBody(spinnerChequeDepositBank.getSelectedItem() == null || spinnerChequeDepositBank.getSelectedItem().toString().equalsIgnoreCase("SELECT DEPOSIT BANK NAME") ? "" :  spinnerChequeDepositBank.getSelectedItem().toString()));
            requestBodyHashMap.put("chequeDate",toRequestBody(tvChequeDate.getText().toString()));

            requestBodyHashMap.put("geoAddress",toRequestBody(ClassGlobal.getGeoAddress(getActivity(),lat,lng,false)));
            requestBodyHashMap.put("chequeDepoBankBranchName",toRequestBody(etDepositedBankBranch.getText().toString()));
            // Only the signature file name is sent, not the image itself.
            requestBodyHashMap.put("digitalSignature",toRequestBody(ClassGlobal.SIGNATURE_IMAGE_NAME));


            MultipartBody.Part[] imageBodyArray = new MultipartBody.Part[mCropResults.size()];
            for (int i = 0; i < mCropResults.size(); i++) {
                File file = new File(mCropResults.get(i));
                imageBodyArray[i] = MultipartBody.Part.createFormData("pictures[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }


            if (commonAttachmentPath != null && !commonAttachmentPath.isEmpty()) {
                String currentTimeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();

                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
                String formattedDate = df.format(c);

                File file = new File(commonAttachmentPath);
                // The extension keeps its dot: "photo.jpg" gives ".jpg", and a name without a dot
                // gives "". The upload name joins Dealer_Remark, the date as ddMMyyyy, an
                // underscore, the Unix time in seconds and that extension.
                file_extension = file.getName().lastIndexOf(".") >= 0 ? file.getName().substring(file.getName().lastIndexOf(".")) : "";
                // Creating the name of the file
                attach_image = "Dealer_Remark" + formattedDate + "_" + currentTimeStamp + file_extension;

                // This MultipartBody.Part is used to send the image to the API
                uploadImage = MultipartBody.Part.createFormData("upload_image", attach_image, RequestBody.create(MediaType.parse("image/*"), file));
            }

            Call<BaseRetrofitResponse> call = MyRetrofit.getRetrofitAPI().addRemark(requestBodyHashMap, uploadImage, imageBodyArray);
            call.enqueue(new Callback<BaseRetrofitResponse>() {
                @Override
                public void onResponse(Call<BaseRetrofitResponse> call, Response<BaseRetrofitResponse> response) {

                    try {
                        dialog.dismiss();
                        // A null body, as Retrofit gives for a non-2xx status, only dismisses the
                        // dialog.
                        if (response.body() != null) {
                            String message = response.body().getStatus();
                            if (message.equals("success")) {
                                // On success the route history is cleared and this point becomes
                                // the lastLatitude/lastLongitude reference for the next
                                // differenceByAndroid; then the fragment is popped.
                                utilities.truncateDatabase();
                                SharedPreferences.Editor editorMyFile = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
                                editorMyFile.putFloat("lastLatitude", (float) lat);
                                editorMyFile.putFloat("lastLongitude", (float) lng);
                                editorMyFile.commit();

                                Toast.makeText(getActivity(), "Record Submitted Successfully.!", Toast.LENGTH_SHORT).show();
                                getActivity().getSupportFragmentManager().popBackStack();
                                try {
                                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    // getCurrentFocus may be null; the resulting exception is
                                    // caught, so a missing focus does not break the success path.
                                    inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (message.equals("error")) {
                                Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetrofitResponse> call, Throwable t) {
                    t.printStackTrace();
                    // A network failure also unregisters the location receiver; the later call
                    // from onDestroy then lands in the caught exception.
                    unregisterReceiver();
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            dialog.dismiss();
            // The alert only informs; its button closes it, and the user can press submit again to
            // retry.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Unable to get Current Location.!");
            builder.setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {


                        }
                    });

            final AlertDialog alert = builder.create();
            alert.show();
        }
    }


    /**
     * Wraps a value as a text/plain part of the multipart form.
     */
    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }


    @Override
    public void onClick(View v) {

        // Only ivSelectDealerPinImg is routed here; Act_Home.openImage gets 111, the same code
        // onActivityResult handles for the single attachment.
        switch (v.getId()) {

            case R.id.ivSelectDealerPinImg:

                try {
                    actHome.openImage(111);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    @Override
    public void sendMessageToParent(boolean fromFragment) {

        // With true, reloads the signature preview the same way onCreateView does, so a newly
        // saved signature appears after the signature screen closes.
        if (fromFragment){

            try {
                if (!ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                    img_signature.setImageBitmap(BitmapFactory.decodeFile(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/JALDEVAN/" + ClassGlobal.SIGNATURE_IMAGE_NAME));
                    Log.e("TAG", "this Path: "+getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)+ClassGlobal.SIGNATURE_IMAGE_NAME );
                } else {
                    img_signature.setImageResource(R.mipmap.signature);
                }
            } catch (Exception e) {
                e.printStackTrace();
                img_signature.setImageResource(R.mipmap.signature);
            }

        }

    }


    /**
     * Fills latitude and longitude from the shared GetLocationUsingGoogleApi on Act_Home. When it
     * is missing, cannot locate or has no location, a new instance replaces it and the fields keep
     * their previous values. The second block repeats this once if either coordinate is still 0.
     */
    public void getLocation() {

        if (Act_Home.getLocationUsingGoogleApi!=null  && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation()!=null) {
            latitude=Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude=Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            Act_Home.getLocationUsingGoogleApi=new GetLocationUsingGoogleApi(getActivity(),getActivity());
        }

        if(latitude==0 || longitude==0){
            if (Act_Home.getLocationUsingGoogleApi!=null  && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation()!=null) {
                latitude=Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude=Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                Act_Home.getLocationUsingGoogleApi=new GetLocationUsingGoogleApi(getActivity(),getActivity());
            }
        }

    }

    /**
     * Binds the history rows to list_item_remark, showing the admin name, the reformatted date
     * with its time on the next line, and the remark.
     */
    class Remark_List_Adapter extends RecyclerView.Adapter<Remark_List_Adapter.MyViewHolder> {
        ArrayList<HashMap<String, Object>> MyArrList_pin_location;

        public Remark_List_Adapter(ArrayList<HashMap<String, Object>> MyArrList_pin_location) {
            this.MyArrList_pin_location = MyArrList_pin_location;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv_date, tv_emp_name, tv_remark;
            public MyViewHolder(View view) {
                super(view);

                tv_date = view.findViewById(R.id.tv_date);
                tv_emp_name = view.findViewById(R.id.tv_emp_name);
                tv_remark=view.findViewById(R.id.tv_remark);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_remark, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Each row must carry fld_adm_name, fld_date, fld_time and fld_remark;
            // parseRemarkList stores all of them.
            String emp_name = MyArrList_pin_location.get(position).get("fld_adm_name").toString();
            String created_on = MyArrList_pin_location.get(position).get("fld_date").toString();
            String remark_time = MyArrList_pin_location.get(position).get("fld_time").toString();
            String remark = MyArrList_pin_location.get(position).get("fld_remark").toString();


            // A date "YYYY-MM-DD" is shown as "DD-MM-YYYY"; "0000-00-00", or a value with fewer
            // than three dash parts, shows "-".
            String Date = "";
            if (!created_on.equals("0000-00-00")) {
                try {
                    String arr[] = created_on.split("-");
                    Date = arr[2] + "-" + arr[1] + "-" + arr[0];
                } catch (Exception e) {
                    Date = "-";
                }
            } else {
                Date = "-";
            }
            holder.tv_emp_name.setText(emp_name);
            holder.tv_date.setText(Date +"\n"+ remark_time);
            holder.tv_remark.setText(remark);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return MyArrList_pin_location != null ? MyArrList_pin_location.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so a holder is only reused
            // for the same position.
            return position;
        }
    }

    /**
     * Writes the location to the database on the app executor, off the calling thread.
     */
    private void saveLocation(Location location) {

        Runnable runnable = () -> CommonUtil.saveLocationInDb(getContext(), location);
        App.getExecutorService().execute(runnable);
    }

    private void locationHelp() {

        // locationUpdateListener receives the helper's callbacks; refreshLocation triggers them
        // through requestLocationUpdate.
        locationHelper = new MyLocationHelper(getContext(), locationUpdateListener, false);
    }

    /**
     * The timeout is locationTryTimeout seconds; with the default of 30 that is 30 s. When it
     * fires while the dialog is still showing, the last cached coordinates are passed to
     * utilities.broadcastLocation.
     */
    private void showDialog() {

        final Context mContext = getActivity();
        dialog = new ProgressDialog(mContext);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();

        // Acts only while the dialog is still showing, that is, when no location broadcast has
        // dismissed it first; it refreshes the cached coordinates through getLocation before
        // handing them on.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        getLocation();
                        utilities.broadcastLocation(mContext,latitude, longitude);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The delay is locationTryTimeout times 1000 milliseconds.
        pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 1000);
    }

    private final MyLocationHelper.LocationUpdateListener locationUpdateListener = new MyLocationHelper.LocationUpdateListener() {
        @Override
        public void onStartLoc() {
            Log.i("onStartLoc", "onStartLoc: ");
        }

        @Override
        public void onUpdateLoc(Location location) {
            // Acts only while submitForm is true; the location is stored in the database before
            // the remark is sent.
            if (submitForm) {
                submitForm = false;
                saveLocation(location);
                submit_remark(location.getLatitude(), location.getLongitude());
            }
        }

        @Override
        public void onFailureLoc(Exception e) {
            Log.i("onCompleteLoc", "onCompleteLoc: ");

        }
    };


    @Override
    public void onResume() {

        // Uses the latest cached coordinates; with no fix yet they are 0,0, which lies far from
        // any usual outlet and so opens Act_Home. A current position 350 m from the outlet opens
        // Act_Home, while 250 m keeps the form.
        getLocation();
        Location outletLocation = new Location("locationA");
        outletLocation.setLatitude(OldLatittude);
        outletLocation.setLongitude(OldLongittude);

        Location currentLocation = new Location("locationA");
        currentLocation.setLatitude(latitude);
        currentLocation.setLongitude(longitude);

        float distance = outletLocation.distanceTo(currentLocation);
        if (distance > 300) {
            Intent intent = new Intent(getActivity(), Act_Home.class);
            getActivity().startActivity(intent);
        }
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

    /**
     * Required by FragmentCallback; this fragment has no daily-task list, so the call does
     * nothing.
     */
    @Override
    public void sendDailyTaskDetails(ArrayList<DailyTask> filteredList) {

    }
}

/*
 * Collects one field observation for a farmer's plot and uploads it in a single multipart request,
 * together with up to six photos, the current location and a signature file name. On creation it
 * reads the farmer and plot from the arguments and, when online, loads four things, each behind
 * its own progress dialog: crop stages, spray types, the farmer's visit count and the product
 * catalogue. Three product fields search the server after a two-second pause in typing and keep
 * the id of the suggestion picked, and a separate dialog lets several catalogue products be
 * ticked. A valid submit tap registers a receiver for the app's location broadcast and requests
 * location updates. The receiver, or a timeout fallback, then starts the upload, and
 * callSubmitFunction limits each tap to one upload. The Yes/No visit choice decides which sections
 * show, whether a signature is required and whether the farmer and employee photos are sent.
 */
package com.jaldevan.making.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.DailyTask;
import com.jaldevan.model.ProductAutoComplete;
import com.jaldevan.model.ProductMaster;
import com.jaldevan.model.SprayType;
import com.jaldevan.model.Stage;
import com.jaldevan.model.StageParameter;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.FragmentCallback;
import com.jaldevan.utils.GPSTracker;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.Utilities;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the FragmentCallback handed to FragmentSignature, so a saved signature comes back
 * through sendMessageToParent; the daily-task callback has no use on this screen and stays empty.
 * All work runs on the main thread except the TimerTask bodies of the search fields, which move
 * back to the UI thread through runOnUiThread before they touch views or the shared result list.
 */
public class FragmentPlotObservationDetails extends Fragment implements FragmentCallback {

    /**
     * strStageId starts as an empty string and changes only when the stage spinner reports a
     * selection, so the submit check on it blocks sending until the stage list has loaded and an
     * item is chosen. strVisitDetails holds the visit spinner's text, "Yes" or "No", and the
     * submit checks, the upload and the photo selection all compare against those exact strings.
     */
    private String plotId, plotName, farmerId, farmerName, userId, plotCultivationDate, strStageId = "", strVisitDetails;
    private RecyclerView recyclerView;
    private Spinner spVisit, spStage, spSprayType;
    private EditText etRemark1, etRemark2, etRemark3, etRemark4, etRemark, etObservationalImage;
    private CheckBox cbYield;
    private AutoCompleteTextView atvFoliar, atvDrip, atvRecommendation;
    private EditText etDiagonosis, etLastYearProduction, etLastYearPrice, etLastYearIncome, etLastYearProductionCost, etLastYearNetProfit, etVisitCount, etCultural, etFarmerFeedback, etVAPLFeedback, etOtherCompanyProduct, etOtherCompanyResult, etOtherCompanyRemark;
    /**
     * These image views are static, so they belong to the class rather than to one instance; init
     * reassigns each of them from the newly inflated layout whenever the view is created, and
     * sendMessageToParent draws the saved signature into img_signature.
     */
    public static ImageView ivTreatedImage1, ivTreatedImage2, ivTreatedImage3, ivTreatedImage4, ivFarmerImage, ivEmployeeImage, img_signature;
    private Button btnSubmit, btnCancel;
    private TextView tvFarmerName, tvPlotName, tvPlotCultivationDate;
    private ClassConnectionDetector cd;
    /**
     * Filled only by getLocation, the timeout fallback, and never reset, so a later submit can
     * start from the coordinates found for an earlier one. The location receiver reads its own
     * local coordinates from the broadcast and does not use these fields.
     */
    double latitude, longitude;

    Act_Home actHome;
    Utilities utilities;
    /**
     * The location wait dialog, shared by showDialog, its timeout runnable and the receiver so
     * that whichever side acts first can close it. The loaders and the upload declare their own
     * local dialog under the same name, which hides this field inside those methods.
     */
    private ProgressDialog dialog;
    private Handler pdCanceller;
    private Runnable progressRunnable;
    /**
     * Seconds to wait for a location broadcast before the fallback runs. It is read from
     * preferences with a default of 30, and showDialog turns it into 30 × 1000 = 30000 ms.
     */
    int locationTryTimeout;
    private LinearLayout llFarmerImage, llEmployeeImage;

    private ArrayList<SprayType> sprayTypeArrayList;
    private ArrayList<Stage> stageArrayList;
    private ArrayAdapter<SprayType> sprayTypeArrayAdapter;
    private ArrayAdapter<Stage> stageArrayAdapter;


    ArrayAdapter<String> farmerVisitAdapter;
    private TableRow tbFollowUpDate;
    private EditText etFollowUpDate;
    TextView tvProduct;

    //Date
    Calendar myCalendar;
    int mYear, mDay, mMonth;

    private View rootview;
    /**
     * Set to true by a submit tap that passes validation and set back to false by the receiver on
     * the first broadcast after it. Location updates can keep arriving after that, and this flag
     * makes only the first of them start an upload; any later broadcast just clears the flag
     * again.
     */
    private boolean callSubmitFunction;
    TextView tvHeaderText;
    ImageView ivFragmentHeader;

    TextInputLayout tvLastYearProduction, tvLastYearPrice, tvLastYearIncome, tvLastYearProductionCost, tvLastYearProfit;


    /**
     * Debounce window for the three product search fields: every edit restarts a countdown of this
     * length, and only when it runs out undisturbed does the watcher decide whether to search.
     */
    private final long DELAY = 2000; // milliseconds

    /**
     * Product ids for the recommendation, drip and foliar fields, each null until a suggestion is
     * picked in that field. toRequestBody turns a null id into an empty value at upload, so an
     * unpicked field sends nothing instead of failing the request.
     */
    private String recommendationId, dripID, foliarId, parameterDetailsJson;
    /**
     * The farmer's visit count as a decimal string. It stays "0" when the count never loads, and
     * submitObservationsDetails sends it plus one, so a loaded count of 3 goes out as 4 and a
     * failed load sends 1.
     */
    private String farmerVisitCount = "0";


    ArrayList<ProductMaster> arrayListproductMaster = new ArrayList<>();
    RecyclerViewAdapterProduct recyclerViewAdapterProduct;
    /**
     * Ticked rows of the product dialog, keyed by their position in arrayListproductMaster and
     * holding only true entries. The same array is handed to every new RecyclerViewAdapterProduct,
     * which edits it in place, so earlier ticks show again each time the dialog reopens.
     */
    private SparseBooleanArray sparseBooleanArrayProduct = new SparseBooleanArray();
    /**
     * Comma-joined ids of the ticked products, rebuilt each time OK is pressed in the dialog, for
     * example "12,40" for two ticked rows; it is sent as the selectedProductId value.
     */
    String selectedProductId = "";

    /**
     * Local file paths of the six photos, copied from Act_Home.observationAttachmentPath at upload
     * time: four plot images, then the farmer image and the employee image, the last two only for
     * "No" visits.
     */
    private String attachment_path1 = "", attachment_path2 = "", attachment_path3 = "", attachment_path4 = "", attachment_path5 = "", attachment_path6 = "";
    String attach_image1,file_extension1 = "";
    String attach_image2,file_extension2 = "";
    String attach_image3,file_extension3 = "";
    String attach_image4,file_extension4 = "";
    String attach_image5,file_extension5 = "";
    String attach_image6,file_extension6 = "";

    /**
     * Multipart file parts for the six photos, sent under the names upload_image1 to
     * upload_image6. A part that is still null when the call is built is left out of the request
     * by Retrofit, so a missing photo adds nothing.
     */
    MultipartBody.Part uploadImage1 = null, uploadImage2 = null, uploadImage3 = null, uploadImage4 = null, uploadImage5 = null, uploadImage6 = null;

    private ArrayList<StageParameter> stageParameterArrayList = new ArrayList<>();
    private ArrayAdapter<ProductAutoComplete> productAutoCompleteArrayAdapter;
    ArrayList<String> FarmerVisitArrayList = new ArrayList<>();
    /**
     * The latest search results, shared by all three product fields. The watchers only search
     * while this list is empty, and getSearchProducts clears it and then replaces it with the
     * server's list on each successful reply.
     */
    ArrayList<ProductAutoComplete> modelSearchProductArrayList = new ArrayList<>();

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_plot_observation_details, container, false);

        //connection detecter
        cd = new ClassConnectionDetector(getActivity());
        // init needs both the inflated rootview and cd, because it looks up every view in rootview
        // and checks connectivity before starting the loads; it therefore has to run after both
        // assignments above.
        init();
        return rootview;
    }

    /**
     * Wires the whole form: it reads the user and the plot, finds the views, attaches the
     * listeners for the signature, photos, follow-up date, product fields and spinners, starts the
     * data loads when online and sets up the submit path. It runs once per view creation, so all
     * listeners, adapters and the visit spinner's list are rebuilt whenever the view is recreated.
     */
    private void init() {
        ((TextView)getActivity().findViewById(R.id.tv_logo)).setVisibility(View.VISIBLE);
        ((TextView)getActivity().findViewById( R.id.tv_logo)).setText("Add New Observation");
        //init
        actHome = (Act_Home) getActivity();
        // Clearing the shared signature name means a name left behind by an earlier form does not
        // count here; a "No" visit cannot pass the submit check until FragmentSignature stores a
        // new name.
        ClassGlobal.SIGNATURE_IMAGE_NAME="";

        img_signature = rootview.findViewById(R.id.img_signature);

        try
        {
            if(!ClassGlobal.SIGNATURE_IMAGE_NAME.equals(""))
            {
                img_signature.setImageBitmap(BitmapFactory.decodeFile(Environment
                        .DIRECTORY_PICTURES + "/VanitaAgro/" + ClassGlobal.SIGNATURE_IMAGE_NAME));
            }
            else
            {
                img_signature.setImageResource(R.mipmap.signature);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            img_signature.setImageResource(R.mipmap.signature);
        }


        // Opens the signature screen and registers this fragment as its callback, so
        // sendMessageToParent can reload the preview once a signature is saved.
        img_signature.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                //Open the signature fragment
                FragmentSignature fragment_Id = new FragmentSignature();
                final FragmentManager fm_id = getFragmentManager();
                fragment_Id.setFragmentCallback(FragmentPlotObservationDetails.this);
                final FragmentTransaction ft_id = fm_id.beginTransaction();
                // add, rather than replace, keeps this fragment and its filled-in form alive
                // underneath the signature screen, and the back-stack entry lets the back key
                // return to the same form with its entries intact.
                ft_id.add(R.id.content_frame, fragment_Id);
                ft_id.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft_id.addToBackStack(null);
                ft_id.commit();
            }
        });

        //Get from shared preference
        SharedPreferences prefs = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // The logged-in user's id is sent as empId when loading the visit count and as userId on
        // upload; the empty default means both go out empty if no id is stored.
        userId = prefs.getString("user_id", "");

        //get data from arguments
        Bundle bundle = this.getArguments();
        // Without arguments the farmer and plot fields stay null; the header then shows empty text
        // and toRequestBody sends empty values for them on upload.
        if (bundle != null) {
            farmerName = bundle.getString("farmerName", "");
            farmerId = bundle.getString("farmerId", "");
            plotId = bundle.getString("plotId", "");
            plotName = bundle.getString("plotName", "");
            plotCultivationDate = bundle.getString("plotCultivationDate", "");
        }

        //cast variable
        spStage = rootview.findViewById(R.id.spStage);

        // textviews
        tvFarmerName = rootview.findViewById(R.id.tvFarmerName);
        tvPlotName = rootview.findViewById(R.id.tvPlotName);
        tvPlotCultivationDate = rootview.findViewById(R.id.tvPlotCultivationDate);
        ivEmployeeImage = rootview.findViewById(R.id.ivEmployeeImage);

        locationTryTimeout = prefs.getInt("locationTryTimeout", 30);
        utilities = new Utilities(getActivity());

        etVisitCount = rootview.findViewById(R.id.etVisitCount);
        etDiagonosis = rootview.findViewById(R.id.etDiagonosis);
        etFarmerFeedback = rootview.findViewById(R.id.etFarmerFeedback);
        etVAPLFeedback = rootview.findViewById(R.id.etVAPLFeedback);
        etOtherCompanyProduct = rootview.findViewById(R.id.etOtherCompanyProduct);
        etOtherCompanyResult = rootview.findViewById(R.id.etOtherCompanyResult);
        etOtherCompanyRemark = rootview.findViewById(R.id.etOtherCompanyRemark);
        atvDrip = rootview.findViewById(R.id.atvDrip);
        atvRecommendation = rootview.findViewById(R.id.atvRecommendation);
        atvFoliar = rootview.findViewById(R.id.atvFoliar);
        etCultural = rootview.findViewById(R.id.etCultural);
        cbYield = rootview.findViewById(R.id.cbYield);

        etDiagonosis = rootview.findViewById(R.id.etDiagonosis);
        etFarmerFeedback = rootview.findViewById(R.id.etFarmerFeedback);

        spVisit = rootview.findViewById(R.id.spVisit);
        spSprayType = rootview.findViewById(R.id.spSprayType);
        ivTreatedImage1 = rootview.findViewById(R.id.ivTreatedImage1);
        ivTreatedImage2 = rootview.findViewById(R.id.ivTreatedImage2);
        ivTreatedImage3 = rootview.findViewById(R.id.ivTreatedImage3);
        ivTreatedImage4 = rootview.findViewById(R.id.ivTreatedImage4);
        ivFarmerImage = rootview.findViewById(R.id.ivFarmerImage);
        etRemark1 = rootview.findViewById(R.id.etRemark1);
        etRemark2 = rootview.findViewById(R.id.etRemark2);
        etRemark3 = rootview.findViewById(R.id.etRemark3);
        etRemark4 = rootview.findViewById(R.id.etRemark4);
        etObservationalImage = rootview.findViewById(R.id.etFarmerImage);

        etRemark = rootview.findViewById(R.id.etRemark);
        btnSubmit = rootview.findViewById(R.id.btnSubmit);


        tvLastYearProduction = rootview.findViewById(R.id.tvLastYearProduction);
        tvLastYearPrice = rootview.findViewById(R.id.tvLastYearPrice);
        tvLastYearIncome = rootview.findViewById(R.id.tvLastYearIncome);
        tvLastYearProductionCost = rootview.findViewById(R.id.tvLastYearProductionCost);
        tvLastYearProfit = rootview.findViewById(R.id.tvLastYearProfit);


        etLastYearProduction = rootview.findViewById(R.id.etLastYearProduction);
        etLastYearPrice = rootview.findViewById(R.id.etLastYearPrice);
        etLastYearIncome = rootview.findViewById(R.id.etLastYearIncome);
        etLastYearProductionCost = rootview.findViewById(R.id.etLastYearProductionCost);
        etLastYearNetProfit = rootview.findViewById(R.id.etLastYearNetProfit);

        llFarmerImage = rootview.findViewById(R.id.llFarmerImage);
        llEmployeeImage = rootview.findViewById(R.id.llEmployeeImage);


        etFollowUpDate = rootview.findViewById(R.id.etFollowUpDate);
        tvProduct = rootview.findViewById(R.id.tvProduct);


        tbFollowUpDate = rootview.findViewById(R.id.tbFollowUpDate);

        // The product label opens the multi-select dialog, and the label itself is rewritten with
        // the chosen product names when OK is pressed there.
        tvProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMultiSelectionDialogProduct(tvProduct, true);
            }
        });

        // The follow-up field opens a date picker instead of taking typed text; its dd-MM-yyyy
        // text is read back and converted when the upload is built.
        etFollowUpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFollowUpDate(etFollowUpDate);
            }
        });


        atvRecommendation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All three product fields share productAutoCompleteArrayAdapter, and
                // getSearchProducts replaces it on every search. A click therefore reads from the
                // list that the clicked field shows. Only a picked suggestion sets the id. Text typed without
                // picking leaves the previous id, or null, which is sent as "".
                ProductAutoComplete modelProductAutoComplete = (ProductAutoComplete) parent.getItemAtPosition(position);
                if (modelProductAutoComplete != null) {
                    recommendationId = modelProductAutoComplete.getFld_product_id();
                }
            }
        });

        //Add text changed listener to AutoCompleteTextView
        atvRecommendation.addTextChangedListener(new TextWatcher() {
            String strSearchText;
            Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable et) {
                if (et == atvRecommendation.getEditableText()) {
                    try {
                        strSearchText = atvRecommendation.getText().toString().trim();
                        // Cancelling the previous Timer drops its pending search, and a new Timer
                        // is needed because a cancelled one cannot schedule again. Each edit thus
                        // restarts the 2000 ms countdown: keys pressed at 0, 0.5 and 1.0 s lead to
                        // one check near 3.0 s.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        // The task runs on the Timer's own background thread. If
                                        // the fragment has been detached by then, getActivity is
                                        // null and the check is dropped; otherwise the work moves
                                        // to the UI thread, where views and the shared list may be
                                        // changed.
                                        final FragmentActivity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    //Call server if text length > 2
                                                    if (strSearchText.length() > 2 && FragmentPlotObservationDetails.this.modelSearchProductArrayList.size() == 0) {
                                                        // A search runs only for more than two characters
                                                        // while no earlier results are held: "Ure" (three
                                                        // characters) searches as "ure", while "Ur" takes
                                                        // the else branch. The "recommendation" tag tells
                                                        // getSearchProducts which field receives the
                                                        // dropdown.
                                                        getSearchProducts(strSearchText.trim().toLowerCase(), "recommendation");
                                                    } else {
                                                        // Short text, or results still held from an earlier
                                                        // search, lands here: the shared list is emptied, so
                                                        // the next pause with more than two characters can
                                                        // search again.
                                                        strSearchText = "";
                                                        FragmentPlotObservationDetails.this.modelSearchProductArrayList.clear();
                                                        productAutoCompleteArrayAdapter.notifyDataSetChanged();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                },
                                DELAY
                        );
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        // Picking a drip suggestion stores its id in dripID; as with the recommendation field,
        // typed text alone leaves any earlier id in place.
        atvDrip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProductAutoComplete modelProductAutoComplete = (ProductAutoComplete) parent.getItemAtPosition(position);
                if (modelProductAutoComplete != null) {
                    dripID = modelProductAutoComplete.getFld_product_id();
                }
            }
        });

        //Add text changed listener to AutoCompleteTextView
        atvDrip.addTextChangedListener(new TextWatcher() {
            String strSearchText;
            Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable et) {
                if (et == atvDrip.getEditableText()) {
                    try {
                        strSearchText = atvDrip.getText().toString().trim();
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        final FragmentActivity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    //Call server if text length > 2
                                                    if (strSearchText.length() > 2 && FragmentPlotObservationDetails.this.modelSearchProductArrayList.size() == 0) {
                                                        // Same debounce and thresholds as the recommendation
                                                        // field; the "drip" tag routes the results to
                                                        // atvDrip.
                                                        getSearchProducts(strSearchText.trim().toLowerCase(), "drip");
                                                    } else {
                                                        strSearchText = "";
                                                        FragmentPlotObservationDetails.this.modelSearchProductArrayList.clear();
                                                        productAutoCompleteArrayAdapter.notifyDataSetChanged();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                },
                                DELAY
                        );
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        // Picking a foliar suggestion stores its id in foliarId, which is sent as the foliar value
        // at upload.
        atvFoliar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProductAutoComplete modelProductAutoComplete = (ProductAutoComplete) parent.getItemAtPosition(position);
                if (modelProductAutoComplete != null) {
                    foliarId = modelProductAutoComplete.getFld_product_id();
                }
            }
        });

        //Add text changed listener to AutoCompleteTextView
        atvFoliar.addTextChangedListener(new TextWatcher() {
            String strSearchText;
            Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable et) {
                if (et == atvFoliar.getEditableText()) {
                    try {
                        strSearchText = atvFoliar.getText().toString().trim();
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        final FragmentActivity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    //Call server if text length > 2
                                                    if (strSearchText.length() > 2 && FragmentPlotObservationDetails.this.modelSearchProductArrayList.size() == 0) {
                                                        // getSearchProducts sends any tag other than
                                                        // "recommendation" or "drip" to atvFoliar, so these
                                                        // results land there.
                                                        getSearchProducts(strSearchText.trim().toLowerCase(), "foliar");
                                                    } else {
                                                        strSearchText = "";
                                                        FragmentPlotObservationDetails.this.modelSearchProductArrayList.clear();
                                                        productAutoCompleteArrayAdapter.notifyDataSetChanged();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                },
                                DELAY
                        );
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });



        //set data to views
        tvFarmerName.setText(farmerName);
        tvPlotName.setText(plotName);
        tvPlotCultivationDate.setText(plotCultivationDate);

        //check connectivity
        if (cd.isConnectingToInternet()) {
            //get sync data
            getStageDetails();
            // Together with getStageDetails just above, these loads start only when online.
            // Offline, the stage and spray spinners stay empty, so the submit checks refuse to
            // send, and the visit count stays "0". Each load shows its own non-cancelable dialog,
            // so up to four can stack until their replies arrive.
            getSprayType();
            getFarmerVisitCount();
            getProduct();
        }

        // The chosen stage's id feeds the stage check on submit and the stageId value at upload;
        // the listener has nothing to report until getStageDetails has set an adapter.
        spStage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // getSelectedItem is null when the adapter is empty; the id then keeps its
                // previous value.
                Stage model = (Stage) spStage.getSelectedItem();
                if (model != null) {
                    strStageId = model.getFld_stage_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // set spVisit data
        farmerVisitAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown);
        farmerVisitAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        FarmerVisitArrayList.clear();
        FarmerVisitArrayList.add("Yes");
        FarmerVisitArrayList.add("No");
        // "Yes" is added first, so the spinner starts on "Yes", and its listener runs once when
        // the spinner is laid out; strVisitDetails is then set and the Yes layout applies before
        // any submit.
        farmerVisitAdapter.addAll(FarmerVisitArrayList);
        spVisit.setAdapter(farmerVisitAdapter);

        // Switches the form between the two visit kinds. "No" shows the last-year figures and the
        // farmer and employee photo rows and hides the follow-up date; "Yes" does the reverse and
        // also clears values that belong only to the "No" kind.
        spVisit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strVisitDetails = spVisit.getSelectedItem().toString();

                if (strVisitDetails.equals("No")) {
                    tvLastYearProduction.setVisibility(View.VISIBLE);
                    tvLastYearPrice.setVisibility(View.VISIBLE);
                    tvLastYearIncome.setVisibility(View.VISIBLE);
                    tvLastYearProductionCost.setVisibility(View.VISIBLE);
                    tvLastYearProfit.setVisibility(View.VISIBLE);
                        llFarmerImage.setVisibility(View.VISIBLE);
                        llEmployeeImage.setVisibility(View.VISIBLE);

                    tbFollowUpDate.setVisibility(View.GONE);
                } else if (strVisitDetails.equals("Yes")) {
                    tvLastYearProduction.setVisibility(View.GONE);
                    tvLastYearPrice.setVisibility(View.GONE);
                    tvLastYearIncome.setVisibility(View.GONE);
                    tvLastYearProductionCost.setVisibility(View.GONE);
                    tvLastYearProfit.setVisibility(View.GONE);
                    // Clearing the hidden last-year fields makes a "Yes" visit send them empty,
                    // because the upload reads these fields whether or not they are visible.
                    etLastYearProduction.getText().clear();
                    etLastYearPrice.getText().clear();
                    etLastYearIncome.getText().clear();
                    etLastYearProductionCost.getText().clear();
                    etLastYearNetProfit.getText().clear();
                    llFarmerImage.setVisibility(View.GONE);
                    llEmployeeImage.setVisibility(View.GONE);

                    tbFollowUpDate.setVisibility(View.VISIBLE);

                    // A "Yes" visit drops any signature name and clears the photo text field, so
                    // switching back to "No" needs a new signature before the submit check passes.
                    ClassGlobal.SIGNATURE_IMAGE_NAME = "";
                    etObservationalImage.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Each plot photo slot first checks permissions and then asks Act_Home to pick an image
        // for its slot constant. The upload later reads the chosen paths from
        // Act_Home.observationAttachmentPath, not from these views.
        ivTreatedImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClassGlobal.checkPermissions(getActivity())) {
                    try {
                        actHome.openImage(ClassGlobal.OBSERVATIONAL_IMAGE_1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        ivTreatedImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClassGlobal.checkPermissions(getActivity())) {
                    try {
                        actHome.openImage(ClassGlobal.OBSERVATIONAL_IMAGE_2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        ivTreatedImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClassGlobal.checkPermissions(getActivity())) {
                    try {
                        actHome.openImage(ClassGlobal.OBSERVATIONAL_IMAGE_3);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        ivTreatedImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClassGlobal.checkPermissions(getActivity())) {
                    try {
                        actHome.openImage(ClassGlobal.OBSERVATIONAL_IMAGE_4);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The farmer and employee photos are taken with the camera instead of picked, and their
        // paths are used only for "No" visits.
        ivFarmerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClassGlobal.checkPermissions(getActivity())) {
                    try {
                        actHome.openCamera(ClassGlobal.OBSERVATIONAL_FARMER_IMAGE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        ivEmployeeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClassGlobal.checkPermissions(getActivity())) {
                    try {
                        actHome.openCamera(ClassGlobal.OBSERVATIONAL_EMPLOYEE_IMAGE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Checks run in a fixed order and stop at the first failure: a stage, a spray type
        // (position 0 is refused), a non-blank remark, and a signature name for "No" visits. Only
        // a form that passes all four starts the location request that leads to the upload.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //validation
                if (strStageId.equals("")) {
                    Toast.makeText(getActivity(), "Please Select Stage", Toast.LENGTH_SHORT).show();
                } else if (spSprayType.getSelectedItemPosition() < 1) {
                    Toast.makeText(getActivity(), "Please Select Spray", Toast.LENGTH_SHORT).show();
                } else if (etRemark.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Give Remark", Toast.LENGTH_SHORT).show();
                }
                else if (strVisitDetails.equals("No") && ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                    Toast.makeText(getActivity(), "Please Add Digital Signature..!", Toast.LENGTH_SHORT).show();
                }else {
                    // Removing any earlier registration first keeps repeated taps from stacking
                    // registrations of the same receiver; the helper swallows the exception raised
                    // when none exists.
                    unregisterLocationReceiver();
                    try {
                        //use for fetch location
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The receiver listens for the app's own location action. From Android
                            // O on it is registered with the not-exported flag; older versions use
                            // the two-argument call. A failed registration is only logged, and the
                            // wait dialog still opens below.
                            getActivity(). registerReceiver (localBroadcastReceiver, new IntentFilter ( "com.jaldevan.ON_LOCATION_CHANGED" ), Context.RECEIVER_NOT_EXPORTED);
                        } else {
                            getActivity(). registerReceiver (localBroadcastReceiver, new IntentFilter ( "com.jaldevan.ON_LOCATION_CHANGED" ));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The wait dialog also arms the timeout fallback, which runs after
                    // locationTryTimeout seconds unless the receiver gets a location first and
                    // cancels it.
                    showDialog();
                    // Resetting these counters and turning the count check back on starts a fresh
                    // location attempt for this tap. They are static on GetLocationUsingGoogleApi,
                    // so they are shared with every other user of that class.
                    GetLocationUsingGoogleApi.locationCallCount = 0;
                    GetLocationUsingGoogleApi.locationRequestCount = 0;
                    GetLocationUsingGoogleApi.checkLocationForCount = true;
                    // Updates are requested before callSubmitFunction is set to true just below;
                    // this order is harmless because the receiver runs on the main thread and so
                    // can only be called after this click handler returns.
                    Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();


                    //after get location
                    callSubmitFunction = true;
                }
            }
        });
    }

    /**
     * Builds and shows the product multi-select dialog over arrayListproductMaster. The adapter is
     * recreated on each opening but shares sparseBooleanArrayProduct, so ticks persist between
     * openings; only OK turns them into the label text and selectedProductId, while Cancel just
     * closes.
     */
    private void openMultiSelectionDialogProduct(final TextView spItem, Boolean product) {
        try {
            // PREPARE LIST
            recyclerViewAdapterProduct = new RecyclerViewAdapterProduct(getActivity(), arrayListproductMaster, sparseBooleanArrayProduct);

            final Dialog multiSelectDialog = new Dialog(getActivity());
            multiSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            multiSelectDialog.setContentView(R.layout.xml_popup_spinner_multiselect);
            // Taps outside the dialog do not close it, so it closes only through OK or Cancel.
            multiSelectDialog.setCanceledOnTouchOutside(false);

            RecyclerView rvCrop = multiSelectDialog.findViewById(R.id.rv_crop);
            TextView tvOk = multiSelectDialog.findViewById(R.id.tv_ok);
            TextView tvCancel = multiSelectDialog.findViewById(R.id.tv_cancel);
            TextView tvSpHeading = multiSelectDialog.findViewById(R.id.tv_popupTitle);

            tvSpHeading.setText("SELECT PRODUCT (उत्पादने)");

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiSelectDialog.dismiss();
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The getter returns the very array the adapter edited, which is the same
                        // instance passed to it at creation.
                        sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();
                        String lastselectedItems = "";
                        // Walks the ticked keys in ascending order, joining names with ", " and
                        // ids with ",". With products [A, B, C] and rows 0 and 2 ticked, the label
                        // becomes "A, C" and the ids are those of A and C.
                        for (int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                            int key = sparseBooleanArrayProduct.keyAt(i);
                            if (key < 0) {
                                sparseBooleanArrayProduct.delete(key);
                            } else {
                                String product=arrayListproductMaster.get(key).getFld_product_name();
                                String productId = arrayListproductMaster.get(key).getFld_product_id()+"";

                                // The first entry starts both strings and each later one appends
                                // with a separator, so no leading separator appears.
                                if (i == 0) {
                                    lastselectedItems = product;
                                    selectedProductId = productId;
                                } else {
                                    lastselectedItems += ", " + product;
                                    selectedProductId += "," + productId;
                                }
                            }
                        }
                        try {
                            // With nothing ticked, the id string is reset and the label returns to
                            // its prompt, so an empty choice sends an empty selectedProductId.
                            if (sparseBooleanArrayProduct.size() > 0) {

                                spItem.setText(lastselectedItems);
                            } else {
                                sparseBooleanArrayProduct.clear();
                                selectedProductId = "";
                                spItem.setText("Select Suggested Product (उत्पादने) *");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dialog closes even when the label update throws, because that inner
                        // try catches the failure first.
                        multiSelectDialog.dismiss();


                    } catch (Exception ex) {
                        ex.printStackTrace();
                        multiSelectDialog.dismiss();
                    }

                }
            });

            // With no products loaded yet the list gets no adapter and the dialog opens empty; OK
            // then finds no ticks and resets the label.
            if (arrayListproductMaster.size() > 0) {
                try {
                    rvCrop.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvCrop.setItemAnimator(new DefaultItemAnimator());
                    rvCrop.setAdapter(recyclerViewAdapterProduct);
                    recyclerViewAdapterProduct.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            multiSelectDialog.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * FragmentSignature calls this. The signature is loaded from the app's external
     * Pictures/JALDEVAN folder. The placeholder is shown when there is no name or when
     * decoding throws.
     */
    @Override
    public void sendMessageToParent(boolean blnRefreshData) {

        if (blnRefreshData)
        {
            try
            {
                if(!ClassGlobal.SIGNATURE_IMAGE_NAME.equals(""))
                {
                    img_signature.setImageBitmap(BitmapFactory.decodeFile(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            + "/JALDEVAN/" + ClassGlobal.SIGNATURE_IMAGE_NAME));
                    Log.e("TAG","this Path: "+getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)+ClassGlobal.SIGNATURE_IMAGE_NAME);
                }
                else
                {
                    img_signature.setImageResource(R.mipmap.signature);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                img_signature.setImageResource(R.mipmap.signature);
            }
        }
    }

    //Date select
    private void selectFollowUpDate(final EditText etFollowUpDate) {

        // Opens a date picker that starts on today and disables earlier days. The chosen day is
        // written into the field in dd-MM-yyyy form and is also kept in mYear, mMonth and mDay.
        myCalendar = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                        c.add(Calendar.DAY_OF_YEAR, -1);
                        c.set(mYear, mMonth, mDay);
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy");
                        String s = simpleDateFormat1.format(c.getTime());
                        etFollowUpDate.setText(s);
                        // These fields hold the last chosen date; the next opening still starts on
                        // today because it reads a fresh Calendar.
                        FragmentPlotObservationDetails.this.mYear = c.get(Calendar.YEAR);
                        FragmentPlotObservationDetails.this.mMonth = c.get(Calendar.MONTH);
                        FragmentPlotObservationDetails.this.mDay = c.get(Calendar.DAY_OF_MONTH);
                    }
                }, mYear, mMonth, mDay);

        // The minimum is the current moment held in c, so today stays selectable while every
        // earlier day is disabled.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    //call server create urls and parse response
    private void getFarmerVisitCount() {

        // Loads how many visits this user has made to this farmer and shows the number in
        // etVisitCount; the value also becomes the base of the visitCount sent on upload.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();

        //io request
        Map<String, String> mapData = new HashMap<>();
        mapData.put("empId", userId);
        mapData.put("farmerId", farmerId);

        try {
            Call<BaseRetroResponse> call = MyRetrofit.getRetrofitAPI().getFarmerVisitCount(mapData);
            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    // The dialog closes before the body is examined, so success and every error
                    // path alike leave it closed.
                    dialog.dismiss();
                    try {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                // The result arrives untyped and is treated as a Number; intValue
                                // drops any fraction, so 3.0 becomes "3". Keeping it in the field
                                // lets the upload add one to it later.
                                FragmentPlotObservationDetails.this.farmerVisitCount = String.valueOf(((Number) response.body().getResult()).intValue());
                                etVisitCount.setText(farmerVisitCount);
                            } else {
                                //error
                                Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            //error
                            Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    dialog.dismiss();
                    //error
                    Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // A failure to build or enqueue the call also closes the dialog, so the screen is not
            // left blocked by it.
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the product catalogue for the multi-select dialog with a Volley POST that carries no
     * parameters, and refills arrayListproductMaster from the productDetailsData array of the
     * reply. On success nothing is shown; the list only appears when the dialog opens.
     */
    private void getProduct() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        //create string request
        StringRequest strRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getCropAndIrigationDetails", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                dialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Clearing first makes a reply replace the earlier list instead of adding to
                    // it; a reply without productDetailsData leaves the list empty.
                    arrayListproductMaster.clear();
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("productDetailsData");

                        // a failing entry stops the parsing of the remaining entries
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);

                            //Set object
                            long productId = 0;
                            try {
                                String tempProductId = obj.getString("fld_product_id");
                                // A blank id is read as "0"; an id that fails to parse also leaves
                                // productId at 0, and the entry is still added with that id.
                                if (tempProductId == null || tempProductId.trim().isEmpty())
                                    tempProductId = "0";
                                productId = Long.parseLong(tempProductId.trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Entries are added in reply order, so a product's index here is both
                            // its row position in the dialog and its key in
                            // sparseBooleanArrayProduct.
                            arrayListproductMaster.add(new ProductMaster(productId, obj.getString("fld_product_name")));
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error, a timeout after the retries included, closes the dialog and
                // shows a toast; the product list keeps whatever it already held.
                dialog.dismiss();
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        }) {
            // getParams returns an empty map, so the POST carries no form fields.
            protected Map<String, String> getParams() {
                return new HashMap<String, String>();
            }
        };
        // Each attempt may wait up to 25000 ms, with Volley's default retry count and backoff
        // multiplier; a fresh request queue is created for this one call.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(

                25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //adding string request to RequestQueue
        Volley.newRequestQueue(getActivity()).add(strRequest);
    }

    //call server create urls and parse response
    private void getStageDetails() {

        // Fetches the crop stages and binds them to spStage, whose listener then supplies
        // strStageId. Errors only show a toast, which leaves the spinner empty and the stage check
        // failing.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();


        try {
            Call<BaseRetroResponse<ArrayList<Stage>>> call = MyRetrofit.getRetrofitAPI().getStageDetails();
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Stage>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Stage>>> call, Response<BaseRetroResponse<ArrayList<Stage>>> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                stageArrayList = response.body().getResult();
                                // ArrayAdapter shows each Stage through its toString in the shared
                                // dropdown layout, and it is built on the returned list itself.
                                stageArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, stageArrayList);
                                stageArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                spStage.setAdapter(stageArrayAdapter);
                            } else {
                                //error
                                Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            //error
                            Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Stage>>> call, Throwable t) {
                    dialog.dismiss();
                    //error
                    Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }

    //call server create urls and parse response
    private void getSprayType() {
        // Fetches spray types and binds them to spSprayType. The submit check refuses position 0,
        // so a spray type can be chosen only when the list has at least two entries.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            Call<BaseRetroResponse<ArrayList<SprayType>>> call = MyRetrofit.getRetrofitAPI().getSprayType();
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<SprayType>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<SprayType>>> call, Response<BaseRetroResponse<ArrayList<SprayType>>> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                sprayTypeArrayList = response.body().getResult();
                                sprayTypeArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, sprayTypeArrayList);
                                sprayTypeArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                spSprayType.setAdapter(sprayTypeArrayAdapter);
                            } else {
                                //error
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            //error
                            Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<SprayType>>> call, Throwable t) {
                    dialog.dismiss();
                    //error
                    Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }

    //for show location dialog
    private void showDialog() {
        // Shows the non-cancelable location wait dialog and arms the fallback: if the dialog is
        // still open when locationTryTimeout seconds pass, the runnable closes it and works out a
        // location itself.
        final Context mContext = getActivity();
        dialog = new ProgressDialog(mContext);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The isShowing check makes the fallback do nothing once the receiver has
                    // already closed the dialog.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        // getLocation fills the latitude and longitude fields, which stay 0 when
                        // no fix is found, and those values are passed to
                        // utilities.broadcastLocation.
                        getLocation();
                        utilities.broadcastLocation(mContext, latitude, longitude);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        pdCanceller = new Handler();
        // With the default timeout of 30 s the delay is 30 × 1000 = 30000 ms; a new Handler is
        // made on each tap, so each tap arms its own fallback.
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 1000);

    }

    //try to get location again
    public void getLocation() {
        // Fallback location lookup. The first check reads the shared GetLocationUsingGoogleApi
        // when it reports a fix; otherwise a new instance replaces it. A second check then runs
        // when either coordinate is still 0.
        Act_Home.gpsTracker = new GPSTracker(getActivity());
        if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation()
                && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        // Either coordinate being exactly 0 counts as no fix, so a reading of (0, 12.5) is looked
        // up again as well.
        if (latitude == 0 || longitude == 0) {
            if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation()
                    && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }
    }

    //after location got from BroadcastReceiver
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        // Receives the app's location broadcast. It first cancels the pending fallback, then
        // uploads only when a submit tap is waiting.
        public void onReceive(Context context, Intent intent) {
            try {
                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }

                if (callSubmitFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        // The wait dialog closes here only when the submit flag is set; a
                        // broadcast with no tap waiting leaves it as it is.
                        dialog.dismiss();
                    }

                    // The extras default to 0 when absent, so a broadcast without coordinates
                    // uploads (0, 0). These local values hide the latitude and longitude fields.
                    double latitude = intent.getDoubleExtra("latitude", 0);
                    double longitude = intent.getDoubleExtra("longitude", 0);

                    //check connectivity
                    if (cd.isConnectingToInternet()) {
                        // Offline, nothing is sent, but the flag is still cleared below, so the
                        // user has to tap submit again.
                        submitObservationsDetails(latitude, longitude);
                    }

                    callSubmitFunction = false;

                } else {
                    // A broadcast with no submit waiting just keeps the flag false.
                    callSubmitFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //  submit observations Details
    private void submitObservationsDetails(double latitude, double longitude) {
        // Builds the multipart upload from the form, the photos and the given coordinates, then
        // pops this fragment on success. Paths are read from Act_Home.observationAttachmentPath at
        // this moment, so the photos chosen before the tap are the ones sent.
        attachment_path1 = Act_Home.observationAttachmentPath.getObservationalImage1();
        attachment_path2 = Act_Home.observationAttachmentPath.getObservationalImage2();
        attachment_path3 = Act_Home.observationAttachmentPath.getObservationalImage3();
        attachment_path4 = Act_Home.observationAttachmentPath.getObservationalImage4();

        // A "Yes" visit sends no farmer or employee photo: both paths are blanked and both parts
        // nulled, while a "No" visit reads both paths.
        if (strVisitDetails.equals("Yes")) {
            attachment_path5 = "";
            attachment_path6 = "";
            uploadImage5 = null; uploadImage6 = null;
        } else {
            attachment_path5 = Act_Home.observationAttachmentPath.getFarmerImage();
            attachment_path6 = Act_Home.observationAttachmentPath.getEmployeeImage();
        }

        if (attachment_path1 != null && !attachment_path1.isEmpty()) {
            // Each photo is renamed for upload as a prefix, the day in ddMMyyyy form, the seconds
            // since the epoch and the original extension, so a file "photo.jpg" in slot 1 goes out
            // as "plot1_<ddMMyyyy>_<seconds>.jpg"; the file content itself is sent unchanged.
            long unixTime = System.currentTimeMillis() / 1000L;
            String strUnixTime = Long.valueOf(unixTime).toString();

            Date currDate = Calendar.getInstance().getTime();
            String strCurrentDate = new SimpleDateFormat("ddMMyyyy").format(currDate);

            File file1 = new File(attachment_path1);
            // lastIndexOf(".") keeps the dot in the extension, so "photo.png" yields ".png".
            file_extension1 = attachment_path1.substring(attachment_path1.lastIndexOf("."));
            attach_image1 = "plot1_"+strCurrentDate+"_"+strUnixTime+file_extension1;
            uploadImage1 = MultipartBody.Part.createFormData("upload_image1", attach_image1, RequestBody.create(MediaType.parse("image/*"), file1));
        }

        if (attachment_path2 != null && !attachment_path2.isEmpty()) {
            long unixTime = System.currentTimeMillis() / 1000L;
            String strUnixTime = Long.valueOf(unixTime).toString();

            Date currDate = Calendar.getInstance().getTime();
            String strCurrentDate = new SimpleDateFormat("ddMMyyyy").format(currDate);

            File file2 = new File(attachment_path2);
            file_extension2 = attachment_path2.substring(attachment_path2.lastIndexOf("."));
            attach_image2 = "plot2_"+strCurrentDate+"_"+strUnixTime+file_extension2;
            uploadImage2 = MultipartBody.Part.createFormData("upload_image2", attach_image2, RequestBody.create(MediaType.parse("image/*"), file2));
        }
        if (attachment_path3 != null && !attachment_path3.isEmpty()) {
            long unixTime = System.currentTimeMillis() / 1000L;
            String strUnixTime = Long.valueOf(unixTime).toString();

            Date currDate = Calendar.getInstance().getTime();
            String strCurrentDate = new SimpleDateFormat("ddMMyyyy").format(currDate);

            File file3 = new File(attachment_path3);
            file_extension3 = attachment_path3.substring(attachment_path3.lastIndexOf("."));
            attach_image3 = "plot3_"+strCurrentDate+"_"+strUnixTime+file_extension3;
            uploadImage3 = MultipartBody.Part.createFormData("upload_image3", attach_image3, RequestBody.create(MediaType.parse("image/*"), file3));
        }

        if (attachment_path4 != null && !attachment_path4.isEmpty()) {
            long unixTime = System.currentTimeMillis() / 1000L;
            String strUnixTime = Long.valueOf(unixTime).toString();

            Date currDate = Calendar.getInstance().getTime();
            String strCurrentDate = new SimpleDateFormat("ddMMyyyy").format(currDate);

            File file4 = new File(attachment_path4);
            file_extension4 = attachment_path4.substring(attachment_path4.lastIndexOf("."));
            attach_image4 = "plot4_"+strCurrentDate+"_"+strUnixTime+file_extension4;
            uploadImage4 = MultipartBody.Part.createFormData("upload_image4", attach_image4, RequestBody.create(MediaType.parse("image/*"), file4));
        }

        if (attachment_path5 != null && !attachment_path5.isEmpty()) {
            long unixTime = System.currentTimeMillis() / 1000L;
            String strUnixTime = Long.valueOf(unixTime).toString();

            Date currDate = Calendar.getInstance().getTime();
            String strCurrentDate = new SimpleDateFormat("ddMMyyyy").format(currDate);

            File file5 = new File(attachment_path5);
            file_extension5 = attachment_path5.substring(attachment_path5.lastIndexOf("."));
            attach_image5 = "farmerImage_"+strCurrentDate+"_"+strUnixTime+file_extension5;
            uploadImage5 = MultipartBody.Part.createFormData("upload_image5", attach_image5, RequestBody.create(MediaType.parse("image/*"), file5));
        }

        if (attachment_path6 != null && !attachment_path6.isEmpty()) {
            long unixTime = System.currentTimeMillis() / 1000L;
            String strUnixTime = Long.valueOf(unixTime).toString();

            Date currDate = Calendar.getInstance().getTime();
            String strCurrentDate = new SimpleDateFormat("ddMMyyyy").format(currDate);

            File file6 = new File(attachment_path6);
            file_extension6 = attachment_path6.substring(attachment_path6.lastIndexOf("."));
            attach_image6 = "employeeImage_"+strCurrentDate+"_"+strUnixTime+file_extension6;
            uploadImage6 = MultipartBody.Part.createFormData("upload_image6", attach_image6, RequestBody.create(MediaType.parse("image/*"), file6));
        }

        // The yield checkbox goes out as "1" when ticked and "0" otherwise.
        String strYield = cbYield.isChecked() ? "1" : "0";

        // The upload has its own non-cancelable dialog, separate from the location dialog the
        // receiver has already closed.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            Location loc1 = new Location("");
            loc1.setLatitude(latitude);
            loc1.setLongitude(longitude);
            // The address is looked up from the coordinates inside this try block, and a null
            // result goes out as an empty value through toRequestBody.
            String address = ClassGlobal.getGeoAddress(getActivity(), latitude, longitude, false);


            // Each text value passes through toRequestBody, so nulls such as an unpicked
            // recommendation or a missing argument become empty parts rather than failures.
            final HashMap<String, RequestBody> map = new HashMap<>();
            map.put("userId", toRequestBody(userId));
            map.put("farmerId", toRequestBody(farmerId));
            map.put("plotId", toRequestBody(plotId));
            map.put("stageId", toRequestBody(strStageId));
            map.put("remark", toRequestBody(etRemark.getText().toString().trim()));
            map.put("description1", toRequestBody((etRemark1.getText().toString().trim())));
            map.put("description2", toRequestBody((etRemark2.getText().toString().trim())));
            map.put("description3", toRequestBody((etRemark3.getText().toString().trim())));
            map.put("description4", toRequestBody((etRemark4.getText().toString().trim())));

            map.put("yield", toRequestBody(strYield));
            // The stored count is a plain integer string, so "3" parses to 3 and "4" is sent.
            map.put("visitCount", toRequestBody(String.valueOf(Integer.parseInt(farmerVisitCount) + 1)));
            map.put("diagnosis", toRequestBody(etDiagonosis.getText().toString()));
            map.put("recommendation", toRequestBody(recommendationId));
            map.put("farmerFeedback", toRequestBody(etFarmerFeedback.getText().toString()));
            map.put("vaplFeedback", toRequestBody(etVAPLFeedback.getText().toString()));

            map.put("visitDetails", toRequestBody(strVisitDetails));
            map.put("drip", toRequestBody(dripID));
            map.put("selectedProductId", toRequestBody(selectedProductId));
            map.put("foliar", toRequestBody(foliarId));
            map.put("cultural", toRequestBody(etCultural.getText().toString()));
            map.put("latitude", toRequestBody(String.valueOf(latitude)));
            map.put("longitude", toRequestBody(String.valueOf(longitude)));
            map.put("geoAddress", toRequestBody(address));
            // The signature is sent only as its stored file name, trimmed; for a "Yes" visit it is
            // empty because the visit spinner cleared it.
            map.put("digitalSignature", toRequestBody(ClassGlobal.SIGNATURE_IMAGE_NAME.trim()));


            map.put("lastYearProduction", toRequestBody(etLastYearProduction.getText().toString().trim()));
            map.put("lastYearPrice", toRequestBody(etLastYearPrice.getText().toString().trim()));
            map.put("lastYearIncome", toRequestBody(etLastYearIncome.getText().toString().trim()));
            map.put("lastYearProductionCost", toRequestBody(etLastYearProductionCost.getText().toString().trim()));
            map.put("lastYearNetProfit", toRequestBody(etLastYearNetProfit.getText().toString().trim()));

            String strFollowUpDate = "";
            // The picker's dd-MM-yyyy text is converted to yyyy-MM-dd for the server; when the
            // conversion returns null, an empty value is sent.
            strFollowUpDate = DateTimeUtils.getFormattedDate(DateTimeUtils.getDateFromString("dd-MM-yyyy", etFollowUpDate.getText().toString()), "yyyy-MM-dd");
            map.put("followUpDate", toRequestBody(strFollowUpDate != null ? strFollowUpDate : ""));

            // Validation refused position 0, so a SprayType from the loaded list is selected, and
            // the cast and id read act on that item.
            map.put("sprayTypeId", toRequestBody(((SprayType) spSprayType.getSelectedItem()).getFldSprayTypeId()));

            map.put("otherCompanyProduct", toRequestBody(etOtherCompanyProduct.getText().toString().trim()));
            map.put("otherCompanyResult", toRequestBody(etOtherCompanyResult.getText().toString().trim()));
            map.put("otherCompanyRemark", toRequestBody(etOtherCompanyRemark.getText().toString().trim()));

            // All text values go in one map beside the six optional file parts.
            Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().submitObservationsDetails(map,
                    uploadImage1, uploadImage2, uploadImage3, uploadImage4, uploadImage5, uploadImage6);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                // On success the shared signature name is cleared so it is not
                                // reused by the next form, the server's message is shown and the
                                // back stack is popped to leave this screen.
                                ClassGlobal.SIGNATURE_IMAGE_NAME = "";
                                ClassGlobal.hideKeyboard(getActivity());
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                getActivity().getSupportFragmentManager().popBackStack();
                            } else {
                                //error
                                Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        //error
                        Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    t.getMessage();
                    dialog.dismiss();
                    //error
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
     * Wraps a string as a text/plain part and treats null as an empty string, so optional values
     * never fail the request build.
     */
    RequestBody toRequestBody(String value) {
        if (value == null)
            value = "";
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Asks the media scanner to index one file so it shows in gallery apps; the completion
     * callback does nothing.
     */
    public void refreshGallery(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String s, Uri uri) {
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

    @Override
    public void onDestroyView() {
        // The receiver closes dialogs and reads this fragment's views, so it is removed together
        // with the view; the helper tolerates the case where no submit ever registered it.
        unregisterLocationReceiver();
        super.onDestroyView();
    }

    private void unregisterLocationReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            // The receiver was not registered.
        }
    }

    /**
     * Runs one product search and, when results come back, attaches them to the field named by
     * strType and opens its dropdown. An empty query is sent without a searchText value, and a
     * reply with no results changes nothing visible.
     */
    private void getSearchProducts(final String strSearchTextMain, final String strType) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading ");
        // Unlike the loaders, this dialog is left cancelable; cancelling it only hides it, and the
        // reply is still handled when it arrives.
        progressDialog.show();

        HashMap<String, String> map = new HashMap<>();
        if (strSearchTextMain != null && !strSearchTextMain.isEmpty())
            map.put("searchText", strSearchTextMain);
        try {
            Call<BaseRetroResponse<ArrayList<ProductAutoComplete>>> call = MyRetrofit.getRetrofitAPI().getProductsForSearch(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<ProductAutoComplete>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ProductAutoComplete>>> call, Response<BaseRetroResponse<ArrayList<ProductAutoComplete>>> response) {
                    progressDialog.dismiss();

                    // The shared list is cleared before the reply is checked, so a failed search
                    // leaves no earlier results behind and the next typing pause can search again.
                    modelSearchProductArrayList.clear();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            // The field now points at the list from the reply, which is the list
                            // the watchers' size check reads.
                            modelSearchProductArrayList = response.body().getResult();
                            if (modelSearchProductArrayList != null && modelSearchProductArrayList.size() > 0) {
                                // A new adapter is built for every result set and replaces the
                                // shared field, and it is attached only to the field that searched.
                                productAutoCompleteArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown);
                                productAutoCompleteArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                productAutoCompleteArrayAdapter.addAll(modelSearchProductArrayList);
                                if (strType != null && strType.equals("recommendation")) {
                                    atvRecommendation.setAdapter(productAutoCompleteArrayAdapter);
                                    atvRecommendation.showDropDown();
                                } else if (strType != null && strType.equals("drip")) {
                                    atvDrip.setAdapter(productAutoCompleteArrayAdapter);
                                    atvDrip.showDropDown();
                                } else {
                                    atvFoliar.setAdapter(productAutoCompleteArrayAdapter);
                                    atvFoliar.showDropDown();
                                }
                            }
                        } else {
                            // A failed status shows the server's message when there is one, and
                            // otherwise the app's generic error text.
                            String strErrorMessage = "";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                strErrorMessage = response.body().getMessage();
                            } else {
                                strErrorMessage = getString(R.string.error_message);
                            }
                            Toast.makeText(getActivity(), strErrorMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ProductAutoComplete>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            ex.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Required by FragmentCallback; this screen receives no daily tasks, so the body is empty.
     */
    @Override
    public void sendDailyTaskDetails(ArrayList<DailyTask> dailyTaskArrayList) {

    }

    /**
     * Binds products to rows that each carry a checkbox. Ticks live in the SparseBooleanArray
     * passed in, keyed by row position, and the getter hands back that same array.
     */
    public static class RecyclerViewAdapterProduct
            extends RecyclerView.Adapter<RecyclerViewHolderProduct> {

        ArrayList<ProductMaster> arrayListproductMaster;
        private SparseBooleanArray sparseBooleanArrayselectedItems;
        private Context context;

        public RecyclerViewAdapterProduct(Context _context, ArrayList<ProductMaster> arrayListproductMaster, SparseBooleanArray cropSelected_SparseArray) {
            this.arrayListproductMaster = arrayListproductMaster;
            this.sparseBooleanArrayselectedItems = cropSelected_SparseArray;
            this.context = _context;
        }

        public SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            if (arrayListproductMaster != null) {
                return arrayListproductMaster.size();
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolderProduct holder, final int position) {
            // The row layout also holds etAcer, which product rows do not use, so it is hidden on
            // every bind.
            holder.etAcer.setVisibility(View.GONE);
            holder.alertTextView.setText(arrayListproductMaster.get(position).getFld_product_name());

            // A missing key reads as false, so unticked rows need no entry in the array.
            if (sparseBooleanArrayselectedItems.get(position, false)) {
                holder.alertCheckbox.setChecked(true);
            } else {
                holder.alertCheckbox.setChecked(false);
            }

            holder.rl_select_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // A tap toggles the entry. Removing the key, rather than storing false,
                        // keeps the array limited to ticked rows, which
                        // openMultiSelectionDialogProduct relies on when it treats any key as
                        // selected.
                        if (sparseBooleanArrayselectedItems.get(position, false)) {
                            sparseBooleanArrayselectedItems.delete(position);
                            holder.alertCheckbox.setChecked(false);
                        } else {
                            sparseBooleanArrayselectedItems.put(position, true);
                            holder.alertCheckbox.setChecked(true);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

        // Create new views (invoked by the layout manager)
        @Override
        public RecyclerViewHolderProduct onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Create a new view, which defines the UI of the list item
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_multiple_spinner, viewGroup, false);
            return new RecyclerViewHolderProduct(view);
        }

        /**
         * Returning the position gives every row its own view type, so RecyclerView does not hand
         * one row's holder to another row, and the position captured by the click listener stays
         * matched to its row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Holds the four views of a product row, looked up once when the holder is created.
     */
    public static class RecyclerViewHolderProduct extends RecyclerView.ViewHolder {

        TextView alertTextView;
        CheckBox alertCheckbox;
        RelativeLayout rl_select_row;
        EditText etAcer;

        public RecyclerViewHolderProduct(View view) {
            super(view);
            alertTextView = view.findViewById(R.id.alertTextView);
            alertCheckbox = view.findViewById(R.id.alertCheckbox);
            rl_select_row = view.findViewById(R.id.rl_select_row);
            etAcer = view.findViewById(R.id.etAcer);

        }
    }
}

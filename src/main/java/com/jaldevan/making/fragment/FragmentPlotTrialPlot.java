/*
 * Runs a trial plot entry form inside Act_Home. Typing in the farmer box starts a server search on
 * a two-character prefix. Retrofit calls fill the crop, spray and irrigation spinners, and a
 * Volley call fills the product list. Date pickers fill the trial range and its length in months.
 * Up to four images arrive through onActivityResult and are kept in the static attachmentPath.
 * Submit validates the form, registers localBroadcastReceiver, shows a progress dialog and
 * requests location updates; the receiver then calls submitPlotsDetails, which posts every field
 * and image as one multipart request.
 */
package com.jaldevan.making.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.AttachmentPath;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.CropDetails;
import com.jaldevan.model.FarmerDetails;
import com.jaldevan.model.IrrigationType;
import com.jaldevan.model.ProductMaster;
import com.jaldevan.model.SprayType;
import com.jaldevan.utils.CameraUtils;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.FilePath;
import com.jaldevan.utils.GPSTracker;
import com.jaldevan.utils.GetLocationUsingGoogleApi;
import com.jaldevan.utils.MyAutoCompleteTextView;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.Utilities;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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

public class FragmentPlotTrialPlot extends Fragment implements DateTimeUtils.SetDateTime {
    /**
     * Two listeners in init drive this box. Text changes start a debounced farmer search, and
     * choosing a row from the dropdown sets farmerId, which submit checks before anything else.
     */
    MyAutoCompleteTextView autocompleteFarmerName;
    /**
     * progressBar_ajax is inserted at index 0 and progressBar is then read from the last index.
     * With the one element the list ever gets here, both refer to the same bar.
     */
    List<ProgressBar> progressBar_Array = new ArrayList<>();
    ClassConnectionDetector cd;
    EditText etVariety, etArea, etFromDate, etToDate, etPlantationDate, etRefGivenBy, etLastYearProduction,
            etLastYearPrice, etLastYearIncome, etLastYearProductionCost, etLastYearNetProfit, etCultivationDate,
            etFollowUpDate, etDescription1, etDescription2, etDescription3, etDescription4, etLastUsedProduct,
            etProblemStatement, etProblemSolveInPast, etStepsToSolveProblem, etRemark, etOtherCompanyProduct,
            etOtherCompanyResult, etOtherCompanyRemark;
    TextView tvTrialPeriod, tvProduct;
    Button btnSubmit;
    CheckBox cbPolyHouse, cbMulchingPaper;
    ImageView ivFragmentHeader;
    TableRow tbFollowUpDate;
    boolean is_login;
    String user_id, user_name;
    String branchId;
    Spinner spSprayType, spLandType, spIrrigationType, spCropSelection, spTrialPlotType, spProblemStatus;
    /**
     * Filled only by the to-date click handler. The request body reads fromDateSelection and
     * toDateSelction instead.
     */
    Date fromDate, toDate;
    /**
     * strFarmerName holds the two-character search key. strOldFarmername holds the key of the last
     * search whose response arrived, and a new search starts only when the two differ.
     */
    String strFarmerName = "", strOldFarmername = "";
    SharedPreferences prefs;
    private SharedPreferences prefs1;
    Act_Home actHome;
    /**
     * Parsed from the two date fields inside getDate once both hold text, and formatted as
     * yyyy-MM-dd when the form is submitted.
     */
    Date toDateSelction = null;
    Date fromDateSelection = null;
    /**
     * Starts false even though both date fields are prefilled. So the submit check passes only
     * after a to date has been picked through getDate.
     */
    boolean isSetToDate = false;
    /**
     * Holds the result of monthsBetween. getDate resets it to 0 each time a picker opens.
     */
    int month;
    ProgressBar progressBar, progressBar_ajax;
    /**
     * Filled only by getLocation, which runs from the timeout in showDialog. They start at 0.0 and
     * keep their last values between calls. The receiver submits its own local copies read from
     * the intent.
     */
    double latitude, longitude;
    private File file;
    private Uri filePathUri;
    private File compressedImageFile;
    private String file_extension;
    Calendar calendar, myCalendar;
    private final int PICK__REQUEST = 1;
    public static String imageStoragePath = "";
    /**
     * Scratch path shared by all four image branches of onActivityResult. It holds the picked
     * file's path first and then the compressed copy's path when compression returns a file.
     */
    private String commonAttachmentPath = "";
    String attach_image1, attach_image2, attach_image3, attach_image4;
    /**
     * The location wait dialog and its timeout. showDialog creates all three. The receiver removes
     * progressRunnable from pdCanceller so that a late timeout does not act after a location has
     * been handled.
     */
    private ProgressDialog dialog;
    private Handler pdCanceller;
    private Runnable progressRunnable;
    private DateTimeUtils dateTimeUtils;
    ArrayAdapter<String> landTypeAdapter, trialPlotTypeArrayAdapter;
    ArrayAdapter<IrrigationType> irrigationTypeArrayAdapter;
    ArrayAdapter<SprayType> sprayTypeArrayAdapter;
    Utilities utilities;
    ArrayAdapter<CropDetails> cropArrayAdapter;
    String dailyTranId = "0";
    /**
     * Static, so these references outlive this fragment instance. onActivityResult writes the
     * decoded bitmaps into them.
     */
    public static ImageView ivDescription1;
    public static ImageView ivDescription2;
    public static ImageView ivDescription3;
    public static ImageView ivDescription4;
    /**
     * Static holder for the four image paths. It survives fragment recreation and is cleared only
     * after the server accepts a submission, so a failed submit keeps the picked images for the
     * next try.
     */
    public static AttachmentPath attachmentPath = new AttachmentPath();
    /**
     * Set true only after a valid submit tap has requested location updates. The receiver submits
     * only while it is true and clears it on every broadcast, so each tap sends the form at most
     * once.
     */
    private boolean callSubmitFunction;
    /**
     * Seconds to wait for a location broadcast before the fallback in showDialog runs. It is read
     * from preferences with a default of 30, which gives a 30000 ms delay.
     */
    int locationTryTimeout;

    //region Variables
    RecyclerViewAdapterProduct recyclerViewAdapterProduct;
    /**
     * Filled by getProduct. The positions in this list are the keys stored in
     * sparseBooleanArrayProduct.
     */
    ArrayList<ProductMaster> arrayListproductMaster = new ArrayList<>();
    /**
     * Maps a product's position to true for each checked product. Unchecked products are deleted
     * rather than stored as false, so size() is the number of checked products, and submit relies
     * on that count.
     */
    private SparseBooleanArray sparseBooleanArrayProduct = new SparseBooleanArray();
    /**
     * Comma-separated product ids without spaces, rebuilt only when the product dialog's OK is
     * pressed.
     */
    String selectedProductId = "";
    //endregion

    String strIrrigationId = "", strCropId = "", strTrialPlotid = " ";

    TextView tvHeaderText;
    TextInputLayout tvLastYearProduction, tvLastYearPrice, tvLastYearIncome, tvLastYearProductionCost, tvLastYearProfit;
    private ArrayList<CropDetails> cropArrayList = new ArrayList<>();
    private ArrayList<SprayType> sprayTypeArrayList = new ArrayList<>();
    private ArrayList<IrrigationType> irrigationTypeArrayList = new ArrayList<>();
    private ArrayList<FarmerDetails> farmerList = new ArrayList<>();
    private String attachment_path1 = "";
    private String attachment_path2 = "";
    private String attachment_path3 = "";
    private String attachment_path4 = "";
    String filename1 = "";
    String filename2 = "";
    String filename3 = "";
    String filename4 = "";
    String file_extension1 = "";
    String file_extension2 = "";
    String file_extension3 = "";
    String file_extension4 = "";
    /**
     * Each part stays null until submitPlotsDetails finds a non-empty path for that slot.
     */
    MultipartBody.Part uploadImage1 = null;
    MultipartBody.Part uploadImage2 = null;
    MultipartBody.Part uploadImage3 = null;
    MultipartBody.Part uploadImage4 = null;
    /**
     * An empty string means no farmer is chosen. Submit rejects the form in that case, and edits
     * to the farmer box can reset it.
     */
    String farmerId = "";
    private ArrayAdapter<FarmerDetails> farmerDetailsArrayAdapter;
    /**
     * Index 0 is the prompt, so "Old" and "New" sit at positions 1 and 2. Those positions are what
     * submit sends as trialPlotId.
     */
    private final ArrayList<String> trialPlotTypeArrayList = new ArrayList<>();
    ArrayList<String> problemStatusArrayList = new ArrayList<>();
    ArrayAdapter<String> problemStatusAdapter;
    /**
     * problemStatusId is the spinner position as text, so "Yes" gives "0" and "No" gives "1".
     */
    String problemStatusId, strTrialPeriod, strProblemStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before init runs, because every findViewById in init goes through rootview.
        rootview = inflater.inflate(R.layout.xml_plot_add, container, false);
        cd = new ClassConnectionDetector(getActivity());
        calendar = Calendar.getInstance();
        // Initialize Views
        init();
        // branchId is only read when the form is submitted, so loading it after init is enough.
        prefs1 = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        branchId = prefs1.getString("user_branch", "");
        return rootview;
    }

    View rootview;

    private void init() {

        //region Initializing Logo
        TextView tvLogo = getActivity().findViewById(R.id.tv_logo);
        tvLogo.setVisibility(View.VISIBLE);
        tvLogo.setText("Trial Plot");
        //endregion

        //region Getting preferences
        prefs = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        user_name = prefs.getString("user_name", "");
        is_login = prefs.getBoolean("is_login", false);
        progressBar_ajax = rootview.findViewById(R.id.progressBar_ajax);
        progressBar_Array.add(0, progressBar_ajax);
        progressBar = progressBar_Array.get(progressBar_Array.size() - 1);
        utilities = new Utilities(getActivity());
        // Throws ClassCastException if the fragment is attached to any activity other than
        // Act_Home. The image and location code depend on that host.
        actHome = (Act_Home) getActivity();
        // Resets a static value in ClassGlobal each time the form is built.
        ClassGlobal.SIGNATURE_IMAGE_NAME = "";

        // The stored value is in seconds. showDialog multiplies it by 1000 for
        // Handler.postDelayed.
        locationTryTimeout = prefs.getInt("locationTryTimeout", 30);

        //endregion

        //region Views
        spCropSelection = rootview.findViewById(R.id.spCropSelection);
        spSprayType = rootview.findViewById(R.id.spSprayType);
        spLandType = rootview.findViewById(R.id.spLandType);
        spIrrigationType = rootview.findViewById(R.id.spIrrigationType);
        spTrialPlotType = rootview.findViewById(R.id.spTrialPlotType);

        spProblemStatus = rootview.findViewById(R.id.spProblemStatus);

        etVariety = rootview.findViewById(R.id.etVariety);
        etArea = rootview.findViewById(R.id.etArea);
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        etPlantationDate = rootview.findViewById(R.id.etPlantationDate);
        etRefGivenBy = rootview.findViewById(R.id.etRefGivenBy);


        etLastYearProduction = rootview.findViewById(R.id.etLastYearProduction);
        etLastYearPrice = rootview.findViewById(R.id.etLastYearPrice);
        etLastYearIncome = rootview.findViewById(R.id.etLastYearIncome);
        etLastYearProductionCost = rootview.findViewById(R.id.etLastYearProductionCost);
        etLastYearNetProfit = rootview.findViewById(R.id.etLastYearNetProfit);

        etCultivationDate = rootview.findViewById(R.id.etCultivationDate);
        etLastUsedProduct = rootview.findViewById(R.id.etLastUsedProduct);
        etProblemStatement = rootview.findViewById(R.id.etProblemStatement);
        etProblemSolveInPast = rootview.findViewById(R.id.etProblemSolveInPast);
        etStepsToSolveProblem = rootview.findViewById(R.id.etStepsToSolveProblem);
        tvTrialPeriod = rootview.findViewById(R.id.tvTrialPeriod);
        etRemark = rootview.findViewById(R.id.etRemark);

        tvLastYearProduction = rootview.findViewById(R.id.tvLastYearProduction);
        tvLastYearPrice = rootview.findViewById(R.id.tvLastYearPrice);
        tvLastYearIncome = rootview.findViewById(R.id.tvLastYearIncome);
        tvLastYearProductionCost = rootview.findViewById(R.id.tvLastYearProductionCost);
        tvLastYearProfit = rootview.findViewById(R.id.tvLastYearProfit);

        cbMulchingPaper = rootview.findViewById(R.id.cbMulchingPaper);
        cbPolyHouse = rootview.findViewById(R.id.cbPolyHouse);
        btnSubmit = rootview.findViewById(R.id.btnSubmit);

        tbFollowUpDate = rootview.findViewById(R.id.tbFollowUpDate);
        etFollowUpDate = rootview.findViewById(R.id.etFollowUpDate);

        //for adding product -----
        etOtherCompanyProduct = rootview.findViewById(R.id.etOtherCompanyProduct);
        etOtherCompanyResult = rootview.findViewById(R.id.etOtherCompanyResult);
        etOtherCompanyRemark = rootview.findViewById(R.id.etOtherCompanyRemark);
        tvProduct = rootview.findViewById(R.id.tvProduct);

        // The product dialog reads arrayListproductMaster, so it shows no rows until getProduct
        // has answered.
        tvProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMultiSelectionDialogProduct(tvProduct, true);
            }
        });

        // The same layout is used for both the closed spinner and its dropdown rows, and the
        // prompt string is added first so that it is the default selection.
        trialPlotTypeArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        trialPlotTypeArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        trialPlotTypeArrayList.clear();
        trialPlotTypeArrayList.add("SELECT TRIAL PLOT TYPE");
        trialPlotTypeArrayList.add("Old");
        trialPlotTypeArrayList.add("New");
        trialPlotTypeArrayAdapter.addAll(trialPlotTypeArrayList);
        spTrialPlotType.setAdapter(trialPlotTypeArrayAdapter);

        //endregion

        //region Setting readonly for disabling keyboards for EditText.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);
        etPlantationDate.setInputType(InputType.TYPE_NULL);
        etRefGivenBy.setInputType(InputType.TYPE_CLASS_TEXT);

        //endregion

        String date1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());

        // This local shadows the calendar field and holds the moment init ran. The pickers
        // update the field instead.
        Calendar calendar = Calendar.getInstance();

        // This format uses the device's default locale. convertMarathiToEnglish reparses its
        // output under the "mr" locale tag and formats it again under Locale.ENGLISH.
        SimpleDateFormat dayFormat2 = new SimpleDateFormat("dd-MM-yyyy");

        String mFarr12 = convertMarathiToEnglish(dayFormat2.format(calendar.getTime()));


        // Both trial dates start as today. isSetToDate still stays false until the to picker is
        // used.
        etFromDate.setText(mFarr12);

        String planeDate1 = convertMarathiToEnglish(date1);
        etToDate.setText(planeDate1);

        //region choose date for crop schedule from
        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tomorrow is passed to getDate as minDate. getDate applies it only to the picker
                // inside onDateSet, after a date is already chosen.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 1);
                long tomorrow = calendar.getTimeInMillis();

                getDate(etFromDate, tomorrow, "from");
                // The to date and its flag are cleared as soon as the from picker opens, even if
                // the user then cancels it. Any change of the from date therefore forces a new to
                // date.
                etToDate.setText("");
                isSetToDate = false;

            }
        });

        etFollowUpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeUtils dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), FragmentPlotTrialPlot.this);
                // selectFollowUpDate builds and shows its own picker, whose lower bound is the
                // current moment.
                selectFollowUpDate(etFollowUpDate);
            }
        });
        //endregion

        //region choose date for crop schedule to

        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The from date bounds the to picker, so the to picker opens only while the from
                // field has text.
                if (!etFromDate.getText().toString().trim().isEmpty()) {
                    try {
                        // isSetToDate, which the submit check tests, turns true only when a to
                        // date is picked. getDate only shows the dialog, so the parse below reads
                        // the text as it was before any pick.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        // A from field that doesn't match dd-MM-yyyy throws here, and the catch
                        // skips getDate, so no picker appears.
                        fromDate = sdf.parse(etFromDate.getText().toString());
                        getDate(etToDate, fromDate.getTime(), "to");
                        toDate = sdf.parse(etToDate.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //endregion

        autocompleteFarmerName = rootview.findViewById(R.id.autocompleteFarmerName);

        etDescription1 = rootview.findViewById(R.id.etDescription1);
        etDescription2 = rootview.findViewById(R.id.etDescription2);
        etDescription3 = rootview.findViewById(R.id.etDescription3);
        etDescription4 = rootview.findViewById(R.id.etDescription4);

        // These are the static image views that onActivityResult later fills.
        ivDescription1 = rootview.findViewById(R.id.ivTreatedImage1);
        ivDescription2 = rootview.findViewById(R.id.ivTreatedImage2);
        ivDescription3 = rootview.findViewById(R.id.ivTreatedImage3);
        ivDescription4 = rootview.findViewById(R.id.ivTreatedImage4);
        Calendar calendar2 = Calendar.getInstance();
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd-MM-yyyy");
        // The cultivation date starts as today. selectDate can replace it.
        String mFarr = convertMarathiToEnglish(dayFormat.format(calendar2.getTime()));
        etCultivationDate.setText(mFarr);

        // Row 0 is a prompt. Submit sends a single space for it and the full label, local-language
        // part included, for the other rows.
        landTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown);
        landTypeAdapter.add("SELECT LAND TYPE");
        landTypeAdapter.add("SANDY SOIL (वालुकामय माती)");
        landTypeAdapter.add("SLIT SOIL (गाळ माती)");
        landTypeAdapter.add("CLAY SOIL (चिकणमाती माती)");
        landTypeAdapter.add("LOAMY SOIL (लॅमी माती)");
        spLandType.setAdapter(landTypeAdapter);

        spProblemStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner reports its initial row once it is laid out, so problemStatusId is
                // normally "0" for "Yes" before the user touches it.
                strProblemStatus = parent.getSelectedItem().toString();
                problemStatusId = String.valueOf(parent.getSelectedItemPosition());
                if (strProblemStatus.equals("Yes")) {
                    etProblemStatement.setVisibility(View.VISIBLE);
                    etProblemSolveInPast.setVisibility(View.VISIBLE);
                    etStepsToSolveProblem.setVisibility(View.VISIBLE);
                } else if (strProblemStatus.equals("No")) {
                    // Hiding the three problem fields also clears them. Otherwise text typed while
                    // "Yes" was selected would still be sent.
                    etProblemStatement.setVisibility(View.GONE);
                    etProblemSolveInPast.setVisibility(View.GONE);
                    etStepsToSolveProblem.setVisibility(View.GONE);
                    etProblemStatement.getText().clear();
                    etProblemSolveInPast.getText().clear();
                    etStepsToSolveProblem.getText().clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The listener was attached before this adapter, so the first selection of "Yes" goes
        // through the handler above.
        problemStatusAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        problemStatusAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        problemStatusArrayList.clear();
        problemStatusArrayList.add("Yes");
        problemStatusArrayList.add("No");
        problemStatusAdapter.addAll(problemStatusArrayList);
        spProblemStatus.setAdapter(problemStatusAdapter);


        //region choose cultivation date

        etCultivationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker below uses the shared calendar field for its starting date, so it
                // opens at whatever date a picker last set.
                Calendar.getInstance().add(Calendar.DATE, 1);
                selectDate(etCultivationDate);
            }
        });

        etPlantationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar.getInstance().add(Calendar.DATE, 1);
                selectDate(etPlantationDate);
            }
        });
        //endregion

        ivDescription1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The request code chosen here is what onActivityResult compares to decide
                    // which of the four image slots the picked file fills. An IOException from
                    // openImage is only printed.
                    actHome.openImage(ClassGlobal.TRIAL_PLOT_IMAGE_1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        ivDescription2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actHome.openImage(ClassGlobal.TRIAL_PLOT_IMAGE_2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        ivDescription3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actHome.openImage(ClassGlobal.TRIAL_PLOT_IMAGE_3);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        ivDescription4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actHome.openImage(ClassGlobal.TRIAL_PLOT_IMAGE_4);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Without a connection none of the four lookups run. The spray spinner then has no
        // adapter, so getSelectedItemPosition returns -1 and submit stops at the spray type check.
        if (cd.isConnectingToInternet()) {
            getCropDetails();
            getSprayType();
            getIrrigationTypeDetails();
            getProduct();
        }

        //region Submit button: validates the form, then waits for a location before submitting
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These two strings are not used by the checks below.
                String from_date = etFromDate.getText().toString();
                String to_date = etToDate.getText().toString();

                // The checks run in a fixed order and stop at the first failure: farmer chosen, at
                // least one product checked, spray type position of at least 1, to date picked,
                // remark non-empty. Position 0 of the spray spinner never passes, so the row at
                // index 0 can't be submitted.
                if (farmerId.equals("")) {
                    Toast.makeText(getActivity(), "Please Select Farmer", Toast.LENGTH_LONG).show();
                    autocompleteFarmerName.requestFocus();
                } else if (sparseBooleanArrayProduct.size() == 0) {
                    Toast.makeText(getActivity(), "Please Select Products(उत्पादने)", Toast.LENGTH_SHORT).show();
                } else if (spSprayType.getSelectedItemPosition() < 1) {
                    Toast.makeText(getActivity(), "Please Select Spray Type", Toast.LENGTH_SHORT).show();
                } else if (!isSetToDate) {
                    Toast.makeText(getActivity(), "Please Select Crop Schedule Date", Toast.LENGTH_LONG).show();
                    etToDate.requestFocus();
                } else if (etRemark.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Give Remark", Toast.LENGTH_LONG).show();
                    etRemark.requestFocus();
                } else {
                    try {
                        // The receiver is registered as not exported, so only broadcasts from this
                        // app with this action reach it. It is registered afresh on each
                        // successful validation and unregistered only in onDestroy.
                        ContextCompat.registerReceiver(getActivity(), localBroadcastReceiver, new IntentFilter("com.jaldevan.ON_LOCATION_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The timeout is posted before updates are requested. If no location broadcast
                    // arrives within locationTryTimeout seconds, the fallback in showDialog runs.
                    showDialog();
                    // The shared counters of GetLocationUsingGoogleApi are reset before the
                    // request so that this request starts its counts from zero.
                    GetLocationUsingGoogleApi.locationCallCount = 0;
                    GetLocationUsingGoogleApi.locationRequestCount = 0;
                    GetLocationUsingGoogleApi.checkLocationForCount = true;
                    Act_Home.getLocationUsingGoogleApi.mRequestLocationUpdates();
                    // Setting the flag after the request is enough. This click handler and the
                    // receiver both run on the main thread, so onReceive can't run until this
                    // method returns.
                    callSubmitFunction = true;
                }
            }
        });
        //endregion

        spIrrigationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The null check is on the list element, not on the index. position must lie
                // within irrigationTypeArrayList, which holds because the spinner's adapter is
                // built from that same list.
                strIrrigationId = irrigationTypeArrayList.get(position) != null ? String.valueOf(irrigationTypeArrayList.get(position).getFld_id()) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing the prompt row leaves the last-year fields as they were. Only "Old" shows them
        // and only "New" hides them.
        spTrialPlotType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedText = parent.getSelectedItem().toString();
                if (selectedText.equals("Old")) {
                    tvLastYearProduction.setVisibility(View.VISIBLE);
                    tvLastYearPrice.setVisibility(View.VISIBLE);
                    tvLastYearIncome.setVisibility(View.VISIBLE);
                    tvLastYearProductionCost.setVisibility(View.VISIBLE);
                    tvLastYearProfit.setVisibility(View.VISIBLE);
                } else if (selectedText.equals("New")) {
                    tvLastYearProduction.setVisibility(View.GONE);
                    tvLastYearPrice.setVisibility(View.GONE);
                    tvLastYearIncome.setVisibility(View.GONE);
                    tvLastYearProductionCost.setVisibility(View.GONE);
                    tvLastYearProfit.setVisibility(View.GONE);

                    // Clearing along with hiding keeps last-year values typed under "Old" from
                    // being sent for a new plot.
                    etLastYearProduction.getText().clear();
                    etLastYearPrice.getText().clear();
                    etLastYearIncome.getText().clear();
                    etLastYearProductionCost.getText().clear();
                    etLastYearNetProfit.getText().clear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spCropSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                      @Override
                                                      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                          // cropArrayList backs the spinner's adapter, so
                                                          // position indexes into it. The first crop is
                                                          // reported as soon as the adapter is set.
                                                          strCropId = cropArrayList.get(position) != null ? String.valueOf(cropArrayList.get(position).getFld_crop_id()) : "";
                                                      }

                                                      @Override
                                                      public void onNothingSelected(AdapterView<?> parent) {

                                                      }
                                                  }

        );


        // The debounce delay in milliseconds between the last qualifying edit and the search.
        final long DELAY = 50; // milliseconds
        autocompleteFarmerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // One Timer per watcher. A cancelled java.util.Timer can't schedule again, which is
            // why a fresh one is created after each cancel.
            private Timer timer = new Timer();

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // The search key is only the first two trimmed characters. With fewer than
                    // two, substring throws and the catch ends the handler, so no search starts
                    // and farmerId keeps its value.
                    strFarmerName = autocompleteFarmerName.getText().toString().trim().substring(0, 2);
                    if (strFarmerName.length() > 1) {
                        // The comparison ignores case, so typing "ab" after a completed "AB"
                        // search reuses the current dropdown and starts no request.
                        if (!strOldFarmername.equalsIgnoreCase(strFarmerName)) {
                            progressBar.setVisibility(View.VISIBLE);
                            // Cancelling drops any search still waiting, so a burst of edits
                            // inside the 50 ms window sends only the last one.
                            timer.cancel();
                            timer = new Timer();

                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {

                                    try {

                                        // TimerTask runs on the Timer's background thread, so the
                                        // search is handed to the UI thread, where getFarmerList's
                                        // callbacks touch views. If the fragment has been
                                        // detached, getActivity() is null and the catch absorbs
                                        // the failure.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The field is read when the task runs, not when it
                                                // was scheduled, so the search uses the newest key.
                                                if (strFarmerName.length() > 0) {
                                                    getFarmerList(strFarmerName);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, DELAY);
                        } else {
                            // Any edit that keeps the same two-character prefix clears the chosen
                            // farmer, so the user must pick again from the list.
                            farmerId = "";
                        }
                    } else {
                        farmerId = "";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //region select Item change
        autocompleteFarmerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter currently set on the box, which getFarmerList
                // fills with FarmerDetails. A missing id leaves farmerId empty, and submit then
                // rejects the form.
                FarmerDetails farmerDetails = (FarmerDetails) parent.getAdapter().getItem(position);
                if (farmerDetails != null && farmerDetails.getFarmerId() != null) {
                    farmerId = farmerDetails.getFarmerId();
                } else {
                    farmerId = "";
                }
            }
        });
        //endregion
    }

    /**
     * Parses dd-MM-yyyy text under the "mr" locale tag and formats the same Date under
     * Locale.ENGLISH. Input that doesn't match the pattern under that locale makes it return null,
     * and callers pass that null straight to setText.
     */
    public static String convertMarathiToEnglish(String marathiDate) {

        try {
            SimpleDateFormat marathiDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.forLanguageTag("mr"));
            Date date = marathiDateFormat.parse(marathiDate);

            SimpleDateFormat englishDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            return englishDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens a dialog listing every product with a checkbox. The adapter toggles entries directly
     * in sparseBooleanArrayProduct, so the dialog edits live state, and the snapshot taken first
     * is what lets Cancel undo those edits.
     */
    private void openMultiSelectionDialogProduct(final TextView tvProduct, Boolean isProductCategory) {
        try {
            // The snapshot is taken before the adapter exists, so it holds exactly the selection
            // that was in effect when the dialog opened.
            final SparseBooleanArray previousSelection = sparseBooleanArrayProduct.clone();
            // The adapter receives the fragment's own array object, not a copy, so every row tap
            // changes sparseBooleanArrayProduct immediately.
            recyclerViewAdapterProduct = new RecyclerViewAdapterProduct(getActivity(), arrayListproductMaster, sparseBooleanArrayProduct);
            final Dialog multiSelectDialog = new Dialog(getActivity());
            multiSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            multiSelectDialog.setContentView(R.layout.xml_popup_spinner_multiselect);
            // Touches outside the dialog don't close it, so it is left through OK or Cancel.
            multiSelectDialog.setCanceledOnTouchOutside(false);
            RecyclerView rv_crop = multiSelectDialog.findViewById(R.id.rv_crop);
            TextView tv_ok = multiSelectDialog.findViewById(R.id.tv_ok);
            TextView tv_cancel = multiSelectDialog.findViewById(R.id.tv_cancel);
            TextView title = multiSelectDialog.findViewById(R.id.tv_popupTitle);
            title.setText("SELECT PRODUCT (उत्पादने)");

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The snapshot holds only true entries, so copying it back rebuilds the
                    // earlier selection exactly.
                    sparseBooleanArrayProduct.clear();
                    for (int i = 0; i < previousSelection.size(); i++) {
                        sparseBooleanArrayProduct.put(previousSelection.keyAt(i), previousSelection.valueAt(i));
                    }
                    multiSelectDialog.dismiss();
                }
            });

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // This is the same array the adapter toggled. Cancel restores it to its
                        // state when the dialog opened. Only OK rebuilds selectedProductId and the
                        // label text.
                        sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();
                        String selectedProductNames = "";
                        String selectedItemId = "";
                        // Each key is a product's position. Names are joined with ", " and ids
                        // with ",", so checking positions 0 and 2 with product ids 7 and 12 gives
                        // selectedProductId "7,12".
                        for (int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                            int key = sparseBooleanArrayProduct.keyAt(i);
                            if (key < 0) {
                                sparseBooleanArrayProduct.delete(key);
                            } else {
                                String productName = arrayListproductMaster.get(key).getFld_product_name();
                                selectedItemId = "" + arrayListproductMaster.get(key).getFld_product_id();
                                // i == 0 starts both strings afresh, which drops the ids and names
                                // of the previous OK.
                                if (i == 0) {
                                    selectedProductId = selectedItemId;
                                    selectedProductNames = productName;
                                } else {
                                    selectedProductNames = selectedProductNames + ", " + productName;
                                    selectedProductId = selectedProductId + "," + selectedItemId;
                                }
                            }
                        }

                        try {
                            // With nothing checked, the label goes back to its prompt text.
                            // submit's size() check then rejects the form.
                            if (sparseBooleanArrayProduct.size() > 0) {
                                tvProduct.setText(selectedProductNames);
                            } else {
                                sparseBooleanArrayProduct.clear();
                                tvProduct.setText("Select Suggested Product (उत्पादने) *");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        multiSelectDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        multiSelectDialog.dismiss();
                    }
                }
            });

            // Without loaded products the RecyclerView gets no adapter and the dialog opens with
            // an empty list.
            if (arrayListproductMaster.size() > 0) {
                try {
                    rv_crop.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_crop.setItemAnimator(new DefaultItemAnimator());
                    rv_crop.setAdapter(recyclerViewAdapterProduct);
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
     * Opens a date picker for the follow-up date. Its lower bound is the current moment, so past
     * days can't be picked. The chosen day is written back into the same Calendar, whose time of
     * day stays at the moment of opening.
     */
    private void selectFollowUpDate(final EditText etFollowUpDate) {
        myCalendar = Calendar.getInstance();
        // c serves as the picker's start date, its minimum and the result holder, so all three
        // begin at now.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                c.add(Calendar.DATE, -1);
                // set replaces the year, month and day together, so the date shown is the one
                // picked while the time fields remain those of c.
                c.set(year, monthOfYear, dayOfMonth);
                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                etFollowUpDate.setText(sdf.format(c.getTime()));
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
            }
        }, mYear, mMonth, mDay);
        // The minimum is read from c before any pick, so it is the moment the picker opened.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Shows a blocking dialog while a location is awaited and schedules the fallback. The fallback
     * runs only if the dialog is still showing, which it no longer is once the receiver has
     * dismissed it.
     */
    private void showDialog() {
        final Context mContext = getActivity();
        dialog = new ProgressDialog(mContext);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        // Not cancelable, so the user can't go back to the form until the dialog is closed by the
        // receiver or by the timeout.
        dialog.setCancelable(false);
        dialog.show();

        // The context is captured now, so the delayed code does not depend on getActivity() when
        // it runs.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The isShowing check is what keeps the fallback from running after the
                    // receiver has already closed the dialog.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        getLocation();
                        utilities.broadcastLocation(mContext, latitude, longitude);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        pdCanceller = new Handler();
        // locationTryTimeout is in seconds, so the default of 30 posts the fallback 30000 ms later
        // on the thread that created the Handler.
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 1000);
    }

    /**
     * Fills the latitude and longitude fields from Act_Home's shared GetLocationUsingGoogleApi
     * instance when it can supply a location. Otherwise it replaces that instance and leaves the
     * fields as they were, which is 0.0 if no earlier call succeeded.
     */
    public void getLocation() {
        // Replaces the static tracker on Act_Home with a new GPSTracker each time the fallback
        // runs.
        Act_Home.gpsTracker = new GPSTracker(getActivity());

        // getLocation() is checked for null before its coordinates are read, because the helper
        // can report that it can get a location and still have none cached.
        if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            // A fresh helper is created when the shared one can't supply a location, so the next
            // check below reads from that new instance.
            Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }

        // A coordinate of exactly 0.0 counts as not found, which triggers one more read attempt.
        // If that also fails, zeros remain in the fields.
        if (latitude == 0.0 || longitude == 0.0) {
            if (Act_Home.getLocationUsingGoogleApi != null && Act_Home.getLocationUsingGoogleApi.canGetLocation() && Act_Home.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = Act_Home.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                Act_Home.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }
    }

    /**
     * Receives the location broadcasts registered on submit. It cancels the pending timeout first,
     * then submits once with the coordinates carried by the intent. Extras that are missing
     * default to 0.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Removing the runnable here means a broadcast that arrives in time stops the
                // fallback, so it can't dismiss the dialog or fetch a location a second time.
                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }
                // Broadcasts that arrive while no submit is pending only clear the flag and cancel
                // the timeout.
                if (callSubmitFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // These locals shadow the fields, so the coordinates sent are the broadcast's
                    // values, not whatever getLocation last stored.
                    double latitude = intent.getDoubleExtra("latitude", 0);
                    double longitude = intent.getDoubleExtra("longitude", 0);
                    // Without a connection the form is not sent, yet the flag below still clears,
                    // so the user has to tap submit again.
                    if (cd.isConnectingToInternet()) {
                        submitPlotsDetails(latitude, longitude);
                    }
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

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
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, as when submit never passed validation, so the call is wrapped.
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(localBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stopping the Volley queue keeps product responses from being delivered after the
        // fragment is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Neither callback from DateTimeUtils.SetDateTime changes the form. The date fields are
     * written by the fragment's own pickers.
     */
    @Override
    public void setDate(String date) {

    }

    @Override
    public void setTime(String time) {

    }

    //region choose date for From Date and To Date
    int mYear;
    /**
     * Start values for the follow-up picker. selectFollowUpDate resets them to today before each
     * use.
     */
    int mMonth;
    int mDay;

    /**
     * Opens a picker that starts at the shared calendar field and writes the chosen day back into
     * it. Pickers opened later, including getDate's, therefore start from the last picked date.
     */
    private void selectDate(final TextView textView) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Only the year, month and day change. The field's time of day is the one set when
                // onCreateView ran.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);


                // The text goes through convertMarathiToEnglish, as the initial dates did, so
                // every picked date is stored in the same dd-MM-yyyy form.
                String mFarr = convertMarathiToEnglish(sdf.format(calendar.getTime()));


                textView.setText(mFarr);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle("Select Date");
        dialog.show();
    }

    /**
     * Written only when the from picker sets a date.
     */
    long longFromDate;

    /**
     * Shows a picker for either trial date. commingfrom selects the bounds and whether the trial
     * length is computed. Only a pick made from the "to" picker sets isSetToDate, and it does so
     * only when both date fields hold text.
     */
    public void getDate(final EditText editText, final long minDate, final String commingfrom) {
        // Resetting month means a picker closed without a pick leaves it at 0.
        month = 0;
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // This writes into the shared calendar field, so the next picker opens at this
                // date.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);


                datePicker.setMinDate(minDate);
                String mFarr = convertMarathiToEnglish(sdf.format(calendar.getTime()));
                editText.setText(mFarr);

                // equals on views is identity, so this branch runs only for the from field.
                if (editText.equals(etFromDate)) {
                    // longFromDate is set only when a from date comes from this picker. Until then
                    // it stays 0.
                    longFromDate = calendar.getTimeInMillis();
                }

                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    // After a from pick the to field has already been cleared by the from click
                    // handler, so this block runs only for to picks.
                    if (!etToDate.getText().toString().equals("")) {
                        if (!etFromDate.getText().toString().equals("")) {
                            toDateSelction = simpleDateFormat.parse(etToDate.getText().toString());
                            fromDateSelection = simpleDateFormat.parse(etFromDate.getText().toString());
                            // Both fields are reparsed here, so the trial length always reflects
                            // the text currently shown, not the fromDate and toDate fields.
                            if (commingfrom.equals("to")) {

                                // Example: a from date and a to date exactly three months later on
                                // the same day of the month give 3, and a to date one day earlier
                                // gives 2.
                                month = monthsBetween(fromDateSelection, toDateSelction);
                                tvTrialPeriod.setText(String.valueOf(month));
                                strTrialPeriod = String.valueOf(month);
                                isSetToDate = true;
                            }
                        }
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle("Select Date");
        // The to picker's lower bound is the parsed from date, so the trial can't end before it
        // starts. A from text that fails to parse means no picker is shown.
        if (commingfrom.equals("to")) {
            try {
                Date d = new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString());
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(d.getTime());
                c.add(Calendar.DATE, 365);
                dialog.getDatePicker().setMinDate(d.getTime());
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The from picker is shown with the shared calendar as its start and no bound on the
            // widget.
            try {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                DatePicker datePicker = dialog.getDatePicker();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
//endregion

    //region monthsBetween

    static int monthsBetween(Date a, Date b) {
        // Counts whole calendar months between two dates in either order by stepping a Calendar
        // forward one month at a time from the earlier date. Equal dates give 0.
        int c = 0;
        Calendar cal = Calendar.getInstance();
        // The arguments are ordered so that cal starts at the earlier date and b is the later one.
        // Swapped input gives the same count.
        if (a.before(b)) {
            cal.setTime(a);
        } else {
            cal.setTime(b);
            b = a;
        }

        // Calendar.add on MONTH clamps the day to the month's length, so a start on the 31st
        // continues from the shorter month's last day.
        while (cal.getTime().before(b)) {
            cal.add(Calendar.MONTH, 1);
            c++;
        }

        // If stepping lands exactly on b, c months fit exactly. Otherwise the last step overshot
        // and one month is taken off. For a to date one day short of three months, c reaches 3,
        // cal passes b, and 2 is returned.
        return c == 0 || cal.getTime().equals(b) ? c : c - 1;
    }
//endregion

    public void getFarmerList(final String farmerName) {
        try {

            // The body sent is the two-character key, not the full text typed.
            HashMap<String, String> map = new HashMap<>();
            map.put("farmerName", farmerName);

            Call<BaseRetroResponse<ArrayList<FarmerDetails>>> call = MyRetrofit.getRetrofitAPI().getFarmerList(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<FarmerDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<FarmerDetails>>> call, final Response<BaseRetroResponse<ArrayList<FarmerDetails>>> response) {

                    // strOldFarmername takes the current key, not farmerName, so an edit made
                    // while the request was in flight is treated as already searched.
                    progressBar.setVisibility(View.GONE);
                    strOldFarmername = strFarmerName;
                    try {
                        // A null body throws inside getResult below, and the catch shows the retry
                        // toast instead of an empty dropdown.
                        final BaseRetroResponse<ArrayList<FarmerDetails>> getResponse = response.body();
                        call.cancel();
                        farmerList.clear();
                        // The old list is cleared before it is replaced. The adapter built below
                        // copies the items into its own storage through addAll.
                        farmerList = getResponse.getResult();

                        final String message = getResponse.getMessage();
                        // The dropdown is rebuilt only when the server reports success with at
                        // least one farmer. Otherwise the previous adapter stays on the box.
                        if (farmerList.size() > 0 && getResponse.getStatus()) {
                            farmerDetailsArrayAdapter = new ArrayAdapter<FarmerDetails>(getActivity(), R.layout.spinner_dropdown);
                            farmerDetailsArrayAdapter.clear();
                            farmerDetailsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            // add data on the ArrayAdapter
                            farmerDetailsArrayAdapter.addAll(farmerList);
                            // A new adapter per response replaces the earlier suggestions
                            // completely, and showDropDown opens them at once.
                            autocompleteFarmerName.setAdapter(farmerDetailsArrayAdapter);
                            autocompleteFarmerName.showDropDown();
                            autocompleteFarmerName.performFiltering(autocompleteFarmerName.getText().toString().trim(), 1);
                        } else {
                            Toast.makeText(getActivity(), "Farmer Not Available", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception while reading the response, including a null body, ends
                        // here.
                        Toast.makeText(getActivity(), "Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<FarmerDetails>>> call, Throwable t) {
                    // strOldFarmername is not updated on failure, so the next edit with the same
                    // key searches again.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Loads the crop list into spCropSelection. This and the next two loaders each show their own
     * non-cancelable dialog, so init can stack them until every call has answered.
     */
    private void getCropDetails() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        // Each path below dismisses this dialog: response, failure and an exception while
        // enqueuing.
        dialog.show();
        try {

            Call<BaseRetroResponse<ArrayList<CropDetails>>> call = MyRetrofit.getRetrofitAPI().getCropDetails();
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<CropDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<CropDetails>>> call, Response<BaseRetroResponse<ArrayList<CropDetails>>> response) {
                    dialog.dismiss();
                    try {
                        // The list and adapter are replaced only when the body reports success, so
                        // a failed call leaves the spinner without an adapter.
                        if (response.body() != null && response.body().getStatus()) {
                            cropArrayList = response.body().getResult();
                            // The adapter is built on cropArrayList itself, which keeps the
                            // spinner positions in step with the listener's get(position).
                            cropArrayAdapter = new ArrayAdapter<CropDetails>(getActivity(), R.layout.spinner_dropdown, cropArrayList);
                            cropArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            spCropSelection.setAdapter(cropArrayAdapter);
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<CropDetails>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();

                }
            });


        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Loads spray types into spSprayType. The submit check treats the spinner's position 0 as
     * nothing selected.
     */
    private void getSprayType() {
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

                        // Same rule as the crop loader. A false status leaves the spinner without
                        // an adapter, and submit then asks for a spray type.
                        if (response.body() != null && response.body().getStatus()) {
                            sprayTypeArrayList = response.body().getResult();
                            sprayTypeArrayAdapter = new ArrayAdapter<SprayType>(getActivity(), R.layout.spinner_dropdown, sprayTypeArrayList);
                            sprayTypeArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            spSprayType.setAdapter(sprayTypeArrayAdapter);
                        } else {
                            // The server's message is shown on a false status. A null body throws
                            // here, and the catch shows the generic toast.
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                    }


                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<SprayType>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_LONG).show();
                }
            });


        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads irrigation types. The adapter is built on irrigationTypeArrayList itself, so the
     * selection listener's get(position) matches the rows shown.
     */
    private void getIrrigationTypeDetails() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {

            Call<BaseRetroResponse<ArrayList<IrrigationType>>> call = MyRetrofit.getRetrofitAPI().getIrrigationTypeDetails();
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<IrrigationType>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<IrrigationType>>> call, Response<BaseRetroResponse<ArrayList<IrrigationType>>> response) {
                    dialog.dismiss();
                    try {
                        // Failure leaves strIrrigationId at its empty default, which is what
                        // submit then sends.
                        if (response.body() != null && response.body().getStatus()) {
                            irrigationTypeArrayList = response.body().getResult();
                            irrigationTypeArrayAdapter = new ArrayAdapter<IrrigationType>(getActivity(), R.layout.spinner_dropdown, irrigationTypeArrayList);
                            irrigationTypeArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            spIrrigationType.setAdapter(irrigationTypeArrayAdapter);
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<IrrigationType>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();

                }
            });


        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created lazily by getProduct and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Loads the product catalogue with a Volley POST that sends no parameters. It rebuilds
     * arrayListproductMaster in place, so positions saved in sparseBooleanArrayProduct refer to
     * this list's order.
     */
    private void getProduct() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        // The endpoint name is fixed text appended to ClassGlobal.Base_Url. The products come from
        // its "productDetailsData" array.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ClassGlobal.Base_Url + "getCropAndIrigationDetails", new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The same list object is cleared and refilled, not replaced, so an adapter
                    // that already holds it sees the new rows.
                    arrayListproductMaster.clear();
                    JSONArray jsonArray = jsonObject.getJSONArray("productDetailsData");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject product = jsonArray.getJSONObject(i);
                        long order_check = 0;
                        String productIdStr = "0";
                        try {
                            // A blank id is replaced by "0" before parsing.
                            productIdStr = product.getString("fld_product_id");
                            if (productIdStr != null && !productIdStr.trim().isEmpty()) {
                                productIdStr = productIdStr.trim();
                            } else {
                                productIdStr = "0";
                            }
                            // A non-numeric id also makes the catch store 0, so a product with a
                            // bad id is still listed with id 0.
                            order_check = Long.parseLong(productIdStr);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                            order_check = 0;
                        }
                        // A product without "fld_product_name" throws a JSONException, which ends
                        // the loop and keeps only the products added so far.
                        arrayListproductMaster.add(new ProductMaster(order_check, product.getString("fld_product_name")));
                    }

                } catch (JSONException e) {
                    // The response is parsed inside try, so malformed JSON leaves the list cleared
                    // or partly filled without a message to the user.
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
            }
        }) {

            // The POST body is an empty parameter map.
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<String, String>();
            }
        };
        // 25000 ms per attempt, with Volley's default retry count and backoff multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // The queue is created once per fragment and stopped in onDestroy.
        requestQueue.add(strReq);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and empty results are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                // The four branches differ only in the image view and attachmentPath slot they
                // fill. Each compresses the picked file, shows it, and records the path that
                // submitPlotsDetails will upload.
                if (requestCode == ClassGlobal.TRIAL_PLOT_IMAGE_1) {
                    filePathUri = data.getData();
                    // A Uri that FilePath can't resolve gives a null path. new File(null) then
                    // throws NullPointerException, and the generic catch shows the corrupted-image
                    // toast.
                    commonAttachmentPath = FilePath.getPath(getActivity(), filePathUri);
                    compressedImageFile = new File(commonAttachmentPath);
                    // Compressor writes a compressed copy and returns it. The slot records the
                    // copy's path only when a file comes back.
                    file = new Compressor(getActivity()).compressToFile(compressedImageFile);
                    // The gallery refresh is given the original path, and the slot then takes the
                    // compressed copy's path.
                    if (file != null) {
                        CameraUtils.refreshGallery(getActivity(), commonAttachmentPath);
                        commonAttachmentPath = file.getPath();
                    }

                    Bitmap bitmap = null;
                    try {
                        // decodeFile returns null for an unreadable file, and the view then shows
                        // no image while the path is still stored.
                        bitmap = BitmapFactory.decodeFile(commonAttachmentPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ivDescription1.setImageBitmap(bitmap);
                    // Writing the static holder is what makes the image part of the next submit.
                    // Picking again for the same slot overwrites the previous path.
                    attachmentPath.setPlotImage1(commonAttachmentPath);
                } else if (requestCode == ClassGlobal.TRIAL_PLOT_IMAGE_2) {
                    filePathUri = data.getData();
                    commonAttachmentPath = FilePath.getPath(getActivity(), filePathUri);
                    compressedImageFile = new File(commonAttachmentPath);
                    file = new Compressor(getActivity()).compressToFile(compressedImageFile);
                    if (file != null) {
                        CameraUtils.refreshGallery(getActivity(), commonAttachmentPath);
                        commonAttachmentPath = file.getPath();
                    }

                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapFactory.decodeFile(commonAttachmentPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ivDescription2.setImageBitmap(bitmap);
                    attachmentPath.setPlotImage2(commonAttachmentPath);
                } else if (requestCode == ClassGlobal.TRIAL_PLOT_IMAGE_3) {
                    filePathUri = data.getData();
                    commonAttachmentPath = FilePath.getPath(getActivity(), filePathUri);
                    compressedImageFile = new File(commonAttachmentPath);
                    file = new Compressor(getActivity()).compressToFile(compressedImageFile);

                    if (file != null) {
                        CameraUtils.refreshGallery(getActivity(), commonAttachmentPath);
                        commonAttachmentPath = file.getPath();
                    }

                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapFactory.decodeFile(commonAttachmentPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ivDescription3.setImageBitmap(bitmap);
                    attachmentPath.setPlotImage3(commonAttachmentPath);
                } else if (requestCode == ClassGlobal.TRIAL_PLOT_IMAGE_4) {
                    filePathUri = data.getData();
                    commonAttachmentPath = FilePath.getPath(getActivity(), filePathUri);
                    compressedImageFile = new File(commonAttachmentPath);
                    file = new Compressor(getActivity()).compressToFile(compressedImageFile);
                    if (file != null) {
                        CameraUtils.refreshGallery(getActivity(), commonAttachmentPath);
                        commonAttachmentPath = file.getPath();
                    }

                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapFactory.decodeFile(commonAttachmentPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ivDescription4.setImageBitmap(bitmap);
                    attachmentPath.setPlotImage4(commonAttachmentPath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Any failure other than IOException, such as an unresolvable path, is reported to
                // the user instead of only being printed.
                Toast.makeText(getActivity(), "Please select another images...selected images may be corrupted.", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        // The superclass call runs for every result, including cancelled picks that the branch
        // above skips.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds one multipart request from the form and the image slots. The latitude and longitude
     * parameters shadow the fields, so the values sent are the ones the caller passes. On success
     * it clears the image slots and starts Act_Home again.
     */
    private void submitPlotsDetails(double latitude, double longitude) {

        attachment_path1 = attachmentPath.getPlotImage1();
        attachment_path2 = attachmentPath.getPlotImage2();
        attachment_path3 = attachmentPath.getPlotImage3();
        attachment_path4 = attachmentPath.getPlotImage4();

        // Only slots that hold a non-empty path become parts. Empty slots leave their uploadImage
        // field as it already was.
        if (!(attachment_path1 == null || attachment_path1.isEmpty())) {
            // Whole seconds since the epoch, used to make each upload name distinct.
            String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date now = Calendar.getInstance().getTime();
            SimpleDateFormat dateformat = new SimpleDateFormat("ddMMyyyy");
            String imgtimestamp = dateformat.format(now);

            File file1 = new File(attachment_path1);
            // The extension is taken from the last dot in the path onward. A path without a dot
            // makes substring throw before the dialog below opens, and the receiver's catch
            // absorbs it.
            file_extension1 = attachment_path1.substring(attachment_path1.lastIndexOf("."));
            // The upload name takes the form plot1_<ddMMyyyy>_<seconds><extension>. The other
            // slots use plot2_ to plot4_.
            attach_image1 = "plot1_" + imgtimestamp + "_" + timestamp + file_extension1;
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/*"), file1);
            // MultipartBody.Part is used to send also the actual file name
            uploadImage1 = MultipartBody.Part.createFormData("upload_image1", attach_image1, requestBody1);
        }


        if (!(attachment_path2 == null || attachment_path2.isEmpty())) {
            String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date now = Calendar.getInstance().getTime();
            SimpleDateFormat dateformat = new SimpleDateFormat("ddMMyyyy");
            String imgtimestamp = dateformat.format(now);

            File file2 = new File(attachment_path2);
            file_extension2 = attachment_path2.substring(attachment_path2.lastIndexOf("."));
            attach_image2 = "plot2_" + imgtimestamp + "_" + timestamp + file_extension2;
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("image/*"), file2);
            uploadImage2 = MultipartBody.Part.createFormData("upload_image2", attach_image2, requestBody2);
        }

        if (!(attachment_path3 == null || attachment_path3.isEmpty())) {
            String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date now = Calendar.getInstance().getTime();
            SimpleDateFormat dateformat = new SimpleDateFormat("ddMMyyyy");
            String imgtimestamp = dateformat.format(now);

            File file3 = new File(attachment_path3);
            file_extension3 = attachment_path3.substring(attachment_path3.lastIndexOf("."));
            attach_image3 = "plot3_" + imgtimestamp + "_" + timestamp + file_extension3;
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("image/*"), file3);
            uploadImage3 = MultipartBody.Part.createFormData("upload_image3", attach_image3, requestBody3);
        }

        if (!(attachment_path4 == null || attachment_path4.isEmpty())) {
            String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date now = Calendar.getInstance().getTime();
            SimpleDateFormat dateformat = new SimpleDateFormat("ddMMyyyy");
            String imgtimestamp = dateformat.format(now);
            File file4 = new File(attachment_path4);
            file_extension4 = attachment_path4.substring(attachment_path4.lastIndexOf("."));
            attach_image4 = "plot4_" + imgtimestamp + "_" + timestamp + file_extension4;
            RequestBody requestBody4 = RequestBody.create(MediaType.parse("image/*"), file4);
            uploadImage4 = MultipartBody.Part.createFormData("upload_image4", attach_image4, requestBody4);
        }
        // Unlike the location dialog, this one is dismissed by the response, the failure or the
        // catch below.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            boolean mulchingPaper = cbMulchingPaper.isChecked();
            boolean polyHouse = cbPolyHouse.isChecked();
            // The prompt row is detected by its text, and a single space is sent for it.
            boolean isLandType = spLandType.getSelectedItem().toString().equalsIgnoreCase("SELECT LAND TYPE");

            String multPaper = mulchingPaper ? "1" : "0";
            String polyPaper = polyHouse ? "1" : "0";
            String strLand = isLandType ? " " : spLandType.getSelectedItem().toString();

            // "Old" sends "1" and "New" sends "2", their spinner positions. The prompt sends a
            // single space.
            if (spTrialPlotType.getSelectedItem().toString().equalsIgnoreCase("SELECT TRIAL PLOT TYPE")) {
                strTrialPlotid = " ";
            } else {
                strTrialPlotid = String.valueOf(spTrialPlotType.getSelectedItemPosition());
            }

            // The geo address is looked up from the coordinates passed in, so it matches the
            // latitude and longitude sent.
            String address = ClassGlobal.getGeoAddress(getContext(), latitude, longitude, false);
            String planDate = etPlantationDate.getText().toString().trim();

            // An empty plantation date is replaced by "00-00-0000" before DateTimeUtils converts
            // it for the request.
            if (planDate == null || planDate.isEmpty()) {
                planDate = "00-00-0000";
            }

            // Every text field goes into this map as its own text/plain part, keyed by the
            // server's field name.
            HashMap<String, RequestBody> map = new HashMap<>();

            ((SprayType) spSprayType.getSelectedItem()).getFldSprayTypeId();

            // The follow-up field is parsed as dd-MM-yyyy and formatted as yyyy-MM-dd. When no
            // formatted date comes back, "0000-00-00" is sent instead.
            Date date = DateTimeUtils.getDateFromString("dd-MM-yyyy", etFollowUpDate.getText().toString());
            String followUpDate = DateTimeUtils.getFormattedDate(date, "yyyy-MM-dd");

            // user_id and branchId come from preferences read when the view was created, so they
            // stay fixed for the life of this fragment.
            map.put("userId", toRequestBody(user_id));
            map.put("farmerId", toRequestBody(farmerId));
            map.put("cropId", toRequestBody(strCropId));
            map.put("selectedProductId", toRequestBody(selectedProductId));
            // The cast assumes the spray spinner's adapter holds SprayType rows, as getSprayType
            // sets it.
            map.put("sprayTypeId", toRequestBody(((SprayType) spSprayType.getSelectedItem()).getFldSprayTypeId()));
            map.put("branchId", toRequestBody(branchId));
            map.put("variety", toRequestBody(etVariety.getText().toString()));
            map.put("area", toRequestBody(etArea.getText().toString()));
            // Both trial dates are sent as yyyy-MM-dd, like the follow-up date.
            map.put("trialFromDate", toRequestBody(DateTimeUtils.getFormattedDate(fromDateSelection, "yyyy-MM-dd")));
            map.put("trialToDate", toRequestBody(DateTimeUtils.getFormattedDate(toDateSelction, "yyyy-MM-dd")));
            // The cultivation date is sent as shown, dd-MM-yyyy, unlike the trial dates.
            map.put("cultivationDate", toRequestBody(etCultivationDate.getText().toString().trim()));
            map.put("landType", toRequestBody(strLand));
            map.put("irrigationId", toRequestBody(strIrrigationId));
            map.put("lastUsedProducts", toRequestBody(etLastUsedProduct.getText().toString()));
            map.put("multchingPaper", toRequestBody(multPaper));
            map.put("polyHouse", toRequestBody(polyPaper));
            map.put("remark", toRequestBody(etRemark.getText().toString().trim()));
            map.put("description1", toRequestBody(etDescription1.getText().toString().trim()));
            map.put("description2", toRequestBody(etDescription2.getText().toString().trim()));
            map.put("description3", toRequestBody(etDescription3.getText().toString().trim()));
            map.put("description4", toRequestBody(etDescription4.getText().toString().trim()));
            map.put("latitude", toRequestBody(String.valueOf(latitude)));
            map.put("longitude", toRequestBody(String.valueOf(longitude)));
            map.put("geoAddress", toRequestBody(address));
            // strTrialPeriod is set together with isSetToDate in getDate, so any submit that
            // passed validation carries it.
            map.put("trialCropPeriod", toRequestBody(strTrialPeriod));
            // planDate is either the text from the picker or the "00-00-0000" placeholder set
            // above.
            map.put("plantationDate", toRequestBody(DateTimeUtils.getDatabaseDateFormat(planDate)));
            // The position text or single space chosen above.
            map.put("trialPlotId", toRequestBody(strTrialPlotid));

            map.put("lastYearProduction", toRequestBody(etLastYearProduction.getText().toString().trim()));
            map.put("lastYearPrice", toRequestBody(etLastYearPrice.getText().toString().trim()));
            map.put("lastYearIncome", toRequestBody(etLastYearIncome.getText().toString().trim()));
            map.put("lastYearProductionCost", toRequestBody(etLastYearProductionCost.getText().toString().trim()));
            map.put("lastYearNetProfit", toRequestBody(etLastYearNetProfit.getText().toString().trim()));
            map.put("plotReferenceGivenBy", toRequestBody(etRefGivenBy.getText().toString().trim()));
            // The spinner's first report sets problemStatusId, and that report normally happens
            // before any submit.
            map.put("problemStatusId", toRequestBody(problemStatusId.trim()));
            map.put("problemStatement", toRequestBody(etProblemStatement.getText().toString()));
            map.put("problemSolvedInPast", toRequestBody(etProblemSolveInPast.getText().toString()));
            map.put("stepsToSolveProblem", toRequestBody(etStepsToSolveProblem.getText().toString()));

            // Null is replaced by a zero date here because toRequestBody needs a non-null string.
            map.put("followUpDate", toRequestBody(followUpDate != null ? followUpDate : "0000-00-00"));
            map.put("otherCompanyProduct", toRequestBody(etOtherCompanyProduct.getText().toString().trim()));
            map.put("otherCompanyResult", toRequestBody(etOtherCompanyResult.getText().toString().trim()));
            map.put("otherCompanyRemark", toRequestBody(etOtherCompanyRemark.getText().toString().trim()));

            // The four image parts travel with the text map in one call. A slot the user never
            // filled is passed as null.
            Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().submitPlotsDetails(map, uploadImage1, uploadImage2, uploadImage3, uploadImage4);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    dialog.dismiss();
                    try {

                        // Only a successful status clears the static image slots. A failed request
                        // keeps them, so a retry sends the same images.
                        if (response.body() != null && response.body().getStatus()) {
                            attachmentPath.setPlotImage1("");
                            attachmentPath.setPlotImage2("");
                            attachmentPath.setPlotImage3("");
                            attachmentPath.setPlotImage4("");
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            ClassGlobal.hideKeyboard(getActivity());
                            // Success opens Act_Home as a new activity rather than returning
                            // within the current one.
                            Intent intent = new Intent(getActivity(), Act_Home.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    String s = t.getMessage();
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
     * Wraps a string as a text/plain body, so each form value arrives at the server as a plain
     * text part.
     */
    RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public static class RecyclerViewHolderProduct extends RecyclerView.ViewHolder {
        TextView alertTextView;
        CheckBox alertCheckbox;
        RelativeLayout rl_select_row;
        EditText etAcer;

        /**
         * etAcer is found here but hidden on every bind, so product rows show only the name and
         * checkbox.
         */
        public RecyclerViewHolderProduct(View itemView) {
            super(itemView);
            alertTextView = itemView.findViewById(R.id.alertTextView);
            alertCheckbox = itemView.findViewById(R.id.alertCheckbox);
            rl_select_row = itemView.findViewById(R.id.rl_select_row);
            etAcer = itemView.findViewById(R.id.etAcer);

        }
    }

    /**
     * Lists products with checkboxes for the product dialog. The selection array passed in belongs
     * to the fragment, so each tap changes the fragment's state directly, and only the fragment's
     * OK and Cancel decide whether the change is kept.
     */
    public static class RecyclerViewAdapterProduct extends RecyclerView.Adapter<RecyclerViewHolderProduct> {
        ArrayList<ProductMaster> arrayListproductMaster;
        /**
         * Keys are positions in arrayListproductMaster. Only true values are stored, because
         * unchecking deletes the key.
         */
        private SparseBooleanArray sparseBooleanArrayselectedItems;
        private Context context;

        public RecyclerViewAdapterProduct(Context context, ArrayList<ProductMaster> arrayListproductMaster, SparseBooleanArray sparseBooleanArrayselectedItems) {
            this.arrayListproductMaster = arrayListproductMaster;
            this.sparseBooleanArrayselectedItems = sparseBooleanArrayselectedItems;
            this.context = context;
        }

        /**
         * Returns the same array object given to the constructor, not a copy.
         */
        public SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows, so the dialog can still be shown.
            return arrayListproductMaster != null ? arrayListproductMaster.size() : 0;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolderProduct holder, final int position) {
            holder.etAcer.setVisibility(View.GONE);
            holder.alertTextView.setText(arrayListproductMaster.get(position).getFld_product_name());
            // The checkbox is set on every bind, which keeps it in line with the array when a row
            // is bound again.
            if (sparseBooleanArrayselectedItems.get(position, false)) {
                holder.alertCheckbox.setChecked(true);
            } else {
                holder.alertCheckbox.setChecked(false);
            }
            // The whole row toggles the selection. The listener keeps the position it was bound
            // with, which stays right because each position has its own view type.
            holder.rl_select_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Unchecking deletes the key instead of storing false, which keeps size()
                        // equal to the number of checked products for the submit check.
                        if (sparseBooleanArrayselectedItems.get(position, false)) {
                            sparseBooleanArrayselectedItems.delete(position);
                            holder.alertCheckbox.setChecked(false);
                        } else {
                            sparseBooleanArrayselectedItems.put(position, true);
                            holder.alertCheckbox.setChecked(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        @Override
        public RecyclerViewHolderProduct onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_multiple_spinner, viewGroup, false);
            return new RecyclerViewHolderProduct(itemView);
        }

        /**
         * Returning the position as the view type gives every row its own type, so a row's holder
         * is never reused for another position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
}

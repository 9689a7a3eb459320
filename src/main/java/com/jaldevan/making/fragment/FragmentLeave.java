/*
 * Lets an employee apply for leave. When it is created with a connection, it loads the leave types
 * into a spinner and this year's assigned leave allocations into a list. Date pickers fill the
 * From and To fields and keep an inclusive day count in diffInDays. Spinner listeners record the
 * chosen day type and leave type id. On submit, the form is checked, the allocation entry to use
 * is picked, and insertLeaveDetails posts the request. The request is built from fields that
 * earlier steps wrote, so the load, pick and submit steps depend on that shared state.
 */
package com.jaldevan.making.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.adapter.AssignedLeaveAdapter;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.Leave;
import com.jaldevan.model.LeaveDetails;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.MyRetrofit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLeave extends Fragment {

    int Year;
    TextView tvLeave, tvLeaveDays, tvHeaderText;
    EditText etFromDate, etToDate, etReason, et_remark;
    ImageView ivClose, ivFragmentHeader;
    Spinner spLeaveDay, spLeaveType;
    Button btnSubmit;
    Dialog popup_dialog;
    ArrayAdapter<String> arrayAdapterLeaveDay, arrayAdapterLeaveDays;
    String strFromDate, strToDate, strReason, strAlloLeaves, strPendingLeaves;
    /**
     * Both are written only by the picker listener in selectDate, once both date fields hold text,
     * and are used there to work out diffInDays.
     */
    Date toDateSelction = null, fromDateSelection = null;
    /**
     * Shared by every date picker: each chosen date is written into it, so the next picker opens
     * on the last chosen date rather than on today.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * diffInDays is the inclusive day count from the pickers. Submit copies it into
     * differenceInDays, which insertLeaveDetails may halve. pendingLeaves holds the pending count
     * of the allocation entry picked on submit.
     */
    float diffInDays, differenceInDays, differenceInHalfDays, pendingLeaves;
    /**
     * Millisecond time of the last From date picked. The To picker uses it as its minimum, so it
     * stays 0 until a From date is chosen through the picker.
     */
    long longFromDate;
    String userId;
    String remark;
    private ProgressDialog dialog;
    /**
     * Replaced by each assigned-leave response, so it holds the last server result, or null if the
     * result was null.
     */
    private ArrayList<Leave> leaveList = new ArrayList<>();
    /**
     * A flat list of every allocation entry from all returned leaves. The same list object backs
     * the recycler adapter and the submit-time matching; it is only cleared and refilled, never
     * replaced.
     */
    private ArrayList<LeaveDetails> leaveDetails = new ArrayList<>();
    private AssignedLeaveAdapter leaveAdapter;
    private ArrayList<Leave> leaveTypeArrayList;
    private ArrayAdapter<Leave> leaveTypeArrayAdapter;
    private ClassConnectionDetector cd;
    private String user_id;
    RecyclerView recyclerViewLeave;
    TableRow trLeaveType;
    /**
     * Scratch holder for one leave's allocations while the assigned-leave response is walked.
     */
    List<LeaveDetails> allocatedLeaves = new ArrayList<>();
    /**
     * Both start empty and are set only by the spinner listeners. insertLeaveDetails sends them as
     * given, and an empty strLeaveDay leaves dayCount out.
     */
    String strLeaveTypeId = "", strLeaveDay = "";
    View rootview;
    private String status;


    public FragmentLeave() {

    }

    /**
     * Inflates the layout first, because init looks up every view through rootview and would fail
     * on a null root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.xml_leave, container, false);

        cd = new ClassConnectionDetector(getActivity());
        // Relaxes StrictMode for the calling thread with permitAll, so no disk or network use on
        // it is flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        init();
        return rootview;
    }

    /**
     * Binds the views, fills the day-type spinner, reads the stored user id, starts both server
     * loads when online, and attaches the listeners for the pickers, spinners and submit button.
     */
    private void init() {

        TextView title = getActivity().findViewById(R.id.tv_logo);
        title.setVisibility(View.VISIBLE);
        title.setText("LEAVE");
        spLeaveDay = rootview.findViewById(R.id.spLeaveDay);
        spLeaveType = rootview.findViewById(R.id.spLeaveType);
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        etReason = rootview.findViewById(R.id.etReason);
        btnSubmit = rootview.findViewById(R.id.btnSubmit);
        tvLeaveDays = rootview.findViewById(R.id.tvLeaveDays);
        trLeaveType = rootview.findViewById(R.id.trLeaveType);
        recyclerViewLeave = rootview.findViewById(R.id.recyclerViewLeave);


        // Placeholder adapter over the shared leaveDetails list; the assigned-leave response
        // builds a new one and sets it on the recycler.
        leaveAdapter = new AssignedLeaveAdapter(getActivity(), leaveDetails);
        arrayAdapterLeaveDay = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterLeaveDay.setDropDownViewResource(R.layout.spinner_dropdown);

        // The prompt entry sits at position 0. Submit rejects it by its text, so that text must
        // stay equal to the string checked there.
        arrayAdapterLeaveDay.addAll("SELECT LEAVE DAY TYPE *");
        arrayAdapterLeaveDay.addAll("Full Day");
        arrayAdapterLeaveDay.addAll("First Half Day");
        arrayAdapterLeaveDay.addAll("Second Half Day");
        spLeaveDay.setAdapter(arrayAdapterLeaveDay);
        // userId is read from the private JALDEVAN preferences and defaults to an empty string. It
        // is sent as empId when loading assignments and as userId when inserting.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                "JALDEVAN", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString(
                "user_id", "");
        String user_joining_date = sharedPreferences.getString("user_joining_date", "");
        String user_joining_year = sharedPreferences.getString("user_joining_year", "");

        String givenDateString = DateTimeUtils.getFormattedDate(DateTimeUtils.getDateFromString(null, user_joining_date), "dd-MM-yyyy");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String currentDate = DateTimeUtils.getCurrentDate("dd-MM-yyyy");

        try {
            Date mJoningDate = sdf.parse(givenDateString);
            Date mCurrentDate = sdf.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // TYPE_NULL stops typed input, so the date fields are filled only by the pickers, in the
        // dd-MM-yyyy format that the rest of the class parses.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);
        // With no connection, neither load runs. Both spinners and the list stay empty, and submit
        // finds leaveDetails empty and shows the not-assigned message.
        if (cd.isConnectingToInternet()) {
            getLeaveType();
            getAssignedLeaveList();
        }

        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());
        Calendar instance = Calendar.getInstance();

        Year = calendar.get(Calendar.YEAR);

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String date1 = simpleDateFormat1.format(instance.getTime());
        // Opens the From picker. The earliest date it allows is set inside selectDate to tomorrow,
        // so leave cannot start today or earlier.
        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long todate;
                Calendar calendar2 = Calendar.getInstance();
                calendar2.add(Calendar.DAY_OF_YEAR, 1);
                todate = calendar2.getTimeInMillis();
                selectDate(etFromDate, todate, "from");
            }
        });
        // The To picker needs a From date first, because its lower limit and year-end limit both
        // come from it.
        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!etFromDate.getText().toString().trim().isEmpty()) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        Date szdfromdate;
                        // Parses the From text in the same dd-MM-yyyy pattern the picker writes; a
                        // parse failure is printed and no picker opens.
                        szdfromdate = sdf.parse(etFromDate.getText().toString());
                        long fromdate;
                        fromdate = szdfromdate.getTime();
                        selectDate(etToDate, fromdate, "to");
                    } catch (Exception b) {
                        b.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Stores the day type as its display text; insertLeaveDetails compares that text with the
        // half-day labels to decide on halving.
        spLeaveDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strLeaveDay = spLeaveDay.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Keeps strLeaveTypeId in step with the chosen leave type. The value is only sent when the
        // picked allocation still has pending days.
        spLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Leave leaveType = (Leave) spLeaveType.getSelectedItem();
                if (leaveType != null) {
                    if (user_joining_year.equals("0")) {
                        spLeaveType.setEnabled(true);
                    } else {
                        spLeaveType.setEnabled(true);
                    }
                    // A null selection, as with an empty adapter, leaves the previous id in place.
                    strLeaveTypeId = leaveType.getFld_leave_type_id();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Validates the form in a fixed order and then sends requests through insertLeaveDetails.
        // Which checks apply depends on whether the last allocation read had a nonzero allocated
        // count.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strFromDate = etFromDate.getText().toString().trim();
                strToDate = etToDate.getText().toString().trim();
                strReason = etReason.getText().toString().trim();
                // Reset from diffInDays on every click, because insertLeaveDetails may halve
                // differenceInDays in place.
                differenceInDays = diffInDays;
                System.out.println("pendingLeaves" + pendingLeaves);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date CurrentDate = null;
                Date FromDate = null;
                try {
                    // CurrentDate holds the parsed To date. An empty field makes parse throw,
                    // which leaves both dates null; the emptiness checks below come first, so the
                    // compare is reached only when both fields have text.
                    CurrentDate = simpleDateFormat.parse(strToDate);
                    FromDate = simpleDateFormat.parse(strFromDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (strFromDate.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                } else if (strToDate.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter To Date.!", Toast.LENGTH_SHORT).show();
                } else if (FromDate.compareTo(CurrentDate) > 0) {
                    // Reached when From falls after To, for example 12-03 against 10-03; the From
                    // field is cleared so it must be chosen again.
                    etFromDate.setText("");
                    Toast.makeText(getActivity(), "From Date must be Less than To Date.!", Toast.LENGTH_SHORT).show();
                } else if (spLeaveDay.getSelectedItem().toString().equals("SELECT LEAVE DAY TYPE *")) {
                    // The prompt is detected by its text, which must match the first entry added
                    // to arrayAdapterLeaveDay.
                    Toast.makeText(getActivity(), "Please Select Leave Day Type..!", Toast.LENGTH_SHORT).show();
                } else if (strAlloLeaves != null && !strAlloLeaves.equals("0.0")) {
                    // This branch runs when the allocated count is known and not "0.0", so a leave
                    // type must be chosen; spinner position 0 counts as no choice.
                    if (spLeaveType.getSelectedItemPosition() == 0) {
                        Toast.makeText(getActivity(), "Please Select Leave Type..!", Toast.LENGTH_SHORT).show();
                    } else if (strReason.isEmpty()) {
                        Toast.makeText(getActivity(), "Please Enter Leave Reason..!", Toast.LENGTH_SHORT).show();
                    } else if (strReason.length() != 0) {
                        if (!leaveDetails.isEmpty()) {
                            // One insert request is sent for the allocation entry of the chosen
                            // leave type, with that entry's pending count.
                            for (int leavePosition = 0; leavePosition < leaveDetails.size(); leavePosition++) {
                                pendingLeaves = leaveDetails.get(leavePosition).getFldPendingLeaves();
                                // Entries are matched by the spinner item's toString text against
                                // the allocation's type name, so the display text must equal the
                                // name the server returns.
                                String SpinnerName = spLeaveType.getSelectedItem().toString();
                                String name1 = leaveDetails.get(leavePosition).getFldLeaveType();
                                if (!SpinnerName.equals(name1)) continue;
                                // Both branches call insertLeaveDetails. The only difference is
                                // that a one-day half-day request against exactly 0.5 pending
                                // checks connectivity first.
                                if (differenceInDays == 1 && pendingLeaves == 0.5
                                        && (spLeaveDay.getSelectedItem().toString().equals("First Half Day") || spLeaveDay.getSelectedItem().toString().equals("Second Half Day"))) {
                                    if (cd.isConnectingToInternet()) {
                                        insertLeaveDetails(pendingLeaves);
                                    }
                                } else {
                                    insertLeaveDetails(pendingLeaves);
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "You have not assigned leave..!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (strReason.isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter Leave Reason..!", Toast.LENGTH_SHORT).show();
                } else if (strReason.length() != 0) {
                    // Reached when the allocated count is null or "0.0". The type row is hidden in
                    // that case, so no leave type is checked and the first allocation entry is
                    // used.
                    if (!leaveDetails.isEmpty()) {
                        for (int leavePosition = 0; leavePosition < leaveDetails.size(); leavePosition++) {
                            pendingLeaves = leaveDetails.get(leavePosition).getFldPendingLeaves();
                            String SpinnerName = spLeaveType.getSelectedItem().toString();
                            String name1 = leaveDetails.get(leavePosition).getFldLeaveType();
                            // The leave type row is hidden here, so one request goes, for the first entry.
                            if (leavePosition > 0) break;
                            if (differenceInDays == 1 && pendingLeaves == 0.5
                                    && (spLeaveDay.getSelectedItem().toString().equals("First Half Day") || spLeaveDay.getSelectedItem().toString().equals("Second Half Day"))) {
                                if (cd.isConnectingToInternet()) {
                                    insertLeaveDetails(pendingLeaves);
                                }
                            } else {
                                insertLeaveDetails(pendingLeaves);
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "You have not assigned leave..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Fetches the leave types and puts them into spLeaveType once they arrive. A modal,
     * non-cancellable dialog blocks the screen until the call returns or fails.
     */
    private void getLeaveType() {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            Call<BaseRetroResponse<ArrayList<Leave>>> call = MyRetrofit.getRetrofitAPI()
                    .getLeaveType();
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Leave>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Leave>>> call, Response<BaseRetroResponse<ArrayList<Leave>>> response) {
                    dialog.dismiss();
                    try {
                        // A missing body or a false status gives the generic toast and leaves the
                        // spinner without an adapter, so no leave type can be chosen.
                        if (response.body() != null && response.body().getStatus()) {
                            leaveTypeArrayList = response.body().getResult();
                            // Each Leave is shown through its toString, which is the same text
                            // that submit compares with the allocation type names.
                            leaveTypeArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, leaveTypeArrayList);
                            leaveTypeArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            spLeaveType.setAdapter(leaveTypeArrayAdapter);
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Leave>>> call, Throwable t) {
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
     * Loads this calendar year's leave assignments for the stored user and flattens every
     * allocation into leaveDetails. It also sets strAlloLeaves, strPendingLeaves and the
     * visibility of the leave-type row, all of which submit relies on.
     */
    public void getAssignedLeaveList() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        try {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("empId", userId);
            // The year comes from the device clock, for example 2024 is sent as the string "2024".
            params.put("year", String.valueOf(year));
            Call<BaseRetroResponse<ArrayList<Leave>>> call = MyRetrofit.getRetrofitAPI()
                    .getAssignedLeaveList(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Leave>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Leave>>> call, Response<BaseRetroResponse<ArrayList<Leave>>> response) {
                    dialog.dismiss();
                    // Both lists are emptied before the result is read, so a failed or empty
                    // response leaves nothing from an earlier load.
                    leaveList.clear();
                    leaveDetails.clear();
                    try {
                        if (response.isSuccessful()) {
                            // A successful HTTP status with a null body throws here, is caught
                            // below, and shows the generic error message.
                            leaveList = response.body().getResult();
                            System.out.println("leaveList :" + (leaveList != null ? leaveList.size() : 0));
                            if (leaveList != null && !leaveList.isEmpty()) {
                                System.out.println("leaveList : 1 " + leaveList.size());
                                for (Leave leave : leaveList) {
                                    allocatedLeaves = leave.getAllocatedLeavesDetails();
                                    if (allocatedLeaves == null || allocatedLeaves.isEmpty()) continue;
                                    // Overwritten for each leave that has allocations, so after
                                    // the loop it holds the count of the last such leave.
                                    strAlloLeaves = allocatedLeaves.get(0).getFldAlloLeaves();
                                    strPendingLeaves = String.valueOf(allocatedLeaves.get(0).getFldPendingLeaves());
                                    System.out.println("strAlloLeaves" + strAlloLeaves);
                                    System.out.println("strPendingLeaves" + strAlloLeaves);
                                    // A "0.0" count from any leave hides the leave-type row, and
                                    // nothing in this method shows it again.
                                    if (strAlloLeaves.equals("0.0")) {
                                        trLeaveType.setVisibility(View.GONE);
                                    }
                                    if (allocatedLeaves != null && !allocatedLeaves.isEmpty()) {
                                        leaveDetails.addAll(allocatedLeaves);
                                        System.out.println("leaveDetails" + leaveList);
                                    }
                                }
                                // A new adapter and layout manager are attached for the filled
                                // list. If all leaves lacked allocations, only a toast is shown.
                                if (!leaveDetails.isEmpty()) {
                                    leaveAdapter = new AssignedLeaveAdapter(getActivity(), leaveDetails);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                    recyclerViewLeave.setLayoutManager(linearLayoutManager);
                                    recyclerViewLeave.setAdapter(leaveAdapter);
                                    leaveAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), "No Leave Details Available", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "Empty Leave List", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The server message is used when the body carries a non-empty one;
                            // otherwise a fixed fallback text is shown.
                            String errorMessage;
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                errorMessage = response.body().getMessage();
                            else
                                errorMessage = "Something Went Wrong..!";
                            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Leave>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts one leave request; dayCount is 0.5 for a 1-day range with a half pending day, else the
     * day range, halved for half-day choices.
     */
    private void insertLeaveDetails(float pendingLeaves) {

        // A local dialog blocks the screen while the request runs; the callback closes it.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            // All values go as strings, with the dates in the dd-MM-yyyy format the pickers wrote.
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", userId);
            params.put("fromdate", strFromDate);
            params.put("todate", strToDate);

            // With nothing pending in the chosen type's allocation, the id "3" is sent instead of
            // the spinner's choice.
            if (pendingLeaves == 0) {
                params.put("leaveTypeId", "3");
            } else {
                params.put("leaveTypeId", strLeaveTypeId);
            }
            // Sent as the spinner's display text, for example "First Half Day", not as a position.
            params.put("leaveDays", strLeaveDay);
            //if pending leave is for half day than day count will be half else full
            if (strLeaveDay != null && !strLeaveDay.isEmpty()) {
                // When 0.5 is pending, a 1-day range is sent as 0.5; otherwise a half-day choice
                // halves the day count, e.g. a 1-day range becomes 0.5.
                if (pendingLeaves == 0.5 && differenceInDays == 1) {
                    params.put("dayCount", String.valueOf(0.5));
                } else {
                    if (strLeaveDay.equals("First Half Day") || strLeaveDay.equals("Second Half Day")) {
                        differenceInDays = differenceInDays / 2;
                    }
                    params.put("dayCount", String.valueOf(differenceInDays));
                }
            }
            params.put("reason", strReason);
            // Logs every request key and value at error level before the call is sent.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                Log.e("TAG", "Key:=" + entry.getKey() + " : " + entry.getValue());
            }
            Call<BaseRetroResponse> call = MyRetrofit.getRetrofitAPI()
                    .addLeaveDetails(params);
            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        dialog.dismiss();
                        // On a true status, the form is reset and the back stack is popped, which
                        // closes this screen.
                        if (response.body() != null && response.body().getStatus()) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            ClassGlobal.hideKeyboard(getActivity());
                            etReason.setText("");
                            spLeaveType.setSelection(0);
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            String errorMessage;
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                errorMessage = response.body().getMessage();
                            else
                                errorMessage = "Something Went Wrong..!";
                            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a picker whose result is written to the given field as dd-MM-yyyy. For "to", the
     * range runs from longFromDate up to 31 December of the From date's year; for any other value,
     * it starts from tomorrow. The date argument is not read.
     */
    public void selectDate(final EditText editText, final long date, String commingfrom) {

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The shared calendar takes the chosen day, so its time of day stays as it was
                // when it was created.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                editText.setText(sdf.format(calendar.getTime()));
                // Only the From field updates longFromDate, which sets the lower limit for the
                // next To picker.
                if (editText.equals(etFromDate)) {
                    longFromDate = calendar.getTimeInMillis();
                }

                try {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
                    // The day count is refreshed after either picker, but only once both fields
                    // hold text.
                    if (!etToDate.getText().toString().equals("")) {
                        if (!etFromDate.getText().toString().equals("")) {
                            toDateSelction = sdf1.parse(etToDate.getText().toString());
                            fromDateSelection = sdf1.parse(etFromDate.getText().toString());
                            // Millisecond gap divided by 86,400,000 (ms per day) and rounded to
                            // whole days, plus one so the range counts both ends: 10-03-yyyy to
                            // 12-03-yyyy gives 2 + 1 = 3, the same date on both gives 1.
                            diffInDays = Math.round((toDateSelction.getTime() - fromDateSelection.getTime()) / (double) (1000 * 60 * 60 * 24)) + 1;
                            // A range of more than one day forces "Full Day" (position 1) and
                            // locks the spinner; a single day unlocks it so a half day can be
                            // chosen.
                            if (diffInDays > 1) {
                                spLeaveDay.setSelection(1);
                                spLeaveDay.setEnabled(false);
                            } else {
                                spLeaveDay.setEnabled(true);
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Select Date");
        // A From text that fails to parse throws, is caught, and no picker is shown.
        if (commingfrom.equals("to")) {

            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                Date date1 = formatter.parse(etFromDate.getText().toString());
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(date1.getTime());
                // This local calendar shadows the shared field, so setting the year-end limit does
                // not move the date the picker opens on.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DATE, 31);
                // For example, a From date in March 2024 caps To at 31 December 2024, keeping the
                // current time of day.
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                // To date is limited to the range from the chosen From date up to 31 December of
                // its year.
                datePickerDialog.getDatePicker().setMinDate(longFromDate);
                datePickerDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            // Tomorrow at the current time of day is the earliest From date allowed.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.add(Calendar.DAY_OF_YEAR, 1);

            datePickerDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
            datePickerDialog.show();

        }
    }

    @Override
    public void onResume() {
        // Calls the ClassGlobal resume hook with the host activity before the fragment resumes;
        // onPause calls the matching pause hook.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

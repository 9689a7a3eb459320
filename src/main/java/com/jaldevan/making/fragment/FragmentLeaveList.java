/*
 * Shows the signed-in user's leave requests in a RecyclerView and lets them approve or reject a
 * request. Rows come from a Retrofit list call filtered by a status dropdown, from and to dates
 * and search text, and the result replaces the shared leaveList. Approve and Reject open a remark
 * dialog whose submit posts the new status and then reloads the list. The user id, read from
 * SharedPreferences in onCreateView, goes with every request. The reportingId parsed from each
 * successful list response decides which action rows the adapter shows.
 */
package com.jaldevan.making.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.Leave;
import com.jaldevan.model.LeaveListStatus;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.MyRetrofit;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that the Reset and Search buttons share one onClick that
 * switches on the view id.
 */
public class FragmentLeaveList extends Fragment implements View.OnClickListener {
    View rootview;
    ImageView ivFragmentHeader, ivExpandStateArrow;
    TextView tvHeaderText;
    View llSearchFilterHeader, llSearchFilter;
    TextInputEditText etFromDate, etToDate, etSearch;
    AutoCompleteTextView atvStatus;
    Button btnReset, btnSearch;

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    LeaveAdapter leaveAdapter;
    private ClassConnectionDetector cd;
    /**
     * Holds the rows on screen. After each successful list response this field and the adapter's
     * list are the same object, so clearing it and calling notifyDataSetChanged empties the
     * visible rows.
     */
    private ArrayList<Leave> leaveList = new ArrayList<>();
    /**
     * reportingId is the text after the first '-' in the last successful list response's message.
     * It stays null until a message containing '-' arrives. The adapter compares it with "0" to
     * hide the action row.
     */
    String strEmpDEsignation, reportingId;
    /**
     * Overwritten by every onBindViewHolder call, so after a bind they hold the manager and HR
     * status of the most recently bound row, not of any chosen row.
     */
    String status, statusTwo;
    /**
     * Shared by selectFromDate and selectToDate, so either picker opens on whatever date was last
     * picked in either one.
     */
    Calendar calendar = Calendar.getInstance();
    Gson gson = new GsonBuilder().setLenient().create();
    String userId, user_reporting_person, user_Login_Type, user_Designation;
    /**
     * Used only by updateLeaveStatus and its callbacks; getLeaveDetails shows its own local
     * ProgressDialog instead.
     */
    private ProgressDialog dialog;
    private long startLimit = 0; // Offset for pagination

    String approveRejectOption;

    private DateTimeUtils dateTimeUtils;
    /**
     * Set to true by selectDateTo once a non-empty from date parses as dd-MM-yyyy; nothing in the
     * shown code resets it.
     */
    boolean fromDate;
    SwipeRefreshLayout srlLeaveList;
    /**
     * Points at the newest timer made by the search TextWatcher, so onDestroyView can cancel
     * whatever is still scheduled.
     */
    private Timer searchTimer;

    /**
     * Binds the views, reads the user from preferences, wires the filter controls and refresh
     * gesture, then starts the first load if online. The order matters: userId and the filter
     * views must be set before getLeaveDetails, which reads both.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_leave_list, container, false);

        recyclerView = rootview.findViewById(R.id.recyclerView);
        llSearchFilterHeader = rootview.findViewById(R.id.llSearchFilterHeader);
        ivExpandStateArrow = rootview.findViewById(R.id.ivExpandStateArrow);
        llSearchFilter = rootview.findViewById(R.id.llSearchFilter);
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        etSearch = rootview.findViewById(R.id.etSearch);
        atvStatus = rootview.findViewById(R.id.atvStatus);
        btnReset = rootview.findViewById(R.id.btnReset);
        btnSearch = rootview.findViewById(R.id.btnSearch);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created here but not attached; recyclerView.setAdapter is called only in
        // a successful list response, so the list shows no rows until one arrives.
        leaveAdapter = new LeaveAdapter(getActivity(), leaveList);

        cd = new ClassConnectionDetector(getActivity());

        // Missing keys come back as "", so a user who is not signed in sends an empty userId
        // rather than failing here.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "");
        System.out.println("user_id" + userId);
        user_reporting_person = sharedPreferences.getString("user_reporting_person", "");
        System.out.println("user_reporting_person" + user_reporting_person);
        user_Login_Type = sharedPreferences.getString("loginType", "");
        System.out.println("user_Login_Type" + user_Login_Type);

        user_Designation = sharedPreferences.getString("user_designation", "");
        System.out.println("user_Designation" + user_Designation);

        // The title view belongs to the host activity's layout, so this fragment needs an activity
        // that contains R.id.tv_logo, or the setVisibility call throws.
        TextView tvLogo = getActivity().findViewById(R.id.tv_logo);
        tvLogo.setVisibility(View.VISIBLE);
        tvLogo.setText("LEAVE LIST");

        // Get today's date
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                .format(Calendar.getInstance().getTime());

        // Get 7 days ago date
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -7);
        String sevenDaysAgo = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                .format(cal.getTime());

        // Tapping the header flips the filter panel, using its current visibility as the state, so
        // no separate expanded flag is kept.
        llSearchFilterHeader.setOnClickListener(v -> {
            boolean isExpanded = llSearchFilter.getVisibility() == View.VISIBLE;
            expandSortFilter(!isExpanded);
        });

        // Make EditText non-editable (view only)
        etFromDate.setInputType(android.text.InputType.TYPE_NULL);
        etToDate.setInputType(android.text.InputType.TYPE_NULL);

        // dateSetListener is a field initialised at declaration, so it already exists when this
        // constructor receives it.
        dateTimeUtils = new DateTimeUtils(getActivity(), dateSetListener);

        initStatusDropdown();

        // The from picker allows dates from seven days back onward; the to picker has no limits.
        etFromDate.setOnClickListener(view -> {
            selectDateFrom(etFromDate, "from");
        });
        etToDate.setOnClickListener(view -> {
            selectDateTo(etToDate, "to");
        });
        btnReset.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit cancels the previous timer and schedules a new one 500 ms out, storing it
            // in searchTimer. Only the last edit in a burst has its task run.
            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    final String search = etSearch.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    searchTimer = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                search.length();
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        srlLeaveList = rootview.findViewById(R.id.srlLeaveList);
        srlLeaveList.setColorSchemeColors(Color.GREEN,
                Color.RED,
                Color.BLUE,
                Color.YELLOW);

        // After a 3000 ms delay the spinner stops and the list reloads from offset 0 with the
        // current filters. The getView check skips this work if the view was destroyed during the
        // delay.
        srlLeaveList.setOnRefreshListener(() -> {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() == null) {
                        return;
                    }
                    srlLeaveList.setRefreshing(false);
                    startLimit = 0;
                    getLeaveDetails();
                }
            }, 3000);
        });

        // Offline, only a toast appears and no request is made, so the list stays empty until a
        // refresh, search or reset.
        if (!cd.isConnectingToInternet()) {
            Toast.makeText(getActivity(), "No Internet Connection..!", Toast.LENGTH_SHORT).show();
        } else {
            startLimit = 0;
            getLeaveDetails();
        }

        return rootview;
    }

    /**
     * Builds the list request from userId, startLimit and the filter controls, then sends it
     * asynchronously. On success it swaps in a new list and adapter. On a bad response it empties
     * the list. Toasts appear only while startLimit is 0.
     */
    public void getLeaveDetails() {
        try {
            // This local dialog shadows the dialog field, so each call dismisses its own dialog in
            // its own callbacks.
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", userId);
            params.put("startLimit", String.valueOf(startLimit));

            String strStatus = "";
            // The tag is an Integer written by the status dropdown, or -1 after Reset. Only values
            // of 0 or more are sent: a tag of 2 sends status "2", while -1 or no tag leaves the
            // status key out.
            if (atvStatus.getTag() != null && (int) atvStatus.getTag() >= 0) {
                strStatus = String.valueOf(atvStatus.getTag());
            }

            String strFromDate = etFromDate.getText().toString();
            String strToDate = etToDate.getText().toString();

            // searchText is sent on every call, as an empty string when the box is blank; the date
            // keys are added only when their fields hold text.
            params.put("searchText", etSearch.getText().toString());

            if (!strStatus.isEmpty()) {
                params.put("status", strStatus);
            }
            if (!strFromDate.isEmpty()) {
                params.put("fromDate", strFromDate);
            }
            if (!strToDate.isEmpty()) {
                params.put("toDate", strToDate);
            }

            // enqueue returns at once, and the callbacks run later on the main thread, which is
            // why they can touch the views and toasts directly.
            Call<BaseRetroResponse<ArrayList<Leave>>> call = MyRetrofit.getRetrofitAPI().getLeaveDetails(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Leave>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<Leave>>> call, @NonNull Response<BaseRetroResponse<ArrayList<Leave>>> response) {
                    dialog.dismiss();
                    // On a first-page load the old rows are dropped before the body is checked, so
                    // a failed reload does not leave stale rows behind.
                    if (startLimit == 0) {
                        leaveList.clear();
                    }

                    try {
                        // A null body or a false status counts as failure. The server message is
                        // shown when it is non-empty, otherwise a fallback text, and the list is
                        // emptied either way.
                        if (response.body() == null || !response.body().getStatus()) {

                            String message = (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    ? response.body().getMessage() : "Something Went Wrong..!";

                            if (startLimit == 0) {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                            leaveList.clear();
                            leaveAdapter.notifyDataSetChanged();
                            return;
                        }

                        String resMsg = response.body().getMessage();
                        // Only the segment after the first '-' is kept. A message "abc-0" sets
                        // reportingId to "0", while "abc" leaves reportingId as it was.
                        String[] parts = resMsg.split("-");  // split by "-"
                        if (parts.length > 1) {
                            reportingId = parts[1];  // take value after "-"
                        }


                        // A null result becomes an empty list, so getItemCount returns 0 instead
                        // of failing.
                        leaveList = response.body().getResult() != null ? response.body().getResult() : new ArrayList<>();

                        // A fresh adapter and layout manager are attached on every success; the
                        // adapter gets the same list object as the leaveList field, which keeps
                        // later clears on the field visible on screen.
                        leaveAdapter = new LeaveAdapter(getActivity(), leaveList);
                        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(linearlayoutmanager);
                        recyclerView.setAdapter(leaveAdapter);
                        leaveAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // Any exception while reading the body is caught here, so a malformed
                        // response gives a generic toast on the first page and nothing on later
                        // pages.
                        if (startLimit == 0) {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Leave>>> call, Throwable t) {
                    // Network or parsing failures only dismiss the dialog and toast on the first
                    // page; the current rows are left unchanged.
                    dialog.dismiss();
                    if (startLimit == 0) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens a full-width, non-cancelable remark dialog for one leave row. Submit passes the
     * trimmed remark and the row's ids to updateLeaveStatus; Cancel closes the dialog without any
     * request.
     */
    private void leaveStatus(final String leaveId, final String status, final String reportingToId, final String leaveTakenUserId) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.remark);

        dialog.setCancelable(false);
        final EditText etRemark = dialog.findViewById(R.id.etRemark);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strRemark = etRemark.getText().toString().trim();

                // The request is started before the dialog closes; the remark is read first, so
                // dismissing cannot lose it.
                updateLeaveStatus(strRemark, leaveId, status, reportingToId, leaveTakenUserId);
                dialog.dismiss();

            }

        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The width and height are applied after show(), when the dialog window exists, so the
        // dialog spans the screen width and wraps its content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Posts the chosen status, the remark and the ids with the current userId. Any response
     * message is shown as a toast; on success the list is reloaded with the current filters and
     * startLimit.
     */
    private void updateLeaveStatus(String strRemark, String leaveId, String status, String reportingToId, String leaveTakenUserId) {
        // Stored in the field so the anonymous callbacks below can dismiss it; a second call
        // before the first finishes replaces the field.
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        // An empty remark is still sent, as an empty string under strRemark.
        Map<String, String> params = new HashMap<>();
        params.put("leaveId",leaveId);
        params.put("reportingToId", reportingToId);
        params.put("leaveTakenUserId", leaveTakenUserId);
        params.put("strRemark", strRemark);
        params.put("status", status);
        params.put("user_id", userId);

        Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().updateLeaveStatus(params);
        call.enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseRetroResponse<String>> call, @NonNull Response<BaseRetroResponse<String>> response) {
                dialog.dismiss();
                try {
                    if (response.body() == null || !response.body().getStatus()) {

                        String message = (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                ? response.body().getMessage() : "Something went wrong..!";

                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String message = (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            ? response.body().getMessage() : "Something went wrong..!";

                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    // Reloading with getLeaveDetails lets the changed row show its new status
                    // labels and action rows from server data.
                    getLeaveDetails();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseRetroResponse<String>> call, @NonNull Throwable t) {
                dialog.dismiss();
                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An inner, non-static class, so binding can read the fragment's userId and reportingId and
     * its buttons can call leaveStatus.
     */
    public class LeaveAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        private Context context;
        /**
         * Set once in the constructor; onResponse replaces the whole adapter rather than this
         * field when new data arrives.
         */
        ArrayList<Leave> leaveList;

        public LeaveAdapter(Context context, ArrayList<Leave> leaveList) {
            this.context = context;
            this.leaveList = leaveList;
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_leave_list, viewGroup, false);
            return new RecyclerViewHolder(view);
        }

        /**
         * Fills one row from the leave at position. Each optional row is shown or hidden
         * explicitly on each bind, because recycled holders keep the visibility from their
         * previous row. Status labels come from the pair of manager and HR status codes.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
            holder.tvFromDate.setText(leaveList.get(position).getFld_from_date());
            holder.tvToDate.setText(leaveList.get(position).getFld_to_date());
            holder.tvType.setText(leaveList.get(position).getFld_leave_type());
            // Each remark row is hidden when its text is empty and shown with a prefix otherwise.
            // The same pattern repeats for the reporting and HR remarks.
            if (leaveList.get(position).getFld_remark().equals("") || leaveList.get(position).getFld_remark().isEmpty()) {
                holder.llText.setVisibility(View.GONE);
            } else {
                holder.llText.setVisibility(View.VISIBLE);
                holder.tvReason.setText("Leave Reason : " + leaveList.get(position).getFld_remark());
            }

            if (leaveList.get(position).getFld_remark_reporting_emp().equals("") || leaveList.get(position).getFld_remark_reporting_emp().isEmpty()) {
                holder.llReportingRemark.setVisibility(View.GONE);
            } else {
                holder.llReportingRemark.setVisibility(View.VISIBLE);
                holder.tvReportingReason.setText("Reporting Reason : " + leaveList.get(position).getFld_remark_reporting_emp());
            }

            if (leaveList.get(position).getFld_remark_hr().equals("") || leaveList.get(position).getFld_remark_hr().isEmpty()) {
                holder.llHRReason.setVisibility(View.GONE);
            } else {
                holder.llHRReason.setVisibility(View.VISIBLE);
                holder.tvHRReason.setText("HR Reason : " + leaveList.get(position).getFld_remark_hr());
            }
            holder.tvEmpName.setText(leaveList.get(position).getFld_adm_name());

            holder.tvAprroveBy.setText(leaveList.get(position).getApprove_by_name());
            holder.tvAprroveByHr.setText(leaveList.get(position).getApprove_by_hr());
            holder.tvRejectedBy.setText(leaveList.get(position).getRejected_by_name());
            holder.tvRejectedByHr.setText(leaveList.get(position).getRejected_by_hr());
            holder.tvPendingBy.setText(leaveList.get(position).getPending_by_name());
            holder.tvPendingByHr.setText(leaveList.get(position).getPending_by_name_hr());

            // A blank approver or rejecter name hides its row. A non-blank name shows the row
            // again.
            if (leaveList.get(position).getApprove_by_name().equals("") || leaveList.get(position).getApprove_by_name().isEmpty()) {
                holder.llApproveByName.setVisibility(View.GONE);
            } else {
                holder.llApproveByName.setVisibility(View.VISIBLE);
            }
            if (leaveList.get(position).getApprove_by_hr().equals("") || leaveList.get(position).getApprove_by_hr().isEmpty()) {
                holder.llApproveByHr.setVisibility(View.GONE);
            } else {
                holder.llApproveByHr.setVisibility(View.VISIBLE);
            }

            if (leaveList.get(position).getRejected_by_name().equals("") || leaveList.get(position).getRejected_by_name().isEmpty()) {
                holder.llRejectedBy.setVisibility(View.GONE);
            } else {
                holder.llRejectedBy.setVisibility(View.VISIBLE);
            }

            if (leaveList.get(position).getRejected_by_hr().equals("") || leaveList.get(position).getRejected_by_hr().isEmpty()) {
                holder.llRejectedByHr.setVisibility(View.GONE);
            } else {
                holder.llRejectedByHr.setVisibility(View.VISIBLE);
            }

            // Both pending rows are hidden first, then reopened by code pair. ("0","0") and
            // ("0","1") show the manager pending row, ("1","0") shows the HR pending row, and any
            // other pair leaves both hidden.
            holder.llPendingBy.setVisibility(View.GONE);
            holder.llPendingByHr.setVisibility(View.GONE);
            if (leaveList.get(position).getFld_status().equals("0") && leaveList.get(position).getFld_status_hr().equals("0")) {
                holder.llPendingBy.setVisibility(View.VISIBLE);
            }

            if (leaveList.get(position).getFld_status().equals("1") && leaveList.get(position).getFld_status_hr().equals("0")) {
                holder.llPendingByHr.setVisibility(View.VISIBLE);
            }
            if (leaveList.get(position).getFld_status().equals("0") && leaveList.get(position).getFld_status_hr().equals("1")) {
                holder.llPendingBy.setVisibility(View.VISIBLE);
            }

            //Pending Approved Btn Restriction

            if ("0".equals(reportingId)) {
                // A reportingId of "0" hides the action and type rows for every row. Otherwise the
                // action row is visible, and the type and employee rows show only when this user
                // is the row's reporting person.
                holder.llStatusBtn.setVisibility(View.GONE);
                holder.llType.setVisibility(View.GONE);
            } else if (!(userId.equals(leaveList.get(position).getFld_reporting_to_id()))) {
                holder.llStatusBtn.setVisibility(View.VISIBLE);
                holder.llType.setVisibility(View.GONE);
            } else {
                holder.llStatusBtn.setVisibility(View.VISIBLE);
                holder.llEmpName.setVisibility(View.VISIBLE);
                holder.llType.setVisibility(View.VISIBLE);
            }

            // If the application date cannot be parsed, displayDate stays null and setText(null)
            // leaves the date view empty.
            String leaveDate = leaveList.get(position).getFld_leave_application_date();

            String displayDate = null;
            try {
                displayDate = DateTimeUtils.formatDateFromDateString(leaveDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            holder.tvDate.setText(displayDate);

            // The two codes are read once per bind into the shared fields and used by the label
            // chain below.
            status = leaveList.get(position).getFld_status();
            statusTwo = leaveList.get(position).getFld_status_hr();
            System.out.println("statusTwo" + status);
            System.out.println("statusTwo" + statusTwo);
            //Pending Approved Rejected Status
            if (status.equals("0") && statusTwo.equals("0")) {
                // Checks run in order and the first match wins. ("0","0"), ("1","0") and ("0","1")
                // give a yellow Pending, and ("1","1") gives a green Approved. Examples: ("1","1")
                // gives Approved; ("0","2") gives Rejected through the first red branch.
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
                holder.tvStatus.setText("Pending");
            } else if (status.equals("1") && statusTwo.equals("1")) {
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_green);
                holder.tvStatus.setText("Approved");
            } else if (status.equals("1") && statusTwo.equals("0")) {
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
                holder.tvStatus.setText(("Pending"));

            } else if (statusTwo.equals("1") && status.equals("0")) {
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
                holder.tvStatus.setText(("Pending"));
            } else if (status.equals("0") && statusTwo.equals("2")) {
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_red);
                holder.tvStatus.setText("Rejected");
            } else if (status.equals("2") || statusTwo.equals("2")) {
                // Any remaining pair with a "2" on either side is Rejected. For example ("2","1")
                // skips every earlier branch and lands here with a red icon.
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_red);
                holder.tvStatus.setText("Rejected");
            } else if (status.equals("1") && statusTwo.equals("2")) {
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_red);
                holder.tvStatus.setText("Rejected");
            } else if (status.equals("2") && statusTwo.equals("0")) {
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_red);
                holder.tvStatus.setText("Rejected");
            }

            // "on" shows both buttons and "off" hides both. Any other value leaves the previous
            // visibility in place. An exception, such as from a null option, is printed and the
            // buttons stay as they were.
            try {
                if (leaveList.get(position).getApproveRejectOption().equals("on")) {
                    holder.btnApproved.setVisibility(View.VISIBLE);
                    holder.btnReject.setVisibility(View.VISIBLE);
                } else if (leaveList.get(position).getApproveRejectOption().equals("off")) {
                    holder.btnApproved.setVisibility(View.GONE);
                    holder.btnReject.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener captures the bind-time position. Approve sends status "1" with the
            // row's leave-taken user id.
            holder.btnApproved.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String leaveIds = leaveList.get(position).getFld_leave_id();
                    String reportingToId = leaveList.get(position).getFld_reporting_to_id();
                    String leaveTakenUserId = leaveList.get(position).getLeaveTakenUserId();
                    String status = "1";
                    leaveStatus(leaveIds, status, reportingToId, leaveTakenUserId);
                }
            });

            // Reject sends status "2" with leaveTakenUserId "0", unlike Approve, which sends the
            // row's own user id.
            holder.btnReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String leaveIds = leaveList.get(position).getFld_leave_id();
                    String reportingToId = leaveList.get(position).getFld_reporting_to_id();
                    String leaveTakenUserId = "0";
                    String status = "2";
                    leaveStatus(leaveIds, status, reportingToId, leaveTakenUserId);
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView draws no rows instead of throwing.
            return leaveList != null ? leaveList.size() : 0;
        }
    }

    /**
     * Caches every view a leave row needs, so onBindViewHolder sets fields without searching the
     * row's hierarchy again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvFromDate, tvToDate, tvType, tvReason, tvReportingReason, tvHRReason, tvStatus, tvDate, tvEmpName;
        ImageView imgStatus;
        Button btnApproved, btnReject;
        LinearLayout llStatusBtn, llEmpName, llType;
        TextView tvAprroveBy, tvAprroveByHr, tvRejectedBy, tvRejectedByHr, tvPendingBy, tvPendingByHr;
        LinearLayout llApproveByName, llApproveByHr, llRejectedBy, llRejectedByHr, llPendingBy, llPendingByHr, llText, llReportingRemark, llHRReason;


        /**
         * Looks each id up once when the holder is created. The ids must exist in
         * list_item_leave_list, or the matching field is null and binding it throws.
         */
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvFromDate = view.findViewById(R.id.tvFromDate);
            tvToDate = view.findViewById(R.id.tvToDate);
            tvType = view.findViewById(R.id.tvType);
            tvReason = view.findViewById(R.id.tvReason);
            tvReportingReason = view.findViewById(R.id.tvReportingReason);
            tvHRReason = view.findViewById(R.id.tvHRReason);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvDate = view.findViewById(R.id.tvDate);
            tvEmpName = view.findViewById(R.id.tvEmpName);
            imgStatus = view.findViewById(R.id.ivStatus);
            btnApproved = view.findViewById(R.id.btnApproved);
            llStatusBtn = view.findViewById(R.id.llStatusBtn);
            llEmpName = view.findViewById(R.id.llEmpName);
            llType = view.findViewById(R.id.llType);
            btnReject = view.findViewById(R.id.btnReject);

            //Rejected Pending  Approve
            tvAprroveBy = view.findViewById(R.id.tvAprroveBy);
            tvAprroveByHr = view.findViewById(R.id.tvAprroveByHr);
            tvRejectedBy = view.findViewById(R.id.tvRejectedBy);
            tvRejectedByHr = view.findViewById(R.id.tvRejectedByHr);
            tvPendingBy = view.findViewById(R.id.tvPendingBy);
            tvPendingByHr = view.findViewById(R.id.tvPendingByHr);

            llApproveByName = view.findViewById(R.id.llApproveByName);
            llApproveByHr = view.findViewById(R.id.llApproveByHr);
            llRejectedBy = view.findViewById(R.id.llRejectedBy);
            llRejectedByHr = view.findViewById(R.id.llRejectedByHr);
            llPendingBy = view.findViewById(R.id.llPendingBy);
            llPendingByHr = view.findViewById(R.id.llPendingByHr);
            llText = view.findViewById(R.id.llText);
            llReportingRemark = view.findViewById(R.id.llReportingRemark);
            llHRReason = view.findViewById(R.id.llHRReason);


        }
    }

    /**
     * Sets the panel's visibility and then picks the arrow from the resulting state: up when open,
     * down when closed.
     */
    private void expandSortFilter(boolean expand) {
        llSearchFilter.setVisibility(expand ? View.VISIBLE : View.GONE);

        // ImageView ka arrow change karo
        if (llSearchFilter.getVisibility() == View.VISIBLE) {
            ivExpandStateArrow.setImageResource(R.drawable.ic_round_keyboard_arrow_up_24);
        } else {
            ivExpandStateArrow.setImageResource(R.drawable.ic_round_keyboard_arrow_down_24);
        }
    }

    /**
     * Fills the status dropdown from ClassGlobal.getLeaveListStatus. Picking an item stores its id
     * as an Integer tag, which getLeaveDetails reads back as the status filter.
     */
    private void initStatusDropdown() {
        ArrayAdapter<LeaveListStatus> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinners_dropdowns, ClassGlobal.getLeaveListStatus());
        atvStatus.setAdapter(adapter);
        atvStatus.setOnItemClickListener((parent, view, position, id) -> {
            LeaveListStatus s = adapter.getItem(position);
            // The tag is stored instead of the shown text because getLeaveDetails casts it
            // straight to int.
            atvStatus.setTag(Integer.valueOf(s.getStatusId()));
        });
    }

    /**
     * Reset clears every filter and reloads. Search reloads with the current filters. Both hide
     * the keyboard and collapse the filter panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReset:
                etSearch.getText().clear();
                atvStatus.clearListSelection();
                atvStatus.getText().clear();
                // Clearing the text alone would keep the old tag. Setting -1 makes getLeaveDetails
                // leave the status key out.
                atvStatus.setTag(-1);
                etFromDate.getText().clear();
                etToDate.getText().clear();
                ClassGlobal.hideKeyboard(getActivity());
                expandSortFilter(false);
                // startLimit is not changed here, so the reload uses whatever offset is current.
                getLeaveDetails();
                break;
            case R.id.btnSearch:
                // The keyboard is hidden before the request so that the progress dialog is not
                // covered.
                ClassGlobal.hideKeyboard(getActivity());
                if (etSearch.getText().toString().trim() != null) {
                    getLeaveDetails();
                }
                expandSortFilter(false);
                break;
        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal hook runs before super.onResume; in onPause its counterpart also runs
        // before super.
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
        // Cancelling the latest timer stops a pending search task from calling getActivity after
        // the view is gone.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Opens a picker seeded from the shared calendar field and writes the picked day into editText
     * as dd-MM-yyyy, the same format the date filters send.
     */
    public void selectFromDate(final EditText editText) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Locale.US keeps the digits ASCII whatever the device locale is, so the server
                // gets the same text on every device.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                editText.setText(sdf.format(calendar.getTime()));
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
            }
        }, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Select Date");
        datePickerDialog.show();
    }

    /**
     * Same flow as selectFromDate, against the same calendar field, so picking a to date also
     * moves where the from picker opens next.
     */
    public void selectToDate(final EditText editText) {

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                editText.setText(sdf.format(calendar.getTime()));

                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
            }
        }, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Select Date");
        datePickerDialog.show();
    }


    /**
     * The local calendar is moved seven days back and used both as the picker's start date and its
     * minimum. The picker opens on the day seven days before now, and earlier days are disabled.
     */
    private void selectDateFrom(final EditText editText, final String date) {
        // The date parameter is unused here; the seven-day limit applies to any caller.
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);   // Max 7 din pehle
        long minDate = calendar.getTimeInMillis();

        long maxDate = System.currentTimeMillis();

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                editText.setText(sdf.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // minDate carries the current time of day, so seven days back counts from this moment.
        datePickerDialog.getDatePicker().setMinDate(minDate);  // max 7 din pehle

        datePickerDialog.show();
    }

    /**
     * Opens an unbounded picker on today and writes the picked day as dd-MM-yyyy. The date
     * argument only controls whether the from field is checked first.
     */
    private void selectDateTo(final EditText editText, final String date) {
        final Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                editText.setText(sdf.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Parse the from date when one is already chosen
        if (date.equals("to")) {
            try {
                // A non-empty from date that parses sets fromDate to true. A parse failure is
                // printed and the picker still opens.
                if (etFromDate.getText().toString().trim().length() > 0) {
                    Date parsedFromDate = new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString());
                    Calendar.getInstance().setTimeInMillis(parsedFromDate.getTime());
                    fromDate = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        datePickerDialog.show();
    }

    /**
     * Tells dateSetListener which field gets a date from DateTimeUtils: 1 means the from field,
     * any other value the to field.
     */
    private int dateSelectionType = 1;
    /**
     * Passed to DateTimeUtils in onCreateView. setDate writes the formatted text into the field
     * selected by dateSelectionType, and setTime is ignored.
     */
    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {
        @Override
        public void setDate(String date) {
            if (dateSelectionType == 1)
                etFromDate.setText(date);
            else
                etToDate.setText(date);
        }

        @Override
        public void setTime(String time) {
        }
    };

    /**
     * Dispatches by view id: the from field opens selectFromDate and the to field opens
     * selectToDate. Both ternary branches compute the same current date.
     */
    private final View.OnClickListener dateClickListener = v -> {
        String setStartDate;
        setStartDate = etFromDate.getText().toString().isEmpty()
                ? DateTimeUtils.getCurrentDate("dd-MM-yyyy")
                : DateTimeUtils.getCurrentDate("dd-MM-yyyy");

        if (v.getId() == R.id.etFromDate) selectFromDate(etFromDate);
        if (v.getId() == R.id.etToDate) selectToDate(etToDate);
    };
}

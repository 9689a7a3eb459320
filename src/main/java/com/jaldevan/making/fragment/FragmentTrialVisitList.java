/*
 * Loads the signed-in user's pending trial visits from the server and lists them, with an optional
 * from/to date filter. onCreateView wires the date fields, the search icon and swipe-to-refresh,
 * and each of these ends in getPendingPlotVisits, which sends the user id and two date strings and
 * then rebuilds the list's adapter from the reply. selectDate opens pickers that bound each date
 * by the other and records parsed dates that the search icon checks for order. The date strings
 * are copied from the fields only when search is tapped, so the first load sends empty dates and a
 * refresh resends the last searched range.
 */
package com.jaldevan.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTrialVisitList extends Fragment {
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    View rootview;
    RecyclerView recyclerView;
    /**
     * Fields set by onCreateView and read by the listeners and callbacks below, all on the main
     * thread.
     */
    String status;
    Calendar calendar = Calendar.getInstance();
    Gson gson = new GsonBuilder().setLenient().create();
    PendingDemoVisitAdapter pendingDemoVisitAdapter;
    /**
     * Shared with the current adapter; each successful response replaces this reference with the
     * server's list, and the next response clears whichever list it then holds.
     */
    private ArrayList<PendingDemoVisit> pendingDemoVisits = new ArrayList<>();
    EditText etFromDate;
    EditText etToDate;
    String userId;
    ImageView ivSearch;
    SwipeRefreshLayout srlTourPlanList;
    /**
     * Request parameters for getPendingPlotVisits; they start empty and change only when the
     * search icon is tapped, not when a date is picked.
     */
    String strFromDate = "", strToDate = "";
    /**
     * Parsed copies of both fields, set by the picker only when both fields hold text; they stay
     * null until then and are used just for the search order check.
     */
    Date toDateSelection = null;
    Date fromDateSelection = null;
    /**
     * Becomes true once the to-date picker opens with a from date present and is never reset; the
     * from-date picker then uses the to date as its upper limit.
     */
    boolean fromDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_tour_plan_list, container, false);
        recyclerView = rootview.findViewById(R.id.recyclerView);
        final TextView header = getActivity().findViewById(R.id.tv_logo);
        header.setVisibility(View.VISIBLE);
        header.setText("Trial Visit LIST");
        pendingDemoVisitAdapter = new PendingDemoVisitAdapter(getActivity(), pendingDemoVisits);
        final ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
        // A missing user_id yields an empty string, which is still sent as the userId parameter.
        SharedPreferences prefs_login = getActivity().getSharedPreferences("JALDEVAN", getActivity().MODE_PRIVATE);
        userId = prefs_login.getString("user_id", "");
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        ivSearch = rootview.findViewById(R.id.ivSearch);
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -7);
        String newDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(c.getTime());
        // With no input type the keyboard does not open, so the fields get text only from the date
        // picker in the dd-MM-yyyy form the parsing code expects.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);
        srlTourPlanList = rootview.findViewById(R.id.srlTourPlanList);
        srlTourPlanList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        // After a three-second delay the spinner stops and the list reloads; the getView check
        // skips both if the fragment's view was destroyed during the wait, which would otherwise
        // touch views no longer shown.
        srlTourPlanList.setOnRefreshListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                srlTourPlanList.setRefreshing(false);
                getPendingPlotVisits();
            }
        }, 3000));
        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(etFromDate, "from");
            }
        });
        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The to-date picker sets its minimum from the from-date text, so a to date can
                // only be picked after a from date exists.
                if(!etFromDate.getText().toString().trim().isEmpty()){
                    try {
                        selectDate(etToDate,"to");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    ClassGlobal.showWarningDialog(getActivity(), "Please Enter From Date.!", null);
                }
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strFromDate = etFromDate.getText().toString().trim();
                strToDate = etToDate.getText().toString().trim();
                // Dates are compared only when both were parsed; for example from 15-03-2024 and
                // to 10-03-2024 gives compareTo > 0 and a warning, and no request is sent. Equal
                // dates pass.
                if (fromDateSelection != null && toDateSelection != null && fromDateSelection.compareTo(toDateSelection) > 0) {
                    ClassGlobal.showWarningDialog(getActivity(), "Please Enter Greater  To Date.!", null);
                }
                else {
                    // Without a connection the tap does nothing, with no message.
                    if (cd.isConnectingToInternet()) {
                        getPendingPlotVisits();
                    }
                }
            }
        });
        // First load: strFromDate and strToDate are still empty here, so the server gets blank
        // date filters.
        if (cd.isConnectingToInternet()) {
            getPendingPlotVisits();
        } else {
            Toast.makeText(getActivity(), "No Internet Connection..!", Toast.LENGTH_SHORT).show();
        }
        return rootview;
    }

    private void selectDate(final EditText editText, String dateType) {
        // A new Calendar at the current time, so the picker opens on today and, in the from
        // branch, today becomes the default upper limit.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                // The text is written before parsing, so the fields always hold the newly picked
                // date even if parsing below fails.
                editText.setText(format.format(calendar.getTime()));
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                    // Both Date fields are updated together only when both fields have text;
                    // otherwise they keep their previous values.
                    if (etToDate.getText().toString().equals("") || etFromDate.getText().toString().equals("")) {
                    } else {
                        toDateSelection = sdf.parse(etToDate.getText().toString());
                        fromDateSelection = sdf.parse(etFromDate.getText().toString());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The bounds are set before show(), so they apply from the moment the dialog opens.
        if (dateType.equals("to")) {
            if (etFromDate.getText().toString().trim().length() > 0) {

                // The lower bound is the chosen from date, so a to date cannot be earlier than it.
                try {
                    dpd.getDatePicker().setMinDate(new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString().trim()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Set even if the parse above failed, so later from-date pickers use the to-date
                // branch.
                fromDate = true;
            }
        } else {
            // Limits the from date to the chosen to date, or to today when none is chosen yet.

            try {
                if (fromDate && etToDate.getText().toString().trim().length() > 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = sdf.parse(etToDate.getText().toString());
                    Calendar c2 = Calendar.getInstance();
                    c2.setTimeInMillis(date.getTime());
                    dpd.getDatePicker().setMaxDate(c2.getTimeInMillis());
                } else {
                    // Here calendar still holds the current time, because onDateSet runs only
                    // after a date is picked.
                    dpd.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dpd.setTitle("Select Date");
        dpd.show();
    }

    /**
     * Builds one row per visit from the list passed in; the fragment creates a new instance for
     * each server response instead of changing an existing one.
     */
    public class PendingDemoVisitAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        ArrayList<PendingDemoVisit> pendingDemoVisits;
        private Context context;

        public PendingDemoVisitAdapter(Context context, ArrayList<PendingDemoVisit> pendingDemoVisits) {
            this.context = context;
            this.pendingDemoVisits = pendingDemoVisits;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_trial_visit, viewGroup, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

            // The follow-up date from the server is turned into a Date by DateTimeUtils and shown
            // as dd-MM-yyyy.
            String fld_followup_date = DateTimeUtils.getFormattedDate(DateTimeUtils.getDateFromString(null, pendingDemoVisits.get(position).getFldFollowupDate()), "dd-MM-yyyy");
            holder.tvDate.setText(fld_followup_date);
            holder.tvFarmerName.setText(pendingDemoVisits.get(position).getFldFarmer());
            holder.tvPlot.setText(pendingDemoVisits.get(position).getFldCropName());
            // Only a status of "0" changes the status icon and text; for any other value they keep
            // what the row last showed.
            if (pendingDemoVisits.get(position).getFldPlotStatus().equals("0")) {
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
                holder.tvStatus.setText("Pending");
            }

        }

        @Override
        public int getItemCount() {
            // Handles a null list, which can happen if the server's result field is missing, by
            // showing no rows.
            return (null != pendingDemoVisits ? pendingDemoVisits.size() : 0);
        }
    }

    /**
     * Caches the row's child views once per inflated row so onBindViewHolder does not search the
     * layout again on each bind.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvFarmerName;
        TextView tvPlot;
        TextView tvDate;
        ImageView ivComplete;
        LinearLayout llTourPatch;
        ImageView ivStatus;
        TextView tvStatus;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvFarmerName = itemView.findViewById(R.id.tvFarmerName);
            tvPlot = itemView.findViewById(R.id.tvPlot);
            tvDate = itemView.findViewById(R.id.tvDate);
            llTourPatch = itemView.findViewById(R.id.llTourPatch);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            tvStatus = itemView.findViewById(R.id.tvStatus);

        }
    }

    public void getPendingPlotVisits() {
        try {
            // The dialog cannot be cancelled by the user, so it stays until one of the two
            // callbacks dismisses it.
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("fromDate", strFromDate);
            map.put("toDate", strToDate);
            // Sends userId, fromDate and toDate as a map; Retrofit runs the call in the background
            // and delivers the callbacks on the main thread.
            Call<BaseRetroResponse<ArrayList<PendingDemoVisit>>> responseCall = MyRetrofit.getRetrofitAPI().getPendingPlotVisits(map);
            responseCall.enqueue(new Callback<BaseRetroResponse<ArrayList<PendingDemoVisit>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<PendingDemoVisit>>> call, Response<BaseRetroResponse<ArrayList<PendingDemoVisit>>> response) {
                    dialog.dismiss();
                    // Empties the list the shown adapter still holds, so even on an error the old
                    // rows do not stay.
                    pendingDemoVisits.clear();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            // Replaces the reference rather than copying into the old list;
                            // earlier adapters keep pointing at the cleared list.
                            pendingDemoVisits = response.body().getResult();

                            // A new adapter and layout manager are attached on every reply, so the
                            // list scrolls back to the top after each load.
                            pendingDemoVisitAdapter = new PendingDemoVisitAdapter(getActivity(), pendingDemoVisits);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(pendingDemoVisitAdapter);
                            pendingDemoVisitAdapter.notifyDataSetChanged();


                        } else {

                            // The adapter here wraps the just-cleared list, so a false status or
                            // empty body shows an empty list under the warning.
                            pendingDemoVisitAdapter = new PendingDemoVisitAdapter(getActivity(), pendingDemoVisits);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(pendingDemoVisitAdapter);
                            pendingDemoVisitAdapter.notifyDataSetChanged();
                            String msg;
                            // The server's message is shown when present and non-empty; otherwise
                            // a fixed fallback text is used.
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                msg = response.body().getMessage();

                            } else {
                                msg = "Something Went Wrong..!";
                            }
                            ClassGlobal.showWarningDialog(getActivity(), msg, null);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply, such as a missing field in a row
                        // during binding setup, ends in one generic error dialog.
                        ClassGlobal.showErrorDialog(getActivity(), getString(R.string.error_message), null);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<PendingDemoVisit>>> call, Throwable t) {
                    dialog.dismiss();
                    // Network or conversion failures go to ClassGlobal.showResponseError with the
                    // Throwable, after the dialog is closed.
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Catches failures thrown while building the dialog or the request, before any
            // callback runs.
            ClassGlobal.showErrorDialog(getActivity(), getString(R.string.error_message), null);
        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal hook is called before super.onResume().
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // The ClassGlobal hook is called before super.onPause(), the same order as in onResume.
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

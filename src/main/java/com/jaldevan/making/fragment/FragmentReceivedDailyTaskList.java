/*
 * Shows the daily tasks received by the signed-in employee as a list that can be filtered by date
 * and loaded page by page, and lets the employee mark a task complete. onCreateView reads the user
 * id from shared preferences and wires the date fields, the search icon, swipe-to-refresh and
 * scroll paging. Each of these goes through getDailyTaskReceivedDetails, which sends the user id,
 * the offset startLimit and the last searched date strings over Retrofit. The shared offset
 * decides whether a response replaces or extends tourPlanLists, which the adapter reads by
 * reference. Tapping a row's complete icon asks for confirmation and then calls completeDailyTask.
 */
package com.jaldevan.making.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.DailyTaskReceived;
import com.jaldevan.utils.ClassConnectionDetector;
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
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("InflateParams")
@SuppressWarnings("ALL")
public class FragmentReceivedDailyTaskList extends Fragment {
    View rootview;
    TextView tvHeaderText;
    ImageView ivFragmentHeader;
    RecyclerView recyclerView;
    TourAdapter tourAdapter;
    EditText etFromDate,
            etToDate;

    RecyclerView.LayoutManager layoutManager;

    Calendar calendar = Calendar.getInstance();
    ImageView ivSearch;
    String userId, status;

    Gson gson = new GsonBuilder().setLenient().create();

    /**
     * These hold the range actually sent to the server. They stay empty until the search icon
     * copies the field text into them, so the first load and any refresh before a search send
     * empty dates.
     */
    String strFromDate = "", strToDate = "";
    /**
     * Parsed copies of both fields, filled only once both hold text. The search check uses them to
     * reject a From date that is later than the To date. They stay null until then.
     */
    Date toDateSelection = null, fromDateSelection = null;
    /**
     * Becomes true once the To picker has been opened with a From date set. From then on the From
     * picker is capped at the To date instead of at today.
     */
    boolean fromDate;

    /**
     * This one list is passed to every adapter that is built, and the network callback clears it
     * and appends to it. A notifyDataSetChanged call is therefore enough to show new rows.
     */
    private ArrayList<DailyTaskReceived> tourPlanLists = new ArrayList<>();
    /**
     * The row offset sent as "startLimit". A value of 0 marks a first page, which clears the list
     * and rebuilds the adapter. Scroll paging adds 15 to it.
     */
    private long startLimit = 0;
    SwipeRefreshLayout srlTourPlanList;

    /**
     * Builds the screen and starts the first load when a connection is reported. The loader is
     * also hooked to search, refresh and scrolling, and all of these share startLimit and the date
     * strings.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_received_daily_task_list, container, false);
        recyclerView = rootview.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // tv_logo is looked up in the hosting activity, not in this fragment's layout, so the
        // shared header shows this screen's title.
        TextView tv = getActivity().findViewById(R.id.tv_logo);
        tv.setVisibility(View.VISIBLE);
        tv.setText("My Daily Task");
        // This adapter is not attached to the list yet. The first response attaches an adapter.
        tourAdapter = new TourAdapter(getActivity(), tourPlanLists);
        ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
        SharedPreferences sp = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        userId = sp.getString("user_id", "");
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        ivSearch = rootview.findViewById(R.id.ivSearch);
        int i = 7;

        SimpleDateFormat mdformat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();

        String strDate = mdformat1.format(cal.getTime());
        // Calendar.add carries into month and year, so going seven days back from the 3rd of a
        // month lands in the previous month.
        Calendar sevenBeforeCal = Calendar.getInstance();
        sevenBeforeCal.add(Calendar.DAY_OF_YEAR, -i);
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String strSevenBeforeDate = formatter.format(sevenBeforeCal.getTime());

        // TYPE_NULL keeps the soft keyboard closed, so the date fields can only be filled from the
        // picker.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        srlTourPlanList = rootview.findViewById(R.id.srlTourPlanList);
        srlTourPlanList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        // A pull waits 3000 ms, then stops the spinner and reloads from offset 0 with the current
        // search dates.
        srlTourPlanList.setOnRefreshListener(() ->
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment's view may have been destroyed during the delay. Returning
                        // here avoids touching released views.
                        if (getView() == null) {
                            return;
                        }
                        srlTourPlanList.setRefreshing(false);
                        startLimit = 0;
                        getDailyTaskReceivedDetails();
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

                // The To picker opens only when From has text, because the To picker takes its
                // minimum date from the From field.
                if (!etFromDate.getText().toString().trim().isEmpty()) {
                    try {
                        selectDate(etToDate, "to");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ClassGlobal.showWarningDialog(getActivity(), "Please Enter From Date.!", null);
                }
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copying the text here is what makes later refreshes and scroll pages reuse the
                // searched range. The offset goes back to 0, so the results replace the current
                // rows.
                strFromDate = etFromDate.getText().toString().trim();
                strToDate = etToDate.getText().toString().trim();
                startLimit = 0;
                // The order is checked only when both Dates were parsed. For example, From 12-05
                // with To 10-05 gives a positive compareTo and shows a warning. A search with one
                // or no date goes straight to loading.
                if ((fromDateSelection != null && toDateSelection != null) && (fromDateSelection.compareTo(toDateSelection) > 0)) {
                    ClassGlobal.showWarningDialog(getActivity(), "Please Enter Greater  To Date.!", null);
                } else {
                    // When no connection is reported, nothing is loaded and no message is shown.
                    if (cd.isConnectingToInternet())
                        getDailyTaskReceivedDetails();
                }
            }
        });

        if (cd.isConnectingToInternet()) {
            startLimit = 0;
            getDailyTaskReceivedDetails();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isDragging = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = Objects.requireNonNull(recyclerView.getLayoutManager()).getChildCount();
                int totalItemCount = Objects.requireNonNull(recyclerView.getLayoutManager()).getItemCount();
                int pastVisibleItems = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                // Fires once the last loaded row is on screen. While the pages asked for so far
                // came back (nearly) full, the offset moves on by 15 and the next page is asked
                // for. For example, after a first load the offset goes from 0 to 15, then to 30.
                // A short or missing page ends the paging.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    // findFirstVisibleItemPosition returns -1 when no row is laid out. This check
                    // stops paging in that case.
                    if (pastVisibleItems >= 0) {
                        if (tourPlanLists.size() >= startLimit + 10) {
                            startLimit += 15;
                            getDailyTaskReceivedDetails();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isDragging = false;
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    isDragging = true;
                } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    isDragging = false;
                }
            }
        });

        return rootview;
    }

    /**
     * Opens a date picker that writes the chosen day into editText as dd-MM-yyyy. With "to" the
     * picker cannot go before the From date. Otherwise it is capped at the To date once fromDate
     * is set and To has text, and at the current moment when it is not.
     */
    private void selectDate(EditText editText, String sDate) {
        // The picker opens on today. In the From branch the same moment is the maximum date,
        // because it is read before any day is picked.
        final Calendar newCalendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                newCalendar.set(Calendar.YEAR, year);
                // DatePicker months start at 0, like Calendar.MONTH, so the month is set without
                // adjustment.
                newCalendar.set(Calendar.MONTH, monthOfYear);
                newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                editText.setText(dateFormatter.format(newCalendar.getTime()));

                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    // Both fields are parsed only when both hold text. Otherwise the earlier Date
                    // values stay as they were.
                    if (!etToDate.getText().toString().equals("") && !etFromDate.getText().toString().equals("")) {
                        toDateSelection = formatter.parse(etToDate.getText().toString());
                        fromDateSelection = formatter.parse(etFromDate.getText().toString());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        // The To picker cannot go before the chosen From date.
        if (sDate.equals("to")) { // set minimum date for todate
            if (etFromDate.getText().toString().trim().length() > 0) {
                try {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat minFormatter = new SimpleDateFormat("dd-MM-yyyy");
                    // setMinDate takes epoch milliseconds. The parsed From date is at local
                    // midnight, so the From day itself can still be chosen.
                    datePicker.getDatePicker().setMinDate(minFormatter.parse(etFromDate.getText().toString()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                fromDate = true;
            }
        } else {
            try {
                if (fromDate && etToDate.getText().toString().trim().length() > 0) {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = formatter.parse(etToDate.getText().toString());
                    Calendar c1 = Calendar.getInstance();
                    c1.setTimeInMillis(date.getTime());
                    datePicker.getDatePicker().setMaxDate(c1.getTimeInMillis());
                } else {
                    datePicker.getDatePicker().setMaxDate(newCalendar.getTimeInMillis());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        datePicker.setTitle("Select Date");
        datePicker.show();
    }

    /**
     * Posts the user id, the offset and the date strings, and shows a dialog that blocks input
     * until a callback dismisses it. Error dialogs appear only when startLimit is 0, so a later
     * page that fails leaves the current rows on screen without any message.
     */
    public void getDailyTaskReceivedDetails() {
        try {
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage("Wait while loading..!!");
            progressDialog.setCancelable(false);
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("empId", userId);
            params.put("startLimit", String.valueOf(startLimit));
            params.put("fromDate", strFromDate);
            params.put("toDate", strToDate);
            MyRetrofit.getRetrofitAPI().getReceivedDailyTaskList(params).enqueue(new Callback<BaseRetroResponse<ArrayList<DailyTaskReceived>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<DailyTaskReceived>>> call, @NonNull Response<BaseRetroResponse<ArrayList<DailyTaskReceived>>> response) {
                    progressDialog.dismiss();

                    // The list is cleared before the status is checked, so a failed first page
                    // also empties it. The else branch then attaches an adapter over the empty
                    // list.
                    if (startLimit == 0){
                        tourPlanLists.clear();
                    }
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            // A first page replaces the rows (cleared above), a later page is
                            // added after them; a fresh adapter is built over the list for a first page.
                            tourPlanLists.addAll(response.body().getResult());

                            // The null check also attaches an adapter when a later page arrives
                            // before any adapter has been set on the list.
                            if (startLimit == 0 || recyclerView.getAdapter() == null) {
                                tourAdapter = new TourAdapter(getActivity(), tourPlanLists);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setAdapter(tourAdapter);
                            }
                            tourAdapter.notifyDataSetChanged();
                        } else {
                            // A failed later page changes no rows. startLimit has already moved
                            // forward by then.
                            if (startLimit == 0) {
                                tourAdapter = new TourAdapter(getActivity(), tourPlanLists);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setAdapter(tourAdapter);
                                tourAdapter.notifyDataSetChanged();
                                String strresponse;
                                if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    strresponse = response.body().getMessage();
                                } else {
                                    strresponse = "Something Went Wrong..!";
                                }
                                ClassGlobal.showWarningDialog(getActivity(), strresponse, null);
                            }
                        }
                    } catch (Exception e) {
                        // An exception while handling the body is reported only for a first page.
                        if (startLimit == 0)
                            ClassGlobal.showErrorDialog(getActivity(), getString(R.string.error_message), null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<DailyTaskReceived>>> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    if (startLimit == 0)
                        ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // This catch covers failures while building the dialog or the request, before any
            // callback runs.
            ClassGlobal.showErrorDialog(getActivity(), getString(R.string.error_message), null);
        }
    }

    /**
     * Sends the user id and the task's detail id to complete one task. A true status shows a
     * success dialog whose action pops the activity's back stack and leaves this screen. Any other
     * reply shows a warning instead.
     */
    private void completeDailyTask(String taskDetId) {

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("empId", String.valueOf(userId));
        params.put("dailyTaskDetId", taskDetId);
        MyRetrofit.getRetrofitAPI().completeDailyTask(params).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseRetroResponse<String>> call, @NonNull Response<BaseRetroResponse<String>> response) {
                progressDialog.dismiss();
                try {
                    String message;
                    // The message is chosen before the status check, so the success dialog and the
                    // warning both show the server's text when there is any, and a fallback text
                    // otherwise.
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        message = response.body().getMessage();
                    } else {
                        message = "Something went wrong..!";
                    }
                    if (response.body() != null && response.body().getStatus()) {
                        ClassGlobal.showTourSuccessDialog(getActivity(), message, view ->
                                getActivity().getSupportFragmentManager().popBackStack());
                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), message, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseRetroResponse<String>> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    /**
     * Binds DailyTaskReceived rows from the list it is given. Because that list is the fragment's
     * tourPlanLists, rows added by the loader appear after notifyDataSetChanged.
     */
    public class TourAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        ArrayList<DailyTaskReceived> tourPlanListArrayList;
        private Context context;

        public TourAdapter(Context context, ArrayList<DailyTaskReceived> leaveList) {
            this.context = context;
            this.tourPlanListArrayList = leaveList;
        }

        @Override
        @NonNull
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_received_daily_list, parent, false);

            return new RecyclerViewHolder(view);
        }

        /**
         * Fills each text view from the item at position. It then sets the status marker and a
         * confirm-then-complete action on the row's complete icon.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") final int position) {


            holder.tvDate.setText(tourPlanListArrayList.get(position).getTaskDate());
            holder.tvDailyTask.setText(tourPlanListArrayList.get(position).getTaskName());
            holder.tvDescription.setText(tourPlanListArrayList.get(position).getTaskDescription());
            holder.tvDailyTaskDateTime.setText(tourPlanListArrayList.get(position).getFld_meeting_datetime());
            holder.tvDailyTaskName.setText(tourPlanListArrayList.get(position).getFld_adm_name());

            // Status "0" is shown as Pending with a yellow marker; others as the layout's Completed.
            if (tourPlanListArrayList.get(position).getFld_status().equals("0")) {
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
                holder.tvStatus.setText("Pending");
            } else {
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);
                holder.tvStatus.setText("Completed");
            }

            // The id is captured on each bind, and the listener is replaced each time. A recycled
            // holder therefore always completes the task of the row it currently shows.
            final String taskDetId = tourPlanListArrayList.get(position).getFld_daily_task_det_id();
            holder.ivComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Are you sure you want to complete daily task?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // Uses the task id captured when the row was bound.
                                        completeDailyTask(taskDetId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            });

        }

        @Override
        public int getItemCount() {

            // A null list gives zero rows.
            return tourPlanListArrayList != null ? tourPlanListArrayList.size() : 0;
        }
    }

    /**
     * Looks up each row's child views once per inflated layout, so binding does not search the
     * view tree again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvDailyTask, tvDescription, tvDate, tvDailyTaskName, tvDailyTaskDateTime, tvStatus;
        LinearLayout llTourPatch;
        ImageView ivComplete, ivStatus;

        public RecyclerViewHolder(View view_) {
            super(view_);
            view = view_;
            tvDailyTask = view.findViewById(R.id.tvDailyTask);
            tvDescription = view.findViewById(R.id.tvDescription);
            tvDate = view.findViewById(R.id.tvDate);
            llTourPatch = view.findViewById(R.id.llTourPatch);
            ivComplete = view.findViewById(R.id.ivComplete);
            ivStatus = view.findViewById(R.id.ivStatus);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvDailyTaskName = view.findViewById(R.id.tvDailyTaskName);
            tvDailyTaskDateTime = view.findViewById(R.id.tvDailyTaskDateTime);
        }
    }

    /**
     * ClassGlobal is called before the framework's resume. It is paired with the call in onPause.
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
}

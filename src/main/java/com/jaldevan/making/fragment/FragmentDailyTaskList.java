/*
 * Shows a paged list of daily tasks for the user id saved in shared preferences, with an optional
 * filter by from and to dates picked through date dialogs. getTourDetails posts empId, startLimit,
 * fromDate and toDate to the server. A startLimit of 0 clears tourPlanLists and binds a fresh
 * adapter; the scroll listener raises startLimit by 15 to append later pages to the same list.
 * Pull-to-refresh, the search icon and view creation each reset startLimit to 0 before fetching.
 * Each row's complete icon calls completeDailyTask, which on success leaves this screen by popping
 * the back stack.
 */
package com.jaldevan.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.DailyTask;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.FragmentCallback;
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

/**
 * Fragment state lives in fields shared by the listeners, the date pickers and the network
 * callbacks, so a value set in one place is read later by another.
 */
public class FragmentDailyTaskList extends Fragment {
    View rootview;

    TextView tvHeaderText, tvAddDailyTask;
    ImageView ivFragmentHeader, ivSearch;
    SwipeRefreshLayout srlTourPlanList;

    EditText etFromDate, etToDate;

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    String status;
    String userId;

    ArrayList<DailyTask> dailyTaskArrayList = new ArrayList<>();
    ArrayList<DailyTask> dailyTasks = new ArrayList<>();
    FragmentCallback fragmentCallback;

    Calendar calendar = Calendar.getInstance();
    Gson gson = new GsonBuilder().setLenient().create();

    String strFromDate = "";
    String strToDate = "";
    /**
     * Set to true once the to-date picker has been opened while a from date was present; after
     * that, the from-date picker is capped at the chosen to date instead of today.
     */
    boolean fromDate;

    /**
     * Both dates are parsed from the fields after a pick, but only when both fields hold text, and
     * they stay null until then; the search icon compares them.
     */
    Date toDateSelection = null;
    Date fromDateSelection = null;
    TourAdapter tourAdapter;
    /**
     * Rows on screen; the adapter holds this same list object, so adding to it and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private ArrayList<DailyTask> tourPlanLists = new ArrayList<>();

    /**
     * Row offset sent as startLimit; 0 means the first page, which replaces the list instead of
     * appending to it.
     */
    private long startLimit = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.xml_tour_plan_list, container, false);

        recyclerView = rootview.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());

        LinearLayoutManager horizontalLayoutManager = (LinearLayoutManager) layoutManager;
        recyclerView.setLayoutManager(horizontalLayoutManager);

        // The title view belongs to the hosting activity's layout, not to this fragment's inflated
        // view.
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("Assign Daily Task List");


        // This adapter is not attached to recyclerView here; it is replaced and attached when a
        // first page answers.
        tourAdapter = new TourAdapter(getActivity(), tourPlanLists);

        ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());

        // A missing user_id gives an empty string, which is still sent as empId.
        SharedPreferences shared = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        userId = (shared.getString("user_id", ""));

        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        ivSearch = rootview.findViewById(R.id.ivSearch);
        tvAddDailyTask = rootview.findViewById(R.id.tvAddDailyTask);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String currentDate = dateFormat.format(Calendar.getInstance().getTime());

        Calendar beforeSevenDays = Calendar.getInstance();
        beforeSevenDays.add(Calendar.DAY_OF_YEAR, -7);
        String frDate = dateFormat.format(beforeSevenDays.getTime());

        // With no input type, typing does not edit the fields, so their text comes only from the
        // date pickers.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        srlTourPlanList = rootview.findViewById(R.id.srlTourPlanList);
        srlTourPlanList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);

        // After a 3000 ms delay the spinner stops and the first page is fetched again with the
        // last searched dates, not with whatever is currently in the fields.
        srlTourPlanList.setOnRefreshListener(() -> {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view may be gone once the delay ends, for example after leaving the
                    // screen, so the reload is skipped then.
                    if (getView() == null) {
                        return;
                    }
                    srlTourPlanList.setRefreshing(false);
                    startLimit = 0;
                    getTourDetails();
                }
            }, 3000);
        });

        tvAddDailyTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(new FragmentDailyTask());
            }
        });
        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectDate(etFromDate, "from");

            }
        });

        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The to-date picker opens only after a from date is chosen, because its minimum
                // date is read from that field.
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
                // Filter strings are taken only here, so dates picked but not searched do not
                // affect refresh or paging.
                strFromDate = etFromDate.getText().toString().trim();
                strToDate = etToDate.getText().toString().trim();
                startLimit = 0;

                // When both dates are known and from is after to, a warning is shown and nothing
                // is fetched. In every other case the first page is fetched if there is a
                // connection, and nothing happens when there is none.
                if (fromDateSelection != null && toDateSelection != null) {
                    if (fromDateSelection.compareTo(toDateSelection) > 0) {
                        ClassGlobal.showWarningDialog(getActivity(), "Please Enter Greater  To Date.!", null);
                    } else {
                        if (cd.isConnectingToInternet()) {
                            getTourDetails();
                        }
                    }
                } else {
                    if (cd.isConnectingToInternet()) {
                        getTourDetails();
                    }
                }
            }
        });

        // Initial load of the first page, with empty from and to dates.
        if (cd.isConnectingToInternet()) {
            startLimit = 0;
            getTourDetails();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isDragging = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // getChildCount counts the row views currently attached, not the number of items
                // in the adapter.
                int total_child_count = recyclerView.getLayoutManager().getChildCount();
                int total_items_count = recyclerView.getLayoutManager().getItemCount();

                int firstVisible = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();

                // This runs when the last item is in view, that is when visible children plus the
                // first visible index reach the item count, and the pages asked for so far came
                // back (nearly) full. For example, with 15 items and 6 children starting at index
                // 9, 6 + 9 = 15, so startLimit goes from 0 to 15 and the next page is asked for.
                if ((total_child_count + firstVisible) >= total_items_count && firstVisible >= 0 && tourPlanLists.size() >= startLimit + 10) {
                    startLimit = startLimit + 15;
                    // onScrolled can fire again before the response comes back. Since startLimit
                    // has already moved, another request waits until the list reaches the new
                    // startLimit + 10. For example, with 15 rows and startLimit now 15, 15 < 25
                    // blocks a second fetch until this page adds at least 10 rows.
                    getTourDetails();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isDragging = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isDragging = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isDragging = false;
                        break;
                }
            }
        });


        return rootview;
    }

    /**
     * Opens a date dialog starting on today and writes the picked day into editText as dd-MM-yyyy.
     * A "to" picker cannot go below the from date. A "from" picker is capped at the to date when
     * fromDate is set and a to date exists, and at today otherwise.
     */
    private void selectDate(final EditText editText, String dateType) {

        final Calendar newCalendar = Calendar.getInstance();

        final DatePickerDialog StartTime = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // Only the date fields are set, so the calendar keeps the current time of day from
                // when the picker was created.
                newCalendar.set(Calendar.YEAR, year);
                newCalendar.set(Calendar.MONTH, monthOfYear);
                newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                editText.setText(format.format(newCalendar.getTime()));

                try {
                    SimpleDateFormat sdformat = new SimpleDateFormat("dd-MM-yyyy");
                    // Both dates are reparsed together after each pick, so the search compares a
                    // matching pair; if either field is empty, the earlier values stay as they
                    // were.
                    if (!etToDate.getText().toString().equals("") && !etFromDate.getText().toString().equals("")) {
                        toDateSelection = (sdformat.parse(etToDate.getText().toString()));
                        fromDateSelection = (sdformat.parse(etFromDate.getText().toString()));
                    }
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        if (dateType.equals("to")) {
            if (etFromDate.getText().toString().trim().length() > 0) {
                // The lower bound is the chosen from date, so a to date cannot be earlier than it.
                try {
                    Date minDate = new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString().trim());
                    StartTime.getDatePicker().setMinDate(minDate.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Records that a to date may now exist, which switches the from-date picker to
                // using it as its upper limit.
                fromDate = true;
            }
        } else {
            try {
                // The to date is parsed as midnight of that day, so the from-date picker allows
                // that day but nothing after it.
                if (fromDate && etToDate.getText().toString().trim().length() > 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = sdf.parse(etToDate.getText().toString());
                    Calendar c1 = Calendar.getInstance();
                    c1.setTimeInMillis(date.getTime());
                    StartTime.getDatePicker().setMaxDate(c1.getTimeInMillis());
                } else {
                    // newCalendar still holds the time the picker was created, because the
                    // listener has not run yet, so a from date cannot be in the future.
                    StartTime.getDatePicker().setMaxDate(newCalendar.getTimeInMillis());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        StartTime.setTitle("Select Date");
        StartTime.show();
    }

    /**
     * Shows a progress dialog that cannot be dismissed by the user, sends the current filter and
     * offset, and dismisses the dialog in both onResponse and onFailure. The result handling
     * depends on whether startLimit is 0.
     */
    public void getTourDetails() {

        try {

            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();

            HashMap<String, String> map = new HashMap<>();
            map.put("empId", userId);
            map.put("startLimit",String.valueOf(startLimit));
            map.put("fromDate", strFromDate);
            map.put("toDate", strToDate);

            MyRetrofit.getRetrofitAPI().getDailyTaskList(map).enqueue(new Callback<BaseRetroResponse<ArrayList<DailyTask>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DailyTask>>> call, Response<BaseRetroResponse<ArrayList<DailyTask>>> response) {

                    dialog.dismiss();

                    // The list is cleared before the status is checked, so a failed first page
                    // leaves an empty list.
                    if (startLimit == 0) {
                        tourPlanLists.clear();
                    }

                    try {
                        if (response.body() != null && response.body().getStatus()) {

                            // A first page replaces the rows (cleared above), a later page is
                            // added after them.
                            tourPlanLists.addAll(response.body().getResult());
                            // Only the first page builds a new adapter and layout manager; later
                            // pages rely on the shared list and the notify call below.
                            if (startLimit == 0) {
                                tourAdapter = new TourAdapter(getActivity(), tourPlanLists);

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(linearLayoutManager);

                                recyclerView.setAdapter(tourAdapter);
                            }
                            tourAdapter.notifyDataSetChanged();

                        } else if (startLimit == 0) {

                            tourAdapter = new TourAdapter(getActivity(), tourPlanLists);

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(linearLayoutManager);

                            recyclerView.setAdapter(tourAdapter);
                            tourAdapter.notifyDataSetChanged();

                            String message = response.body().getMessage() == null ||
                                    response.body().getMessage().isEmpty() ? "Something Went Wrong..!" :
                                    response.body().getMessage();
                            ClassGlobal.showWarningDialog(getActivity(), message, null);

                        }

                    } catch (Exception e) {
                        // Errors on later pages show no dialog, so scrolling does not raise
                        // repeated popups; startLimit stays at the advanced value.
                        if (startLimit == 0) {
                            ClassGlobal.showErrorDialog(getActivity(), getString(R.string.error_message), null);
                        }
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DailyTask>>> call, Throwable t) {
                    dialog.dismiss();
                    // Transport failures are reported only for the first page, for the same
                    // reason.
                    if (startLimit == 0) {
                        ClassGlobal.showResponseError(getActivity(), t, null);
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors thrown while building or sending the request, before any callback
            // runs.
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), getString(R.string.error_message), null);
        }

    }

    /**
     * Marks one task detail complete for the current user with a blocking progress dialog. A true
     * status shows a success dialog whose click pops the back stack; a false status shows the
     * message as a warning.
     */
    private void completeDailyTask(String dailyTaskDetId) {

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("empId", String.valueOf(userId));
        map.put("dailyTaskDetId", dailyTaskDetId);

        MyRetrofit.getRetrofitAPI().completeDailyTask(map).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                progressDialog.dismiss();

                try {
                    // The message is read before the body is null-checked, so a null body throws
                    // here and the catch shows the generic error.
                    String message = response.body().getMessage() == null || response.body().getMessage().isEmpty() ? "Something went wrong..!" :
                            response.body().getMessage();
                    if (response.body() != null && response.body().getStatus()) {
                        // On success the screen is left instead of reloading the list, so the
                        // completed row is not updated in place.
                        ClassGlobal.showTourSuccessDialog(getActivity(), message, v -> getActivity().getSupportFragmentManager().popBackStack());


                    } else {
                        ClassGlobal.showWarningDialog(getActivity(),message,null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);

                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {

                progressDialog.dismiss();
                ClassGlobal.showResponseError(getActivity(),t,null);
            }
        });

    }

    public void onResume() {

        ClassGlobal.getOnResumeBackground(getActivity());

        super.onResume();
    }

    /**
     * Holds one row's views. At creation it saves the layout's own status text and badge
     * background so a recycled row can be reset.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView tvDailyTask, tvDescription, tvDate, tvStatus, tvDailyTaskName, tvDailyTaskDateTime;
        LinearLayout llTourPatch;
        ImageView ivComplete, ivStatus;
        CharSequence defaultStatusText;
        Drawable defaultStatusBackground;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            tvDailyTask = itemView.findViewById(R.id.tvDailyTask);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDate = itemView.findViewById(R.id.tvDate);
            llTourPatch = itemView.findViewById(R.id.llTourPatch);
            ivComplete = itemView.findViewById(R.id.ivComplete);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvDailyTaskName = itemView.findViewById(R.id.tvDailyTaskName);
            tvDailyTaskDateTime = itemView.findViewById(R.id.tvDailyTaskDateTime);
            // Without these saved defaults, a recycled row that once showed Pending would keep the
            // yellow badge for a task with another status.
            defaultStatusText = tvStatus.getText();
            defaultStatusBackground = ivStatus.getBackground();

        }
    }

    /**
     * Binds DailyTask fields to row views. It keeps the list it is given rather than a copy, so it
     * reflects every change made to tourPlanLists.
     */
    public class TourAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        ArrayList<DailyTask> tourPlanListArrayList;
        private Context context;

        public TourAdapter(Context context, ArrayList<DailyTask> leaveList) {

            this.context = context;
            tourPlanListArrayList = leaveList;

        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, final int position) {

            holder.tvDate.setText(tourPlanListArrayList.get(position).getTaskDate());
            holder.tvDailyTask.setText(tourPlanListArrayList.get(position).getTaskName());
            holder.tvDescription.setText(tourPlanListArrayList.get(position).getTaskDescription());
            holder.tvDailyTaskDateTime.setText(tourPlanListArrayList.get(position).getFld_meeting_datetime());
            holder.tvDailyTaskName.setText(tourPlanListArrayList.get(position).getFld_adm_name());
            // The click uses the position captured at bind time to look up the task detail id sent
            // to completeDailyTask.
            holder.ivComplete.setOnClickListener(v -> completeDailyTask(tourPlanListArrayList.get(position).getFld_daily_task_det_id()));

            // Only status "0" changes the badge to yellow with the text Pending. Other statuses
            // restore what the item layout set.
            if (tourPlanListArrayList.get(position).getFld_status().equals("0")) {
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
                holder.tvStatus.setText("Pending");
            } else {
                holder.ivStatus.setBackground(holder.defaultStatusBackground);
                holder.tvStatus.setText(holder.defaultStatusText);
            }

        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent for its layout params but not attached;
            // RecyclerView attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tour_list, parent, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return tourPlanListArrayList != null ? tourPlanListArrayList.size() : 0;
        }
    }


    public void onPause() {
        ClassGlobal.getOnPauseBackground();

        super.onPause();
    }


    /**
     * Empties the whole back stack, then replaces content_frame with the given fragment and
     * records that one transaction, so back from the new screen undoes only this replace.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The pop is queued and runs before the commit below, since both go through the same
        // fragment manager.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }
}

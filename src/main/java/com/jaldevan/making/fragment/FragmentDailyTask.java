/*
 * Lets the user build a list of employee tasks in a modal dialog and then send the whole list to
 * the server as one JSON array. init reads the user id from preferences and wires the two buttons.
 * It then shows the list or, if the list is empty, opens an Add dialog straight away. The dialog
 * fills the shared fields strDealerId and strDealerName through an employee lookup that waits one
 * second after typing stops. On save it inserts or replaces a DailyTask, pushes the list to the
 * callback and rebuilds the adapter. Row edit and delete clicks come back through the interface
 * methods, and date and time picks come back through setDate and setTime into the most recently
 * inflated dialog binding.
 */
package com.jaldevan.making.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.databinding.CustomDialogAddTaskBinding;
import com.jaldevan.databinding.FragmentDailyTaskBinding;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.adapter.DailyTaskAdapter;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.DailyTask;
import com.jaldevan.model.DealerNameReport;
import com.jaldevan.model.ModelReportingPersonName;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.FragmentCallback;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.RecyclerViewClickInterface;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter is built with this fragment, so onClickImageView and onClickDailyTaskDelete handle
 * its row edit and delete clicks. DateTimeUtils is built with it too, so picker results arrive
 * through setDate and setTime.
 */
public class FragmentDailyTask extends Fragment implements RecyclerViewClickInterface, DateTimeUtils.SetDateTime {

    private FragmentDailyTaskBinding fragmentDailyTaskBinding;
    /**
     * A new binding is assigned each time a dialog is inflated, and the picker and lookup
     * callbacks write into whichever binding is current at that moment.
     */
    private CustomDialogAddTaskBinding customDialogAddTaskBinding;
    private DateTimeUtils dateTimeUtils;
    /**
     * Read in init with an empty-string default, and sent as "userId" with both the task submit
     * and each employee lookup.
     */
    private String userId;

    private RecyclerView recyclerViewDailyTask;
    /**
     * Holds the tasks shown in the list. It may be replaced through setTaskDetails before the view
     * exists. Save adds or replaces entries, delete removes from it in place, and a successful
     * submit clears it.
     */
    ArrayList<DailyTask> dailyTaskArrayList = new ArrayList<>();
    DailyTaskAdapter dailyTaskAdapter;
    FragmentCallback fragmentCallback;
    LinearLayout llrvDailyTask;

    ArrayList<DealerNameReport> dealerNameArrayList=new ArrayList<>();
    private ArrayAdapter<DealerNameReport> dealerNameArrayAdapter;

    /**
     * Replaced by the server result on each successful lookup. empNameArrayAdapter is rebuilt from
     * it, and onItemClick reads the picked employee from that adapter by position.
     */
    ArrayList<ModelReportingPersonName> empNameArrayList=new ArrayList<>();
    private ArrayAdapter<ModelReportingPersonName> empNameArrayAdapter;

    /**
     * Id and name of the employee chosen in the dialog. Each dialog open resets them to "". Edit
     * prefills them from the stored task and a dropdown pick overwrites them. Emptying the text
     * field resets only the id.
     */
    String strDealerId = "", strDealerName = "";
    // auto search
    boolean isAutoCompleteTextSearched = true;

    public FragmentDailyTask() {
        // Required empty public constructor
    }

    /**
     * Returns a fragment with no arguments attached. Data and the callback reach it later through
     * setTaskDetails and setCallBack.
     */
    public static FragmentDailyTask newInstance(String param1, String param2) {
        FragmentDailyTask fragment = new FragmentDailyTask();
        Bundle args = new Bundle();
        return fragment;
    }

    /**
     * Stores the activity as the FragmentCallback. A dialog save forwards the list only when this
     * has been set; otherwise it just prints a message.
     */
    public void setCallBack(Act_Home actHome) {
        this.fragmentCallback = actHome;
    }

    /**
     * Replaces the list reference. init decides from this list's size whether to show rows or open
     * an Add dialog at once, so it has to be set before the view is created to take effect there.
     */
    public void setTaskDetails(ArrayList<DailyTask> dailyTaskArrayList) {
        this.dailyTaskArrayList = dailyTaskArrayList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentDailyTaskBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_task, container, false);
        // The binding is kept so that init, the dialog save and the delete handler can reach views
        // such as rvDailyTask and llrvDailyTask. The root is inflated with attach false and
        // returned for the fragment to host.
        return fragmentDailyTaskBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init reads views from the binding and the host activity, so it must run after the view
        // has been created.
        init();
    }

    private void init() {
        // The title view is looked up in the host activity's layout, not the fragment's, so this
        // depends on the activity containing R.id.tv_logo.
        TextView tvLogo = getActivity().findViewById(R.id.tv_logo);
        tvLogo.setVisibility(View.VISIBLE);
        tvLogo.setText("ASSIGN TASK");

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // A missing "user_id" entry leaves userId as "", and that empty value is still sent with
        // requests.
        userId = sharedPreferences.getString("user_id", "");
        recyclerViewDailyTask = fragmentDailyTaskBinding.rvDailyTask;
        // Passing this as the SetDateTime target is what routes picker results back into setDate
        // and setTime.
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), this);

        fragmentDailyTaskBinding.llAddTourPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list size is passed as the position, but in Add mode position is not read,
                // so its value does not matter.
                inflateDailyTaskDialog("Add", dailyTaskArrayList.size());
            }
        });
        fragmentDailyTaskBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no connection nothing happens and the button stays enabled. Otherwise the
                // button is disabled so that a second tap cannot send a duplicate request, and
                // both request callbacks enable it again.
                if (new ClassConnectionDetector(getActivity()).isConnectingToInternet()){
                    fragmentDailyTaskBinding.btnSubmit.setEnabled(false);
                    addDailyTask();
                }
            }
        });
        // The adapter is only built here when the list already has rows. If the list started
        // empty, dailyTaskAdapter stays null until the first dialog save builds one.
        if (dailyTaskArrayList.size() > 0) {
            initRecyclerView();
        } else {
            inflateDailyTaskDialog("Add", 0);
        }
    }

    private void initRecyclerView() {
        // The adapter receives this fragment, so it can call back for row edits and deletes.
        dailyTaskAdapter = new DailyTaskAdapter(this, dailyTaskArrayList);
        recyclerViewDailyTask.setAdapter(dailyTaskAdapter);
    }

    /**
     * A type of "Edit" prefills from the task at position, and any other type adds a new task at
     * the top. Each call inflates a fresh binding and replaces the field, so earlier dialog views
     * are no longer reached by setDate, setTime or the lookup.
     */
    private void inflateDailyTaskDialog(String type, int position) {
        customDialogAddTaskBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.custom_dialog_add_task, null, false);
        // Clearing the selection and re-enabling lookup on every open stops a pick from an earlier
        // dialog from carrying into a new Add.
        strDealerId = "";
        strDealerName = "";
        isAutoCompleteTextSearched = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the dialog closes only through Cancel or a successful save.
        builder.setCancelable(false);
        builder.setView(customDialogAddTaskBinding.getRoot());
        AlertDialog alertDialog = builder.create();
        // The transparent window background lets the custom layout's own background show instead
        // of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing these two window flags allows the soft keyboard to come up for the EditText
        // fields inside the custom view.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Listener setup is wrapped so that an exception is printed and the dialog is still shown
        // below.
        try {
            // Edit prefills the visible fields and also strDealerId and strDealerName from the
            // stored task. A new dropdown pick replaces them.
            if (type.equals("Edit")) {
                // This prefill runs before the TextWatcher is attached further down, so setting
                // the name here does not start an employee lookup.
                customDialogAddTaskBinding.atvEmpName.setText(dailyTaskArrayList.get(position).getFld_adm_name());
                strDealerId = dailyTaskArrayList.get(position).getFld_emp_id();
                strDealerName = dailyTaskArrayList.get(position).getFld_adm_name();
                customDialogAddTaskBinding.etDailyTask.setText(dailyTaskArrayList.get(position).getTaskName());
                customDialogAddTaskBinding.etDescription.setText(dailyTaskArrayList.get(position).getTaskDescription());
                customDialogAddTaskBinding.etMeetingDate.setText(dailyTaskArrayList.get(position).getTaskMeetingDate());
                customDialogAddTaskBinding.etMeetingTime.setText(dailyTaskArrayList.get(position).getTaskMeetingTime());
            }
            customDialogAddTaskBinding.etMeetingDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The date is asked for in dd-MM-yyyy form and arrives through setDate into
                    // this dialog's meeting date field.
                    dateTimeUtils.getDate("dd-MM-yyyy");
                }
            });
            customDialogAddTaskBinding.etMeetingTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picked time arrives through setTime into this dialog's meeting time
                    // field.
                    dateTimeUtils.getTime("");
                }
            });
            customDialogAddTaskBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An employee counts as chosen when the field has text, the id is not "0" and
                    // the name is not "". For example, typing a name in Add mode without picking
                    // from the dropdown leaves strDealerName as "", so the employee error is
                    // shown.
                    if (!customDialogAddTaskBinding.atvEmpName.getText().toString().isEmpty() &&
                            !strDealerId.equals("0") && !strDealerName.equals("") ){
                        // Only the task and its description are required. Meeting date and time
                        // are not checked and may be saved as empty strings.
                        if (customDialogAddTaskBinding.etDailyTask.getText().toString().isEmpty()) {
                            ClassGlobal.showErrorDialog(getActivity(), "Please insert daily task..!", null);
                        } else if (customDialogAddTaskBinding.etDescription.getText().toString().isEmpty()) {
                            ClassGlobal.showErrorDialog(getActivity(),
                                    "Please insert daily task description..!", null);
                        } else {
                            if (type.equals("Edit")) {
                                // In Edit, the id and name start from the stored task when the
                                // dialog opens, and a new pick replaces both.
                                // The first argument is today's date, not the meeting date. The
                                // whole entry is replaced.
                                dailyTaskArrayList.set(position, new DailyTask(DateTimeUtils.getCurrentDate("dd-MM-yyyy"),
                                        customDialogAddTaskBinding.etDailyTask.getText().toString(),
                                        customDialogAddTaskBinding.etDescription.getText().toString(),
                                        customDialogAddTaskBinding.etMeetingDate.getText().toString(),
                                        customDialogAddTaskBinding.etMeetingTime.getText().toString(),
                                        strDealerId,strDealerName));
                            } else {
                                // A new task is inserted at index 0, so the newest task appears
                                // first in the list.
                                dailyTaskArrayList.add(0, new DailyTask(DateTimeUtils.getCurrentDate("dd-MM-yyyy"),
                                        customDialogAddTaskBinding.etDailyTask.getText().toString(),
                                        customDialogAddTaskBinding.etDescription.getText().toString(),
                                        customDialogAddTaskBinding.etMeetingDate.getText().toString(),
                                        customDialogAddTaskBinding.etMeetingTime.getText().toString(),
                                        strDealerId,strDealerName));
                            }
                            // The whole list is sent after every save. Since an entry was just
                            // added or replaced, the list is not empty here, so the else branch is
                            // reached only when no callback has been set.
                            if (fragmentCallback != null && dailyTaskArrayList != null && !dailyTaskArrayList.isEmpty()) {
                                fragmentCallback.sendDailyTaskDetails(dailyTaskArrayList);
                            } else {
                                if (fragmentCallback == null) {
                                    // Handle the case where the FragmentCallback is null
                                    System.out.println("FragmentCallback is null. Cannot send daily task details.");
                                }
                                if (dailyTaskArrayList == null || dailyTaskArrayList.isEmpty()) {
                                    // Handle the case where dailyTaskArrayList is null or empty
                                    System.out.println("DailyTaskArrayList is null or empty. Cannot send daily task details.");
                                }
                            }
                            alertDialog.dismiss();
                            // The adapter is rebuilt on each save. This also covers the case where
                            // init built none because the list started empty. The container is
                            // made visible again because a delete may have hidden it.
                            dailyTaskAdapter = new DailyTaskAdapter(FragmentDailyTask.this, dailyTaskArrayList);
                            recyclerViewDailyTask.setItemAnimator(new DefaultItemAnimator());
                            recyclerViewDailyTask.setAdapter(dailyTaskAdapter);
                            fragmentDailyTaskBinding.llrvDailyTask.setVisibility(View.VISIBLE);
                            dailyTaskAdapter.notifyDataSetChanged();
                            // Clearing the employee field fires the watcher: strDealerId becomes
                            // "" at once, and a second later the lookup flag is set back to true.
                            customDialogAddTaskBinding.atvEmpName.setText("");
                            customDialogAddTaskBinding.etDailyTask.setText("");
                            customDialogAddTaskBinding.etDescription.setText("");

                        }
                    } else {
                        ClassGlobal.showErrorDialog(getActivity(), "Please Enter Employee Name..!", null);
                    }
                }
            });
            customDialogAddTaskBinding.atvEmpName.addTextChangedListener(new TextWatcher() {
                // Debounce window. A lookup runs only after the text has stayed unchanged for this
                // long.
                private final long DELAY = 1000; // in ms
                // One Timer per watcher, so each dialog has its own debounce timer.
                private Timer timer = new Timer();
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Emptying the field drops the chosen id but keeps strDealerName until the
                        // next pick or the next dialog open.
                        if (customDialogAddTaskBinding.atvEmpName.getText().toString().equals("")) {
                            strDealerId = "";
                        }

                        // The trimmed text is captured at change time, and that value is what the
                        // delayed task checks and searches with.
                        final String strStateName = customDialogAddTaskBinding.atvEmpName.getText().toString().trim();

                        // A cancelled Timer cannot schedule again, so a new one is created for
                        // each change. Each keystroke restarts the one-second window: typing "a"
                        // then "ab" within a second cancels the "a" task, and only "ab" is looked
                        // up.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The Timer runs this on a background thread. If the fragment has
                                // been detached by then, getActivity returns null and the task
                                // stops. Otherwise the work moves to the UI thread, because it
                                // touches views and shows dialogs.
                                Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The flag turns false when an item is picked, so the
                                            // text filled in by the pick does not start another
                                            // lookup. It turns true again once the field has been
                                            // emptied or a new dialog is opened.
                                            if (strStateName.length() > 0 && isAutoCompleteTextSearched) {
                                                getEmpList(strStateName);
                                            } else if (strStateName.length() == 0) {
                                                isAutoCompleteTextSearched = true;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }, DELAY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // A pick stores the employee's getFld_id as the id and getFld_adm_name as the name,
            // read from the adapter built by the last lookup. Edit prefill takes the id from
            // getFld_emp_id instead.
            customDialogAddTaskBinding.atvEmpName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    isAutoCompleteTextSearched = false;

                    strDealerId = empNameArrayAdapter.getItem(i).getFld_id();
                    strDealerName = empNameArrayAdapter.getItem(i).getFld_adm_name();

                    customDialogAddTaskBinding.atvEmpName.dismissDropDown();
                    // The dropdown is closed and the keyboard hidden once an employee has been
                    // chosen.
                    ClassGlobal.hideKeyboard(getActivity());
                }
            });
            customDialogAddTaskBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel closes the dialog without changing the list. The selection fields
                    // keep their values until the next open resets them.
                    alertDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown after all listeners are attached, and it is shown even if the setup
        // above threw.
        alertDialog.show();
    }

    @Override
    public void onClickImageView(int position) {
        // A row's image click reopens the dialog in Edit mode for that row, so saving replaces the
        // entry at the same index.
        inflateDailyTaskDialog("Edit", position);
    }

    @Override
    public void onClickDailyTaskDelete(int position) {
        // Deletion is confirmed first, and the row position is captured for the Yes handler.
        new AlertDialog.Builder(getActivity())
                .setMessage("Are you sure you want to delete current daily task?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            // The list container is hidden once the last task is deleted. It
                            // becomes visible again after the next dialog save.
                            dailyTaskArrayList.remove(position);
                            if (dailyTaskArrayList.isEmpty()) {
                                fragmentDailyTaskBinding.llrvDailyTask.setVisibility(View.GONE);
                            }
                            // The list was changed in place, so the adapter built in init or at
                            // the last save is told to redraw. Any exception here is printed and
                            // the dialog closes.
                            dailyTaskAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }

    /**
     * Serializes every task in the list into one JSON array, using a TypeToken so each element is
     * written with DailyTask's fields. The array is sent as a string under "dailyTaskJson"
     * together with "userId". An empty list is not blocked and is sent as "[]".
     */
    private void addDailyTask() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        // The progress dialog cannot be cancelled, and both request callbacks dismiss it.
        progressDialog.show();

        Map<String, String> map = new HashMap<>();
        JsonArray jsonArray = new Gson()
                .toJsonTree(dailyTaskArrayList,
                        new TypeToken<List<DailyTask>>() {
                        }.getType()).getAsJsonArray();
        map.put("userId", String.valueOf(userId));
        map.put("dailyTaskJson", jsonArray.toString());
        MyRetrofit.getRetrofitAPI().addDailyTaskDetails(map).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                progressDialog.dismiss();
                try {
                    fragmentDailyTaskBinding.btnSubmit.setEnabled(true);
                    String message;
                    // The server's message is shown when present and not empty; otherwise a
                    // generic text is used.
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        message = response.body().getMessage();
                    } else {
                        message = "Something went wrong..!";
                    }
                    // On a true status the list is cleared in place, and the success dialog's
                    // action pops this fragment off the back stack. A false status or a missing
                    // body shows a warning and keeps the list so it can be sent again.
                    if (response.body() != null && response.body().getStatus()) {
                        dailyTaskArrayList.clear();
                        ClassGlobal.showTourSuccessDialog(getActivity(), message, view -> {
                            getActivity().getSupportFragmentManager().popBackStack();
                        });
                        ClassGlobal.hideKeyboard(getActivity());
                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), message, null);
                    }
                } catch (Exception e) {
                    // A failure while handling the response still enables the button again and
                    // shows a generic error instead of leaving the screen stuck.
                    fragmentDailyTaskBinding.btnSubmit.setEnabled(true);
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                // On a network or conversion failure the button is enabled again and ClassGlobal
                // shows an error built from the throwable.
                fragmentDailyTaskBinding.btnSubmit.setEnabled(true);
                progressDialog.dismiss();
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    @Override
    public void setDate(String date) {
        // Called with the formatted picked date. It writes into the most recently inflated dialog
        // binding.
        customDialogAddTaskBinding.etMeetingDate.setText(date);
    }

    @Override
    public void setTime(String time) {
        // Called with the picked time. It writes into the meeting time field of the most recently
        // inflated dialog binding.
        customDialogAddTaskBinding.etMeetingTime.setText(time);
    }

    /**
     * Sends the same getEmployeeDailyTask request with only userId and handles the response the
     * same way as getEmpList, filling the employee dropdown.
     */
    public void getDealerList(final String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);

            MyRetrofit.getRetrofitAPI().getEmployeeDailyTask(map).enqueue(new Callback<BaseRetroResponse<ArrayList<ModelReportingPersonName>>>() {
                @Override
                public void onResponse(
                        Call<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> call,
                        Response<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> response) {
                    dialog.dismiss();
                    // A true status with a non-empty result installs a new adapter and opens the
                    // dropdown. Any other outcome clears the employee field and shows the server
                    // message, or the error_message string when there is none.
                    if (response.body() != null && response.body().getStatus()) {
                        empNameArrayList = response.body().getResult();
                        if (empNameArrayList != null && empNameArrayList.size() > 0) {
                            empNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_updated, R.id.text1, empNameArrayList);
                            customDialogAddTaskBinding.atvEmpName.setAdapter(empNameArrayAdapter);
                            customDialogAddTaskBinding.atvEmpName.showDropDown();
                        } else {
                            customDialogAddTaskBinding.atvEmpName.setText("");
                            String message;
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                message = response.body().getMessage();
                            } else {
                                message = getResources().getString(R.string.error_message);
                            }
                            if (getActivity() != null) {
                                ClassGlobal.showWarningDialog(getActivity(), message, null);
                            }
                        }
                    } else {
                        customDialogAddTaskBinding.atvEmpName.setText("");
                        String message;
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            message = response.body().getMessage();
                        } else {
                            message = getResources().getString(R.string.error_message);
                        }
                        if (getActivity() != null) {
                            ClassGlobal.showWarningDialog(getActivity(), message, null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> call, Throwable t) {
                    dialog.dismiss();
                    if (getActivity() != null) {
                        ClassGlobal.showWarningDialog(getActivity(), getString(R.string.error_message), null);
                    }
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
        }
    }
    /**
     * Called from the debounce task. It shows a blocking progress dialog and requests the employee
     * list for userId through getEmployeeDailyTask.
     */
    public void getEmpList(final String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            MyRetrofit.getRetrofitAPI().getEmployeeDailyTask(map).enqueue(new Callback<BaseRetroResponse<ArrayList<ModelReportingPersonName>>>() {
                @Override
                public void onResponse(
                        Call<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> call,
                        Response<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> response) {
                    dialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        // Replaces the previous result, so onItemClick positions refer to this
                        // latest list.
                        empNameArrayList = response.body().getResult();
                        if (empNameArrayList != null && empNameArrayList.size() > 0) {
                            // ArrayAdapter shows each ModelReportingPersonName's toString() in the
                            // text1 view of the spinner_dropdown_updated row layout.
                            empNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_updated, R.id.text1, empNameArrayList);
                            customDialogAddTaskBinding.atvEmpName.setAdapter(empNameArrayAdapter);
                            customDialogAddTaskBinding.atvEmpName.showDropDown();
                        } else {
                            // Clearing the field fires the watcher: the id becomes "" and, since
                            // the text is empty, the delayed task only re-enables lookup instead
                            // of searching again.
                            customDialogAddTaskBinding.atvEmpName.setText("");
                            String message;
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                message = response.body().getMessage();
                            } else {
                                message = getResources().getString(R.string.error_message);
                            }
                            if (getActivity() != null) {
                                ClassGlobal.showWarningDialog(getActivity(), message, null);
                            }
                        }
                    } else {
                        customDialogAddTaskBinding.atvEmpName.setText("");
                        String message;
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            message = response.body().getMessage();
                        } else {
                            message = getResources().getString(R.string.error_message);
                        }
                        // The warning is skipped when the fragment is no longer attached, since
                        // getActivity would be null.
                        if (getActivity() != null) {
                            ClassGlobal.showWarningDialog(getActivity(), message, null);
                        }
                    }
                }
                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> call, Throwable t) {
                    // On failure only a warning is shown. The typed text stays, so no further
                    // lookup runs until the field changes again.
                    dialog.dismiss();
                    if (getActivity() != null) {
                        ClassGlobal.showWarningDialog(getActivity(), getString(R.string.error_message), null);
                    }
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal resume hook runs before super.onResume, and its pause counterpart runs
        // in onPause before super.onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

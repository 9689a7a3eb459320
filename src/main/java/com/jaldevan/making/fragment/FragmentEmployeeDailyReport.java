/*
 * Shows one user's daily activity report for a chosen date, fetched from the server and listed in
 * a vertical RecyclerView. On creation it reads the stored user id, puts today's yyyy-MM-dd date
 * in the date field and, if online, requests both the report and the list of reporting employees.
 * Picking a date in the dialog, or an employee in the spinner, sends the report request again.
 * strUserId and strSelectedDate keep the current choices so each path can reuse the other's value.
 * Each request shows a non-cancelable progress dialog, which its callback or catch block
 * dismisses.
 */
package com.jaldevan.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.adapter.AdapterEmployeeReport;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.EmployeeReport;
import com.jaldevan.model.ModelReportingPersonName;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.MyRetrofit;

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

public class FragmentEmployeeDailyReport extends Fragment implements DateTimeUtils.SetDateTime {
    View rootView;
    AdapterEmployeeReport adapterEmployeeReport;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    private LinearLayout llBackgroundImage;
    private RecyclerView rvDailyList;
    ClassConnectionDetector cd;
    private EditText etFromDate;
    private Calendar myCalendar;
    DateTimeUtils dateTimeUtils;
    private Spinner spEmpSelect;
    private TableRow trEmpSearch;
    /**
     * strUserId starts as the logged-in user's stored id and is replaced by the id of the employee
     * picked in the spinner. strSelectedDate is the yyyy-MM-dd date last used, so it can be resent
     * when only the employee changes.
     */
    private String strUserId, strDateReport = "", strSelectedDate = "";
    private ArrayAdapter<ModelReportingPersonName> modelReportingPersonNameArrayAdapter;
    /**
     * A successful response replaces this reference with the server's result list, and each new
     * adapter is built over whichever list object is current at that moment.
     */
    ArrayList<EmployeeReport> employeeReportArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_employee_daily_report, container, false);
        init();
        return rootView;
    }

    /**
     * Parses a yyyy-MM-dd string with the Marathi locale and formats the same date again with the
     * English locale. Digits written in Marathi script therefore come out as ASCII digits, and
     * input that is already ASCII passes through with the same value.
     */
    public static String convertMarathiToEnglish(String inputDate) {
        try {
            // Define the Marathi and English date formats
            SimpleDateFormat marathiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.forLanguageTag("mr"));
            SimpleDateFormat englishFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            // Parse the Marathi date
            Date date = marathiFormat.parse(inputDate);

            // Convert the parsed date to English format
            return englishFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null; // Return null if parsing fails
        }
    }

    private void init() {
        adapterEmployeeReport = new AdapterEmployeeReport(getActivity(), employeeReportArrayList);
        TextView tv_logp = getActivity().findViewById(R.id.tv_logo);
        tv_logp.setVisibility(View.VISIBLE);
        tv_logp.setText("Employee Daily Report");
        cd = new ClassConnectionDetector(getActivity());
        trEmpSearch = rootView.findViewById(R.id.trEmpSearch);
        spEmpSelect = rootView.findViewById(R.id.spEmpSelect);
        rvDailyList = rootView.findViewById(R.id.rvDailyList);
        etFromDate = rootView.findViewById(R.id.etFromDate);
        llBackgroundImage = rootView.findViewById(R.id.llBackgroundImage);
        // If no id was ever stored, the default is an empty string, and that empty userId is what
        // the first requests send.
        SharedPreferences pref = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        strUserId = pref.getString("user_id", "");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvDailyList.setLayoutManager(mLayoutManager);
        Calendar c = Calendar.getInstance();
        // This formatter uses the device's default locale, so its digits may not be ASCII; the
        // conversion on the next line makes the value usable as a search date.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        formattedDate = convertMarathiToEnglish(formattedDate);
        etFromDate.setText(formattedDate);
        // This is the date re-sent when an employee is picked in the spinner; picking a date
        // replaces it.
        strSelectedDate = formattedDate;
        // Both requests run only when a connection is detected. Without one, no report is loaded
        // and the employee row is never shown, because only a successful names response makes it
        // visible.
        if (cd.isConnectingToInternet()) {
            getEmployeeActivityDetails(formattedDate);
            getReportingEmployeeNames();

        }
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), this);
        etFromDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // myCalendar must be created before the dialog opens, because the date listener
                // writes the picked day into it. The dialog always opens on today, not on the date
                // picked last time.
                myCalendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                Calendar tomorrow = Calendar.getInstance();
                tomorrow.add(Calendar.DAY_OF_YEAR, 0);
                dialog.show();
            }
        });
        spEmpSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ModelReportingPersonName modelReportingPersonName = (ModelReportingPersonName) spEmpSelect.getSelectedItem();
                // An item with a null id or an id of "0" (any case) is ignored, so it changes
                // neither the user nor the list. Android also fires this callback when the adapter
                // is first set, so a first item with a real id reloads the report at once.
                if (modelReportingPersonName != null && modelReportingPersonName.getFld_id() != null && !modelReportingPersonName.getFld_id().equalsIgnoreCase("0")) {
                    strUserId = modelReportingPersonName.getFld_id();
                    getEmployeeActivityDetails(strSelectedDate);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Requests the employees who report to strUserId and binds them to the spinner with the same
     * layout for the closed view and the dropdown. ArrayAdapter labels each entry with the model's
     * toString().
     */
    private void getReportingEmployeeNames() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {

            HashMap<String, String> requestmap = new HashMap<>();
            requestmap.put("userId", strUserId);
            MyRetrofit.getRetrofitAPI().getReportingEmployeeNames(requestmap).enqueue(new Callback<BaseRetroResponse<ArrayList<ModelReportingPersonName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> call, Response<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> response) {
                    dialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        ArrayList<ModelReportingPersonName> modelReportingPersonNameArrayList = response.body().getResult();
                        modelReportingPersonNameArrayAdapter = new ArrayAdapter<ModelReportingPersonName>(getActivity(), R.layout.spinner_dropdown, modelReportingPersonNameArrayList);
                        modelReportingPersonNameArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                        spEmpSelect.setAdapter(modelReportingPersonNameArrayAdapter);
                        modelReportingPersonNameArrayAdapter.notifyDataSetChanged();
                        trEmpSearch.setVisibility(View.VISIBLE);
                    } else {
                        // The fallback text is used when the body is null or its message is null
                        // or empty.
                        String mMessage = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Unable to get bank details";
                        Toast.makeText(getActivity(), mMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception io) {
            dialog.dismiss();
            io.printStackTrace();
            Toast.makeText(getActivity(), io.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * DatePicker reports a zero-based month, which is exactly what Calendar.MONTH expects. After a
     * pick, the field shows day-month-year followed by the weekday name, but the request still
     * uses yyyy-MM-dd. The field's text therefore no longer matches the format set in init.
     */
    private DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy EEEE");
            etFromDate.setText(sdf.format(myCalendar.getTime()));
            SimpleDateFormat sdfnew = new SimpleDateFormat("yyyy-MM-dd");
            strDateReport = sdfnew.format(myCalendar.getTime());
            String formattedDate = convertMarathiToEnglish(strDateReport);
            strSelectedDate = formattedDate;
            getEmployeeActivityDetails(formattedDate);
        }
    };

    /**
     * Sends the current strUserId and the given yyyy-MM-dd date. On success it rebuilds the list
     * adapter. On an empty result or an error it swaps the background to the no-results image and
     * shows a toast.
     */
    public void getEmployeeActivityDetails(String strDate) {


        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {

            HashMap<String, String> requestmap = new HashMap<>();
            requestmap.put("userId", strUserId);
            requestmap.put("searchDate", strDate);
            System.out.println("date :" + strDate);
            MyRetrofit.getRetrofitAPI().getEmployeeActivityDetails(requestmap).enqueue(new Callback<BaseRetroResponse<ArrayList<EmployeeReport>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<EmployeeReport>>> call, Response<BaseRetroResponse<ArrayList<EmployeeReport>>> response) {
                    dialog.dismiss();
                    // The list is cleared before the status check. The current adapter was built
                    // over this same list object, so it becomes empty even when the response turns
                    // out to be an error, and the notify in the error branch then shows no rows.
                    employeeReportArrayList.clear();

                    if (response.body() != null && response.body().getStatus()) {
                        // The result list becomes the new backing list. A null result is replaced
                        // by an empty list so the size check and the adapter always get a real
                        // list.
                        employeeReportArrayList = response.body().getResult();
                        if (employeeReportArrayList == null) {
                            employeeReportArrayList = new ArrayList<>();
                        }
                        if (employeeReportArrayList != null && employeeReportArrayList.size() > 0) {
                            llBackgroundImage.setBackgroundResource(R.mipmap.background);
                            adapterEmployeeReport = new AdapterEmployeeReport(getActivity(), employeeReportArrayList);
                            rvDailyList.setAdapter(adapterEmployeeReport);
                            adapterEmployeeReport.notifyDataSetChanged();
                        } else {
                            // An adapter is still attached for an empty result, so rows from an
                            // earlier date disappear instead of staying on screen.
                            adapterEmployeeReport = new AdapterEmployeeReport(getActivity(), employeeReportArrayList);

                            rvDailyList.setAdapter(adapterEmployeeReport);
                            adapterEmployeeReport.notifyDataSetChanged();

                            Toast.makeText(getActivity(), R.string.noRecordFound, Toast.LENGTH_SHORT).show();
                            llBackgroundImage.setBackgroundResource(R.mipmap.no_results_found);
                        }
                    } else {
                        // The fallback is the app's generic error string, used when the body is
                        // null or carries no message.
                        String mMessage = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        adapterEmployeeReport.notifyDataSetChanged();
                        Toast.makeText(getActivity(), mMessage, Toast.LENGTH_SHORT).show();
                        llBackgroundImage.setBackgroundResource(R.mipmap.no_results_found);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<EmployeeReport>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception io) {
            dialog.dismiss();
            io.printStackTrace();
            Toast.makeText(getActivity(), io.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called back by DateTimeUtils. It only writes the text field: strSelectedDate is not updated
     * and no report is requested.
     */
    @Override
    public void setDate(String date) {
        etFromDate.setText(date);
    }

    /**
     * Time values are not used by this screen and are ignored.
     */
    @Override
    public void setTime(String time) {

    }

    @Override
    public void onResume() {
        // The ClassGlobal hook runs before super.onResume(), and its pause counterpart below runs
        // before super.onPause().
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

/*
 * Shows the signed-in user's daily reports in a RecyclerView, optionally filtered by a from/to
 * date range. init wires the views and loads the list right away with empty dates. The date fields
 * are prefilled with the date seven days back and today's date, but those values are only sent
 * after Search copies them into strFromDate and strToDate. Reset clears both fields and reloads.
 * selectDate opens a date picker whose allowed range depends on the other field.
 * getDailyReportList posts userId and both dates, and builds a new DailyReportAdapter for every
 * result. The adapter colours each row by its review value and lets long remarks expand or
 * collapse.
 */
package com.jaldevan.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.DailyReportList;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Daily_Report_Form_List extends Fragment {
    View rootview;
    ClassConnectionDetector classConnectionDetector;
    /**
     * strFromDate and strToDate are the only date values sent to the server; they stay empty until
     * Search or Reset sets them.
     */
    String strUserId, targetForMonth = "", monthNo = "", targetForYear = "", strStatus = "", strFromDate = "", strToDate = "";
    RecyclerView rvDailyReportFormList;
    DailyReportAdapter dailyReportAdapter;
    Context mcontext;
    ProgressDialog dialog;
    SwipeRefreshLayout srlFarmerList;
    /**
     * refreshList gates every load: getDailyReportList does nothing while it is true. fromDate
     * becomes true once the to-date picker has been opened with a readable from date, and from
     * then on the from-date picker's maximum is the to date.
     */
    boolean refreshList = false, fromDate;
    ArrayList<DailyReportList> dailyReportLists = new ArrayList<>();
    ImageView ivSearch;
    Button btnSearch, btnReset;
    TableRow tbl_total;
    EditText etFromDate, etToDate;
    Date toDateSelection = null, fromDateSelection = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment__daily__report__form__list, container, false);
        classConnectionDetector = new ClassConnectionDetector(getActivity());

        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // Defaults to an empty string when no user id is stored, and that empty value is sent
        // as-is.
        strUserId = sharedpreferences.getString("user_id", "");

        init();
        return rootview;
    }

    private void init() {
        TextView textView = getActivity().findViewById(R.id.tv_logo);
        textView.setVisibility(View.VISIBLE);
        textView.setText("Daily Report List");
        rvDailyReportFormList = rootview.findViewById(R.id.rvDailyReportFormList);
        btnSearch = rootview.findViewById(R.id.btnSearch);
        btnReset = rootview.findViewById(R.id.btnReset);
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        ivSearch = rootview.findViewById(R.id.ivSearch);

        // This runs before the date fields are filled below, so the first request carries empty
        // fromDate and toDate.
        getDailyReportList();

        final String strCurrentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Calendar previousDay = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries, so the default from date is
        // always seven calendar days back.
        previousDay.add(Calendar.DAY_OF_YEAR, -7); // Subtract 7 days
        final String strPreviousDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(previousDay.getTime());

        // TYPE_NULL stops the soft keyboard, so dates enter the fields only through the picker,
        // always in dd-MM-yyyy form.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        etFromDate.setText(strPreviousDate);
        etToDate.setText(strCurrentDate);

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate(etFromDate, "from");
            }
        });

        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The to-date picker needs a from date because its minimum date is parsed from
                // that field.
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

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strFromDate = etFromDate.getText().toString().trim();
                strToDate = etToDate.getText().toString().trim();
                // Only a from date without a to date is rejected; both empty, or only a to date,
                // still runs the search with whatever strings are present.
                if (strFromDate.length() > 0 && strToDate.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter To Date.!", Toast.LENGTH_SHORT).show();
                    etToDate.requestFocus();
                } else {
                    getDailyReportList();
                }
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After clearing, the request sends empty dates just like the first load, and the
                // to-date picker refuses to open until a from date is picked again.
                etFromDate.getText().clear();
                etToDate.getText().clear();
                strFromDate = "";
                strToDate = "";
                getDailyReportList();
            }
        });
    }

    private void getDailyReportList() {
        if (!refreshList) {
            // This local dialog hides the dialog field, and the callbacks below close only this
            // instance.
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();
            try {
                Map<String, String> strURL = new HashMap<>();
                strURL.put("userId", strUserId);
                strURL.put("fromDate", strFromDate);
                strURL.put("toDate", strToDate);

                MyRetrofit.getRetrofitAPI().getDailyReportList(strURL).enqueue(new Callback<BaseRetroResponse<ArrayList<DailyReportList>>>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse<ArrayList<DailyReportList>>> call, Response<BaseRetroResponse<ArrayList<DailyReportList>>> response) {
                        dialog.dismiss();
                        try {
                            // A missing body or a false status falls to the else branch, which
                            // shows an empty list and a toast.
                            if (response.body() != null && response.body().getStatus()) {
                                // Replaces the list reference with the server result. An empty
                                // result clears the shown rows and shows a toast.
                                dailyReportLists = response.body().getResult();

                                // A null result also takes the else branch; the adapter's
                                // getItemCount returns 0 for a null list, so the empty adapter
                                // still binds.
                                if (dailyReportLists != null && dailyReportLists.size() > 0) {

                                    // A new adapter and layout manager are created on each
                                    // successful load instead of updating an existing adapter.
                                    dailyReportAdapter = new DailyReportAdapter(dailyReportLists, mcontext);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                    rvDailyReportFormList.setLayoutManager(layoutManager);
                                    rvDailyReportFormList.setAdapter(dailyReportAdapter);
                                    dailyReportAdapter.notifyDataSetChanged();
                                } else {
                                    // Setting a new adapter over an empty list removes the rows
                                    // shown by the previous search.
                                    dailyReportAdapter = new DailyReportAdapter(dailyReportLists, mcontext);
                                    rvDailyReportFormList.setAdapter(dailyReportAdapter);
                                    Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                dailyReportLists = new ArrayList<>();
                                dailyReportAdapter = new DailyReportAdapter(dailyReportLists, mcontext);
                                rvDailyReportFormList.setAdapter(dailyReportAdapter);
                                dailyReportAdapter.notifyDataSetChanged();
                                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            dialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRetroResponse<ArrayList<DailyReportList>>> call, Throwable t) {
                        dialog.dismiss();
                        // getActivity() is null if the fragment was detached before the failure
                        // callback, so the toast is skipped.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Unable to load reports. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                dialog.dismiss();
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a picker starting at today and writes the chosen day back as dd-MM-yyyy. For "to", the
     * range runs from the parsed from date up to now. For "from", the maximum is the to date once
     * fromDate is set and the to field is not empty; otherwise the maximum is now. For example,
     * with the default fields, the first from-picker is capped at now, but after the to-picker has
     * been opened once, the from-picker is capped at the to field's date.
     */
    private void selectDate(final EditText etDate, String strDateTypeEntry) {
        // This calendar supplies both the picker's initial date and its max date; onDateSet
        // changes it only later, so the cap is the moment the picker opened.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker distring, int pyear, int pmonthOfYear, int pdayOfMonth) {
                calendar.set(Calendar.YEAR, pyear);
                calendar.set(Calendar.MONTH, pmonthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, pdayOfMonth);
                String format = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
                etDate.setText(sdf.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        if (strDateTypeEntry.equals("to")) {
            try {
                if (etFromDate.getText().toString().trim().length() > 0) {
                    // Parsing without a time gives midnight of the from date, so that whole day is
                    // selectable as the minimum.
                    Date date = new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString());
                    Calendar calendarDate = Calendar.getInstance();
                    calendarDate.setTimeInMillis(date.getTime());
                    pickerDialog.getDatePicker().setMinDate(calendarDate.getTimeInMillis());
                    pickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    // If parsing throws, the flag is not set and neither min nor max is applied to
                    // this picker.
                    fromDate = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Without the fromDate flag, a filled to field (such as the prefilled today) does
                // not limit the from picker.
                if (fromDate && etToDate.getText().toString().trim().length() > 0) {
                    Date date = new SimpleDateFormat("dd-MM-yyyy").parse(etToDate.getText().toString());
                    Calendar calendarDate = Calendar.getInstance();
                    calendarDate.setTimeInMillis(date.getTime());
                    pickerDialog.getDatePicker().setMaxDate(calendarDate.getTimeInMillis());
                } else {
                    pickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        pickerDialog.setTitle("Select Date");
        pickerDialog.show();
    }

    /**
     * Holds the list reference it is given; onBindViewHolder reads it by position, and
     * getItemCount guards against null.
     */
    public class DailyReportAdapter extends RecyclerView.Adapter<DailyReportAdapter.DailyReportClass> {
        ArrayList<DailyReportList> dailyReportList;
        Context context;

        public DailyReportAdapter(ArrayList<DailyReportList> dailyReportList, Context context) {
            this.dailyReportList = dailyReportList;
            this.context = context;
        }

        @NonNull
        @Override
        public DailyReportClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_daily_report, parent, false);
            return new DailyReportClass(view);
        }


        @Override
        public void onBindViewHolder(@NonNull final DailyReportClass holder, int position) {
            DailyReportList dailyReportList = this.dailyReportList.get(position);
            // The three review values "Bad", "Excellent" and "Very Good" map to red, green and
            // yellow for both review and date. Any other value keeps the layout's colour. A null
            // review falls through to the last branch.
            if ("Bad".equals(dailyReportList.getFld_review())) {
                holder.tvRemark.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                holder.tvDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                holder.tvRemark.setText("Review : " + dailyReportList.getFld_review());
                holder.tvDate.setText(dailyReportList.getFld_datetime());
            } else if ("Excellent".equals(dailyReportList.getFld_review())) {
                holder.tvRemark.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
                holder.tvDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
                holder.tvRemark.setText("Review : " + dailyReportList.getFld_review());
                holder.tvDate.setText(dailyReportList.getFld_datetime());
            } else if ("Very Good".equals(dailyReportList.getFld_review())) {
                holder.tvRemark.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow));
                holder.tvDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow));
                holder.tvRemark.setText("Review : " + dailyReportList.getFld_review());
                holder.tvDate.setText(dailyReportList.getFld_datetime());
            } else {
                // Holders are recycled, so the colours captured at creation must be restored here;
                // otherwise a row reused from a "Bad" item would stay red.
                holder.tvRemark.setTextColor(holder.defaultRemarkColors);
                holder.tvDate.setTextColor(holder.defaultDateColors);
                holder.tvRemark.setText("Review : " + dailyReportList.getFld_review());
                holder.tvDate.setText(dailyReportList.getFld_datetime());
            }

            holder.tvMessage.setText("Remark : " + dailyReportList.getFld_daily_reporting());
            // Each bind resets the row to collapsed, since a recycled holder may still be expanded
            // from an earlier item.
            holder.tvMessage.setMaxLines(2);
            holder.tvMessage.setEllipsize(TextUtils.TruncateAt.END);
            holder.tvReadMore.setText("View More");
            // The toggle starts hidden, and the posted line check below shows it; the click
            // listener is replaced on every bind.
            holder.tvReadMore.setVisibility(View.GONE);
            holder.tvReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A max-lines value of 2 marks the collapsed state, so each click switches
                    // between two lines with an ellipsis and unlimited lines.
                    if (holder.tvMessage.getMaxLines() == 2) {
                        holder.tvMessage.setMaxLines(Integer.MAX_VALUE);
                        holder.tvMessage.setEllipsize(null);
                        holder.tvReadMore.setText("View Less");
                    } else {
                        holder.tvMessage.setMaxLines(2);
                        holder.tvMessage.setEllipsize(TextUtils.TruncateAt.END);
                        holder.tvReadMore.setText("View More");
                    }
                }
            });

            // Show "View More" only once the text is laid out and exceeds two lines
            holder.tvMessage.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.tvMessage.getLineCount() > 2) {
                        holder.tvReadMore.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so an adapter built on a null result shows nothing
            // instead of failing.
            return (dailyReportList != null ? dailyReportList.size() : 0);
        }

        public class DailyReportClass extends RecyclerView.ViewHolder {
            TextView tvRemark, tvDate, tvMessage, tvReadMore;
            CardView cvDailyReport;
            /**
             * The text colours are captured when the holder is created, before any bind changes
             * them, so the neutral branch can restore the layout's colours.
             */
            ColorStateList defaultRemarkColors, defaultDateColors;

            public DailyReportClass(View itemView) {
                super(itemView);
                tvRemark = itemView.findViewById(R.id.tvRemark);
                tvMessage = itemView.findViewById(R.id.tvMessage);
                tvDate = itemView.findViewById(R.id.tvDailyReportingDate);
                tvReadMore = itemView.findViewById(R.id.tvReadMore);
                cvDailyReport = itemView.findViewById(R.id.cvDailyReport);
                defaultRemarkColors = tvRemark.getTextColors();
                defaultDateColors = tvDate.getTextColors();
            }
        }
    }

    @Override
    public void onResume() {
        // As in the form fragment, the ClassGlobal hook runs before the superclass onResume, and
        // the pause hook before super.onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

/*
 * Shows an employee's sales or collection target against what was achieved, for a month chosen
 * from the current month and the five before it. init builds the month list with a placeholder
 * first, sets up the pie chart and wires the spinner and the sales radio button. Choosing a real
 * month while online calls getEmployeeAchievement, which stores the reply in targetAchievement and
 * draws it with setPieChartData. Toggling the sales button redraws from the stored reply without a
 * new request, taking values from either the sales or the collection fields.
 */
package com.jaldevan.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.Months;
import com.jaldevan.model.TargetAchievement;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_TargetAchievement extends Fragment {
    private PieChart pieChart;

    View rootView;
    Typeface typeface;

    RadioButton rbSales, rbCollection;
    TextInputEditText etTarget, etPendingTarget, etAchievement;
    ClassConnectionDetector cd;
    String empId = "";
    ArrayList<Months> monthsArrayList = new ArrayList<>();
    ArrayAdapter<Months> monthsArrayAdapter;
    Spinner spMonth;
    /**
     * Set from the chosen Months entry; monthNo "0" marks the placeholder.
     */
    String targetForMonth = "", monthNo = "", targetForYear = "";
    /**
     * Result of the last reply; null until a request succeeds, and a reply without a result sets
     * it back to null.
     */
    TargetAchievement targetAchievement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_target_achivement, container, false);
        init();
        return rootView;
    }

    /**
     * The adapter is created before generatePreviousMonths notifies it, and the typeface is loaded
     * before the chart code uses it.
     */
    private void init() {
        // The title view belongs to the activity's layout, not to this fragment's.
        TextView tvActionName = getActivity().findViewById(R.id.tv_logo);
        tvActionName.setVisibility(View.VISIBLE);
        tvActionName.setText("TARGET & ACHIVEMENT");
        spMonth = rootView.findViewById(R.id.spMonth);
        pieChart = rootView.findViewById(R.id.pieChart);
        etPendingTarget = rootView.findViewById(R.id.etPendingTarget);
        etAchievement = rootView.findViewById(R.id.etAchievement);
        etTarget = rootView.findViewById(R.id.etTarget);
        rbSales = rootView.findViewById(R.id.rbSales);
        rbCollection = rootView.findViewById(R.id.rbCollection);
        rbSales.setChecked(true);
        // The three number fields are display only and are written by setPieChartData.
        etAchievement.setClickable(false);
        etAchievement.setFocusable(false);
        etTarget.setClickable(false);
        etTarget.setFocusable(false);
        etPendingTarget.setClickable(false);
        etPendingTarget.setFocusable(false);
        cd = new ClassConnectionDetector(getActivity());
        SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        empId = sharedPreferences.getString("user_id", "");
        monthsArrayAdapter = new ArrayAdapter<Months>(getActivity(), R.layout.spinner_dropdown, monthsArrayList);
        monthsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spMonth.setAdapter(monthsArrayAdapter);
        String fontPath = "fonts/OpenSans-Light.ttf";
        typeface = Typeface.createFromAsset(getActivity().getAssets(), fontPath);
        generatePreviousMonths();
        initializePieChart();
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Months months = monthsArrayList.get(position);
                if (months != null) {
                    targetForMonth = months.getMonthName();
                    monthNo = String.valueOf(months.getMonthNo());
                    targetForYear = months.getYear();
                    // Both the placeholder, with monthNo 0, and having no connection end here with
                    // the same "Please Select Month" toast.
                    if (!monthNo.equals("") && !monthNo.equals("0") && cd.isConnectingToInternet()) {
                        getEmployeeAchievement();
                    } else {
                        Toast.makeText(getActivity(), "Please Select Month.!", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        rbSales.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // nothing to redraw until the achievement data has loaded
                if (targetAchievement == null) {
                    return;
                }
                // setPieChartData reads rbSales itself, so the same call draws sales when it is
                // checked and collection when it is not.
                if (isChecked) {
                    setPieChartData();
                } else {
                    setPieChartData();
                }
            }
        });

    }

    /**
     * Builds seven entries: a "SELECT MONTH" placeholder with month 0 and an empty year, then the
     * current month and the five before it, newest first. Calendar.MONTH counts from 0, hence the
     * +1. Stepping back from January gives December, and Calendar.add lowers the year with it.
     */
    private void generatePreviousMonths() {
        Calendar cal = Calendar.getInstance();
        // Locale.US gives English month names whatever the device locale is.
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM", Locale.US);
        SimpleDateFormat year_date = new SimpleDateFormat("yyyy", Locale.US);
        Months model = new Months();
        model.setMonthName("SELECT MONTH");
        model.setYear("");
        model.setMonthNo(0);
        monthsArrayList.add(model);
        for (int i = 0; i < 6; i++) {
            String month_name = month_date.format(cal.getTime());
            String year_name = year_date.format(cal.getTime());
            int monthNo = cal.get(Calendar.MONTH) + 1;
            model = new Months();
            model.setMonthName(month_name);
            model.setYear(year_name);
            model.setMonthNo(monthNo);
            monthsArrayList.add(model);
            cal.add(Calendar.MONTH, -1);
        }
        monthsArrayAdapter.notifyDataSetChanged();
        // Index 1 is the current month, so the spinner starts there instead of on the placeholder.
        spMonth.setSelection(1);

    }


    /**
     * With percent values on, each slice shows its share of the sum of entries rather than its raw
     * value, so the values from setPieChartData are drawn as shares. animateY runs a 3500 ms
     * build-up.
     */
    private void initializePieChart() {
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextTypeface(typeface);
        pieChart.setCenterText("Targets &\nAchievements");
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(65f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateY(3500, Easing.EaseInOutQuad);
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTypeface(typeface);
        pieChart.setEntryLabelTextSize(12f);
    }


    /**
     * Sends empId, monthNo and targetForYear; the month name is not sent. The user cannot cancel
     * the dialog, and it is dismissed on the reply, on a failure, and on an exception while the
     * call is built or enqueued.
     */
    private void getEmployeeAchievement() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("empId", empId);
            map.put("monthNo", monthNo);
            map.put("targetForYear", targetForYear);
            MyRetrofit.getRetrofitAPI().getEmployeeAchievement(map).enqueue(new Callback<BaseRetroResponse<TargetAchievement>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<TargetAchievement>> call, Response<BaseRetroResponse<TargetAchievement>> response) {
                    dialog.dismiss();
                    try {
                        // A body without a result leaves targetAchievement null. setPieChartData
                        // then throws, and the catch shows the generic error.
                        if (response.body() != null) {
                            targetAchievement = new TargetAchievement();
                            targetAchievement = response.body().getResult();
                            setPieChartData();

                        } else {
                            Toast.makeText(getActivity(), "No Record Found .....!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<TargetAchievement>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requires targetAchievement to be set. With target 200 and achieved 150, achievePer is 75,
     * pending is 50 and pendingPer is 25, giving slices Pending 25 and Achieved 75. With achieved
     * 120 against a target of 100, pending shows 0.0 and the slices are 0 and 120, drawn as 0% and
     * 100%.
     */
    private void setPieChartData() {
        float target = 0, achievedTarget = 0, pendingTarget = 0, achievePer = 0, pendingPer = 0;
        ArrayList<PieEntry> entries = new ArrayList<>();

        if (rbSales.isChecked()) {
            target = targetAchievement.getTarget();
            achievedTarget = targetAchievement.getAchievedSale();
        } else {
            target = targetAchievement.getTargetCollection();
            achievedTarget = targetAchievement.getAchievedCollection();
        }
        etTarget.setText(String.valueOf(target));
        if (target != 0) {
            achievePer = (achievedTarget / target) * 100;
            if (achievedTarget <= target) {
                etAchievement.setText(String.valueOf(achievedTarget));
                pendingTarget = target - achievedTarget;
                etPendingTarget.setText(String.valueOf(ClassGlobal.round(pendingTarget, 2)));
                pendingPer = 100 - achievePer;
            } else {
                etAchievement.setText(String.valueOf(achievedTarget));
                etPendingTarget.setText("0.0");
                pendingPer = 0;
            }
        } else {
            achievePer = 100;
            etAchievement.setText(String.valueOf(achievedTarget));
            etPendingTarget.setText("0.0");
            pendingPer = 0;
        }
        // When nothing is achieved, one slice labelled Target is drawn holding pendingPer, which
        // is 100 for a positive target.
        if(achievePer>0) {
            entries.add(new PieEntry(pendingPer, "Pending Target"));
            entries.add(new PieEntry(achievePer, "Achieved "));
        }else{
            entries.add(new PieEntry(pendingPer, "Target"));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Targets and Achievements");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        // Colours are applied in entry order, so the first goes to the pending or single Target
        // slice and the second to Achieved.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(236, 190, 53));
        colors.add(Color.rgb(141, 194, 80));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(typeface);
        pieChart.setData(data);
        // Clears any tapped slice before invalidate redraws with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


    @Override
    public void onResume() {
        // ClassGlobal's resume hook runs before the superclass call, and onPause calls its pause
        // hook the same way.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

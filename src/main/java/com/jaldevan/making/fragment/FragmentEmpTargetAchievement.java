/*
 * Shows an employee's monthly target against achievement as a pie chart for one of three
 * categories chosen by radio buttons: dealer, farmer or demo plot. onCreateView builds the screen
 * through init, which fills a month spinner with a placeholder plus the current and five previous
 * months and styles the chart. Picking a real month while connected posts the stored user id,
 * month number and year through Retrofit, and the reply is kept in targetAchievement.
 * setPieChartData reads the checked category from that shared object, fills the target, pending,
 * achievement and incentive texts and redraws the chart. Each radio change repeats this once data
 * has arrived.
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
import android.widget.RadioGroup;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentEmpTargetAchievement extends Fragment {

    ClassConnectionDetector cd;
    /**
     * Percent and remaining-percent values copied from the reply by the most recent redraw; each
     * redraw overwrites only the pair for the category that is checked.
     */
    double dealerPer, farmerPer, plotPer, dealerRemainingPer, farmerRemainingPer, plotRemainingPer;
    
    private PieChart pieChart;
    
    View rootView;
    
    TextView tvTarget, tvAchievement, tvPendingTarget, tvIncentive;
    
    RadioButton rbDealer, rbFarmer, rbDemoPlot;
    
    RadioGroup rgOnRadioButtonClicked;
    
    Spinner spMonth;

    ArrayAdapter<Months> monthsArrayAdapter;

    Typeface typeface;
    
    /**
     * empId comes from shared preferences and falls back to an empty string when no user_id is
     * stored; the other three are set from the spinner's chosen month, and monthNo and
     * targetForYear go into the request.
     */
    String empId = "", targetForMonth = "", monthNo = "", targetForYear="";

    /**
     * Backing list for the spinner, so a spinner position is also an index here; index 0 is the
     * placeholder row.
     */
    ArrayList<Months> monthsArrayList = new ArrayList<>();

    /**
     * Null until a reply with a result arrives; every radio listener checks it before redrawing,
     * so changing category before data arrives does nothing.
     */
    TargetAchievement targetAchievement;
    
    /**
     * Target and achieved amount for the checked category, reassigned at the start of every
     * redraw.
     */
    double target = 0.0, achievedSale = 0.0;
    
    public FragmentEmpTargetAchievement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.xml_emp_target_achivement, container, false);
        init();
        return rootView;
    }

    private void init() {
        
        // The title view is looked up in the host activity's layout rather than in rootView, so
        // the activity must contain tv_logo.
        TextView title = getActivity().findViewById(R.id.tv_logo);
        title.setVisibility(View.VISIBLE);
        title.setText("TARGET & ACHIEVEMENT");

        spMonth = rootView.findViewById(R.id.spMonth);
        pieChart = rootView.findViewById(R.id.pieChart);

        tvPendingTarget = rootView.findViewById(R.id.tvPendingTarget);
        tvIncentive = rootView.findViewById(R.id.tvIncentive);
        tvAchievement = rootView.findViewById(R.id.tvAchievement);
        tvTarget = rootView.findViewById(R.id.tvTarget);

        rbDealer = rootView.findViewById(R.id.rbDealer);
        rbFarmer = rootView.findViewById(R.id.rbFarmer);
        rbDemoPlot = rootView.findViewById(R.id.rbDemoPlot);
        
        rgOnRadioButtonClicked = rootView.findViewById(R.id.rgOnRadioButtonClicked);
        // Dealer is checked before the listeners below are attached, so this default triggers no
        // redraw.
        rbDealer.setChecked(true);

        tvAchievement.setClickable(false);
        tvAchievement.setFocusable(false);
        
        tvTarget.setClickable(false);
        tvTarget.setFocusable(false);
        
        tvPendingTarget.setClickable(false);
        tvPendingTarget.setFocusable(false);
        
        cd = new ClassConnectionDetector(getActivity());
        
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        empId = sharedPreferences.getString("user_id", "");
        
        // The adapter wraps monthsArrayList itself, so rows added later by generatePreviousMonths
        // show up after notifyDataSetChanged.
        monthsArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, monthsArrayList);
        monthsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);

        spMonth.setAdapter(monthsArrayAdapter);

        // Loaded before initializePieChart, which applies it to the center text and entry labels,
        // and before any redraw uses it for slice values.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Light.ttf");
       
        // Runs after the adapter is set on the spinner because it notifies that adapter and
        // selects position 1.
        generatePreviousMonths();

        initializePieChart();
        
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View viewId, int position, long id) {
                Months months = monthsArrayList.get(position);
                if (months != null) {
                    targetForMonth = months.getMonthName();
                    monthNo = String.valueOf(months.getMonthNo());
                    targetForYear = months.getYear();
                    // Position 0 is the placeholder with month number 0, so choosing it, or any
                    // month while offline, shows the toast instead of making a request.
                    if (!monthNo.equals("") && !monthNo.equals("0") && cd.isConnectingToInternet()) {
                        getEmployeeAchievement();
                    } else {
                        Toast.makeText(getActivity(), "Please Select Month.!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each radio listener fires both for the button being unchecked and the one being checked;
        // setPieChartData reads whichever button is checked at that moment, so either call draws
        // the newly chosen category.
        rbDealer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (targetAchievement != null) {
                    setPieChartData();
                }
            }
        });

        rbFarmer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (targetAchievement != null) {
                    setPieChartData();
                }
            }
        });

        rbDemoPlot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (targetAchievement != null) {
                    setPieChartData();
                }
            }
        });

    }

    private void checkRadioButton(int radioButtonId) {
        if (radioButtonId == R.id.rbDealer) {
            target = targetAchievement.getDealerTarget();
            achievedSale = targetAchievement.getDealerAchieve();
            setPieChartData();
        } else if (radioButtonId == R.id.rbFarmer) {
            target = targetAchievement.getFarmerTarget();
            achievedSale = targetAchievement.getFarmerAchieve();
        }
    }

    /**
     * Builds the spinner list as one placeholder then six months counting back from now. Starting
     * in February, for example, it adds February, January, then December, November, October and
     * September of the prior year, because Calendar.add rolls the year back when the month goes
     * below January.
     */
    private void generatePreviousMonths() {
        // Create an instance of Calendar
        Calendar calendar = Calendar.getInstance();

        // Formatters for the month name and the year
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.US);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);

        Months selectMonth = new Months();
        selectMonth.setMonthName("SELECT MONTH");
        selectMonth.setYear("");
        selectMonth.setMonthNo(0);
        monthsArrayList.add(selectMonth);

        // Loop to add the current and 5 previous months to the ArrayList
        for (int i = 0; i < 6; i++) {
            String monthName = monthFormat.format(calendar.getTime());
            String year = yearFormat.format(calendar.getTime());
            // Calendar.MONTH is zero-based, so adding one gives 1 for January through 12 for
            // December, the form later sent as monthNo.
            int monthNo = calendar.get(Calendar.MONTH)+1;

            Months months = new Months();
            months.setMonthName(monthName);
            months.setYear(year);
            months.setMonthNo(monthNo);

            monthsArrayList.add(months);

            // Move to the previous month
            calendar.add(Calendar.MONTH, -1);
        }

        monthsArrayAdapter.notifyDataSetChanged();
        // Position 1 is the current month, making it the default choice whose selection drives the
        // first load.
        spMonth.setSelection(1);
    }

    /**
     * Sets the chart's fixed look once; later redraws only replace its data. With percent values
     * on, each slice is drawn as its share of the sum of all entries.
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
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // The 3500 ms entry animation is started here, before any data has been set.
        pieChart.animateY(3500, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTypeface(typeface);
        pieChart.setEntryLabelTextSize(12f);
    }

    /**
     * Shows a non-cancelable progress dialog and posts empId, monthNo and targetForYear
     * asynchronously. Success, failure and an exception while building the call each dismiss the
     * dialog.
     */
    private void getEmployeeAchievement() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("empId", empId);
            hashMap.put("monthNo", monthNo);
            hashMap.put("targetForYear", targetForYear);
            
            Call<BaseRetroResponse<TargetAchievement>> getTargetAchievement = MyRetrofit.getRetrofitAPI().getEmployeeTargetAchievement(hashMap);
            getTargetAchievement.enqueue(new Callback<BaseRetroResponse<TargetAchievement>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<TargetAchievement>> call, Response<BaseRetroResponse<TargetAchievement>> response) {
                    progressDialog.dismiss();
                    // The screen was left before the reply came.
                    if (getActivity() == null) return;
                    try {
                        // Only a non-null body is used; if its result is null, the getters in
                        // setPieChartData throw, the catch below shows the error toast, and
                        // targetAchievement stays null so radio changes still do nothing.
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
                    progressDialog.dismiss();
                    // The dialog is dismissed before this check so it closes even when the screen
                    // is already gone.
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached only when creating or enqueuing the call throws at once; network errors
            // arrive in onFailure instead.
            progressDialog.dismiss();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the labels and chart for the checked radio button, falling through to demo plot
     * when neither dealer nor farmer is checked. Requires targetAchievement to be non-null.
     */
    private void setPieChartData() {

        ArrayList<PieEntry> entries = new ArrayList<>();

        if (rbDealer.isChecked()) {
            target = targetAchievement.getDealerTarget();
            achievedSale = targetAchievement.getDealerAchieve();
            dealerPer = targetAchievement.getDealerPercentage();
            dealerRemainingPer = targetAchievement.getDealerRemainingPercentage();
            tvIncentive.setText(String.valueOf(targetAchievement.getDealerIncentiveAmtEmp()));

            // With some achievement the chart shows the reply's remaining and achieved
            // percentages; with none it shows a single Target slice, which percent mode draws as
            // 100%.
            if (achievedSale > 0.0) {
                entries.add(new PieEntry((float) dealerRemainingPer, "Pending Target"));
                entries.add(new PieEntry((float) dealerPer, "Achieved "));
            } else {
                entries.add(new PieEntry((float) target, "Target"));
            }

            // Pending is target minus achieved passed to ClassGlobal.round with 2, and becomes the
            // literal 0.0 once the target is exceeded: target 100 with achieved 40 gives
            // round(60.0, 2), while achieved 120 gives 0.0.
            if (achievedSale <= target) {
                tvPendingTarget.setText(String.valueOf(ClassGlobal.round((target - achievedSale),2)));
            } else {
                tvPendingTarget.setText("0.0");
            }
            tvAchievement.setText(String.valueOf(ClassGlobal.round(dealerPer,2)));

        } else if (rbFarmer.isChecked()) {
            target = targetAchievement.getFarmerTarget();
            achievedSale = targetAchievement.getFarmerAchieve();
            farmerPer = targetAchievement.getFarmerPercentage();
            farmerRemainingPer = targetAchievement.getFarmerRemainingPercentage();
            tvIncentive.setText(String.valueOf(targetAchievement.getFarmerIncentiveAmtEmp()));
            // Same slice and text rules as the dealer branch, using the farmer fields of the
            // reply.
            if (achievedSale > 0.0) {
                entries.add(new PieEntry((float) farmerRemainingPer, "Pending Target"));
                entries.add(new PieEntry((float) farmerPer, "Achieved "));
            } else {
                entries.add(new PieEntry((float) target, "Target"));
            }
            tvAchievement.setText(String.valueOf(ClassGlobal.round(farmerPer,2)));
            if (achievedSale <= target) {
                tvPendingTarget.setText(String.valueOf(ClassGlobal.round((target - achievedSale),2)));
            } else {
                tvPendingTarget.setText("0.0");
            }

        } else {
            // Demo plot values are read from the plot fields, with the same slice and pending
            // rules as the other two branches.
            target = targetAchievement.getPlotTarget();
            achievedSale = targetAchievement.getPlotAchieve();
            plotPer = targetAchievement.getPlotPercentage();
            plotRemainingPer = targetAchievement.getPlotRemainingPercentage();
            tvIncentive.setText(String.valueOf(targetAchievement.getPlotIncentiveAmtEmp()));

            if (achievedSale > 0.0) {
                entries.add(new PieEntry((float) plotRemainingPer, "Pending Target"));
                entries.add(new PieEntry((float) plotPer, "Achieved "));
            } else {
                entries.add(new PieEntry((float) target, "Target"));
            }
            tvAchievement.setText(String.valueOf(ClassGlobal.round(plotPer,2)));
            if (achievedSale <= target) {
                tvPendingTarget.setText(String.valueOf(ClassGlobal.round((target - achievedSale),2)));
            } else {
                tvPendingTarget.setText("0.0");
            }
        }

        // The target is shown as the raw double, without the rounding applied to pending and
        // achievement.
        tvTarget.setText(String.valueOf(target));

        PieDataSet dataSet = new PieDataSet(entries, "Targets and Achievements");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setIconsOffset(new MPPointF(0, 40));

        // slice colors
        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colors apply to entries in order: the first to Pending Target or the lone Target slice,
        // the second to Achieved.
        colors.add(Color.rgb(236, 190, 53));
        colors.add(Color.rgb(141, 194, 80));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // The formatter is given the chart so it can append a percent sign when the chart's
        // percent mode is on, which initializePieChart enables.
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(typeface);
        pieChart.setData(data);
        
        // undo all highlights
        pieChart.highlightValues(null);
        // Forces the chart to redraw with the new data set.
        pieChart.invalidate();
    }

    @Override
    public void onResume() {
        // In both onResume and onPause the ClassGlobal hook runs before the superclass callback.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

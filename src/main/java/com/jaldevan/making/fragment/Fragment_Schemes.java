/*
 * Shows a list of schemes fetched from the server, filtered by a date range the user picks.
 * Creating the view builds month and year spinners that default to today's month and year. If a
 * connection is available, it also loads the scheme-period spinner and an unfiltered list. A
 * period chosen in the scheme spinner, or the search icon with the chosen year and month, calls
 * getSchemes with a from and to date. Each new request cancels the pending one held in
 * schemesCall. The result replaces the list under a new SchemeAdapter, which calls back into
 * imageOnclickShare to share a scheme image.
 */
package com.jaldevan.making.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.adapter.SchemeAdapter;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.Scheme;
import com.jaldevan.model.SchemeSpinner;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.MyRetrofit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Schemes extends Fragment implements SchemeAdapter.SchemeListener {
    View mRootview;
    ArrayList<Scheme> schemeArrayList = new ArrayList<>();
    RecyclerView recyclerView;
    Spinner spYear, spMonth, spScheme;
    ArrayList<String> yearsArraylist = new ArrayList<String>();
    ArrayList<String> monthsArray = new ArrayList<String>();
    int defaultSelectedYearPos;
    ClassConnectionDetector cd;
    ImageView imgSearch;
    /**
     * Zero-based month index, kept equal to the month spinner position; it lines up with
     * Calendar's own month numbering because the spinner lists January to December in order.
     */
    int monthPosition;
    ArrayAdapter<String> yearsArrayAdapter;
    ArrayAdapter<String> monthsArrayAdapter;
    ArrayAdapter<SchemeSpinner> schemeSpinnerArrayAdapter;
    SchemeAdapter schemeAdapter;
    RecyclerView.LayoutManager layoutManager;
    SwipeRefreshLayout srlSchemeList;
    /**
     * Text of the chosen year spinner item, parsed back to an int when searching.
     */
    String strSelectedYear;
    /**
     * Sent to the server as the startLimit value. While it is zero, an empty or failed result
     * clears the list and shows a toast.
     */
    private long startLimit = 0;
    /**
     * Latest pending scheme request, kept so a newer request can cancel it before its response
     * arrives.
     */
    private Call<BaseRetroResponse<ArrayList<Scheme>>> schemesCall;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootview = inflater.inflate(R.layout.xml_schemes, container, false);
        cd = new ClassConnectionDetector(getActivity());
        inIt();
        return mRootview;
    }



    private void inIt() {
        TextView tvLogo = getActivity().findViewById(R.id.tv_logo);
        tvLogo.setVisibility(View.VISIBLE);
        tvLogo.setText("SCHEMES");
        recyclerView = mRootview.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        // The cast holds because layoutManager was just created as a LinearLayoutManager.
        LinearLayoutManager layoutManager2 = (LinearLayoutManager) layoutManager;
        recyclerView.setLayoutManager(layoutManager2);

        spYear = mRootview.findViewById(R.id.spYear);
        spMonth = mRootview.findViewById(R.id.spMonth);
        imgSearch = mRootview.findViewById(R.id.imgSearch);
        spScheme = mRootview.findViewById(R.id.spScheme);
        // Months and years are filled before the listeners are attached, and strSelectedYear is
        // set directly in yearCalculations. This means a search tap works even before any
        // selection event fires.
        monthCalculations();
        yearCalculations();

        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strSelectedYear = spYear.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                monthPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


        // Setting the scheme spinner's adapter selects its first item, so this listener can fire
        // once the periods arrive and reload the list for the first period.
        spScheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SchemeSpinner schemeSpinner = (SchemeSpinner) spScheme.getSelectedItem();
                // The period's stored date strings are passed unchanged as the request's fromDate
                // and toDate.
                getSchemes(schemeSpinner.getFldFromDate(), schemeSpinner.getFldToDate());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When there is no connection the tap does nothing and shows no message.
                if (cd.isConnectingToInternet()) {
                    // Searches the chosen month of the chosen year, first to last day.
                    Calendar month = Calendar.getInstance();
                    // Day 1 of the chosen month. For example, year "2020" with position 1 gives 1
                    // February 2020; getActualMaximum then gives 29, so the range ends on 29
                    // February 2020. Both ends are formatted with the server date pattern in the
                    // US locale.
                    month.set(Integer.parseInt(strSelectedYear), monthPosition, 1);
                    SimpleDateFormat format = new SimpleDateFormat(DateTimeUtils.SERVER_DATE_FORMAT, Locale.US);
                    String fromDate = format.format(month.getTime());
                    month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
                    getSchemes(fromDate, format.format(month.getTime()));

                }
            }
        });

        // Offline, neither the period spinner nor the list is loaded, and nothing retries later.
        if (cd.isConnectingToInternet()) {
            getSchemesDates();
            // Empty from and to dates ask for the list without a date filter.
            getSchemes("", "");
        }

    }

    private void monthCalculations() {
        int n = 0;
        int[] months = {Calendar.JANUARY, Calendar.FEBRUARY, Calendar.MARCH,
                Calendar.APRIL, Calendar.MAY, Calendar.JUNE, Calendar.JULY,
                Calendar.AUGUST, Calendar.SEPTEMBER, Calendar.OCTOBER,
                Calendar.NOVEMBER, Calendar.DECEMBER};

        // The current month becomes the default spinner selection.
        monthPosition = Calendar.getInstance().get(Calendar.MONTH);

        // Add months to the list
        do {
            String month_name;
            // Get calendar
            Calendar calendar = Calendar.getInstance();
            // Get date format
            SimpleDateFormat monthDate = new SimpleDateFormat("MMMM");
            // Set month
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, months[n]);
            // Format month
            month_name = monthDate.format(calendar.getTime());
            // Add month to the list
            monthsArray.add(month_name);
            n++;
        } while (n < 12);

        monthsArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown, monthsArray);
        monthsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spMonth.setAdapter(monthsArrayAdapter);
        spMonth.setSelection(monthPosition);
    }

    private void yearCalculations() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        // One entry per year from 2018 to the current year inclusive; in 2021 the list is 2018,
        // 2019, 2020, 2021.
        for (int i = 2018; i <= thisYear; i++) {

            yearsArraylist.add(Integer.toString(i));

        }

        // Finds the index of the current year, which is the last entry because the list ends at
        // thisYear.
        for (int i = 0; i < yearsArraylist.size(); i++) {
            if (yearsArraylist.get(i).equals(String.valueOf(thisYear))) {
                defaultSelectedYearPos = i;
            }
        }
        yearsArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown, yearsArraylist);
        yearsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spYear.setAdapter(yearsArrayAdapter);
        spYear.setSelection(defaultSelectedYearPos);
        strSelectedYear = spYear.getSelectedItem().toString();
    }

    /**
     * Fetches the date periods for the scheme spinner behind a modal progress dialog. The dialog
     * is dismissed on every callback path and when building the request throws.
     */
    private void getSchemesDates() {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            Call<BaseRetroResponse<ArrayList<SchemeSpinner>>> call = MyRetrofit
                    .getRetrofitAPI()
                    .getSchemesDates();

            call.enqueue(new Callback<BaseRetroResponse<ArrayList<SchemeSpinner>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<SchemeSpinner>>> call, Response<BaseRetroResponse<ArrayList<SchemeSpinner>>> response) {
                    dialog.dismiss();
                    try {
                        // A null body or a false status falls to the warning dialog. That dialog
                        // shows the server's message when one is present, otherwise a fixed text.
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<SchemeSpinner> objectArrayList = response.body().getResult();
                            // The adapter is replaced only when periods arrive. An empty result
                            // leaves the spinner as it was and shows nothing.
                            if (objectArrayList.size() > 0) {
                                // ArrayAdapter fills the text1 view with each SchemeSpinner's
                                // toString value.
                                schemeSpinnerArrayAdapter = new ArrayAdapter<SchemeSpinner>(getActivity(), R.layout.spinner_dropdown_item, R.id.text1, objectArrayList);
                                spScheme.setAdapter(schemeSpinnerArrayAdapter);
                            }
                        } else {
                            String message = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()
                                    ? response.body().getMessage() : "Unable to get vehicle details";
                            ClassGlobal.showWarningDialog(getActivity(), message, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ClassGlobal.showWarningDialog(getActivity(), e.getMessage(), null);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<SchemeSpinner>>> call, Throwable t) {
                    dialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }
    }

    /**
     * Called from inIt, from both spinner and search handlers, and possibly from elsewhere since
     * it is public. Every call shows its own non-cancelable dialog, which that call's callback
     * dismisses.
     */
    public void getSchemes(String fldFromDate, String fldToDate) {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            Map<String, String> map = new HashMap<>();
            map.put("fromDate", fldFromDate);
            map.put("toDate", fldToDate);
            map.put("startLimit", String.valueOf(startLimit));
            Call<BaseRetroResponse<ArrayList<Scheme>>> call = MyRetrofit
                    .getRetrofitAPI()
                    .getSchemes(map);
            // Cancelling the earlier call stops a slower, older response from replacing the list
            // after a newer request was made.
            if (schemesCall != null)
                schemesCall.cancel();
            schemesCall = call;
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Scheme>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Scheme>>> call, Response<BaseRetroResponse<ArrayList<Scheme>>> response) {
                    dialog.dismiss();
                    try {
                        // The list is cleared and the current adapter notified first, so the
                        // RecyclerView is empty before the new result is applied or a "no scheme"
                        // toast is shown.
                        if (startLimit == 0)
                            schemeArrayList.clear();
                        if (schemeAdapter != null)
                            schemeAdapter.notifyDataSetChanged();
                        if (response.body() != null && response.body().getStatus()) {
                            // The field now points at the server's list, which the new adapter
                            // below is built on.
                            schemeArrayList = response.body().getResult();

                            if (schemeArrayList.size() > 0) {

                                // A fresh adapter and layout manager are attached on each
                                // non-empty result, with this fragment as the share listener.
                                schemeAdapter = new SchemeAdapter(schemeArrayList, Fragment_Schemes.this, getActivity());
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setAdapter(schemeAdapter);
                                schemeAdapter.notifyDataSetChanged();

                            } else {
                                // With startLimit at zero this toast is the only feedback for an
                                // empty result, since the list was already cleared above.
                                if (startLimit == 0)
                                    Toast.makeText(getActivity(), "No scheme found.!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (startLimit == 0)
                                Toast.makeText(getActivity(), "No scheme found.!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        dialog.dismiss();
                        if (startLimit == 0)
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Scheme>>> call, Throwable t) {
                    dialog.dismiss();
                    // A request cancelled by a newer getSchemes call ends here silently, after its
                    // dialog is dismissed, so no error toast appears for it.
                    if (call.isCanceled())
                        return;
                    if (startLimit == 0)
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached when building or enqueueing the request throws; the dialog shown above would
            // otherwise stay on screen.
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by SchemeAdapter with a scheme image. It saves the image to the media store and
     * offers it with a text line through the system share chooser.
     */
    @Override
    public void imageOnclickShare(Bitmap imageBitmap) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, "Hey view scheme from Sunfield Farm Supplies");
        // insertImage returns the saved image's content URI as a string, or null when saving
        // fails, which is handled next.
        String path = MediaStore.Images.Media.insertImage(
                getActivity().getContentResolver(), imageBitmap, "", null);
        if (path == null) {
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            return;
        }
        i.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        i.setType("image/*");
        startActivity(Intent.createChooser(i, "Share image via..."));
    }

    @Override
    public void onResume() {
        // The ClassGlobal hooks run before the superclass lifecycle calls, both here and in
        // onPause.
        ClassGlobal.getOnResumeBackground(getActivity());

        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();

        super.onPause();
    }
}

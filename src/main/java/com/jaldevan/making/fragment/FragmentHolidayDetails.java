/*
 * Loads the holiday list from the server once, when the view is created, and shows it in a
 * two-column grid. The two title views get an italic font from the app's assets, and the activity
 * header text is set to the screen name. The progress dialog is kept in a field so onDestroyView
 * can dismiss it if the view goes away before the response arrives. Every response and failure
 * path dismisses it only while it is still showing.
 */
package com.jaldevan.making.fragment;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.adapter.HolidayAdapter;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.Holiday;
import com.jaldevan.model.HolidayDetails;
import com.jaldevan.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHolidayDetails extends Fragment {
    View rootview;
    RecyclerView recyclerView;
    HolidayAdapter holidayDetailsAdapter;
    private ArrayList<HolidayDetails> holidayDetailsList = new ArrayList<>();
    TextView titleFirst, titleSecond;

    /**
     * Nothing in this class ever changes startLimit, so every response clears the list before
     * using it.
     */
    private long startLimit = 0;
    ArrayList<Holiday> holidayList;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_holiday_details, container, false);
        recyclerView = rootview.findViewById(R.id.recyclerView);
        titleFirst = rootview.findViewById(R.id.titleFirst);
        titleSecond = rootview.findViewById(R.id.titleSecond);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Guardian Pro Italic.ttf");
        titleFirst.setTypeface(typeface);
        titleSecond.setTypeface(typeface);
        // This adapter is not attached to the RecyclerView. The grid layout manager and the
        // adapter are set only in a successful response, so the grid stays empty until then.
        holidayDetailsAdapter = new HolidayAdapter(getActivity(), holidayDetailsList);
        holidayDetailsList = new ArrayList<>();
        // The request is only enqueued here, and its callback runs later on the main thread.
        // Starting it before init() therefore does not race with the header setup.
        getLeaveDetails();
        init();
        return rootview;

    }

    private void init() {
        TextView tv_logp = getActivity().findViewById(R.id.tv_logo);
        tv_logp.setVisibility(View.VISIBLE);
        tv_logp.setText("Holiday List");
    }

    public void getLeaveDetails() {
        try {
            final ProgressDialog dia = new ProgressDialog(getActivity());
            progressDialog = dia;
            dia.setTitle(R.string.app_name);
            dia.setMessage("Wait while loading..!!");
            dia.setCancelable(false);
            dia.show();
            HashMap<String, String> requestmap = new HashMap<>();
            // The request map is sent empty, so the holiday list does not depend on the user.
            MyRetrofit.getRetrofitAPI().getHoliday(requestmap).enqueue(new Callback<BaseRetroResponse<ArrayList<HolidayDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<HolidayDetails>>> call, Response<BaseRetroResponse<ArrayList<HolidayDetails>>> response) {
                    if (dia.isShowing())
                        dia.dismiss();
                    if (startLimit == 0) {
                        holidayDetailsList.clear();
                    }
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            response.body().getMessage();
                            // The result list replaces the field and backs a fresh adapter. Each
                            // successful response rebuilds both the adapter and the layout
                            // manager.
                            holidayDetailsList = response.body().getResult();
                            holidayDetailsAdapter = new HolidayAdapter(getActivity(), holidayDetailsList);
                            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(holidayDetailsAdapter);
                            holidayDetailsAdapter.notifyDataSetChanged();

                        } else {
                            // If the body is null, reading its message throws. The catch below
                            // then shows the generic error dialog in place of the server's
                            // message.
                            String mMessage = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Something Went Wrong..!";
                            // The fragment may have been detached by the time the callback runs,
                            // and then no dialog is shown.
                            if (getActivity() != null)
                                ClassGlobal.showWarningDialog(getActivity(), mMessage, null);
                            holidayDetailsAdapter.notifyDataSetChanged();
                            holidayDetailsList.clear();
                        }
                    } catch (Exception io) {
                        if (getActivity() != null)
                            ClassGlobal.showWarningDialog(getActivity(), getActivity().getString(R.string.error_message), null);

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<HolidayDetails>>> call, Throwable t) {
                    if (dia.isShowing())
                        dia.dismiss();
                    if (getActivity() != null)
                        ClassGlobal.showWarningDialog(getActivity(), getActivity().getString(R.string.error_message), null);

                }
            });
        } catch (Exception io) {
            io.printStackTrace();
        }
    }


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

    @Override
    public void onDestroyView() {
        // This dismisses a dialog that is still open when the view is destroyed, so it does not
        // outlive the screen. The callbacks check isShowing() before they dismiss it.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroyView();
    }
}

/*
 * Collects a free-text daily report and posts it for the user id saved in the "JALDEVAN" shared
 * preferences. The Gson, logging interceptor, OkHttp client, Retrofit instance and API service are
 * built in field initializers when the fragment is constructed, so each instance has its own
 * client. init wires the submit button, which rejects a blank remark and otherwise calls
 * insertDailyReport. insertDailyReport shows a blocking progress dialog, sends the request
 * asynchronously and, once a callback closes the dialog, either opens the home activity or shows
 * an error toast.
 */
package com.jaldevan.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.utils.RetrofitAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Fragment_Daily_Report_Form extends Fragment {

    View rootview;
    Button btn_submit;
    EditText et_remark;
    private DrawerLayout drawer;
    /**
     * strRemark holds the trimmed text and is used only for the empty check; userId is filled in
     * init and is an empty string when nothing is stored.
     */
    String strRemark, userId;
    /**
     * Lenient parsing lets Gson accept loosely formed JSON in server responses instead of
     * throwing.
     */
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    /**
     * Logs complete request and response bodies, headers included, at warning level under the tag
     * "Retro".
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w("Retro", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);
    /**
     * With five-minute connect and read timeouts, a stalled server can keep the non-cancelable
     * progress dialog on screen that long before onFailure runs.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(interceptor).build();

    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ClassGlobal.Base_Url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment__daily__report__form, container, false);
        // init must run after inflation because it looks up views through rootview.
        init();
        return rootview;
    }


    private void init() {

        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        userId = sharedpreferences.getString("user_id" , "");

        et_remark = rootview.findViewById(R.id.et_remark);
        btn_submit = rootview.findViewById(R.id.btn_submit);


        // tv_logo is looked up in the host activity's layout, not in this fragment's view, so the
        // header text is set on the activity.
        TextView textView = getActivity().findViewById(R.id.tv_logo);
        textView.setVisibility(View.VISIBLE);
        textView.setText("Daily Report ");

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                strRemark = et_remark.getText().toString().trim();

                // A remark of only spaces, such as "   ", trims to length 0 and is rejected with a
                // toast.
                if (strRemark.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Remark..!", Toast.LENGTH_SHORT).show();
                } else {
                    insertDailyReport();
                }
            }
        });
    }


    /**
     * Pops every back-stack entry first, then replaces content_frame and records only this
     * transaction, so afterwards the back stack holds this single entry.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }


    public void insertDailyReport(){
        // The non-cancelable dialog blocks input until onResponse or onFailure dismisses it.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            HashMap<String, String> strUrl = new HashMap<>();
            strUrl.put("userId",userId);
            // Sends the field's untrimmed text as read at call time, not strRemark, so leading and
            // trailing spaces reach the server.
            strUrl.put("dailyReport",et_remark.getText().toString());

            apiService.addDailyReport(strUrl).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        // Dismissing first closes the dialog even if the toast or startActivity
                        // below throws into the catch.
                        dialog.dismiss();
                        // A missing body, such as on an error status, is reported as a failed
                        // submission.
                        if (response.body() != null && response.body().getStatus()) {
                            Toast.makeText(getActivity(), "Daily Report Submitted successfully.!", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), Act_Home.class);
                            // No intent flags are set, so the home activity is started as a new
                            // activity on top of the current one.
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "Error Occurred While Submitting Leave Details.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    dialog.dismiss();
                    // getActivity() returns null if the fragment was detached before the failure
                    // arrived, so the toast is skipped then.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Internal Server Error.! Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while building or enqueuing the call and shows their text.
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal hook runs before the superclass callback.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

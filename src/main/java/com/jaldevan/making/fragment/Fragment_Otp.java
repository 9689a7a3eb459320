/*
 * Checks a one-time code for a farmer login and, once the code matches, stores session values and
 * opens the home activity. init reads the expected code, mobile number, device info and farmer id
 * from the fragment arguments. It keeps the part of "result" before the first "--" as the code to
 * compare. The verify button compares the typed text with that code on the device, and only a
 * match sends the Volley POST to user_login. requestAgain asks the server for a new code through
 * Retrofit and overwrites strOtpForVerify, so later checks use the newest code. The Volley queue
 * is created on first use and stopped in onDestroy.
 */
package com.jaldevan.making.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseResponseRetrofit;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.OTP_Receiver;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class Fragment_Otp extends Fragment {

    /**
     * strOtpForVerify is the exact text the user must type; it is set in init and replaced by each
     * successful requestAgain.
     */
    String strOtpForVerify,strOTP,strMobileNo,strMobileInfo,strFarmerId;
    EditText etOTP;
    Button btnVerifyOTP;

    ClassConnectionDetector cd;
    View rootView;
    String[] parts;
    TextView tvRequestAgain;
    /**
     * Created the first time verifyOTP runs and stopped and set to null in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.xml_otp, container, false);
        cd = new ClassConnectionDetector(getActivity());
        init();
        return rootView;
    }

    private void init() {

        TextView tvModeTitle = getActivity().findViewById(R.id.tv_logo);

        tvModeTitle.setVisibility(View.VISIBLE);
        tvModeTitle.setText("OTP");

        // The arguments must be present; "result" must be non-null or the split below throws.
        strOTP = getArguments().getString("result");
        strMobileNo = getArguments().getString("mobileNo");
        strMobileInfo = getArguments().getString("mobileInfo");
        strFarmerId = getArguments().getString("farmer_id");

        // The permission dialog is asynchronous, so init goes on without waiting for the user's
        // answer.
        requestSmsPermission();

        etOTP = rootView.findViewById(R.id.etOTP);
        btnVerifyOTP = rootView.findViewById(R.id.btnVerifyOTP);
        // For example, "1234--abc" gives "1234"; a value without "--" is kept whole.
        strOtpForVerify = strOTP.split("--")[0];

        OTP_Receiver OTPReceiver = new OTP_Receiver();
        OTPReceiver.setEditText(etOTP);

        tvRequestAgain = rootView.findViewById(R.id.tvRequestAgain);

        tvRequestAgain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                requestAgain();
            }
        });

        btnVerifyOTP.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Plain equals with no trimming, so " 1234" does not match "1234".
                if (strOtpForVerify.equals(etOTP.getText().toString())) {
                    verifyOTP();
                } else {
                    Toast.makeText(getContext(), "Invalid OTP", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Asks for a new code for the same mobile number, as Fragment_Login does; the typed code is checked against it. */
    private void requestAgain() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobileNo", strMobileNo);
        MyRetrofit.getRetrofitAPI().createOTP(params).enqueue(new Callback<BaseResponseRetrofit<String>>() {
            @Override
            public void onResponse(Call<BaseResponseRetrofit<String>> call, retrofit2.Response<BaseResponseRetrofit<String>> response) {
                if (response.body() != null) {
                    if (response.body().getStatus()) {
                        // For example, a result of "x-5678--y" gives "5678--y" after the first
                        // hyphen, and splitting on "--" leaves "5678".
                        strOtpForVerify = response.body().getResult().substring(response.body().getResult().indexOf("-") + 1).split("--")[0];
                    }
                    // The server's message is shown whenever a body arrives, whether the status is
                    // true or false.
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponseRetrofit<String>> call, Throwable t) {
                // Passes the failure to ClassGlobal.showResponseError with a null third argument.
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    private void requestSmsPermission() {

        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {

            // Uses request code 1 for the RECEIVE_SMS prompt.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECEIVE_SMS},
                    1);
        }
    }

    private void replaceFragment(Fragment someFragment) {
        FragmentManager frag = getFragmentManager();
        // Popping with null and POP_BACK_STACK_INCLUSIVE removes every back-stack entry before the
        // new fragment replaces content_frame.
        frag.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = frag.beginTransaction();
        transaction.replace(R.id.content_frame, someFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void verifyOTP() {
        final ProgressDialog progressdialog = new ProgressDialog(getActivity());
        progressdialog.setTitle(R.string.app_name);
        progressdialog.setMessage("Loading please wait..");
        progressdialog.setCancelable(false);
        progressdialog.show();

        // The request body carries only the three form fields built in getParams below.
        StringRequest strReq = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "user_login", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressdialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    String status = jObj.getString("status");

                    // Any status other than "success" is silently ignored; the dialog is already
                    // closed.
                    if (status.equals("success")) {

                        String user_type = jObj.getString("user_type");

                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).edit();
                        // Farmer logins store "0" as user_id, the farmer id from the arguments,
                        // and the response's mobile_no as user_name.
                        editor.putString("user_id", "0");
                        editor.putString("farmer_id", strFarmerId);
                        editor.putString("user_name", jObj.getString("mobile_no"));
                        editor.putString("user_type", user_type);
                        editor.putBoolean("isAttend",false);
                        editor.putString("attend_date", "");
                        editor.putBoolean("is_login", true);
                        editor.putString("loginType", "Farmer");
                        // commit writes synchronously, so the values are saved before Act_Home
                        // starts and reads them.
                        editor.commit();

                        Intent intent = new Intent(getActivity(), Act_Home.class);
                        startActivity(intent);
                        // Finishing the activity keeps Back from returning to the OTP screen after
                        // login.
                        getActivity().finish();
                        Toast.makeText(getActivity(), jObj.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A missing key such as "user_type" ends up here with no message to the user.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressdialog.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                params.put("loginType", "Farmer");
                params.put("mobileNo", strMobileNo);
                params.put("mobileInfo", strMobileInfo);

                return params;
            }
        };
        // Each attempt times out after 25 seconds, using Volley's default retry count and backoff
        // multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(25000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(strReq);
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
    public void onDestroy() {
        // Stopping and clearing the queue means any later verifyOTP call builds a new one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}

/*
 * Requests the farmer's redeem records through getRedeemDealerList and shows them in a
 * RecyclerView through RedeemPointListAdapter. The farmer id comes from the JALDEVAN shared
 * preferences and is sent as the single form field farmerId. init sets the host activity's header
 * to the screen title and starts the request only when the connection detector reports a
 * connection. Both callbacks first dismiss the blocking progress dialog, then return early if the
 * fragment is no longer attached, before doing any UI work.
 */
package com.jaldevan.redeem;

import static android.content.ContentValues.TAG;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.RedeemPointList;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRedeemList extends Fragment {
    View rootview;
    RecyclerView rvReedem;
    String strFarmerId;
    ImageView imgShare;

    ClassConnectionDetector cd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_redeemlist, container, false);

        cd = new ClassConnectionDetector(getActivity());
        // An empty string is used when farmer_id was never stored.
        strFarmerId = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("farmer_id", "");

        // Runs after rootview and cd are assigned, since init reads both.
        init();

        return rootview;
    }

    private void init() {
        // Found through the activity because the header sits outside this fragment's view.
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("Redeem Voucher List");
        rvReedem = rootview.findViewById(R.id.rvReedem);


        // When offline, nothing is loaded and the user gets no notice.
        if (cd.isConnectingToInternet()) {
            getProductList();
        }


    }

    private void getProductList() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Map<String, String> map = new HashMap();
        map.put("farmerId", strFarmerId);
        Call<BaseRetroResponse<List<RedeemPointList>>> getdeatils = MyRetrofit.getRetrofitAPI().getRedeemDealerList(map);
        getdeatils.enqueue(new Callback<BaseRetroResponse<List<RedeemPointList>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<RedeemPointList>>> call, Response<BaseRetroResponse<List<RedeemPointList>>> response) {
                // Dismissed before the attachment check so the dialog closes even when the
                // fragment is gone.
                progressDialog.dismiss();
                // The screen was left before the reply came.
                if (getActivity() == null) return;
                try {
                    String msg = "Something went wrong..!";
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        msg = response.body().getMessage();
                    }
                    // Success needs both a non-null body and a true status; anything else shows
                    // msg in a warning dialog.
                    if (response.body() != null && response.body().getStatus()) {
                        Log.i(TAG, "onResponse: " + response.body().getResult());
                        List<RedeemPointList> reedemModelsList = response.body().getResult();
                        // An empty list sets no adapter and only shows a short toast; a null list
                        // throws and is caught below.
                        if (reedemModelsList.size() > 0) {
                            RedeemPointListAdapter redemptionVoucherAdapter = new RedeemPointListAdapter(reedemModelsList, getActivity());
                            // Tells the RecyclerView that its own size does not depend on the
                            // adapter's contents.
                            rvReedem.setHasFixedSize(true);
                            rvReedem.setAdapter(redemptionVoucherAdapter);
                        } else {
                            Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), msg, null);
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply, including a null result list, ends
                    // here with the generic error dialog.
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<RedeemPointList>>> call, Throwable t) {
                progressDialog.dismiss();
                if (getActivity() == null) return;
                // Reports the transport failure through the shared error dialog helper.
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });


    }

}

/*
 * Loads the farmer's vouchers from the server and shows them in a RecyclerView. onCreateView
 * inflates the layout, builds the connection checker and reads the farmer id, and only then calls
 * init, which needs all three. init titles the host activity's header and starts the request only
 * when online. The reply callback fills the list through AdapterRedeemPointList, shows a toast
 * when the list is empty, and otherwise shows a warning or error dialog. A progress dialog blocks
 * the screen from the moment the request is sent until either callback runs.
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
import com.jaldevan.model.BaseResponseRespVoucher;
import com.jaldevan.model.VoucherModel;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentListRedeem extends Fragment {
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
        // Falls back to an empty string when no farmer id was saved; the request is still sent
        // with that empty value.
        strFarmerId = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("farmer_id", "");

        init();

        return rootview;
    }

    private void init() {
        // The header text view belongs to the host activity's layout, not to this fragment's
        // inflated view, so it is looked up through getActivity().
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("Redeem Point List");
        rvReedem = rootview.findViewById(R.id.rvReedem);


        // Offline, no request is made and no message is shown, so the list stays empty.
        if (cd.isConnectingToInternet()) {
            getProductList();
        }


    }

    private void getProductList() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        // Not cancelable: only the dismiss calls in onResponse and onFailure close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        Map<String, String> map = new HashMap();
        map.put("farmerId", strFarmerId);
        Call<BaseResponseRespVoucher> getdeatils = MyRetrofit.getRetrofitAPI().getVoucherList(map);
        getdeatils.enqueue(new Callback<BaseResponseRespVoucher>() {
            @Override
            public void onResponse(Call<BaseResponseRespVoucher> call, Response<BaseResponseRespVoucher> response) {
                progressDialog.dismiss();
                // The screen was left before the reply came.
                if (getActivity() == null) return;
                try {
                    // Fallback text, replaced by the server's message when the body carries a
                    // non-empty one.
                    String msg = "Something went wrong..!";
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        msg = response.body().getMessage();
                    }
                    // A null body, as with an HTTP error status, goes to the warning branch with
                    // the fallback text.
                    if (response.body() != null && response.body().getStatus()) {
                        Log.i(TAG, "onResponse: " + response.body().getResult());
                        List<VoucherModel> reedemModelsList = response.body().getResult();
                        // A null result list throws here and lands in the catch below, which shows
                        // the generic error dialog.
                        if (reedemModelsList.size() > 0) {
                            AdapterRedeemPointList redemptionVoucherAdapter = new AdapterRedeemPointList(reedemModelsList, getActivity());
                            rvReedem.setHasFixedSize(true);
                            rvReedem.setAdapter(redemptionVoucherAdapter);
                        } else {
                            Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        ClassGlobal.showWarningDialog(getActivity(), msg, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseRespVoucher> call, Throwable t) {
                progressDialog.dismiss();
                if (getActivity() == null) return;
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });


    }

}

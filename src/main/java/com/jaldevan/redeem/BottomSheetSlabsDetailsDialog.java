/*
 * Shows a bottom sheet that loads redeem slabs from the server and lists them in a RecyclerView.
 * When its view is created it checks connectivity and, only when online, starts one asynchronous
 * Retrofit request behind a non-cancelable progress dialog. The callback closes that dialog and
 * then either gives the list a new adapter holding the returned slabs or shows a toast, warning or
 * error. The pending call and its dialog are kept in fields so onDestroyView can cancel the
 * request and close the dialog when the sheet's view goes away.
 */
package com.jaldevan.redeem;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetrofitRespSlabpoint;
import com.jaldevan.model.SlabModel;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomSheetSlabsDetailsDialog extends BottomSheetDialogFragment {
    String data;
    SlabsDetailsAdapter reedemAdapter;
    RecyclerView rvSlabsDetails;
    String userId;
    String strChallanId;
    ProgressDialog progressLocationDialog;
    String strDeliveryChallanQrDetailId;
    String strGeoAddress="",strLat,strLong;
    boolean isMarkCompletedClick=false;
    /** The slab list request and its dialog, let go when the sheet's view goes. */
    private Call<BaseRetrofitRespSlabpoint> slabListCall;
    private ProgressDialog progressDialog;
    /**
     * Each call makes a fresh sheet, so nothing carries over between showings; the tag is the
     * class name.
     */
    public static void showAsDialog(FragmentManager supportFragmentManager) {
        //Instantiate the slabs bottom sheet dialog and show it as dialog
        new BottomSheetSlabsDetailsDialog().show(supportFragmentManager, "BottomSheetSlabsDetailsDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme while dropping the frame.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because the dialog exists by this point; tapping
        // outside the sheet then dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.bottomsheetslabsdetails, container, false);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "");

        rvSlabsDetails = v.findViewById(R.id.rvSlabsDetails);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvSlabsDetails.setLayoutManager(mLayoutManager);
        // On first creation reedemAdapter is still null, so the list starts empty until the
        // callback sets a real adapter.
        rvSlabsDetails.setAdapter(reedemAdapter);


        // Offline, no request is made and slabListCall stays null, so onDestroyView has nothing to
        // cancel or dismiss.
        if (new ClassConnectionDetector(getActivity()).isConnectingToInternet()) {
            getRedeemSlabList();
        }

        return v;
    }

    private void getRedeemSlabList() {
        progressDialog= new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();
        // The request goes out with an empty parameter map; the call is kept so onDestroyView can
        // cancel it.
        slabListCall = MyRetrofit.getRetrofitAPI().getRedeemSlabList(params);
        slabListCall.enqueue(new Callback<BaseRetrofitRespSlabpoint>() {
            @Override
            public void onResponse(Call<BaseRetrofitRespSlabpoint> call, Response<BaseRetrofitRespSlabpoint> response) {
                progressDialog.dismiss();
                String msg;
                try {
                    // Falls back to a generic text when the body, its message, or the message text
                    // is missing or empty.
                    msg = response.body() != null && response.body().getMessage()!=null && !response.body().getMessage().isEmpty()?response.body().getMessage():"Something went wrong..!";


                    if (response.body() != null && response.body().getStatus()) {
                        List<SlabModel> mSlabsList = response.body().getResult();
                        // Both branches install a new adapter over the returned list; an empty
                        // list also shows the server message as a toast.
                        if(mSlabsList.size()>0) {
                            reedemAdapter = new SlabsDetailsAdapter(getActivity(), mSlabsList);
                            rvSlabsDetails.setAdapter(reedemAdapter);
                            reedemAdapter.notifyDataSetChanged();
                        }else{

                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                reedemAdapter = new SlabsDetailsAdapter(getActivity(), mSlabsList);
                                rvSlabsDetails.setAdapter(reedemAdapter);
                                reedemAdapter.notifyDataSetChanged();
                            }
                    } else {
                        // Reached when there is no body or the status is false; any adapter from
                        // an earlier load is only refreshed, not replaced.
                        ClassGlobal.showWarningDialog(getActivity(), msg, null);
                        if (reedemAdapter != null) {
                            reedemAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (Exception e) {
                    // Any exception thrown while handling the body, such as a null result list,
                    // ends here and shows a generic error dialog.
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetrofitRespSlabpoint> call, Throwable t) {
                // Cancelled in onDestroyView: the sheet is gone.
                if (call.isCanceled()) return;
                // Cancelled calls return above, before this dismiss and error dialog, since the
                // sheet is already gone.
                progressDialog.dismiss();
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // progressDialog is created just before slabListCall is set, so a non-null call means
        // there is also a dialog to dismiss.
        if (slabListCall != null) {
            slabListCall.cancel();
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
}

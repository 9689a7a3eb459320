/*
 * Lists outstanding amounts per dealer for the user id kept in preferences, sent as empId, with a
 * serial-numbered row per dealer and dispatched, paid and balance totals in the header. init binds
 * the views, attaches an empty adapter and starts the request only when a connection is reported.
 * The asynchronous callback sums the amounts, writes the rounded totals, then swaps the list field
 * that the inner adapter reads and refreshes it. The callback and the adapter share that field,
 * and a non-cancelable progress dialog covers the request until it finishes.
 */
package com.jaldevan.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.DealerwiseOutstanding;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_DealerwiseOutstanding extends Fragment {

    View rootView;
    RecyclerView recyclerView;
    TextView tvOrderAmount, tvDispatcAmount, tvPaidAmount, tvBalance;
    String empId;
    double totalOrderAmount, totalDispatchAmount, totalPaidAmount, totalBalance;
    ClassConnectionDetector cd;
    OustandingRecyclerAdapter recyclerAdapter;
    /**
     * Starts empty so the list shows nothing until a response arrives; the callback replaces it as
     * a whole.
     */
    ArrayList<DealerwiseOutstanding> dealerwiseOutstandings = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_dealerwise_outstanding, container, false);
        init();
        return rootView;
    }

    private void init() {

        // tv_logo belongs to the host activity's layout, so it is looked up through getActivity()
        // and must exist there or setVisibility throws.
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("OUSTANDING");

        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvDispatcAmount = rootView.findViewById(R.id.tvDispatcAmount);
        tvPaidAmount = rootView.findViewById(R.id.tvPaidAmount);
        tvBalance = rootView.findViewById(R.id.tvBalance);

        cd = new ClassConnectionDetector(getActivity());
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // An absent user_id yields "", which is still sent as the empId value.
        empId = sharedPreferences.getString("user_id", "");

        recyclerAdapter = new OustandingRecyclerAdapter();
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llManager);
        recyclerView.setAdapter(recyclerAdapter);


        // No connection means no request and no message; the list stays empty.
        if (cd.isConnectingToInternet()) {
            getDealerwiseOutstanding();
        }

    }

    /**
     * Sends {"empId": empId} and closes the dialog on a response, a failure, or an exception while
     * building the call.
     */
    private void getDealerwiseOutstanding() {

        ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setTitle(R.string.app_name);
        mProgressDialog.setMessage("Wait while loading..!!");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        try {
            HashMap<String, String> jsonValues = new HashMap<>();
            jsonValues.put("empId", empId);
            Call<BaseRetroResponse<ArrayList<DealerwiseOutstanding>>> call = MyRetrofit.getRetrofitAPI().getDealerwiseOutstanding(jsonValues);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DealerwiseOutstanding>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerwiseOutstanding>>> call, Response<BaseRetroResponse<ArrayList<DealerwiseOutstanding>>> response) {
                    // Closed before parsing so a failure below still removes the dialog.
                    mProgressDialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            // The server's list is held locally until every amount has parsed. If
                            // getResult() is null, size() throws and the catch shows the generic error.
                            ArrayList<DealerwiseOutstanding> outstandings = response.body().getResult();

                            if (outstandings.size() == 0) {
                                Toast.makeText(getActivity(), "No Outstanding's Available.!", Toast.LENGTH_SHORT).show();
                            } else {

                                // Reset so a repeated load starts fresh. Example: two dealers with
                                // dispatch 150 and 50 and paid 100 and 25 give dispatch 200, paid
                                // 125 and balance (150-100)+(50-25)=75.
                                totalDispatchAmount = 0;
                                totalPaidAmount = 0;
                                totalBalance = 0;
                                for (int i = 0; i < outstandings.size(); i++) {
                                    // A null or non-numeric amount throws here; the header labels
                                    // keep their previous text and the catch shows the generic
                                    // error.
                                    totalDispatchAmount += Double.parseDouble(outstandings.get(i).getDispatchAmount());
                                    totalPaidAmount += Double.parseDouble(outstandings.get(i).getTotalPaid());
                                    totalBalance += Double.parseDouble(outstandings.get(i).getDispatchAmount()) - Double.parseDouble(outstandings.get(i).getTotalPaid());
                                }

                                tvDispatcAmount.setText(String.valueOf(ClassGlobal.round(totalDispatchAmount, 2)));
                                tvPaidAmount.setText(String.valueOf(ClassGlobal.round(totalPaidAmount, 2)));
                                tvBalance.setText(String.valueOf(ClassGlobal.round(totalBalance, 2)));
                            }

                            // Also runs for an empty result, clearing old rows while the header
                            // totals stay as they were.
                            dealerwiseOutstandings = outstandings;
                            recyclerAdapter.notifyDataSetChanged();

                        } else if (!response.body().getStatus()) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Skips the toast when the fragment has detached before the reply arrives.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerwiseOutstanding>>> call, Throwable t) {
                    mProgressDialog.dismiss();
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            mProgressDialog.dismiss();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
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

    /**
     * Reads dealerwiseOutstandings by position on every bind, so a reassigned list must be
     * followed by notifyDataSetChanged.
     */
    private class OustandingRecyclerAdapter extends RecyclerView.Adapter<OutstandingRecyclerViewHolder> {

        @NonNull
        @Override
        public OutstandingRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_dealerwise_outstanding, parent, false);
            return new OutstandingRecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OutstandingRecyclerViewHolder holder, final int position) {
            // The serial number comes from the adapter position, so it follows the server's list
            // order: position 0 shows 1.
            holder.tvSrNo.setText(String.valueOf(position + 1));
            holder.tvDealerName.setText(dealerwiseOutstandings.get(position).getFld_outlet_name());
            holder.tvDispatchAmt.setText(dealerwiseOutstandings.get(position).getDispatchAmount());
            holder.tvPaidAmt.setText(dealerwiseOutstandings.get(position).getTotalPaid());
            // Each row's balance is dispatched minus paid, passed through ClassGlobal.round with
            // 2. These strings already parsed in the callback before the list was assigned.
            holder.tvBalance.setText(String.valueOf(ClassGlobal.round(Double.parseDouble(dealerwiseOutstandings.get(position).getDispatchAmount()) - Double.parseDouble(dealerwiseOutstandings.get(position).getTotalPaid()), 2)));
        }

        @Override
        public int getItemCount() {
            // Returns 0 if the list field is ever null instead of throwing.
            return dealerwiseOutstandings != null ? dealerwiseOutstandings.size() : 0;
        }
    }

    /**
     * Finds the row views once per inflated item so binding only sets text.
     */
    private class OutstandingRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvSrNo, tvDealerName, tvOrderAmt, tvDispatchAmt, tvPaidAmt, tvBalance;

        public OutstandingRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderAmt = itemView.findViewById(R.id.tvOrderAmt);
            tvDispatchAmt = itemView.findViewById(R.id.tvDispatchAmt);
            tvPaidAmt = itemView.findViewById(R.id.tvPaidAmt);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            tvSrNo = itemView.findViewById(R.id.tvSrNo);
            tvDealerName = itemView.findViewById(R.id.tvDealerName);
        }
    }

}

/*
 * Shows one dealer's outstanding orders from the server, with one row per order in a list and four
 * summed totals in header labels. onCreateView inflates the layout and calls init, which binds the
 * views, reads the stored user id, attaches an empty adapter and starts the request only when a
 * connection is reported. The request runs asynchronously behind a progress dialog that the user
 * cannot cancel. Its callback sums the amounts, writes the totals, then replaces the list field
 * that the inner adapter reads and refreshes it. The callback and the adapter share that one
 * field, so rows change only when a new list is assigned and notifyDataSetChanged runs.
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
import com.jaldevan.model.DealerOutstanding;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_DealerOutstandingReport extends Fragment {

    View rootView;
    RecyclerView recyclerView;
    TextView tvOrderAmount, tvDispatcAmount, tvPaidAmount, tvBalance;
    /**
     * Running sums, reset to zero at the start of each non-empty response and read only inside the
     * callback that fills the header labels.
     */
    double totalOrderAmount, totalDispatchAmount, totalPaidAmount, totalBalance;
    ClassConnectionDetector cd;

    /**
     * Overwritten in init from preferences and sent as the dealerId request value; an absent
     * user_id leaves it as "".
     */
    String empId = "";
    OustandingRecyclerAdapter recyclerAdapter;
    /**
     * Starts empty so getItemCount returns 0 before any response; the callback replaces the whole
     * list rather than adding to it.
     */
    ArrayList<DealerOutstanding> dealerOutstandings = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_dealer_outstanding_report, container, false);
        init();
        return rootView;
    }

    private void init() {

        // The title view lives in the host activity's layout, not this fragment's, so it is looked
        // up through getActivity(); the activity must contain tv_logo or setVisibility throws.
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("OUSTANDING");

        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvOrderAmount = rootView.findViewById(R.id.tvOrderAmount);
        tvDispatcAmount = rootView.findViewById(R.id.tvDispatcAmount);
        tvPaidAmount = rootView.findViewById(R.id.tvPaidAmount);
        tvBalance = rootView.findViewById(R.id.tvBalance);

        cd = new ClassConnectionDetector(getActivity());
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        empId = sharedPreferences.getString("user_id", "");

        // The adapter is attached before any data exists; it reads dealerOutstandings at bind
        // time, so later reassignment plus notifyDataSetChanged is enough to show new rows.
        recyclerAdapter = new OustandingRecyclerAdapter();
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llManager);
        recyclerView.setAdapter(recyclerAdapter);


        // With no connection no request is sent and no message is shown, so the list stays empty
        // and the totals keep their layout text.
        if (cd.isConnectingToInternet()){
            getDealerOutstanding();
        }

    }

    /**
     * Sends {"dealerId": empId} and closes the dialog on each way out: a response, a failure, or
     * an exception while building the call.
     */
    private void getDealerOutstanding() {

        ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setTitle(R.string.app_name);
        mProgressDialog.setMessage("Wait while loading..!!");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        try {
            HashMap<String, String> jsonValues = new HashMap<>();
            jsonValues.put("dealerId", empId);
            Call<BaseRetroResponse<ArrayList<DealerOutstanding>>> call = MyRetrofit.getRetrofitAPI().getDealerOutstanding(jsonValues);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<DealerOutstanding>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerOutstanding>>> call, Response<BaseRetroResponse<ArrayList<DealerOutstanding>>> response) {
                    // Dismissed before any parsing, so an exception in the body below still closes
                    // the dialog.
                    mProgressDialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            // The server's list is held locally until every amount has parsed. If
                            // getResult() is null, size() throws and the catch shows the generic error.
                            ArrayList<DealerOutstanding> outstandings = response.body().getResult();

                            if (outstandings.size() == 0) {
                                Toast.makeText(getActivity(), "No Outstanding's Available.!", Toast.LENGTH_SHORT).show();
                            } else {

                                // Reset here so a repeated load does not add to the previous sums.
                                // Example: rows with order 100.5 and 200, dispatch 150 and 50,
                                // paid 100 and 25 give order 300.5, dispatch 200, paid 125 and
                                // balance (150-100)+(50-25)=75.
                                totalOrderAmount = 0;
                                totalDispatchAmount = 0;
                                totalPaidAmount = 0;
                                totalBalance = 0;
                                for (int i = 0; i < outstandings.size(); i++) {
                                    // A null or non-numeric string throws here; the labels keep
                                    // their previous text and the catch shows the generic error.
                                    totalOrderAmount += Double.parseDouble(outstandings.get(i).getOrderAmount());
                                    totalDispatchAmount += Double.parseDouble(outstandings.get(i).getDispatchAmount());
                                    totalPaidAmount += Double.parseDouble(outstandings.get(i).getTotalPaid());
                                    // Balance is dispatched minus paid, not ordered minus paid;
                                    // the order amount feeds only its own total.
                                    totalBalance += Double.parseDouble(outstandings.get(i).getDispatchAmount()) - Double.parseDouble(outstandings.get(i).getTotalPaid());
                                }

                                // Each total goes through ClassGlobal.round with 2, the same call
                                // and precision that each row's balance uses in onBindViewHolder.
                                tvOrderAmount.setText(String.valueOf(ClassGlobal.round(totalOrderAmount, 2)));
                                tvDispatcAmount.setText(String.valueOf(ClassGlobal.round(totalDispatchAmount, 2)));
                                tvPaidAmount.setText(String.valueOf(ClassGlobal.round(totalPaidAmount, 2)));
                                tvBalance.setText(String.valueOf(ClassGlobal.round(totalBalance, 2)));
                            }

                            // Reached for an empty list too, so rows from an earlier load are
                            // cleared, although in that case the header totals are not reset.
                            dealerOutstandings = outstandings;
                            recyclerAdapter.notifyDataSetChanged();

                        } else if (!response.body().getStatus()) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // getActivity() is null once the fragment has detached before the reply
                        // arrives; the toast is then skipped rather than given a null context.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerOutstanding>>> call, Throwable t) {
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
     * Binds rows by index from the outer dealerOutstandings field, so it must be refreshed with
     * notifyDataSetChanged whenever that field is reassigned.
     */
    private class OustandingRecyclerAdapter extends RecyclerView.Adapter<OutstandingRecyclerViewHolder> {

        @NonNull
        @Override
        public OutstandingRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_dealer_outstanding, parent, false);
            return new OutstandingRecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OutstandingRecyclerViewHolder holder, final int position) {
            holder.tvOrderNo.setText(dealerOutstandings.get(position).getFld_order_no());
            holder.tvOrderAmt.setText(dealerOutstandings.get(position).getOrderAmount());
            holder.tvDispatchAmt.setText(dealerOutstandings.get(position).getDispatchAmount());
            holder.tvPaidAmt.setText(dealerOutstandings.get(position).getTotalPaid());
            // These strings already parsed in the callback before the list was assigned, so this
            // parse sees only values that parsed there. For example, dispatch 150 and paid 100
            // show a balance of 50.
            holder.tvBalance.setText(String.valueOf(ClassGlobal.round(Double.parseDouble(dealerOutstandings.get(position).getDispatchAmount()) - Double.parseDouble(dealerOutstandings.get(position).getTotalPaid()), 2)));
        }

        @Override
        public int getItemCount() {
            // The null check keeps the count at 0 if the field is ever null.
            return dealerOutstandings != null ? dealerOutstandings.size() : 0;
        }
    }

    /**
     * Looks up the five row views once per inflated item, so binding only sets their text.
     */
    private class OutstandingRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrderNo, tvOrderAmt, tvDispatchAmt, tvPaidAmt, tvBalance;

        public OutstandingRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            tvOrderAmt = itemView.findViewById(R.id.tvOrderAmt);
            tvDispatchAmt = itemView.findViewById(R.id.tvDispatchAmt);
            tvPaidAmt = itemView.findViewById(R.id.tvPaidAmt);
            tvBalance = itemView.findViewById(R.id.tvBalance);
        }
    }


}

/*
 * Shows one dispatch in detail. A header lists the driver, mobile number, vehicle, transport type
 * and transport name, above a list of product rows giving the ordered, dispatched and pending
 * quantities and a remark. The opener must call getDispatch and getDispatchDetails before the view
 * is created, because init reads both when onCreateView runs. init fills the header views from the
 * DispatchList and hands the product list to the inner DispatchAdapter. The adapter works out each
 * row's pending quantity with calculateDispatchPendingQty.
 */
package com.jaldevan.making.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.DispatchDetailList;
import com.jaldevan.model.DispatchList;
import com.jaldevan.utils.ClassConnectionDetector;

import java.util.ArrayList;

public class FragmentDispatchDetailsProductWise extends Fragment {

    View rootview;
    RecyclerView dispatchDetailsRecyclerview;
    Context mContext;
    ImageView ivFragmentHeader;
    TextView tvHeaderText,tvDriverName,tvMobileNo,tvVehicleNo,tvTransportName,tvTransportTypeName,tvDispatchMode,tvLrNo,tvTransportDate;
    DispatchAdapter dispatchAdapter;
    ArrayList<DispatchDetailList> dispatchDetailListArrayList;
    DispatchList dispatchLists;
    ClassConnectionDetector cd;



    /**
     * Keeps the dispatch whose fields fill the header. init reads it directly, so it has to be set
     * before the view is created.
     */
    public void getDispatch(DispatchList dispatchDetails) {
        this.dispatchLists = dispatchDetails;
    }

    /**
     * Stores the product rows by reference. A null list gives an empty RecyclerView, since
     * getItemCount returns 0.
     */
    public void getDispatchDetails(ArrayList<DispatchDetailList> data) {
        dispatchDetailListArrayList = data;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootview = inflater.inflate(R.layout.xml_dispatch, container, false);
        mContext = inflater.getContext();
        init();
        return rootview;
    }

    private void init() {

        dispatchDetailsRecyclerview = rootview.findViewById(R.id.recyclerView);
        tvDriverName=rootview.findViewById(R.id.tvDriverName);
        tvMobileNo=rootview.findViewById(R.id.tvMobileNo);
        tvVehicleNo=rootview.findViewById(R.id.tvVehicleNo);
        // The transport name and the transport type go to separate views, tvTransportationName and
        // tvTransportTypeName.
        tvTransportName=rootview.findViewById(R.id.tvTransportationName);
        tvTransportTypeName=rootview.findViewById(R.id.tvTransportTypeName);



        tvDriverName.setText(dispatchLists.getFld_driver_name());
        tvMobileNo.setText(dispatchLists.getFld_driver_mno());
        tvVehicleNo.setText(dispatchLists.getFld_vehicle_no());
        tvTransportTypeName.setText(dispatchLists.getFld_transportation_type());
        tvTransportName.setText(dispatchLists.getFld_transportation_name());

        // The adapter shares the list reference set through getDispatchDetails.
        dispatchAdapter = new DispatchAdapter(mContext, dispatchDetailListArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        dispatchDetailsRecyclerview.setLayoutManager(mLayoutManager);
        dispatchDetailsRecyclerview.setAdapter(dispatchAdapter);
        dispatchAdapter.notifyDataSetChanged();



    }

    @Override
    public void onResume() {
        // The ClassGlobal hooks run before the superclass callback, both here and in onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

    /**
     * An adapter over DispatchDetailList rows. As an inner class, it can call the fragment's
     * private calculateDispatchPendingQty.
     */
    public class DispatchAdapter extends RecyclerView.Adapter<DispatchAdapter.DispatchClass> {
        Context context;
        ArrayList<DispatchDetailList> dispatchDetailListArrayList;

        public DispatchAdapter(Context context, ArrayList<DispatchDetailList> dispatchDetailListArrayList) {
            this.context = context;
            this.dispatchDetailListArrayList = dispatchDetailListArrayList;

        }

        @Override
        public DispatchClass onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.list_item_dispatch_details_product_wise, parent, false);
            return new DispatchClass(view);
        }

        @Override
        public void onBindViewHolder(final DispatchClass holder, final int position) {


            holder.tvProductName.setText(dispatchDetailListArrayList.get(position).getFld_product_name());
            // The quantities are ints, so they are turned into strings first; TextView.setText
            // given an int would treat it as a string resource id.
            holder.tvProductQty.setText(String.valueOf(dispatchDetailListArrayList.get(position).getFld_product_qty()));
            holder.tvDispatchQty.setText(String.valueOf(dispatchDetailListArrayList.get(position).getFld_actual_dispatch_qty()));

            // Pending is ordered minus actually dispatched. For example, 50 ordered and 30
            // dispatched shows 20, while 30 ordered and 35 dispatched shows -5.
            int pendingQty=calculateDispatchPendingQty(dispatchDetailListArrayList.get(position).getFld_product_qty(),
                    dispatchDetailListArrayList.get(position).getFld_actual_dispatch_qty());

            holder.tvRemainingQty.setText(String.valueOf(pendingQty));
            holder.tvRemark.setText(dispatchDetailListArrayList.get(position).getFld_remark());



        }





        @Override
        public int getItemCount() {
            return (dispatchDetailListArrayList != null) ? dispatchDetailListArrayList.size() : 0;
        }


        public class DispatchClass extends RecyclerView.ViewHolder {
            TextView tvProductName, tvProductQty, tvDispatchQty,tvRemainingQty,tvRemark;



            /**
             * Looks up the five text views in list_item_dispatch_details_product_wise that
             * onBindViewHolder fills for each row.
             */
            public DispatchClass(View itemView) {
                super(itemView);

                tvProductName = itemView.findViewById(R.id.tvProductName);
                tvProductQty = itemView.findViewById(R.id.tvProductQty);
                tvDispatchQty = itemView.findViewById(R.id.tvDispatchQty);
                tvRemainingQty = itemView.findViewById(R.id.tvRemainingQty);
                tvRemark = itemView.findViewById(R.id.tvRemark);
            }
        }


    }



    /**
     * Plain int subtraction with no clamping, so the result is negative whenever the dispatched
     * quantity exceeds the product quantity.
     */
    private int calculateDispatchPendingQty(int productQty, int dispatchQty) {
        int reaminingQty;

        reaminingQty=productQty-dispatchQty;
        return reaminingQty;


    }
    }

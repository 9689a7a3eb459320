/*
 * Shows a scrollable list of dispatches, one row per DispatchList, with the driver name, mobile
 * number, vehicle number and transport type. The caller passes the list in through
 * getDispatchDetails before the view is created. onCreateView then inflates the layout, and init
 * binds the list to a RecyclerView through the inner DispatchAdapter. Tapping a row's button opens
 * FragmentDispatchDetailsProductWise on top, passing it that dispatch and its detail rows; if the
 * dispatch has no detail rows, a toast is shown instead.
 */
package com.jaldevan.making.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.DispatchList;
import com.jaldevan.utils.ClassConnectionDetector;

import java.util.ArrayList;

public class FragmentDispatchDetails extends Fragment {

    View rootview;
    RecyclerView dispatchDetailsRecyclerview;
    Context mContext;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    DispatchAdapter dispatchAdapter;
    ArrayList<DispatchList> dispatchDetailListArrayList;
    ClassConnectionDetector cd;


    /**
     * Stores the list by reference for init to hand to the adapter, so it must be called before
     * the view is created. A null list gives an empty RecyclerView, because getItemCount returns
     * 0.
     */
    public void getDispatchDetails(ArrayList<DispatchList> data) {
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
        // The adapter keeps the same list reference as the fragment, so it shows whatever list was
        // set before init runs.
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
     * This is an inner (non-static) class, so it can reach the fragment's getActivity to start the
     * follow-up transaction.
     */
    public class DispatchAdapter extends RecyclerView.Adapter<DispatchAdapter.DispatchClass> {
        Context context;
        ArrayList<DispatchList> dispatchDetailListArrayList;

        public DispatchAdapter(Context context, ArrayList<DispatchList> dispatchDetailListArrayList) {
            this.context = context;
            this.dispatchDetailListArrayList = dispatchDetailListArrayList;

        }

        @Override
        public DispatchClass onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.list_item_dispatch, parent, false);
            return new DispatchClass(view);
        }

        @Override
        public void onBindViewHolder(final DispatchClass holder, final int position) {

            // The item is captured as final so that the click listener refers to this row. The
            // listener is set again on every bind, so a recycled holder always points at the row
            // it currently shows.
            final DispatchList dispatchList=dispatchDetailListArrayList.get(position);
            holder.tvDriverName.setText(dispatchList.getFld_driver_name());
            holder.tvMobileNo.setText(dispatchList.getFld_driver_mno());
            holder.tvVehicleNo.setText(dispatchList.getFld_vehicle_no());
            holder.tvTransportName.setText(dispatchList.getFld_transportation_type());


            holder.btnDispatchDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The product-wise screen opens only for a dispatch with at least one detail
                    // row; an empty list shows a short toast instead.
                    if (dispatchList.getDispatchDetails().size() > 0)
                    {
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        FragmentDispatchDetailsProductWise orderDetails = new FragmentDispatchDetailsProductWise();
                        // Both setters run before commit, so the new fragment already has its data
                        // when its onCreateView calls init.
                        orderDetails.getDispatch(dispatchList);
                        orderDetails.getDispatchDetails(dispatchList.getDispatchDetails());
                        // Using add rather than replace keeps this list beneath the new fragment
                        // in content_frame. addToBackStack(null) lets Back remove the product-wise
                        // screen and show this list again.
                        transaction.add(R.id.content_frame, orderDetails, "NewFragmentTag");
                        transaction.addToBackStack(null);
                        transaction.commit();

                    }
                    else
                    {
                        Toast.makeText(context,"Dispatch Details Not Avalible",Toast.LENGTH_SHORT).show();
                    }

                }
            });


        }





        @Override
        public int getItemCount() {
            return (dispatchDetailListArrayList != null) ? dispatchDetailListArrayList.size() : 0;
        }


        public class DispatchClass extends RecyclerView.ViewHolder {
            TextView tvDispatchMode, tvLrNo, tvTransportDate, tvDispatchTime,tvTransportName,tvDriverName,tvVehicleNo,tvMobileNo;

            Button btnDispatchDetails;

            /**
             * Only the button and the four text views that onBindViewHolder fills are looked up
             * from list_item_dispatch.
             */
            public DispatchClass(View itemView) {
                super(itemView);

                btnDispatchDetails = itemView.findViewById(R.id.btnDispatchDetails);
                tvDriverName = itemView.findViewById(R.id.tvDriverName);
                tvMobileNo = itemView.findViewById(R.id.tvMobileNo);
                tvVehicleNo = itemView.findViewById(R.id.tvVehicleNo);
                tvTransportName=itemView.findViewById(R.id.tvTransportName);
            }
        }


    }


    /**
     * Returns product quantity minus dispatched quantity. For example, 10 ordered and 4 dispatched
     * gives 6; the result goes negative when more was dispatched than ordered.
     */
    private int calculateDispatchPendingQty(int productQty, int dispatchQty) {
        int reaminingQty;

        reaminingQty = productQty - dispatchQty;
        return reaminingQty;


    }
}

/*
 * Shows the items of one order in a list whose data is handed in from outside rather than fetched
 * here. The caller passes the item list through getOrderDetails; onCreateView then builds an
 * OrderAdapter over that same list reference and shows each item's name, packing, unit, quantity
 * and category. Without that call the list is null and no rows are shown.
 */
package com.jaldevan.making.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.OrderDetailList;
import com.jaldevan.utils.ClassConnectionDetector;

import java.util.ArrayList;

public class Fragment_OrderHistoryDetails extends Fragment {

    ClassConnectionDetector cd;
    View rootview;
    Context mContext;
    RecyclerView orderDetailsRecyclerview;
    OrderAdapter orderAdapter;

    ArrayList<OrderDetailList> orderDetailListArrayList;

    /**
     * Must run before onCreateView: init gives the adapter the reference held at that moment, and
     * a later call changes only this field, not the adapter's list.
     */
    public void getOrderDetails(ArrayList<OrderDetailList> orderDetailList) {
        this.orderDetailListArrayList = orderDetailList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_order_history_details, container, false);
        mContext = inflater.getContext();
        init();
        return rootview;
    }

    private void init() {
        final TextView tvLogo = getActivity().findViewById(R.id.tv_logo);
        tvLogo.setVisibility(View.VISIBLE);
        tvLogo.setText("ORDER DETAILS");
        orderDetailsRecyclerview = rootview.findViewById(R.id.recyclerView);
        // The adapter keeps the list passed here, so changes to that list show after a notify but
        // a replaced list does not.
        orderAdapter = new OrderAdapter(mContext, orderDetailListArrayList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        orderDetailsRecyclerview.setLayoutManager(layoutManager);
        orderDetailsRecyclerview.setAdapter(orderAdapter);
        orderAdapter.notifyDataSetChanged();
    }

    public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderClass> {

        ArrayList<OrderDetailList> orderDetailListArrayList;
        Context context;

        public OrderAdapter(Context context, ArrayList<OrderDetailList> orderList) {
            this.context = context;
            this.orderDetailListArrayList = orderList;
        }

        @Override
        public OrderClass onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(context).inflate(R.layout.list_item_order_details, viewGroup, false);
            return new OrderClass(view);
        }

        @Override
        public void onBindViewHolder(final OrderClass holder, final int position) {
            String productImageUrl = orderDetailListArrayList.get(position).getFld_product_path();
            // Name, packing and unit are formatted as "name (packing unit)", e.g. "Urea", "50" and
            // "kg" give "Urea (50 kg)".
            holder.tvProductName.setText(String.format("%s (%s %s)", orderDetailListArrayList.get(position).getFld_product_name(), orderDetailListArrayList.get(position).getFld_packing(), orderDetailListArrayList.get(position).getFld_unit()));
            holder.tvProductQty.setText(orderDetailListArrayList.get(position).getFld_qty());
            holder.tvCategoryName.setText(orderDetailListArrayList.get(position).getFld_category_name());
            // Each row gets the same green circular background, whatever the item.
            holder.ivView.setBackgroundResource(R.drawable.circular_shape_green);
        }

        @Override
        public int getItemCount() {
            // A null list, e.g. when getOrderDetails was never called, gives zero rows.
            return orderDetailListArrayList != null ? orderDetailListArrayList.size() : 0;
        }

        public class OrderClass extends RecyclerView.ViewHolder {
            ImageView ivView;
            TextView tvProductName, tvProductQty, tvCategoryName;
            ProgressBar progressView;

            public OrderClass(View itemView) {
                super(itemView);
                ivView = itemView.findViewById(R.id.ivView);
                tvProductName = itemView.findViewById(R.id.tvProductName);
                tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
                tvProductQty = itemView.findViewById(R.id.tvProductQty);
                progressView = itemView.findViewById(R.id.progressView);
            }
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
}

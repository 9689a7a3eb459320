/*
 * Feeds a RecyclerView with one row per RedeemPointList entry: onCreateViewHolder inflates
 * redeempoint_list_item and its ViewHolder finds the text views once, then onBindViewHolder fills
 * them from the entry at the given position. While binding, the stored date is reordered to
 * day-month-year before the time is appended. The list is held by reference, so the row count and
 * contents follow whatever the caller's list holds when the view asks.
 */
package com.jaldevan.redeem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.model.RedeemPointList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class RedeemPointListAdapter extends RecyclerView.Adapter<RedeemPointListAdapter.ViewHolder> {


    /**
     * Holds the caller's list itself, not a copy, so getItemCount and onBindViewHolder see later
     * changes made to it.
     */
    List<RedeemPointList> reedemModelsList1;
    Context context;

    public RedeemPointListAdapter(List<RedeemPointList> reedemModelsList, Context context) {
        reedemModelsList1 = reedemModelsList;
        this.context = context;
    }

    @NonNull
    @Override
    public RedeemPointListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are resolved against it.
        View listItem = layoutInflater.inflate(R.layout.redeempoint_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RedeemPointListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        RedeemPointList voucherModel = reedemModelsList1.get(position);

        holder.tvProoductName.setText(voucherModel.getFldOutletName());
        holder.tvProductPoint.setText(voucherModel.getFldNoOfPoints());

        // The stored date is expected as year-month-day and is shown as day-month-year, with the
        // time string appended after one space.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(voucherModel.getFldDate());

            SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
            String changedDate = format1.format(date);
            holder.tvProductDate.setText(changedDate + " " + voucherModel.getFldTime());

        } catch (ParseException e) {
            e.printStackTrace();
            // A date that does not parse is shown unchanged, so the row still gets both the date
            // and the time.
            holder.tvProductDate.setText(voucherModel.getFldDate() + " " + voucherModel.getFldTime());
        }

        holder.tvRedeemRs.setText(voucherModel.getFldAmount());
    }

    /**
     * Fully opaque colour: alpha is fixed at 255 and each channel comes from nextInt(256), which
     * gives 0 to 255 inclusive.
     */
    public int getRandomColorCode() {

        Random r = new Random();
        return Color.argb(255, r.nextInt(256), r.nextInt(256), r.nextInt(256));
    }

    @Override
    public int getItemCount() {
        return reedemModelsList1.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvProoductName, tvProductPoint, tvRedeemRs, tvProductDate;
        LinearLayout llVoucher;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvProoductName = itemView.findViewById(R.id.tvDealerName);
            tvProductPoint = itemView.findViewById(R.id.tvProductPoint);
            tvProductDate = itemView.findViewById(R.id.tvProductDate);
            tvRedeemRs = itemView.findViewById(R.id.tvRedeemRs);
        }
    }
}

/*
 * Feeds a RecyclerView with VoucherModel rows. Each row inflates redeempointitemlist and shows the
 * points, the redemption date joined with the time, and the amount. The list is held by reference,
 * so the caller's later changes show only once the adapter is notified.
 */
package com.jaldevan.redeem;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.model.VoucherModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class AdapterRedeemPointList extends RecyclerView.Adapter<AdapterRedeemPointList.ViewHolder> {

    List<VoucherModel> reedemModelsList1;
    Context context;

    public AdapterRedeemPointList(List<VoucherModel> reedemModelsList, Context context) {
        this.reedemModelsList1 = reedemModelsList;
        this.context = context;

    }

    @Override
    public AdapterRedeemPointList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(R.layout.redeempointitemlist, parent, false);
        return new AdapterRedeemPointList.ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(AdapterRedeemPointList.ViewHolder holder, int position) {

        // Binding rewrites all three text views each time, because the RecyclerView reuses row
        // views.
        VoucherModel Locationdata1 = reedemModelsList1.get(position);

        holder.tvProductPoint.setText(Locationdata1.getFldNoOfPoints());

        Date date = null;
        try {
            // The stored yyyy-MM-dd text becomes dd-MM-yyyy under the default locale, and the time
            // is then appended after one space.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(Locationdata1.getFld_date());
            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
            String finalString = newFormat.format(date);

            holder.tvProductDate.setText(finalString+" "+Locationdata1.getFld_time());
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the raw date text is shown with the time, so the row still gets a
            // value.
            holder.tvProductDate.setText(Locationdata1.getFld_date()+" "+Locationdata1.getFld_time());
        }


        holder.tvRedeemRs.setText(Locationdata1.getFldAmount());

    }

    /**
     * Builds a fully opaque colour, with red, green and blue each drawn from 0 to 255 by a new
     * Random on every call.
     */
    public int getRandomColorCode() {
        Random random = new Random();
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    @Override
    public int getItemCount() {
        return reedemModelsList1.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProoductName,tvProductPoint, tvProductDate,tvRedeemRs;
        LinearLayout llVoucher;

        /**
         * Looks up only the points, date and amount views by id, once per inflated row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvProductPoint = itemView.findViewById(R.id.tvProductPoint);
            tvProductDate = itemView.findViewById(R.id.tvProductDate);
            tvRedeemRs = itemView.findViewById(R.id.tvRedeemRs);
        }
    }
}

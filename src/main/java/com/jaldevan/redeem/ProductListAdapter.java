/*
 * Binds ProductListModel rows into product_list_item views showing the product name, the points
 * and a date-time line. The date is parsed as yyyy-MM-dd and reformatted as dd-MM-yyyy, with the
 * time string appended after a space. If parsing fails, the raw date is shown instead. The adapter
 * holds the list it was given and reads it on every bind and count.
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
import com.jaldevan.model.ProductListModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    List<ProductListModel> reedemModelsList;
    Context context;

    /**
     * Stores the caller's list reference; later changes to that list appear only after the adapter
     * is notified.
     */
    public ProductListAdapter(List<ProductListModel> reedemModelsList, Context context) {
        this.reedemModelsList = reedemModelsList;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int groupPos) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ProductListModel reedemModel = reedemModelsList.get(position);
        holder.tvProoductName.setText(reedemModel.getFldProductName());
        holder.tvProductPoint.setText(reedemModel.getFldNoOfPoints());


        try {
            // SimpleDateFormat uses the default locale, and a new formatter is built on each bind.
            Date date2 = new SimpleDateFormat("yyyy-MM-dd").parse(reedemModel.getFldDate());
            String formattedDateString = new SimpleDateFormat("dd-MM-yyyy").format(date2);
            holder.tvProductDate.setText(formattedDateString + " " + reedemModel.getFld_time());
        } catch (ParseException e) {
            e.printStackTrace();
            // On a ParseException, such as text not in yyyy-MM-dd form, the unformatted date and
            // the time are shown.
            holder.tvProductDate.setText(reedemModel.getFldDate() + " " + reedemModel.getFld_time());
        }

    }

    /**
     * Returns a fully opaque color with each RGB channel drawn from 0 to 255, using a new Random
     * on each call.
     */
    public int getRandomColorCode() {
        Random random = new Random();
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    @Override
    public int getItemCount() {
        return reedemModelsList.size();
    }

    /**
     * Caches the three text views, which are looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProoductName, tvProductPoint, tvProductDate;
        LinearLayout llVoucher;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProoductName = itemView.findViewById(R.id.tvProoductName);
            tvProductPoint = itemView.findViewById(R.id.tvProductPoint);
            tvProductDate = itemView.findViewById(R.id.tvProductDate);

        }
    }


}

/*
 * Shows one card per VoucherModel in a RecyclerView and reports a tap on a card's redeem control
 * to the ClickRedeemNow callback supplied by the caller. Binding prefixes the amount with Rs. and
 * reorders the date to day-month-year. It then picks the card's look from the scan flag: a scanned
 * voucher shows the used label over the layout's own background, and an unscanned one shows the
 * redeem control over a random opaque colour. The ViewHolder saves that layout background when the
 * row is created, so recycled rows can get it back.
 */
package com.jaldevan.redeem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.model.VoucherModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ReedemAdapter extends RecyclerView.Adapter<ReedemAdapter.ViewHolder> {


    List<VoucherModel> reedemModelsList1;
    Context context;
    /**
     * Receives the tapped voucher; the adapter changes no data itself and only hides the tapped
     * redeem control.
     */
    ClickRedeemNow clickRedeemNow;

    public ReedemAdapter(List<VoucherModel> reedemModelsList, Context context,
                         ClickRedeemNow clickRedeemNow) {
        reedemModelsList1 = reedemModelsList;
        this.context = context;
        this.clickRedeemNow = clickRedeemNow;
    }

    @NonNull
    @Override
    public ReedemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.list_item, parent, false);
        return new ReedemAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ReedemAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        VoucherModel voucherModel = reedemModelsList1.get(position);
        // The amount is concatenated as returned, so an amount of 500 shows as Rs.500.
        holder.tvReedemPrize.setText("Rs." + voucherModel.getFldAmount());

        try {
            // Locale.ENGLISH keeps parsing and formatting of these numeric patterns the same
            // whatever the device language is.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = format.parse(voucherModel.getFld_date());

            SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            String changedDate = format1.format(date);
            holder.tvVoucherDateTime.setText(changedDate + " " + voucherModel.getFld_time());

        } catch (ParseException e) {
            e.printStackTrace();
            holder.tvVoucherDateTime.setText(voucherModel.getFld_date() + " " + voucherModel.getFld_time());
        }

        // Only the exact string "1" counts as scanned and every other value takes the redeem
        // branch; a null flag throws here.
        if (voucherModel.getFld_coupen_scan().equals("1")) {
            holder.tvUsedVoucher.setVisibility(View.VISIBLE);
            holder.tvRedeemNow.setVisibility(View.GONE);
            // A fresh drawable from the saved state is needed because a recycled row may have been
            // given a random colour by an earlier voucher, and both visibilities are set in each
            // branch for the same reason.
            holder.llVoucher.setBackground(holder.defaultBackground != null
                    ? holder.defaultBackground.newDrawable() : null);
        } else {
            holder.tvUsedVoucher.setVisibility(View.GONE);
            holder.tvRedeemNow.setVisibility(View.VISIBLE);
            // A new colour is drawn on every bind, so the same voucher can change colour when it
            // scrolls back into view.
            holder.llVoucher.setBackgroundColor(getRandomColorCode());
        }

        // The listener is replaced on each bind and looks up the voucher by the position captured
        // at bind time; the control is hidden right after the callback returns, whatever the
        // callback did.
        holder.tvRedeemNow.setOnClickListener(view -> {
            clickRedeemNow.clickRedeem(reedemModelsList1.get(position));
            holder.tvRedeemNow.setVisibility(View.GONE);
        });
    }

    public int getRandomColorCode() {

        Random r = new Random();
        return Color.argb(255, r.nextInt(256), r.nextInt(256), r.nextInt(256));
    }

    @Override
    public int getItemCount() {
        return reedemModelsList1.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvReedemPrize, tvVoucherDateTime;
        LinearLayout llVoucher;
        TextView tvRedeemNow, tvUsedVoucher;
        /**
         * Constant state of the layout's background as inflated, or null if it had none;
         * newDrawable gives each restore its own drawable instance.
         */
        Drawable.ConstantState defaultBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvReedemPrize = itemView.findViewById(R.id.tvReedemPrize);
            tvRedeemNow = itemView.findViewById(R.id.tvRedeemNow);
            llVoucher = itemView.findViewById(R.id.llVoucher);
            Drawable background = llVoucher.getBackground();
            defaultBackground = background != null ? background.getConstantState() : null;
            tvVoucherDateTime = itemView.findViewById(R.id.tvVoucherDateTime);
            tvUsedVoucher = itemView.findViewById(R.id.tvUsedVoucher);
        }
    }

    /**
     * Implemented by the caller and passed to the constructor; it is called once per tap with the
     * voucher of the tapped row.
     */
    public interface ClickRedeemNow {
        void clickRedeem(VoucherModel voucherModel);
    }
}

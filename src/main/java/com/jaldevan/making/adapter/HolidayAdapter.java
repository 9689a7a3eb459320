/*
 * Shows each HolidayDetails as a row with its date and description, inflated from
 * holiday_details_item.
 */
package com.jaldevan.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.model.HolidayDetails;

import java.util.ArrayList;

public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder> {
    private Context mcontext;
    private ArrayList<HolidayDetails> holidayList;

    public HolidayAdapter(Context mcontext, ArrayList<HolidayDetails> holidayList) {
        this.mcontext = mcontext;
        this.holidayList = holidayList;
    }

    @Override
    public HolidayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout_ attributes, so the RecyclerView's
        // default layout params apply instead.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.holiday_details_item, null);
        return new HolidayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HolidayViewHolder holder, int position) {
        // Binding never changes visibility or listeners, so each row shows only the date and text
        // from its own entry.
        HolidayDetails holiday = holidayList.get(position);
        holder.textHolidayDate.setText(holiday.getFld_hdate());
        holder.textHolidayTitle.setText(holiday.getFld_holy_desc());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null from construction, because it is used here without a check.
        return holidayList.size();
    }

    class HolidayViewHolder extends RecyclerView.ViewHolder {
        TextView textHolidayDate, textHolidayTitle;

        public HolidayViewHolder(View itemView) {
            super(itemView);
            textHolidayDate = itemView.findViewById(R.id.tvHolidayDate);
            // Looks up the title view under the id tvHolidayTile, as the layout names it.
            textHolidayTitle = itemView.findViewById(R.id.tvHolidayTile);
        }
    }
}

/*
 * Lists leave types with their allocated and remaining counts. Row backgrounds alternate between
 * two colours by position. Binding errors are caught per row, so one bad entry does not stop the
 * list.
 */
package com.jaldevan.making.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.model.LeaveDetails;

import java.util.ArrayList;

public class AssignedLeaveAdapter extends RecyclerView.Adapter<AssignedLeaveAdapter.RecyclerViewHolder>
{
    private Context context;
    ArrayList<LeaveDetails> leaveList;
    /**
     * Colours cycle through this array by position, so adding entries lengthens the pattern.
     */
    public String[] mColors = {"#FFB74D","#AED581"};

    public AssignedLeaveAdapter(Context context, ArrayList<LeaveDetails> leaveList)
    {
        this.context = context;
        this.leaveList = leaveList;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View listItem= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_leave_details, viewGroup, false);
        return new RecyclerViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int i)
    {
        try {

            holder.tvLeaveType.setText(leaveList.get(i).getFldLeaveType());
            holder.tvAssignedLeave.setText(leaveList.get(i).getFldAlloLeaves());
            // Example: row 0 gets "#FFB74D", row 1 "#AED581", and row 2 wraps back to the first.
            holder.tblLeaveDetails.setBackgroundColor(Color.parseColor(mColors[i % mColors.length ]));
            // Wrapped in String.valueOf so setText receives text.
            holder.tvRemainingLeaves.setText(String.valueOf(leaveList.get(i).getFldPendingLeaves()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check, so leaveList must be non-null.
        return leaveList.size();
    }

    public static class  RecyclerViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvAssignedLeave, tvLeaveType, tvRemainingLeaves;
        TableRow tblLeaveDetails;
        View view;

        public  RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            this.tvLeaveType = itemView.findViewById(R.id.tvLeaveType);
            this.tvAssignedLeave = itemView.findViewById(R.id.tvAssignedLeave);
            this.tvRemainingLeaves = itemView.findViewById(R.id.tvRemainingLeaves);
            this.tblLeaveDetails= itemView.findViewById(R.id.tblLeaveDetails);
        }
    }

}

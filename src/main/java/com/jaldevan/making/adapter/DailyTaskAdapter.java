/*
 * Binds DailyTask items into data-binding rows that show the date, name, description, meeting date
 * and meeting time. The edit and close icons in each row report the row's current adapter position
 * to RecyclerViewClickInterface, through onClickImageView and onClickDailyTaskDelete respectively.
 */
package com.jaldevan.making.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.databinding.FragmentDailyTaskListItemBinding;
import com.jaldevan.model.DailyTask;
import com.jaldevan.utils.RecyclerViewClickInterface;

import java.util.ArrayList;

public class DailyTaskAdapter extends RecyclerView.Adapter<DailyTaskAdapter.MyViewHolder> {
    /**
     * Backing list of tasks; it must be non-null because getItemCount reads its size directly.
     */
    private ArrayList<DailyTask> surveyList;

    private RecyclerViewClickInterface onItemClickListener;

    public DailyTaskAdapter(RecyclerViewClickInterface onItemClickListener, ArrayList<DailyTask> surveyList) {
        this.surveyList = surveyList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates through DataBindingUtil with the parent given for layout params but not
        // attached, because RecyclerView attaches rows itself.
        FragmentDailyTaskListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_daily_task_list_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        DailyTask daily = surveyList.get(position);
        holder.binding.tvDate.setText(daily.getTaskDate());
        holder.binding.tvDailyTask.setText(daily.getTaskName());
        holder.binding.tvDescription.setText(daily.getTaskDescription());
        holder.binding.tvMeetingDate.setText(daily.getTaskMeetingDate());
        holder.binding.tvMeetingTime.setText(daily.getTaskMeetingTime());

        // After the explicit setText calls above, also hands the whole task to the layout's daily
        // binding variable.
        holder.binding.setDaily(daily);


    }

    @Override
    public int getItemCount() {
        return surveyList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        FragmentDailyTaskListItemBinding binding;


        public MyViewHolder(final FragmentDailyTaskListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once per holder, not on each bind, so they read
            // getAdapterPosition at tap time instead of keeping a bind-time index; that value is
            // -1 (NO_POSITION) while the row is being removed.
            binding.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClickImageView(getAdapterPosition());

                }
            });
            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClickDailyTaskDelete(getAdapterPosition());

                }
            });

        }
    }
}

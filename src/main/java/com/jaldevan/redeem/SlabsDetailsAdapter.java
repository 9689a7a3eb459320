/*
 * Lists SlabModel entries in a RecyclerView: onCreateViewHolder inflates listslabsdetails, the
 * ViewHolder finds its text views once, and onBindViewHolder copies two values of the slab at the
 * given position into them.
 */
package com.jaldevan.redeem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.model.SlabModel;

import java.util.List;

public class SlabsDetailsAdapter extends RecyclerView.Adapter<SlabsDetailsAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's list itself; its size sets the row count and each bind reads from it, so a null
     * list throws on first use.
     */
    List<SlabModel> slabModelList;

    public SlabsDetailsAdapter(Context context, List<SlabModel> slabModelList) {
        this.context = context;
        this.slabModelList = slabModelList;
    }

    @NonNull
    @Override
    public SlabsDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.listslabsdetails, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull SlabsDetailsAdapter.ViewHolder holder, int position) {

        SlabModel slabModel = slabModelList.get(position);

        // The points value fills tvMinPoint and the per-point rate fills tvMaxPoint, each passed
        // to setText as the model returns it.
        holder.tvMinPoint.setText(slabModel.getFldPoints());
        holder.tvMaxPoint.setText(slabModel.getFldPerPointRate());
    }

    @Override
    public int getItemCount() {
        return slabModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMinPoint, tvAmount, tvMaxPoint;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvMaxPoint = itemView.findViewById(R.id.tvMaxPoint);
            tvMinPoint = itemView.findViewById(R.id.tvMinPoint);
        }
    }
}

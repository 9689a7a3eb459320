/*
 * Lists dealer outlets with name, owner, owner mobile and address through data binding. Tapping a
 * row's call area reports its position to ItemClickListener. Rows scale in only the first time
 * each position is shown while scrolling forward, which lastPosition tracks.
 */
package com.jaldevan.making.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.databinding.XmlDealerBinding;
import com.jaldevan.model.ModelDealerlist;

import java.util.List;
import java.util.Random;

public class DealerListAdapter extends RecyclerView.Adapter<DealerListAdapter.MyViewHolder> {

    List<ModelDealerlist> outletDetailsList;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;
    ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }


    public DealerListAdapter(List<ModelDealerlist> outletDetailsList, ItemClickListener listener) {
        this.outletDetailsList = outletDetailsList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        XmlDealerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.xml_dealer, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        ModelDealerlist dealer = outletDetailsList.get(position);

        holder.binding.tvName.setText(dealer.getFldOutletName());
        holder.binding.tvOwner.setText(dealer.getFldOutletPerson());
        holder.binding.tvOwnerMobile.setText(dealer.getFldOutletperMobile());
        holder.binding.tvOutletloc.setText(dealer.getFldOutletAddress());

        // A new listener is set on each bind and keeps that bind's position; with a null listener
        // the tap does nothing.
        holder.binding.llAddCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        setAnimation(holder.itemView,position);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty.
        return outletDetailsList != null ? outletDetailsList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        XmlDealerBinding binding;

        public MyViewHolder(XmlDealerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Example: after rows 0 to 5 are shown, lastPosition is 5; rebinding row 3 on scroll back
     * skips the animation, while row 6 animates and moves lastPosition to 6. lastPosition only
     * ever grows, so data changes do not make rows animate again.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // nextInt(501) gives a duration from 0 to 500 ms inclusive, drawn again for each
            // animated row.
            int duration = new Random().nextInt(501);
            scaleAnimation.setDuration(duration);
            viewToAnimate.startAnimation(scaleAnimation);
            lastPosition = position;
        }
    }
}

/*
 * Lists crop schedules as tappable cards, each showing the crop name and a 120 by 120 thumbnail
 * loaded with Picasso, with a scale-up animation on every bind. Taps report the row's current
 * adapter position to OnCropClickListener.
 */
package com.jaldevan.making.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.CropSchedule;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CropsAdapter extends RecyclerView.Adapter<CropsAdapter.MyViewHolder> {

    private OnCropClickListener listener;
    private ArrayList<CropSchedule> list;
    private Context context;
    /**
     * Length of the scale animation in milliseconds, so one second.
     */
    private static final int FADE_DURATION = 1000;

    public interface OnCropClickListener {
        void onClick(int position);
    }

    public CropsAdapter(Context context, ArrayList<CropSchedule> list, OnCropClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent ignores the layout_ attributes on the layout's root, and
        // RecyclerView then applies its default layout params; the annotation only silences the
        // lint warning.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_crops, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int i) {
        final CropSchedule crop = list.get(i);

        holder.txtCropName.setText(crop.getFldCropName());

        // Loads IMAGE_URL + crop_schedule/ + attachment and shows no_image if loading fails; both
        // callbacks hide the progress spinner, so it stops after either outcome.
        Picasso.get().load(ClassGlobal.IMAGE_URL + "crop_schedule/" + crop.getFldAttachment()).resize(120, 120).error(context.getResources().getDrawable(R.drawable.no_image)).into(holder.imgCrop, new Callback() {
            @Override
            public void onSuccess() {
                holder.progressView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                holder.progressView.setVisibility(View.GONE);
            }
        });
        // Runs on every bind, so rows scrolled back into view animate again.
        setFadeAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no null check here.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCrop;
        TextView txtCropName;
        ProgressBar progressView;
        LinearLayout mainItem;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            imgCrop = itemView.findViewById(R.id.ivImgCrop);
            txtCropName = itemView.findViewById(R.id.txtCropName);
            progressView = itemView.findViewById(R.id.progressView);
            mainItem = itemView.findViewById(R.id.mainItem);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time, which is RecyclerView.NO_POSITION (-1) while
                    // the item is being removed.
                    listener.onClick(getAdapterPosition());
                }
            });
        }
    }

    private void setFadeAnimation(View view) {
        // Despite the name this scales the view from zero to full size around its centre (pivots
        // 0.5, 0.5) and leaves alpha unchanged.
        ScaleAnimation fade_in =  new ScaleAnimation(0f,1.0f,0f,1f,Animation.RELATIVE_TO_SELF, .5f,Animation.RELATIVE_TO_SELF,.5f);
        fade_in.setDuration(FADE_DURATION);
        view.startAnimation(fade_in);
    }
}

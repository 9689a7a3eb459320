/*
 * RecyclerView adapter for dealer document rows, showing each document's name and a thumbnail. A
 * non-empty local path in FldImageName is decoded straight from disk. Otherwise a non-empty
 * FldIncomingImage is fetched by Glide from IMAGE_URL under "DealerDocuments/". Tapping a
 * thumbnail hands that row's position to Fragment_Outlet_Details.addMedia with the DEALER_IMAGES
 * code. The adapter keeps the caller's list by reference and exposes it through getList.
 */
package com.jaldevan.making.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.fragment.Fragment_Outlet_Details;
import com.jaldevan.model.DealerRegistration;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterDealerRegistration extends RecyclerView.Adapter<AdapterDealerRegistration.MyViewHolder> {

    private ArrayList<DealerRegistration> list;
    private OnDealerClickListener listener;
    private Activity context;
    /**
     * Shared across all binds; it only holds the most recently decoded bitmap.
     */
    Bitmap bitmap = null;

    public interface OnDealerClickListener {
        void onClick(int position);
    }

    public AdapterDealerRegistration(Activity context, ArrayList<DealerRegistration> list, OnDealerClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives every row its own type. RecyclerView then
     * never recycles one row's holder for another, so each position inflates its own view.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public AdapterDealerRegistration.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dealerregistration, parent, false);
        return new AdapterDealerRegistration.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDealerRegistration.MyViewHolder holder, int position) {
        holder.tvDocName.setText(list.get(position).getFlddocname());
        if(list.get(position).getFldImageName()!=null && !list.get(position).getFldImageName().isEmpty()){
            // Local file picked on the device
            bitmap = BitmapFactory.decodeFile(list.get(position).getFldImageName());
            holder.ivImage.setImageBitmap(bitmap);

        }else if(list.get(position).getFldIncomingImage()!=null && !list.get(position).getFldIncomingImage().isEmpty()){
            // Example: "gst.jpg" becomes IMAGE_URL + "DealerDocuments/gst.jpg". If the load fails,
            // Glide shows the noimage mipmap.
            String imagePath = ClassGlobal.IMAGE_URL + "DealerDocuments/" + list.get(position).getFldIncomingImage();
            try {
                Glide.with(context).load(imagePath).error(R.mipmap.noimage).into(holder.ivImage);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is captured at bind time and identifies which document slot the
                // picked media is for.
                Fragment_Outlet_Details.addMedia(ClassGlobal.DEALER_IMAGES,context,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (list != null) {
            return list.size();
        } else
            return 0;
    }

    public ArrayList<DealerRegistration> getList() {
        return list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvDocName;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvDocName= itemView.findViewById(R.id.tvDocName);
            ivImage= itemView.findViewById(R.id.ivImage);
        }
    }

}

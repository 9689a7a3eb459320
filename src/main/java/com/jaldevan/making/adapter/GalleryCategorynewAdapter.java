/*
 * Shows rows of Imageselector images, loaded with Glide, each with a checkbox, and collects the
 * checked ones into the static finallist. Each row's check state is kept as a "true" or "false"
 * string in its item's checkstatus so that binding can restore it. The checked-change listener
 * updates the static countIs, compares it with img_count, and adds or removes a copy of the row in
 * finallist. After each accepted change it sends message 0 to GallerynewActivity.handlernew.
 */
package com.jaldevan.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.making.activity.GallerynewActivity;
import com.jaldevan.model.Imageselector;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryCategorynewAdapter extends RecyclerView.Adapter<GalleryCategorynewAdapter.MyViewHolder> {


    private Context context;
    /**
     * Scratch reference; each accepted check creates a new object here, so entries added to
     * finallist are separate objects.
     */
    Imageselector imageselector;
    private ArrayList<Imageselector> list;
    /**
     * Static, so it is shared by every adapter instance and can be read without holding the
     * adapter; the constructor empties it.
     */
    public static ArrayList<Imageselector> finallist = new ArrayList<>();
    /**
     * Static running count of checks, shared across adapter instances like finallist.
     */
    public static int countIs = 0;
    /**
     * Bound that countIs is compared against when a box changes.
     */
    public int img_count = 0;

    public GalleryCategorynewAdapter(Context activity, ArrayList<Imageselector> categoryList, int imgcount) {
        this.context = activity;
        this.list = categoryList;
        this.img_count = imgcount;
        finallist.clear();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gallery_new_category1, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // An empty URI hides both the image and the checkbox, so that row offers no selection.
        if (!list.get(position).getStrImageUri().equalsIgnoreCase("")) {
            Glide.with(context)
                    .load(list.get(position).getStrImageUri())
                    .into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.checkbox.setVisibility(View.GONE);
        }

        // An empty status hides the checkbox; "false" in any letter case unchecks it, and any
        // other text checks it.
        String st = list.get(position).getCheckstatus();
        if (!st.equals("")) {

            if (st.equalsIgnoreCase("false")) {
                holder.checkbox.setChecked(false);
            } else {
                holder.checkbox.setChecked(true);
            }
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Saves the box's state into the item as "true" or "false" so a later bind restores it.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (position != -1) {
                    list.get(position).setCheckstatus(String.valueOf(holder.checkbox.isChecked()));
                }
            }
        });

        // Tracks selected images in finallist and keeps the selection count below img_count.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


                // Example: with img_count 5 and countIs 4, checking another box makes countIs 5,
                // which fails countIs < img_count. countIs is then set back to 4, the box is
                // unchecked, and the toast shows 4. When a check is accepted, a new Imageselector
                // with the row's URI, path and position is appended to finallist.
                if (b) {

                    countIs = countIs + 1;
                    if (countIs < img_count) {
                        String path = list.get(position).getStrImagepath();

                        String imgUri = list.get(position).getStrImageUri();
                        imageselector = new Imageselector();
                        imageselector.setStrImageUri(imgUri);
                        imageselector.setStrImagepath(path);
                        imageselector.setCheckstatus("true");
                        imageselector.setPosition(position);
                        finallist.add(imageselector);
                        list.get(position).setCheckstatus("true");

                        holder.checkbox.setChecked(true);
                        GallerynewActivity.handlernew.sendEmptyMessage(0);

                    } else {
                        countIs = img_count - 1;
                        holder.checkbox.setChecked(false);
                        Toast.makeText(context, "Image Selection Limit is :" + countIs, Toast.LENGTH_SHORT).show();

                    }
                } else {

                    // Unchecking removes from finallist the entries recorded with this row's
                    // position, then notifies the activity.
                    countIs = countIs - 1;
                    if (countIs < img_count) {
                        for (int i = 0; i < finallist.size(); i++) {
                            if (finallist.get(i).getPosition() == position) {
                                finallist.remove(i);

                            }

                        }
                        holder.checkbox.setChecked(false);
                        GallerynewActivity.handlernew.sendEmptyMessage(0);

                    } else {
                        countIs = img_count;
                        holder.checkbox.setChecked(false);

                        Toast.makeText(context, "Image Selection Limit is " + img_count, Toast.LENGTH_SHORT).show();

                    }

                }
            }
        });
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position, and the listeners captured in a binding stay tied to that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are equal to positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the row's image and checkbox, looked up once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView image;
        CheckBox checkbox;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            checkbox = itemView.findViewById(R.id.checkbox);


        }

    }

}

/*
 * Binds ImageCategoryWise items into rows that show a crop name and a 120 by 120 Picasso
 * thumbnail, and passes taps to OnCropClickListener. Paths containing "youtube.com" or "youtu.be"
 * are turned into a YouTube still-image URL via extractYoutubeId, which splits the text rather
 * than parsing it as a URL. Other paths are appended to ClassGlobal.IMAGE_URL under "gallery/".
 * When no URL can be built, the row shows no_image directly. A tapped item gets the adapter's type
 * written into it before the listener is called.
 */
package com.jaldevan.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.ImageCategoryWise;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GalleryCategoryAdapterNew extends RecyclerView.Adapter<GalleryCategoryAdapterNew.MyViewHolder> {


    private Context context;
    private OnCropClickListener listener;
    private ArrayList<ImageCategoryWise> list;
    /**
     * Written into each tapped ImageCategoryWise so the listener receives it with the item.
     */
    private String type;

    public GalleryCategoryAdapterNew(Context activity, ArrayList<ImageCategoryWise> categoryList, OnCropClickListener listener, String type) {
        this.context = activity;
        this.list = categoryList;
        this.listener = listener;
        this.type = type;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, because RecyclerView attaches the returned row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gallery_category, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ImageCategoryWise imageCategoryWise = list.get(position);
        holder.txtCropName.setText(imageCategoryWise.getFldCropName());

        // Stays empty if reading the path throws, for example on a null path, which leads to the
        // placeholder branch.
        String url = "";


        try {

            if (imageCategoryWise.getFldgallerypath().contains("youtube.com") || imageCategoryWise.getFldgallerypath().contains("youtu.be")) {

                url = "http://img.youtube.com/vi/" + extractYoutubeId(imageCategoryWise.getFldgallerypath()) + "/" + 0 + ".jpg";
            } else {
                url = ClassGlobal.IMAGE_URL + "gallery/" + imageCategoryWise.getFldgallerypath();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (url.isEmpty()) {
            // Cancelling first stops a Picasso load started for this recycled ImageView by an
            // earlier binding from finishing later and replacing the placeholder.
            Picasso.get().cancelRequest(holder.imgCrop);
            holder.imgCrop.setImageResource(R.drawable.no_image);
            holder.progressView.setVisibility(View.GONE);
        } else {
            // The image is decoded to 120 by 120 pixels, with no_image shown on failure; both
            // callbacks hide the progress bar.
            Picasso.get().load(url).resize(120, 120).error(context.getResources().getDrawable(R.drawable.no_image)).into(holder.imgCrop, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                    holder.progressView.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                    holder.progressView.setVisibility(View.GONE);

                }
            });
        }


        // The listener is called without a null check, so the constructor must receive a non-null
        // listener.
        holder.itemView.setOnClickListener(view -> {
            imageCategoryWise.setType(type);
            listener.onClick(imageCategoryWise);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public String extractYoutubeId(String ytUrl) {
        String id = "";
        if (ytUrl.contains("youtube.com")) {
            String[] param = ytUrl.split("v=");
            if (param.length > 1) {
                id = param[1];
                int andPos = id.indexOf("&");
                if (andPos != -1) {
                    id = id.substring(0, andPos);
                }
            }
        } else if (ytUrl.contains("youtu.be")) {
            String[] parts = ytUrl.split("/");

            if (parts.length > 1) {
                id = parts[parts.length - 1];
                int query = id.indexOf("?");
                if (query != -1) {
                    id = id.substring(0, query);
                }
            }
        }
        return id;

    }


    /**
     * Looks each view up once per inflated row so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View border;
        LinearLayout mainItem, ll_audio;
        TableRow tr_description, tr_audio;
        TextView txtCropName, tvTitle, tvDescription, tvAudio, tvAudioTitle, tvVideoTitle;
        ImageView imgCrop, ivGalleryImage, iv_play, img_thumnail, iv_play_video;
        ProgressBar progressView;
        LinearLayout ll_certificate, ll_video, ll_gallery;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgCrop = itemView.findViewById(R.id.ivImgCrop);
            txtCropName = itemView.findViewById(R.id.txtCropName);
            progressView = itemView.findViewById(R.id.progressView);

            mainItem = itemView.findViewById(R.id.mainItem);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvAudio = itemView.findViewById(R.id.tvAudio);
            tvVideoTitle = itemView.findViewById(R.id.tvVideoTitle);
            ivGalleryImage = itemView.findViewById(R.id.ivGalleryImage);
            iv_play = itemView.findViewById(R.id.iv_play);
            img_thumnail = itemView.findViewById(R.id.ivVideoThumb);
            iv_play_video = itemView.findViewById(R.id.iv_play_video);
            progressView = itemView.findViewById(R.id.progressView);
            ll_gallery = itemView.findViewById(R.id.ll_gallery);
            progressView = itemView.findViewById(R.id.progressView);
            ll_certificate = itemView.findViewById(R.id.ll_certificate);
            ll_video = itemView.findViewById(R.id.ll_video);
            tr_audio = itemView.findViewById(R.id.tr_audio);

        }
    }


    /**
     * Receives the tapped item after its type has been set from the adapter.
     */
    public interface OnCropClickListener {
        void onClick(ImageCategoryWise imageCategoryWise);
    }
}

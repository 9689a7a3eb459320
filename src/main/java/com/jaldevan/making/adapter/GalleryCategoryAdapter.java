/*
 * Binds a list of Gallery items into rows that show a title and a 120 by 120 thumbnail loaded with
 * Picasso, and reports row taps through OnCropClickListener. For each row, onBindViewHolder picks
 * the image URL. Paths containing "youtube.com" go through extractYoutubeId to build a YouTube
 * still-image URL, and other paths are appended to ClassGlobal.IMAGE_URL under "gallery/". The
 * progress bar is hidden once the load succeeds, fails, or no URL could be built. The type string
 * given at construction is written into each Gallery just before it is handed to the listener.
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
import com.jaldevan.making.fragment.Fragment_Gallery;
import com.jaldevan.model.Gallery;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class GalleryCategoryAdapter extends RecyclerView.Adapter<GalleryCategoryAdapter.MyViewHolder> {


    private Context context;
    private OnCropClickListener listener;
    private ArrayList<Gallery> list;
    /**
     * Copied into the tapped Gallery by the click handler, so each item delivered to the listener
     * carries this value.
     */
    private String type;

    public GalleryCategoryAdapter(Context activity, ArrayList<Gallery> categoryList, OnCropClickListener listener, String type) {
        this.context = activity;
        this.list = categoryList;
        this.listener = listener;
        this.type = type;

    }

    // The fragment is not used as click listener here; listener keeps its current value.
    public GalleryCategoryAdapter(Context activity, ArrayList<Gallery> categoryList, Fragment_Gallery fragment_gallery, String type) {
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
        final Gallery gallery = list.get(position);
        holder.txtCropName.setText(gallery.getFld_gallery_title());
        // Stays empty if building the URL throws, for example when the path is null, which sends
        // the row to the no_image branch below.
        String url = "";
        try {
            if (gallery.getFld_gallery_path().contains("youtube.com")) {

                url = "http://img.youtube.com/vi/" + extractYoutubeId(gallery.getFld_gallery_path()) + "/" + 0 + ".jpg";
            } else {
                url = ClassGlobal.IMAGE_URL + "gallery/" + gallery.getFld_gallery_path();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (url.isEmpty()) {
            holder.imgCrop.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
            holder.progressView.setVisibility(View.GONE);
        } else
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

        // The type is set before the callback so the listener sees it; with a null listener a tap
        // only sets the type.
        holder.itemView.setOnClickListener(view -> {
            gallery.setFld_gallery_type(type);
            if (listener != null) listener.onClick(gallery);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Parses ytUrl with java.net.URL, splits its query on "&" and then "=", and keeps the value of
     * the last parameter named exactly "v". Returns null when no "v" parameter exists. Returns ""
     * when anything throws, such as a malformed URL, a URL without a query (query is null), or a
     * bare "v" with no value.
     */
    public String extractYoutubeId(String ytUrl) throws MalformedURLException {
        String id = null;

        try {
            URL url = new URL(ytUrl);
            String query = url.getQuery();

            String[] param = query.split("&");
            for (String row : param) {
                String[] param1 = row.split("=");
                if (param1[0].equals("v")) {
                    id = param1[1];
                }
            }
            return id;
        } catch (Exception e) {
            return "";
        }

    }


    /**
     * Looks each view up once per inflated row so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View border;
        LinearLayout mainItem;
        TableRow tr_description;
        LinearLayout ll_audio;
        TableRow tr_audio;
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
     * Receives the tapped Gallery after the adapter's type has been written into it.
     */
    public interface OnCropClickListener {
        void onClick(Gallery gallery);
    }
}

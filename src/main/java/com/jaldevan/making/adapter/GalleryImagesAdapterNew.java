/*
 * Binds ImageDetails to gallery rows that show a title and a Picasso-loaded thumbnail. The
 * constructor's type string decides whether every row is a video, with a YouTube thumbnail, or an
 * image served from ClassGlobal.IMAGE_URL plus "gallery/". Tapping a thumbnail opens the video
 * through the YouTube app or a generic viewer, or adds FragmentFullScreenViewImage over
 * content_frame for images. Thumbnail URLs and play links both take their id from
 * extractYoutubeId, which handles youtube.com and youtu.be forms by string splitting.
 */
package com.jaldevan.making.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.fragment.FragmentFullScreenViewImage;
import com.jaldevan.model.ImageDetails;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryImagesAdapterNew extends RecyclerView.Adapter<GalleryImagesAdapterNew.MyViewHolder> {
    private static final String TAG = "GalleryImagesAdapter";

    /**
     * Held as a FragmentActivity so the image click can reach the support fragment manager.
     */
    FragmentActivity mContext;
    List<ImageDetails> imageDetailsList;
    private String type;

    public GalleryImagesAdapterNew(FragmentActivity mContext, List<ImageDetails> imageDetailsArrayList, String type) {
        this.mContext = mContext;
        this.imageDetailsList = imageDetailsArrayList;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mainLayout;

        mainLayout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_gallery_detail, parent, false);

        return new MyViewHolder(mainLayout);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        try {
            final ImageDetails imageDetail = imageDetailsList.get(position);

            holder.tvVideoTitle.setText(imageDetail.getFld_gallery_title());
            final String fld_gallery_path = imageDetail.getFld_gallery_path();
            // Local to each bind, so each Picasso request and its callback use only this row's
            // URL.
            String imgPath;
            // Any type other than "video", in any letter case, makes the row an image.
            final boolean isVideo = (type.equalsIgnoreCase("video") ? true : false);

            // A blank path skips loading entirely and shows noimage.
            if (fld_gallery_path.trim().length() > 0) {
                if (isVideo == true) {
                    imgPath = "http://img.youtube.com/vi/" +extractYoutubeId(fld_gallery_path)+"/0.jpg";
                } else {
                    String IMAGE_URL = ClassGlobal.IMAGE_URL + "gallery/";
                    // Spaces are escaped so that "a b.jpg" loads as ".../gallery/a%20b.jpg".
                    String replace = fld_gallery_path.replaceAll(" ", "%20");
                    imgPath = IMAGE_URL + replace;
                }


                try {
                    // The progress bar and launcher placeholder hide the recycled row's previous
                    // picture until Picasso's callback runs.
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.img_thumnail.setImageResource(R.mipmap.ic_launcher);
                    holder.img_thumnail.setVisibility(View.VISIBLE);

                    holder.img_thumnail.setAdjustViewBounds(true);
                    Picasso.get()
                            .load(imgPath)
                            .into(holder.img_thumnail, new Callback() {
                                @Override
                                public void onSuccess() {
                                    holder.progressView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    holder.progressView.setVisibility(View.GONE);
                                    holder.img_thumnail.setImageResource(R.mipmap.noimage);
                                }
                            });
                } catch (Exception e) {
                    // Only prints the error; the progress bar and placeholder stay as set above.
                    e.printStackTrace();
                }
            } else {
                holder.progressView.setVisibility(View.GONE);
                holder.img_thumnail.setImageResource(R.mipmap.noimage);
            }


            holder.img_thumnail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tries the app-specific intent first and opens the plain https link only if
                    // no activity handles it. Any other exception shows a toast.
                    if (isVideo == true) {
                        try {
                            // Uses the bind-time position captured in the closure.
                            String fld_gallery_path = imageDetailsList.get(position).getFld_gallery_path();

                            String videoId = extractYoutubeId(fld_gallery_path);

                            Intent intent = new
                                    Intent(Intent.ACTION_VIEW);
                            intent.setType("text/plain");
                            intent.setPackage("com.youtube.android");
                            intent.putExtra(Intent.EXTRA_TEXT, "https://youtu.be/"+videoId);
                            try {
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(
                                                "https://youtu.be/"+videoId)));
                            }
                        } catch (Exception e) {
                            Toast.makeText(mContext.getApplicationContext(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        // The stored path is passed unescaped, and the fragment goes on the back
                        // stack so Back dismisses it.
                        bundle.putString("imagePath", ClassGlobal.IMAGE_URL + "gallery/" + imageDetailsList.get(position).getFld_gallery_path());
                        FragmentFullScreenViewImage fragmentFullScreenViewImage = new FragmentFullScreenViewImage();
                        fragmentFullScreenViewImage.setArguments(bundle);
                        mContext.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragmentFullScreenViewImage).addToBackStack(null).commit();
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return (imageDetailsList != null ? imageDetailsList.size() : 0);
    }


    /**
     * The youtube.com form splits on "v=" and cuts at the first "&"; for example,
     * "watch?v=abc&t=5" gives "abc". The youtu.be form takes the last "/" segment and cuts at "?";
     * for example, "youtu.be/abc?t=3" gives "abc". The youtube.com test runs first, and any other
     * URL returns "".
     */
    public String extractYoutubeId(String url) {
        String id = "";
        if (url.contains("youtube.com")) {
            String[] parts = url.split("v=");
            if (parts.length > 1) {
                id = parts[1];
                int ampersandPosition = id.indexOf("&");
                if (ampersandPosition != -1) {
                    id = id.substring(0, ampersandPosition);
                }
            }
        } else if (url.contains("youtu.be")) {
            String[] parts = url.split("/");
            if (parts.length > 1) {
                id = parts[parts.length - 1];
                int questionMarkPosition = id.indexOf("?");
                if (questionMarkPosition != -1) {
                    id = id.substring(0, questionMarkPosition);
                }
            }
        }
        return id;
    }




    /**
     * Only progressView, tvVideoTitle, img_thumnail and iv_play_video are looked up; the other
     * fields stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_certificate, ll_gallery, mainItem;
        ImageView ivGalleryImage, ivGalleryDetailThumb, iv_play;
        ImageView iv_play_video, img_thumnail;
        TextView tvTitle, tvImageDetailName, tvDescription;
        TextView tvAudio, tvAudioTitle, tvVideoTitle;
        TableRow tr_description, tr_audio;
        LinearLayout ll_video, ll_audio;
        View border;
        ProgressBar progressView;

        public MyViewHolder(View itemView) {
            super(itemView);

            progressView = itemView.findViewById(R.id.progressView);
            tvVideoTitle = itemView.findViewById(R.id.tvVideoTitle);
            img_thumnail = itemView.findViewById(R.id.ivVideoThumb);
            iv_play_video = itemView.findViewById(R.id.iv_play_video);


        }
    }
}

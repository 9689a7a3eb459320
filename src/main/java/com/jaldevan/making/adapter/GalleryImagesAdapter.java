/*
 * Binds a list of ImageDetails to gallery rows: each row shows its title and a thumbnail that
 * Picasso loads either from the YouTube thumbnail host (video lists) or from ClassGlobal.IMAGE_URL
 * plus "gallery/" (image lists). The type string given to the constructor picks video or image
 * handling for every row at once. Tapping a thumbnail opens the video link or adds
 * FragmentFullScreenViewImage to content_frame. The share button sends a youtu.be link, or writes
 * the displayed bitmap to a PNG in Downloads and shares it through a FileProvider URI.
 * extractYoutubeId supplies the video id for thumbnails, sharing and playback.
 */
package com.jaldevan.making.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.fragment.FragmentFullScreenViewImage;
import com.jaldevan.model.ImageDetails;
import com.jaldevan.utils.ShareUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class GalleryImagesAdapter extends RecyclerView.Adapter<GalleryImagesAdapter.MyViewHolder> {
    private static final String TAG = "GalleryImagesAdapter";

    /**
     * Held as a FragmentActivity rather than a plain Context because the click handlers need its
     * support fragment manager and startActivity.
     */
    FragmentActivity mContext;
    List<ImageDetails> imageDetailsList;
    /**
     * Shared by all rows and click handlers, so each bind and each video share overwrites it. A
     * video row that yields no id and has no "youtu.be" sets it empty and shows noimage.
     */
    String imgPath = "";
    /**
     * Compared case-insensitively with "video" on each bind; any other value makes every row
     * behave as an image.
     */
    private String type;

    public GalleryImagesAdapter(FragmentActivity mContext, List<ImageDetails> imageDetailsArrayList, String type) {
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
            // The whole bind runs inside one try, so an exception such as a null path only prints
            // a stack trace, and the recycled row keeps whatever the earlier steps had set.
            final ImageDetails imageDetail = imageDetailsList.get(position);

            holder.tvVideoTitle.setText(imageDetail.getFld_gallery_title());
            final String fld_gallery_path = imageDetail.getFld_gallery_path();

            final boolean isVideo = (type.equalsIgnoreCase("video") ? true : false);

            // A path made only of spaces counts as empty, so the row shows noimage without any
            // network load.
            if (fld_gallery_path.trim().length() > 0) {
                if (isVideo == true) {
                    String str_vid = extractYoutubeId(fld_gallery_path);

                    if (str_vid == null || str_vid.equals("")) {
                        if (fld_gallery_path.contains("youtu.be")) {
                            imgPath = "http://img.youtube.com/vi/" + fld_gallery_path.substring(fld_gallery_path.lastIndexOf("/") + 1) + "/0.jpg";
                        } else {
                            imgPath = "";
                        }
                    } else
                        imgPath = "http://img.youtube.com/vi/" + str_vid + "/0.jpg";
                } else {
                    String IMAGE_URL = ClassGlobal.IMAGE_URL + "gallery/";
                    // Only spaces are escaped. For example, "my pic.jpg" becomes
                    // ".../gallery/my%20pic.jpg", and other characters pass through unchanged.
                    String replace = fld_gallery_path.replaceAll(" ", "%20");
                    imgPath = IMAGE_URL + replace;
                }


                try {
                    // The progress bar and launcher icon are shown first so that a recycled row
                    // does not keep the previous row's picture while Picasso loads.
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.img_thumnail.setImageResource(R.mipmap.ic_launcher);
                    holder.img_thumnail.setVisibility(View.VISIBLE);

                    holder.img_thumnail.setAdjustViewBounds(true);
                    Picasso.get()
                            .load(imgPath)
                            .into(holder.img_thumnail, new Callback() {
                                @Override
                                public void onSuccess() {
                                    // The play overlay is shown only after a successful load, and
                                    // only for video lists.
                                    final int visibility = (isVideo == true ? View.VISIBLE : View.GONE);
                                    holder.iv_play_video.setVisibility(visibility);
                                    holder.progressView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    holder.progressView.setVisibility(View.GONE);
                                    holder.img_thumnail.setImageResource(R.mipmap.noimage);
                                }
                            });
                } catch (Exception e) {
                    // This catch handles failures thrown synchronously by Picasso's load or into,
                    // before any callback runs, and falls back to the same noimage state as
                    // onError.
                    e.printStackTrace();
                    holder.progressView.setVisibility(View.GONE);
                    holder.img_thumnail.setImageResource(R.mipmap.noimage);
                }
            } else {
                holder.progressView.setVisibility(View.GONE);
                holder.img_thumnail.setImageResource(R.mipmap.noimage);
            }

            holder.shareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isVideo == true) {
                        String fld_gallery_path = imageDetail.getFld_gallery_path();
                        String videoId = "";
                        try {
                            videoId = extractYoutubeId(fld_gallery_path);
                        } catch (MalformedURLException e) {
                            throw new RuntimeException(e);
                        }
                        imgPath = "https://youtu.be/" + videoId;

                        ShareUtils.shareImageVideopdf("Video",null,mContext,imgPath);
                    } else {
                        // Shares whatever drawable the thumbnail currently holds, so the result
                        // depends on load state: the loaded picture, the placeholder, or noimage.
                        Drawable drawable = holder.img_thumnail.getDrawable();
                        Bitmap objBitmap = null;

                        if (drawable != null) {
                            objBitmap = ((BitmapDrawable) drawable).getBitmap();
                        }

                        if (objBitmap != null) {
                            // saveImageToTempFile always writes the same file name, so each image
                            // share replaces the file from the previous share.
                            File file = saveImageToTempFile(mContext, objBitmap);
                            System.out.println("File is :"+file);
                            if (file != null) {

                                // getUriForFile needs a FileProvider registered under
                                // "<package>.provider" whose paths cover Downloads/images. This
                                // code runs at click time, outside the bind's try, so an exception
                                // here is not caught by it.
                                Uri uri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file);

                                System.out.println("Uri :"+uri);
                                ShareUtils.shareImageVideopdf("imageshare",uri,mContext, "");

                            } else {
                                Toast.makeText(mContext, "Failed to save image", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "No image in ImageView to share", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            holder.img_thumnail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A video tap first tries an ACTION_VIEW intent limited to package
                    // com.youtube.android that carries the link as text. If no activity matches,
                    // it falls back to a plain ACTION_VIEW on the https link. Any other failure,
                    // including one from the fallback, shows a toast.
                    if (isVideo == true) {
                        try {
                            // Reads the list at the position captured at bind time, not at the
                            // holder's current adapter position.
                            String fld_gallery_path = imageDetailsList.get(position).getFld_gallery_path();
                            String videoId = extractYoutubeId(fld_gallery_path);
                            Intent intent = new
                                    Intent(Intent.ACTION_VIEW);
                            intent.setType("text/plain");
                            intent.setPackage("com.youtube.android");
                            intent.putExtra(Intent.EXTRA_TEXT, "https://youtu.be/" + videoId);
                            try {
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(
                                                "https://youtu.be/" + videoId)));
                            }
                        } catch (Exception e) {
                            Toast.makeText(mContext.getApplicationContext(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The fragment receives the stored path unescaped under "imagePath". It is
                        // added over content_frame and put on the back stack, so Back removes it.
                        Bundle bundle = new Bundle();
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

    /**
     * Compresses the bitmap into images/image.png under public Downloads and returns that File. On
     * an IOException, including a missing directory that mkdirs could not create, it returns null.
     */
    public File saveImageToTempFile(Context context, Bitmap bitmap) {
        try {
            // Save the Bitmap as images/image.png in the public Downloads directory
            File downloadsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "images");
            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(downloadsDir + "/image.png");
            // For PNG the quality value 100 is ignored, because Android treats PNG as lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            return new File(downloadsDir, "image.png");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return (imageDetailsList != null ? imageDetailsList.size() : 0);
    }

    /**
     * Parses the URL, splits its query on "&" and then "=", and returns the value of the last "v"
     * key. Example: "watch?v=abc&list=x" gives pieces "v=abc" and "list=x", so it returns "abc".
     * It returns null when the query has no v key. It returns "" on any exception, such as a URL
     * with no query or a bare "v" with no value, so it never actually throws.
     */
    public String extractYoutubeId(String url) throws MalformedURLException {
        String id = null;
        try {
            URL obj = new URL(url);
            String query = obj.getQuery();
            String[] split1 = query.split("&");
            for (String strings : split1) {
                String[] split2 = strings.split("=");
                if (split2[0].equals("v")) {
                    id = split2[1];
                }
            }
            return id;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Only progressView, tvVideoTitle, img_thumnail, shareImage and iv_play_video are looked up;
     * the other fields stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_certificate, ll_gallery, mainItem;
        ImageView ivGalleryImage, ivGalleryDetailThumb, iv_play;
        ImageView iv_play_video, img_thumnail, shareImage;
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
            // Image and video rows alike use the layout's ivVideoThumb view as their thumbnail.
            img_thumnail = itemView.findViewById(R.id.ivVideoThumb);
            shareImage = itemView.findViewById(R.id.shareImage);
            iv_play_video = itemView.findViewById(R.id.iv_play_video);
        }
    }
}

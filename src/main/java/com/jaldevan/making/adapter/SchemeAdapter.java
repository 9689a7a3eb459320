/*
 * Binds a list of Scheme records to RecyclerView cards and picks, per row, an image card or a PDF
 * card from the extension found in the record's file name. Images and PDF thumbnails load through
 * Picasso from subfolders of ClassGlobal.IMAGE_URL, and the load callbacks hide the progress bars.
 * Tapping an image opens it full screen, and the share icon of a loaded image hands its bitmap to
 * the SchemeListener. PDF rows open a local copy under the app's external documents folder or
 * start a download, and can share that copy through a FileProvider. The Context passed in inflates
 * rows and, for PDF taps, is cast to Act_Home.
 */
package com.jaldevan.making.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.activity.FullScreenImageActivity;
import com.jaldevan.model.Scheme;
import com.jaldevan.utils.DownloadTask;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class SchemeAdapter extends RecyclerView.Adapter<SchemeAdapter.SchemeClass> {
    /**
     * Kept by reference. getItemCount treats null as empty, but onBindViewHolder indexes it
     * directly.
     */
    ArrayList<Scheme> schemeArrayList;
    SchemeListener schemeListener;
    /**
     * Inflates rows, starts activities, shows toasts and resolves file locations. PDF card taps
     * cast it to Act_Home, so it must be that activity whenever PDF rows are shown.
     */
    Context context;

    public SchemeAdapter(ArrayList<Scheme> schemeArrayList, SchemeListener schemeListener, Context context) {
        this.schemeArrayList = schemeArrayList;
        this.schemeListener = schemeListener;
        this.context = context;
    }

    @Override
    public SchemeClass onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row layout's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_schemes, parent, false);
        return new SchemeClass(view);
    }

    @Override
    public void onBindViewHolder(final SchemeClass holder, int position) {
        // Captured final so the click listeners below read the record bound in this call when they
        // are tapped.
        final Scheme schemelists = schemeArrayList.get(position);
        // Must be non-null, because contains is called on it without a check.
        String str_imgurl = schemelists.getFld_image();
        holder.tvRemark.setText(schemelists.getFld_remark());
        holder.progressViewPdf.setVisibility(View.VISIBLE);
        Log.e("inscheme", "inscheme");

        holder.imgScheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FullScreenImageActivity.class);
                intent.putExtra("image_url", schemelists.getFld_image());
                context.startActivity(intent);
            }
        });

        // A case-sensitive substring test, not an extension check. 'plan.jpeg' takes this branch
        // and 'plan.pdf' takes the other. 'plan.JPG' matches neither test, so both cards end up
        // hidden. 'a.jpg.pdf' counts as an image because '.jpg' appears anywhere in it.
        if (str_imgurl.contains(".jpg") || str_imgurl.contains(".jpeg") || str_imgurl.contains(".png")) {
            // Holders are reused across positions, so both cards and both share icons are reset
            // here before this row's case turns the right ones back on.
            holder.cvPdfView.setVisibility(View.GONE);
            holder.cvImage.setVisibility(View.VISIBLE);
            holder.ivSharePdf.setVisibility(View.GONE);
            // The image share icon stays hidden until Picasso reports a successful load, so
            // sharing is offered only once a bitmap is in the view.
            holder.ivShareImage.setVisibility(View.GONE);
            if (str_imgurl.trim().length() > 0) {
                String imgurl = ClassGlobal.IMAGE_URL + "scheme/" + str_imgurl;
                try {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.imgScheme.setVisibility(View.VISIBLE);
                    // Asynchronous: the callbacks run later on the main thread and clear the
                    // spinner. On error the placeholder is shown and sharing stays off.
                    Picasso.get().load(imgurl).into(holder.imgScheme, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.ivShareImage.setVisibility(View.VISIBLE);
                            holder.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.progressBar.setVisibility(View.GONE);
                            holder.imgScheme.setImageResource(R.mipmap.noimage);
                            holder.ivShareImage.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.imgScheme.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.imgScheme.setImageResource(R.mipmap.noimage);
                holder.ivShareImage.setVisibility(View.GONE);
            }

            // Reads the bitmap back from the ImageView instead of downloading it again. A failed
            // cast or a null drawable is caught and only printed.
            holder.ivShareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        Bitmap generateBitmap = null;
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) holder.imgScheme.getDrawable();
                        if (bitmapDrawable.getBitmap() != null) {
                            generateBitmap = bitmapDrawable.getBitmap();
                        }
                        // The listener decides how to share; the adapter only supplies the bitmap.
                        if (generateBitmap != null) {
                            schemeListener.imageOnclickShare(generateBitmap);
                        } else {
                            Toast.makeText(context, "you can share image after image loading", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            // For non-image names everything is hidden first, and only a name containing '.pdf'
            // turns the PDF card back on. Any other name leaves the row with just its remark text.
            holder.cvImage.setVisibility(View.GONE);
            holder.ivShareImage.setVisibility(View.GONE);
            holder.cvPdfView.setVisibility(View.GONE);
            holder.ivSharePdf.setVisibility(View.GONE);
            //if image not jpg jpeg png check for pdf
            if (str_imgurl.trim().contains(".pdf")) {
                holder.cvPdfView.setVisibility(View.VISIBLE);
                holder.ivSharePdf.setVisibility(View.VISIBLE);
                //init pdf thumbnail image to pdf view
                if (schemelists.getFld_thumbnail_image() != null) {
                    // Card visibilities are also set above, whether or not a thumbnail name is present.
                    String thumbnailUrl = ClassGlobal.IMAGE_URL + "thumbnail_images/" + schemelists.getFld_thumbnail_image();
                    holder.cvImage.setVisibility(View.GONE);
                    holder.cvPdfView.setVisibility(View.VISIBLE);
                    holder.ivShareImage.setVisibility(View.GONE);
                    holder.ivSharePdf.setVisibility(View.VISIBLE);
                    holder.progressViewPdf.setVisibility(View.VISIBLE);
                    holder.tvPdfName.setText(schemelists.getFld_remark());
                    try {
                        holder.ivpdf.setVisibility(View.VISIBLE);
                        // fit() scales the thumbnail to the ImageView's measured size and waits
                        // for layout before loading. Both callbacks only hide the PDF spinner,
                        // because no fallback image is set.
                        Picasso.get().load(thumbnailUrl)
                                .fit()
                                .into(holder.ivpdf, new Callback() {

                                    @Override
                                    public void onSuccess() {
                                        holder.progressViewPdf.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        holder.progressViewPdf.setVisibility(View.GONE);
                                    }
                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    holder.ivpdf.setVisibility(View.VISIBLE);

                // Shares only a file that is already downloaded. The local name is derived exactly
                // as in the card tap handler below, so both handlers use the same path.
                holder.ivSharePdf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String pdf = schemelists.getFld_image();
                        if (pdf != null && pdf.trim().length() > 0) {
                            String imgurl = ClassGlobal.IMAGE_URL + "scheme/" + pdf;
                            // lastIndexOf('/') keeps the slash. For the name 'plan.pdf' the URL
                            // ends in 'scheme/plan.pdf', so newPdf is '/plan.pdf'. For
                            // 'docs/plan.pdf' only '/plan.pdf' remains, so nested server paths map
                            // to one local name.
                            String newPdf = imgurl.substring(imgurl.lastIndexOf('/'));
                            File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + ClassGlobal.DIRECTORY_NAME + "/");
                            File newPdfs = new File(folder, newPdf);
                            // The authority is the package name plus '.provider'. The URI is built
                            // before the existence check, and getUriForFile throws if no provider
                            // with that authority covers this folder.
                            Uri pdfUri = FileProvider.getUriForFile(
                                    context,
                                    context.getApplicationContext().getPackageName() + ".provider",
                                    newPdfs);
                            if (newPdfs.exists()) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("application/pdf");
                                intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "Download File to share", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                // Opens the local copy when it exists. Otherwise it constructs a DownloadTask for
                // the remote URL. In both cases AllowPermissions runs first, with the context cast
                // to Act_Home.
                holder.cvPdfView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String pdf = schemelists.getFld_image();
                        if (pdf != null && pdf.trim().length() > 0) {

                            String imgurl = ClassGlobal.IMAGE_URL + "scheme/" + pdf;

                            String newPdf = imgurl.substring(imgurl.lastIndexOf('/'));

                            // Same path as in the share handler. The separator before newPdf and
                            // its own leading slash give a doubled '/', which java.io.File
                            // collapses.
                            File newPdfs = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + ClassGlobal.DIRECTORY_NAME + "/" + newPdf);
                            // Allow already downloaded Content to open if not then Download it
                            if (newPdfs.exists()) {
                                ClassGlobal.AllowPermissions((Act_Home) context);
                                ClassGlobal.openPDF(newPdf, (Act_Home) context);
                            } else {

                                ClassGlobal.AllowPermissions((Act_Home) context);
                                new DownloadTask((Act_Home) context, imgurl);
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Writes the bitmap to the cache through getImageToShare, then offers it in a chooser as a PNG
     * with fixed text and subject.
     */
    private void shareImageandText(Bitmap bitmap) {
        Uri uri = getImageToShare(bitmap);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);  // optional image
        intent.putExtra(Intent.EXTRA_TEXT, "Sharing Image");  // optional text
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here"); // optional subject
        intent.setType("image/png");

        context.startActivity(Intent.createChooser(intent, "Share Via"));
    }

    /**
     * Saves under a fixed name in cacheDir/images, so each call overwrites the previous shared
     * image. If writing or the URI lookup fails, it shows the exception message and returns null.
     */
    private Uri getImageToShare(Bitmap bitmap) {

        File imagefolder = new File(context.getCacheDir(), "images");
        Uri uri = null;
        try {
            imagefolder.mkdirs();
            File file = new File(imagefolder, "shared_image.png");

            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            // This authority is not the '.provider' one used for PDFs. getUriForFile throws if no
            // provider with this authority covers the cache images folder, and the catch below
            // handles that.
            uri = FileProvider.getUriForFile(context, "com.anni.shareimage.fileprovider", file);

        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return uri;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never binds against it.
        return schemeArrayList != null ? schemeArrayList.size() : 0;
    }

    /**
     * Looks up every row view once, at creation, so binds only reuse these references. The ids
     * must exist in list_item_schemes.
     */
    public class SchemeClass extends RecyclerView.ViewHolder {
        ImageView imgScheme,ivShareImage,ivpdf,ivSharePdf;
        TextView tvRemark, tvPdfName;
        ProgressBar progressBar,progressViewPdf;
        CardView cvPdfView,cvImage;

        public SchemeClass(View itemView) {
            super(itemView);
            imgScheme = itemView.findViewById(R.id.imgSchemes);

            tvRemark = itemView.findViewById(R.id.tvRemark);
            tvPdfName = itemView.findViewById(R.id.tvPdfName);

            progressBar = itemView.findViewById(R.id.progressView);
            progressViewPdf = itemView.findViewById(R.id.progressViewPdf);

            ivpdf = itemView.findViewById(R.id.ivpdf);

            cvPdfView = itemView.findViewById(R.id.cvPdfView);
            cvImage = itemView.findViewById(R.id.cvImage);

            ivShareImage = itemView.findViewById(R.id.ivShareImage);
            ivSharePdf = itemView.findViewById(R.id.ivSharePdf);

        }
    }

    /**
     * Implemented by the host to receive the bitmap of a loaded scheme image when its share icon
     * is tapped.
     */
    public interface SchemeListener {
        public void imageOnclickShare(Bitmap generateBitmap);
    }

}

/*
 * Shows document attachments as rows, each drawn as an image card or a PDF card depending on the
 * attachment file name. Image rows load the picture from the server's document_upload folder with
 * Picasso and report the full URL to OnImageViewListener when tapped. PDF rows show a server
 * thumbnail and, when tapped, open a locally stored copy or start DownloadTask to fetch it. The
 * Context is cast to Act_Home for permissions, opening and downloading, so the adapter must be
 * created with that activity.
 */
package com.jaldevan.making.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.Documents;
import com.jaldevan.utils.DownloadTask;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class CatalogSliderPagerAdapter extends RecyclerView.Adapter<CatalogSliderPagerAdapter.MyViewHolder> {

    /**
     * Backing data, read by index on each bind and again when a PDF row is tapped; the constructor
     * keeps the caller's reference, so outside changes need a matching notify call.
     */
    private ArrayList<Documents> list;
    LayoutInflater mLayoutInflater;
    Context context;

    private OnImageViewListener listener;

    /**
     * Callback for image taps; despite the parameter name it receives the full image URL built in
     * onBindViewHolder, not an index.
     */
    public interface OnImageViewListener {
        void onFullScreenImageChange(String position);
    }

    public CatalogSliderPagerAdapter(Context context, ArrayList<Documents> list, OnImageViewListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xml_brochers_images, viewGroup, false);
        return new CatalogSliderPagerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        Documents item = list.get(i);

        // The row type is chosen by substring, so a name such as report.jpg.pdf matches the image
        // branch first; the name must be non-null because contains is called on it directly.
        String photo_name = list.get(i).getFld_attachment();
        try {

            if (photo_name.contains(".jpg") || (photo_name.contains(".jpeg")) || photo_name.contains(".png")) {

                // A blank title is written explicitly so a recycled holder does not keep the
                // previous row's caption.
                if (list.get(i).getFld_title() != null && !list.get(i).getFld_title().equals("")) {
                    myViewHolder.tvImageName.setText(list.get(i).getFld_title());
                } else {
                    myViewHolder.tvImageName.setText("");
                }
                // For example, an attachment named a.png becomes IMAGE_URL +
                // document_upload/a.png; this same URL is loaded here and passed to the tap
                // listener.
                final String finalImagePath = ClassGlobal.IMAGE_URL + "document_upload/"+photo_name;

                if (finalImagePath.trim().length() > 0) {

                    try {
                        // Hides the PDF card and shows the image card, undoing what a previous PDF
                        // row left on this recycled holder.
                        myViewHolder.cvPdf.setVisibility(View.GONE);
                        myViewHolder.llpdf.setVisibility(View.GONE);
                        myViewHolder.cvImg.setVisibility(View.VISIBLE);
                        myViewHolder.imageView.setVisibility(View.VISIBLE);

                        Picasso.get()
                                .load(finalImagePath)
                                .into(myViewHolder.imageView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // On load failure the placeholder replaces the image, but
                                        // the tap listener below is still set and still reports
                                        // the same URL.
                                        myViewHolder.imageView.setImageResource(R.mipmap.noimage);
                                    }
                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    myViewHolder.llpdf.setVisibility(View.GONE);
                    myViewHolder.imageView.setVisibility(View.VISIBLE);
                    myViewHolder.imageView.setImageResource(R.mipmap.noimage);

                }

                myViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.onFullScreenImageChange(finalImagePath);
                    }
                });



            } else {
                // Names that match neither an image nor a PDF extension change no views.
                if (photo_name.trim().contains(".pdf")) {

                    // The preview comes from thumbnail_images under the same attachment name,
                    // while the tap handler below downloads from document_upload.
                    String pdf_path = ClassGlobal.IMAGE_URL + "thumbnail_images/" + photo_name;
                    myViewHolder.cvImg.setVisibility(View.GONE);
                    myViewHolder.cvPdf.setVisibility(View.VISIBLE);
                    myViewHolder.llpdf.setVisibility(View.VISIBLE);
                    myViewHolder.ivpdf.setVisibility(View.VISIBLE);
                    myViewHolder.tvPdfName.setText(list.get(i).getFld_title());

                    try {
                        myViewHolder.ivpdf.setVisibility(View.VISIBLE);
                        myViewHolder.imageView.setVisibility(View.GONE);
                        Picasso.get()
                                .load(pdf_path)
                                .fit()
                                .into(myViewHolder.ivpdf, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        myViewHolder.ivpdf.setImageResource(R.mipmap.noimage);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    myViewHolder.llpdf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Re-reads the item at the bind-time index i when tapped, so the row
                            // must still sit at that index.
                            String photoname = list.get(i).getFld_attachment();
                            if (photoname != null && photoname.trim().length() > 0) {
                                String file_name = ClassGlobal.IMAGE_URL + "document_upload/"+photoname;
                                // Keeps the leading slash: for .../document_upload/b.pdf this
                                // gives /b.pdf, which is used both for the local file path and as
                                // the name handed to openPDF.
                                String fileName = file_name.substring(file_name.lastIndexOf('/'));

                                // An existing copy is looked up in the app-specific external
                                // Documents directory, inside the DIRECTORY_NAME folder.
                                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + ClassGlobal.DIRECTORY_NAME + "/" + fileName);
                                boolean exists = file.exists();

                                if (exists) {

                                    // Permissions are requested before both opening and
                                    // downloading; both branches throw ClassCastException unless
                                    // the Context is an Act_Home.
                                    ClassGlobal.AllowPermissions((Act_Home) context);
                                    ClassGlobal.openPDF(fileName, (Act_Home) context);

                                } else {
                                    ClassGlobal.AllowPermissions((Act_Home) context);
                                    new DownloadTask((Act_Home) context, file_name);
                                }
                            }
                        }
                    });
                }
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application found which can open the file", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty instead of failing.
        return list != null ? list.size() : 0;
    }

    /**
     * Holds both the image and the PDF views for one row, and binding switches their visibility
     * per item; cvPdf is bound to R.id.cView.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView, ivpdf;
        TextView tvImageName, tvPdfName;
        LinearLayout llpdf;
        CardView cvPdf,cvImg;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            ivpdf = itemView.findViewById(R.id.ivpdf);
            cvPdf = itemView.findViewById(R.id.cView);
            cvImg = itemView.findViewById(R.id.cvImg);
            llpdf = itemView.findViewById(R.id.llPdf);
            tvImageName = itemView.findViewById(R.id.tvImageName);
            tvPdfName = itemView.findViewById(R.id.tvPdfName);
        }
    }
}

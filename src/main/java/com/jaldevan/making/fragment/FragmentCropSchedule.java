/*
 * Shows the attachments of one crop schedule, passed in under the "CROP" argument, as a vertical
 * list. onCreateView inflates the layout, then init reads the parcel, hides the crop name view and
 * binds the schedule's detail list to the inner adapter. Each row shows either a PDF icon or an
 * image that Picasso loads from the server. Tapping a row opens a saved PDF or starts its
 * download, or pushes a full-screen image fragment onto the back stack. onResume and onPause
 * report each visibility change to ClassGlobal.
 */
package com.jaldevan.making.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.CropSchedule;
import com.jaldevan.model.CropScheduleDetails;
import com.jaldevan.utils.DownloadTask;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentCropSchedule extends Fragment {
    private View view;
    RecyclerView rvCropImages;
    CropImagesAdapter cropImagesAdapter;
    List<CropScheduleDetails> cropScheduleDetailsList = new ArrayList<>();
    TextView txtCropName;
    private CropSchedule cropSchedule;
    public FragmentCropSchedule() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_crop_schedule, container, false);
        init();
        return view;
    }

    /**
     * Needs a CropSchedule under the key "CROP", as FragmentCrops.onClick supplies; the name and
     * detail list are then read straight from it.
     */
    private void init() {
        txtCropName=view.findViewById(R.id.txtCropName);
        cropScheduleDetailsList = new ArrayList<>();
        Bundle bundle1 = this.getArguments();
        if (bundle1 != null && bundle1.containsKey("CROP")) {
            cropSchedule = bundle1.getParcelable("CROP");
        }
        txtCropName.setText(cropSchedule.getFldCropName());
        txtCropName.setVisibility(View.GONE);
        rvCropImages = view.findViewById(R.id.rvCropImages);
        // The adapter keeps this same list reference, and getItemCount treats a null list as zero
        // rows.
        cropScheduleDetailsList=cropSchedule.getDetails();
        cropImagesAdapter = new CropImagesAdapter(getActivity(), cropScheduleDetailsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvCropImages.setLayoutManager(linearLayoutManager);
        rvCropImages.setAdapter(cropImagesAdapter);
        cropImagesAdapter.notifyDataSetChanged();

    }
    private class CropImagesAdapter extends RecyclerView.Adapter<CropImagesAdapter.MyViewHolder> {
        List<CropScheduleDetails> cropScheduleDetailsList;
        Context mContext;

        public CropImagesAdapter(Context mContext,List<CropScheduleDetails> cropScheduleDetailsList) {
            this.mContext = mContext;
            this.cropScheduleDetailsList = cropScheduleDetailsList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_crop_schedule_images, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final CropImagesAdapter.MyViewHolder holder, final int position) {
            try {
                final String fld_gallery_path = cropScheduleDetailsList.get(position).getFld_attachment();
                final ProgressBar progress = holder.progressView;
                // Only spaces are encoded for the URL, so "plan a.jpg" becomes "plan%20a.jpg". The
                // blank check below still tests the raw path.
                String newText = fld_gallery_path.replaceAll(" ", "%20");
                if (fld_gallery_path.trim().length() > 0) {
                     String cropPath = ClassGlobal.IMAGE_URL + "crop_schedule/" + newText;
                    System.out.println("CropPath :"+cropPath);
                    // The extension is the text after the last dot, so ".../plan.pdf" gives "pdf".
                    // The comparison is case-sensitive, so "PLAN.PDF" takes the image branch. With
                    // no dot, lastIndexOf returns -1 and the whole URL is compared.
                    final String fileExtension = cropPath.substring(cropPath.lastIndexOf(".") + 1);
                    if (fileExtension.equals("pdf")){
                        // It's a PDF, display the PDF icon
                        holder.ivCropImage.setImageResource(R.drawable.ic_pdf);
                        holder.progressView.setVisibility(View.GONE);
                    }else {
                        // The spinner and launcher placeholder stay visible until one of Picasso's
                        // callbacks hides the spinner, on success or on error.
                        progress.setVisibility(View.VISIBLE);
                        holder.ivCropImage.setImageResource(R.mipmap.ic_launcher);
                        holder.ivCropImage.setVisibility(View.VISIBLE);
                        holder.ivCropImage.setAdjustViewBounds(true);
                        Picasso.get().load(cropPath).into(holder.ivCropImage, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                progress.setVisibility(View.GONE);

                            }

                            @Override
                            public void onError(Exception e) {
                                progress.setVisibility(View.GONE);
                                holder.ivCropImage.setImageResource(R.mipmap.noimage);

                            }
                        });

                    }
                    holder.ivCropImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (fileExtension.equals("pdf")) {
                                // Handle PDF download or display
                                String pdfLink = ClassGlobal.IMAGE_URL + "crop_schedule/" + fld_gallery_path;
                                openPdfOrHandleDownload(pdfLink);
                            } else {
                                // Handle image opening
                                openFullScreenImage(position);
                            }
                        }
                    });

                }else {
                    // The listener is cleared because a recycled holder may still carry the click
                    // handler from an earlier row.
                    progress.setVisibility(View.GONE);
                    holder.ivCropImage.setImageResource(R.mipmap.noimage);
                    holder.ivCropImage.setOnClickListener(null);
                }

            } catch (Exception e) {
                // Any exception while binding is only printed, and the row keeps whatever state it
                // had reached.
                e.printStackTrace();
            }

        }
        @Override
        public int getItemCount() {
             return cropScheduleDetailsList!=null?cropScheduleDetailsList.size():0;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView ivCropImage;
            ProgressBar progressView;
            public MyViewHolder(View view) {
                super(view);

                ivCropImage = view.findViewById(R.id.ivImgCrop);
                progressView = view.findViewById(R.id.progressView);
            }
        }

        /**
         * Both branches cast mContext to Act_Home, so this adapter works only when the fragment is
         * hosted by that activity.
         */
        private void openPdfOrHandleDownload(String pdfPath) {

            // The name keeps its leading slash, so ".../crop_schedule/plan.pdf" gives "/plan.pdf",
            // which is then looked up in the app's documents directory under
            // ClassGlobal.DIRECTORY_NAME.
            String pdfName = pdfPath.substring(pdfPath.lastIndexOf('/'));
            if (new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/"
                    + ClassGlobal.DIRECTORY_NAME + "/" + pdfName).exists()) {
                ClassGlobal.AllowPermissions((Act_Home) mContext);
                ClassGlobal.openPDF(pdfName, (Act_Home) mContext);

            } else
            {   ClassGlobal.AllowPermissions((Act_Home) mContext);
                // A PDF that has not been saved yet is handed to DownloadTask with the full server
                // link.
                new DownloadTask((Act_Home) mContext, pdfPath);
            }

        }

        /**
         * Adds the viewer over content_frame instead of replacing it, so pressing back pops the
         * viewer and returns to this list.
         */
        private void openFullScreenImage(int position) {
            Bundle arg = new Bundle();
            arg.putString("imagePath",ClassGlobal.IMAGE_URL + "crop_schedule/" + cropScheduleDetailsList.get(position).getFld_attachment());
            FragmentFullScreenViewImage fragmentFullScreenViewFile = new FragmentFullScreenViewImage();
            fragmentFullScreenViewFile.setArguments(arg);
            FragmentManager fragmentManagerMaster = ((FragmentActivity) mContext).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManagerMaster.beginTransaction();
            transaction.add(R.id.content_frame, fragmentFullScreenViewFile);
            transaction.addToBackStack(null);
            transaction.commit();
        }

    }


    @Override
    public void onResume() {
        // ClassGlobal is notified before the superclass call on resume, and likewise on pause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

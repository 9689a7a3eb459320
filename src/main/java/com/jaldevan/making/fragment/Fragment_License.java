/*
 * Shows the signed-in user's licenses as a list of image cards. onCreateView inflates the layout
 * and calls init, which reads the stored user id, sets the header and calls getLicenseDetails. The
 * reply makes licenseArrayList point at the server's list and attaches a fresh LicenseAdapter with
 * a new layout manager. The adapter reads its rows from the fragment's licenseArrayList field
 * rather than from a list of its own, so that field must refer to the current result before rows
 * are bound. Tapping a card's image opens it full screen on the back stack. The adapter also holds
 * a task that downloads a PDF to a public Downloads subfolder and shares it, and a helper that
 * saves a bitmap to a file.
 */
package com.jaldevan.making.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.License;
import com.jaldevan.utils.RetrofitAPI;
import com.jaldevan.utils.ShareUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Fragment_License extends Fragment {
    View rootview;
    RecyclerView rvLicense;
    LicenseAdapter licenseArrayAdapter;
    private RetrofitAPI retrofitAPI;
    ArrayList<License> licenseArrayList = new ArrayList<>();
    /**
     * userId is filled in init from shared preferences and sent as the request parameter.
     */
    String userId, video, certificate, gallery;
    Retrofit retrofit;

    /**
     * Lenient Gson accepts reply JSON that is not strictly well formed.
     */
    Gson gson = new GsonBuilder().setLenient().create();
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.w("Retro", message)).setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * Five-minute timeouts let a stalled request hold the non-cancelable dialog for that long
     * before onFailure.
     */
    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .build();

    /**
     * The initializer assigns the retrofit field as a side effect and then creates the API
     * interface. It runs when the fragment is constructed, before onCreateView.
     */
    RetrofitAPI apiService = (retrofit = new Retrofit.Builder().baseUrl(ClassGlobal.Base_Url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()).create(RetrofitAPI.class);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment__license, container, false);
        init();
        return rootview;
    }

    public void init() {
        // An empty string is used when no user id is stored.
        userId = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("user_id", "");
        rvLicense = rootview.findViewById(R.id.rvLicense);
        // tv_logo belongs to the hosting activity's layout, so the activity must contain it.
        TextView tvLogo = getActivity().findViewById(R.id.tv_logo);
        tvLogo.setVisibility(View.VISIBLE);
        tvLogo.setText("LICENSE");
        // The list is fetched each time the fragment's view is created.
        getLicenseDetails();
    }
    public void getLicenseDetails() {
        try {
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();

            HashMap<String, String> data = new HashMap<>();
            data.put("userId", userId);

            Call<BaseRetroResponse<ArrayList<License>>> result = apiService.getLicenseDetails(data);
            result.enqueue(new Callback<BaseRetroResponse<ArrayList<License>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<License>>> call, @NonNull Response<BaseRetroResponse<ArrayList<License>>> response) {
                    dialog.dismiss();
                    licenseArrayList.clear();
                    try {
                        if (response.body() != null && response.body().getStatus()) {

                            // This reassignment is what the adapter sees, because onBindViewHolder
                            // and getItemCount read this field. A null result makes the adapter
                            // report 0 rows.
                            licenseArrayList = response.body().getResult();
                            if (licenseArrayList != null && licenseArrayList.size() > 0) {
                                // This two-argument constructor keeps neither argument; the
                                // adapter uses the fragment's field directly, and its mContext
                                // stays unset.
                                LicenseAdapter licenseAdapter = new LicenseAdapter(getActivity(), licenseArrayList);
                                // A new layout manager and adapter are attached on every
                                // successful reply, replacing any earlier ones.
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                rvLicense.setLayoutManager(layoutManager);
                                rvLicense.setAdapter(licenseAdapter);
                                licenseAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "No Records found.!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "No Records found.!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Reached when handling the reply throws. The generic error message is
                        // shown instead of the list.
                        dialog.dismiss();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<License>>> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.! Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reached if building the dialog or enqueueing throws; the exception text is shown to
            // the user.
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds each license's name, state and image into a card. Row data comes from the enclosing
     * fragment's licenseArrayList.
     */
    private class LicenseAdapter extends RecyclerView.Adapter<LicenseAdapter.MyViewHolder> {
        Context mContext;
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_license, parent, false);
            return new MyViewHolder(itemView);
        }
        /**
         * Caches row views at inflate time. Fields that are not looked up here, such as tvTitle,
         * tvDescription, border or ll_audio, stay null, so binding code must not use them.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle,tvLicenseTitle, tvDescription, tvAudio, tvAudioTitle, tvVideoTitle;
            View border;
            ImageView iv_play, img_thumnail, iv_play_video, shareImage;
            LinearLayout ll_audio, ll_gallery, ll_certificate, ll_video;
            TableRow tr_audio, tr_description;
            ImageView ivGalleryImage;
            ProgressBar progressView;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvLicenseTitle = itemView.findViewById(R.id.tvLicenseTitle);
                tvDescription = itemView.findViewById(R.id.tvDescription);
                tvAudio = itemView.findViewById(R.id.tvAudio);
                tvVideoTitle = itemView.findViewById(R.id.tvVideoTitle);
                ivGalleryImage = itemView.findViewById(R.id.ivGalleryImage);
                iv_play = itemView.findViewById(R.id.iv_play);
                img_thumnail = itemView.findViewById(R.id.img_thumnail);
                iv_play_video = itemView.findViewById(R.id.iv_play_video);
                progressView = itemView.findViewById(R.id.progressView);
                ll_gallery = itemView.findViewById(R.id.ll_gallery);
                progressView = itemView.findViewById(R.id.progressView);
                ll_certificate = itemView.findViewById(R.id.ll_certificate);
                ll_video = itemView.findViewById(R.id.ll_video);
                tr_audio = itemView.findViewById(R.id.tr_audio);
                shareImage = itemView.findViewById(R.id.ivShare);

            }
        }
        /**
         * This constructor stores only the context, which sharePdf later passes on.
         */
        public LicenseAdapter(Context mContext) {
            this.mContext = mContext;
        }

        public LicenseAdapter(FragmentActivity activity, ArrayList<License> licenseArrayList) {
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            String fld_license_id = licenseArrayList.get(position).getFld_license_id();
            ProgressBar progress = holder.progressView;

            String fld_image = licenseArrayList.get(position).getFld_image();
            String fld_license_name = licenseArrayList.get(position).getFld_license_name();
            String fld_state_name = licenseArrayList.get(position).getFld_state_name();

            // For example, license name "Trade" and state "North" give the title "Trade(North)",
            // with no space before the bracket.
            holder.tvLicenseTitle.setText(fld_license_name+"("+ licenseArrayList.get(position).getFld_state_name()+")");
            // Only spaces are escaped: "my licence.jpg" becomes "my%20licence.jpg", and the URL is
            // IMAGE_URL + "License/" + that name.
            String imageName = fld_image.replaceAll(" ", "%20");
            String imageUrl = ClassGlobal.IMAGE_URL + "License/" + imageName;

            try {
                // The spinner and the launcher placeholder are set before loading, so a recycled
                // row does not show the previous row's picture meanwhile. On error, the noimage
                // drawable replaces it.
                progress.setVisibility(View.VISIBLE);
                holder.ivGalleryImage.setImageResource(R.mipmap.ic_launcher);
                holder.ivGalleryImage.setVisibility(View.VISIBLE);
                Picasso.get().load(imageUrl).into(holder.ivGalleryImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        progress.setVisibility(View.GONE);
                        holder.ivGalleryImage.setImageResource(R.mipmap.noimage);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.ivGalleryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imagePath", ClassGlobal.IMAGE_URL + "License/" + licenseArrayList.get(position).getFld_image());
                    FragmentFullScreenViewImage fragmentShowImage = new FragmentFullScreenViewImage();
                    fragmentShowImage.setArguments(bundle);
                    FragmentManager ft = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = ft.beginTransaction();
                    // Added rather than replaced, and put on the back stack, so Back removes the
                    // full-screen view and the list shows again.
                    fragmentTransaction.add(R.id.content_frame, fragmentShowImage);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });

        }

        /**
         * Downloads pdfUrl with a GET into a subfolder of the public Downloads directory in
         * doInBackground. onPostExecute then shows the outcome and shares the file.
         */
        private class DownloadPdfTask extends AsyncTask<Void, Void, Boolean> {
            private Context context;
            private String pdfUrl;
            private String pdfFileName;

            DownloadPdfTask(Context context, String pdfUrl, String pdfFileName) {
                this.context = context;
                this.pdfUrl = pdfUrl;
                this.pdfFileName = pdfFileName;
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    URL url = new URL(pdfUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();

                    // Only an HTTP 200 reply writes a file; any other status returns false and
                    // leaves no file.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ExampleFarm");
                        if (!folder.exists()) {
                            // If the folder cannot be made, the FileOutputStream below throws an
                            // IOException and the task reports failure.
                            folder.mkdirs();
                        }

                        File pdfFile = new File(folder, pdfFileName);
                        FileOutputStream outputStream = new FileOutputStream(pdfFile);
                        InputStream inputStream = connection.getInputStream();

                        // Copies in 1024-byte chunks until read returns -1, overwriting any
                        // earlier file of the same name.
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }

                        outputStream.close();
                        inputStream.close();
                        return true;
                    } else {
                        return false;
                    }
                } catch (IOException e) {
                    // Network and file errors both end here and report failure to onPostExecute.
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // Runs on the main thread, so toasts and sharing can start here.
                if (success) {
                    Toast.makeText(context, "Successfully download PDF", Toast.LENGTH_SHORT).show();
                    sharePdf();
                } else {
                    Toast.makeText(context, "Failed to download PDF", Toast.LENGTH_SHORT).show();
                }
            }
            private void sharePdf() {
                // Rebuilds the same path used in doInBackground, so the file that was just written
                // is the one shared.
                File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ExampleFarm", pdfFileName);
                if (pdfFile.exists()) {
                    // Shares using the adapter's mContext, while the toasts use the task's own
                    // context.
                    ShareUtils.sharePdf(pdfFile, mContext);
                } else {
                    Toast.makeText(context, "PDF not found", Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Writes the bitmap as a PNG to images/image.png under the public Downloads directory and
         * returns that file, or null on an IOException. Each call overwrites the previous image.
         */
        public File saveImageToTempFile(Context context, Bitmap bitmap) {
            try {
                File cacheDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "images");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs(); // Create the directory if it doesn't exist
                }

                // Create the file path in the images directory
                String fileName = "image.png";
                String filePath = cacheDir + "/" + fileName;

                // Save the bitmap to the file
                FileOutputStream outputStream = new FileOutputStream(filePath);
                // The quality value 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();

                return new File(cacheDir, fileName);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public int getItemCount() {
            return licenseArrayList != null ? licenseArrayList.size() : 0;
        }
    }


    @Override
    public void onResume() {
        // The ClassGlobal hook is called before super.onResume, with the hosting activity.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // The ClassGlobal pause hook is called before super.onPause.
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

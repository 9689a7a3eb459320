/*
 * Data-bound list of award and reward entries, each shown either as an image card or a PDF card
 * depending on its file path. Paths naming jpg, jpeg or png are loaded by Picasso from IMAGE_URL
 * under "award_reward/", and a tap reports the position to
 * RecyclerViewClickInterface.onClickImageView. PDF paths open a copy already saved in the app's
 * external Documents folder, or else start a DownloadTask. Both need a connection and a context
 * that is an Act_Home. setData replaces the adapter's own list in place and redraws.
 */
package com.jaldevan.making.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.databinding.ListItemAwardAndRewardBinding;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.AwardReward;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.DownloadTask;
import com.jaldevan.utils.RecyclerViewClickInterface;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AwardAndRewardAdapter extends RecyclerView.Adapter<AwardAndRewardAdapter.MyViewHolder> {

    private RecyclerViewClickInterface onItemClickListener;
    Context context;
    /**
     * The adapter owns this list; setData copies elements into it, so later changes to the
     * caller's list are not seen.
     */
    private ArrayList<AwardReward> awardRewardArrayList=new ArrayList<>();

    public AwardAndRewardAdapter(RecyclerViewClickInterface onItemClickListener, Context context) {
        this.onItemClickListener = onItemClickListener;
        this.context = context;
    }

    public void setData(List<AwardReward> awardRewardArrayList)
    {
        // Clearing before addAll replaces rather than appends. Passing null makes addAll throw.
        this.awardRewardArrayList.clear();
        this.awardRewardArrayList.addAll(awardRewardArrayList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        ListItemAwardAndRewardBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_award_and_reward, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        final AwardReward awardReward = awardRewardArrayList.get(position);
        holder.binding.setAward(awardReward);

        // The path must be non-null, because it is lower-cased next.
        final String path = awardReward.getFldAwardRewardPath();

        // Matching is a case-insensitive substring test. A path matching neither branch shows the
        // image card with noimage and no click listener.
        final String lowerPath = path.toLowerCase(Locale.ROOT);
        if(lowerPath.contains(".jpg") || lowerPath.contains(".jpeg") || lowerPath.contains(".png"))
        {
            holder.binding.cvImageView.setVisibility(View.VISIBLE);
            holder.binding.cvPdfView.setVisibility(View.GONE);

            if(path.trim().length()>0)
            {
                final String imagePath = ClassGlobal.IMAGE_URL + "award_reward/" + path;
                // Logs the full image URL to standard output for each bind.
                System.out.println("imagePath=="+imagePath);
                try {
                    Picasso.get()
                            .load(imagePath)
                            .into(holder.binding.ivImage, new Callback() {
                                @Override
                                public void onSuccess() { }

                                @Override
                                public void onError(Exception e) {
                                    // On a failed load, such as a missing file or no network, the
                                    // placeholder replaces the partly loaded image.
                                    holder.binding.ivImage.setImageResource(R.mipmap.noimage);
                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else
            {
                holder.binding.ivImage.setImageResource(R.mipmap.noimage);
            }

            // The position is captured at bind time and sent back to the click interface.
            holder.binding.cvImageView.setOnClickListener(view ->
            {
                onItemClickListener.onClickImageView(position);
            });
        }

        else if(lowerPath.trim().contains(".pdf"))
        {
            holder.binding.cvImageView.setVisibility(View.GONE);
            holder.binding.cvPdfView.setVisibility(View.VISIBLE);
            final String imagePath = ClassGlobal.IMAGE_URL;
            holder.binding.cvPdfView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Offline taps do nothing; there is no message or fallback.
                    ClassConnectionDetector classConnectionDetector = new ClassConnectionDetector(context);
                    if (classConnectionDetector.isConnectingToInternet()) {

                        // The path is read again when tapped, not at bind time.
                        final String pdfPath = awardReward.getFldAwardRewardPath();

                        if (pdfPath != null && pdfPath.trim().length() > 0)
                        {
                            final String imagePath = ClassGlobal.IMAGE_URL + "award_reward/" + pdfPath;
                            // The substring keeps the leading slash. Example:
                            // ".../award_reward/cert.pdf" gives "/cert.pdf", and the doubled
                            // separator in the File path below is collapsed by java.io.File.
                            final String filename = imagePath.substring(imagePath.lastIndexOf('/'));
                            // Uses the app-specific external Documents folder, so no
                            // shared-storage path is involved.
                            File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + ClassGlobal.DIRECTORY_NAME);
                            File file = new File(dir + "/" + filename);

                            // Open the PDF if already downloaded, otherwise download it
                            if (file.exists())
                            {
                                // The casts throw ClassCastException unless the adapter was built
                                // with an Act_Home context.
                                ClassGlobal.AllowPermissions((Act_Home) context);
                                ClassGlobal.openPDF(filename, (Act_Home) context);
                            }
                            else
                            {
                                ClassGlobal.AllowPermissions((Act_Home) context);
                                new DownloadTask((Act_Home) context, imagePath);
                            }
                        }
                    }
                }
            });


        }
        else
        {
            holder.binding.cvImageView.setVisibility(View.VISIBLE);
            holder.binding.cvPdfView.setVisibility(View.GONE);
            // Cancelling the pending Picasso request and clearing the listener matter for recycled
            // holders. Otherwise an earlier image load could overwrite the placeholder, or a stale
            // click could fire.
            Picasso.get().cancelRequest(holder.binding.ivImage);
            holder.binding.ivImage.setImageResource(R.mipmap.noimage);
            holder.binding.cvImageView.setOnClickListener(null);
        }


    }

    @Override
    public int getItemCount()
    {
        // A null list is treated as empty.
        if(awardRewardArrayList != null)
            return awardRewardArrayList.size();
        else
            return 0;
    }

    /**
     * Holds the generated binding, so bind code reaches the views and the award variable without
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ListItemAwardAndRewardBinding binding;
        public MyViewHolder(ListItemAwardAndRewardBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

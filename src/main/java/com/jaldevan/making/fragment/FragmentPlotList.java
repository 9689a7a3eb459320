/*
 * Lists the signed-in employee's trial plots, filtered by the trimmed farmer-name text and the
 * chosen crop. The crop spinner starts with an "All Crops" row whose id is empty; server crops are
 * appended after it once per view creation. Plots are fetched on every resume and on Search, and
 * each fetch replaces the adapter. Each row passes seven string keys in a Bundle to
 * FragmentPlotObservationDetailsList. Callbacks check getActivity() before touching the UI,
 * because a response can arrive after the fragment has detached.
 */
package com.jaldevan.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.databinding.ListItemPlotDetailsBinding;
import com.jaldevan.databinding.XmlPlotListBinding;
import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.CropDetails;
import com.jaldevan.model.PlotDetails;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in employee's trial plots, searched by farmer name and crop. Each plot opens its
 * observations (FragmentPlotObservationDetailsList); New Plot opens the trial plot form.
 */
public class FragmentPlotList extends Fragment {

    private XmlPlotListBinding binding;
    /**
     * Backing list of the spinner adapter; index 0 is always the empty-id "All Crops" entry. It is
     * final, so the adapter and the crop callback share the same list.
     */
    private final ArrayList<CropDetails> cropArrayList = new ArrayList<>();
    private String userId;
    private ClassConnectionDetector cd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = XmlPlotListBinding.inflate(inflater, container, false);
        // The title view belongs to the host activity's layout, not to this fragment's binding.
        TextView tvLogo = getActivity().findViewById(R.id.tv_logo);
        tvLogo.setVisibility(View.VISIBLE);
        tvLogo.setText("Trial Plot");
        // Stays "" if no user_id is stored, and "" is then sent as userId.
        userId = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("user_id", "");
        cd = new ClassConnectionDetector(getActivity());
        binding.rvPlot.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.btnNewPlot.setOnClickListener(v -> ((Act_Home) getActivity()).openScreen(new FragmentPlotTrialPlot()));
        binding.btnSearch.setOnClickListener(v -> {
            // When offline, Search does nothing and shows no message.
            if (cd.isConnectingToInternet()) {
                getPlotDetails();
            }
        });
        // The first row searches every crop.
        cropArrayList.clear();
        cropArrayList.add(new CropDetails("", "All Crops"));
        binding.spCropSelection.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, cropArrayList));
        if (cd.isConnectingToInternet()) {
            getCropDetails();
        } else {
            // When offline, the spinner keeps only "All Crops".
            Toast.makeText(getActivity(), "No Internet Connection..!", Toast.LENGTH_SHORT).show();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
        // Refreshes on every resume, which covers first display and returns from the observation
        // list or the new-plot form.
        if (cd.isConnectingToInternet()) {
            getPlotDetails();
        }
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

    private void getCropDetails() {
        MyRetrofit.getRetrofitAPI().getCropDetails().enqueue(new Callback<BaseRetroResponse<ArrayList<CropDetails>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<CropDetails>>> call, Response<BaseRetroResponse<ArrayList<CropDetails>>> response) {
                if (response.body() != null && response.body().getStatus() && getActivity() != null) {
                    // Appends after the placeholder; notifyDataSetChanged makes the spinner show
                    // the added crops.
                    cropArrayList.addAll(response.body().getResult());
                    ((ArrayAdapter<?>) binding.spCropSelection.getAdapter()).notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<CropDetails>>> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** The plots of this employee whose farmer name holds the typed text, of the chosen crop. */
    private void getPlotDetails() {
        // Dismissed in both callbacks before the getActivity() check, so the dialog never stays
        // open.
        final ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity(), "Loading please wait..");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("farmerName", binding.autocompleteFarmerName.getText().toString().trim());
        CropDetails crop = (CropDetails) binding.spCropSelection.getSelectedItem();
        // "All Crops", or no selection, sends an empty cropId.
        params.put("cropId", crop != null ? crop.getFld_crop_id() : "");
        MyRetrofit.getRetrofitAPI().getPlotDetails(params).enqueue(new Callback<BaseRetroResponse<ArrayList<PlotDetails>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<PlotDetails>>> call, Response<BaseRetroResponse<ArrayList<PlotDetails>>> response) {
                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                // A rejected or empty response sets an empty list, so old rows are cleared rather
                // than left on screen.
                ArrayList<PlotDetails> plots = new ArrayList<>();
                if (response.body() != null && response.body().getStatus()) {
                    plots = response.body().getResult();
                } else {
                    // A null body, as for an error HTTP status, falls back to the generic message.
                    Toast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : getString(R.string.msg_something_wrong_exclamation), Toast.LENGTH_SHORT).show();
                }
                binding.rvPlot.setAdapter(new PlotAdapter(plots));
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<PlotDetails>>> call, Throwable t) {
                dialog.dismiss();
                if (getActivity() != null) {
                    // On network failure the previous adapter and its rows stay in place.
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            }
        });
    }

    /** Plot rows; Observations opens the plot's observation list with the keys it reads. */
    private class PlotAdapter extends RecyclerView.Adapter<PlotAdapter.ViewHolder> {
        /**
         * Held by reference; each search creates a new adapter rather than changing this list.
         */
        private final ArrayList<PlotDetails> plots;

        PlotAdapter(ArrayList<PlotDetails> plots) {
            this.plots = plots;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ListItemPlotDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            PlotDetails plot = plots.get(position);
            holder.row.tvFarmerName.setText(plot.getFld_farmer_name());
            holder.row.tvPlot.setText(plot.getFld_crop_name() + " (" + plot.getFld_variety_name() + ")");
            holder.row.tvDate.setText(plot.getFld_cultivation_date());
            // The listener is reset on every bind, so a recycled row opens the plot now shown in
            // it.
            holder.row.btnObservationDetails.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("cropId", plot.getFld_crop_id());
                bundle.putString("cropName", plot.getFld_crop_name());
                bundle.putString("cultivationDate", plot.getFld_cultivation_date());
                bundle.putString("farmerId", plot.getFld_farmer_id());
                bundle.putString("farmerName", plot.getFld_farmer_name());
                bundle.putString("plotId", plot.getFld_plot_id());
                bundle.putString("variety", plot.getFld_variety_name());
                FragmentPlotObservationDetailsList fragment = new FragmentPlotObservationDetailsList();
                fragment.setArguments(bundle);
                ((Act_Home) getActivity()).openScreen(fragment);
            });
        }

        @Override
        public int getItemCount() {
            return plots.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ListItemPlotDetailsBinding row;

            ViewHolder(ListItemPlotDetailsBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}

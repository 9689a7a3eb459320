/*
 * Shows the field observations recorded for one farmer's plot and lets the user open a form to add
 * a new one. The plot and farmer details come from the fragment arguments, and the user id comes
 * from the JALDEVAN shared preferences. Both are read before init wires up the views.
 * getObservationDetails sends these ids to the server and, on each reply, builds a fresh
 * ObservationAdapter over the returned list. It runs on every resume while a connection is
 * reported, and after a pull-to-refresh. A plot status of "1" on any returned observation hides
 * the new-observation button.
 */
package com.jaldevan.making.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.Observation;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPlotObservationDetailsList extends Fragment {

    SharedPreferences prefs;
    private View myview;
    Button btnNewObservation;
    ObservationAdapter observationAdapter;
    /**
     * Replaced on every server reply; each adapter keeps the list it was built with, not this
     * field.
     */
    private ArrayList<Observation> arrayListObservation = new ArrayList<>();
    RecyclerView rvObservation;
    /**
     * Filled from the fragment arguments in init; Bundle.getString returns null for a missing key,
     * so variety can still become null even though it starts empty.
     */
    String cropId, cropName, cultivationDate, farmerName, plotId, variety = "", strCropId = "";
    ImageView ivFragmentHeader;
    String strOldFarmername = "";
    TextView tvHeaderText, tvFarmerName, tvDate, tvPlot;
    ClassConnectionDetector cd;
    SwipeRefreshLayout srlPlotObservationDetailList;
    String user_id, user_name, farmerId = "";

    public FragmentPlotObservationDetailsList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        myview = inflater.inflate(R.layout.xml_plot_observation_details_list, container, false);

        // The user id read here is sent as userId by getObservationDetails.
        prefs = getActivity().getSharedPreferences("JALDEVAN", getActivity().MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        user_name = prefs.getString("user_name", "");
        init();
        return myview;
    }

    /**
     * Must run after myview is inflated, since every view lookup goes through it; it also relabels
     * the activity's tv_logo toolbar text, so the hosting activity layout must contain that view.
     */
    public void init() {
        TextView toolbar = getActivity().findViewById(R.id.tv_logo);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setText("Plot Observation Details List");
        cd = new ClassConnectionDetector(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            cropId = bundle.getString("cropId");
            cropName = bundle.getString("cropName");
            cultivationDate = bundle.getString("cultivationDate");
            farmerId = bundle.getString("farmerId");
            farmerName = bundle.getString("farmerName");
            plotId = bundle.getString("plotId");
            variety = bundle.getString("variety");
        }
        btnNewObservation = myview.findViewById(R.id.btnNewObservation);
        rvObservation = myview.findViewById(R.id.rvObservation);
        tvFarmerName = myview.findViewById(R.id.tvFarmerName);
        tvDate = myview.findViewById(R.id.tvDate);
        tvPlot = myview.findViewById(R.id.tvPlot);

        tvFarmerName.setText(farmerName == null ? "-" : farmerName);
        tvDate.setText(cultivationDate != null ? cultivationDate : "-");
        // The plot label joins crop and variety, e.g. cropName "Wheat" and variety "Early" give
        // "Wheat (Early)"; it is blank only when both are null.
        tvPlot.setText(cropName == null && variety == null ? "" : cropName + " (" + variety + ")");
        srlPlotObservationDetailList = myview.findViewById(R.id.srlPlotObservationDetailList);
        srlPlotObservationDetailList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        // A pull waits 3000 ms, then stops the spinner and reloads; the getView check skips both
        // when the fragment's view was destroyed during the delay.
        srlPlotObservationDetailList.setOnRefreshListener(() -> {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() == null) {
                        return;
                    }
                    srlPlotObservationDetailList.setRefreshing(false);
                    getObservationDetails();
                }
            }, 3000);
        });

        btnNewObservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same plot label that tvPlot shows, under plotName. The transaction
                // goes on the back stack, so Back returns here and onResume fetches the list
                // again, picking up a newly added observation.
                Bundle bundle = new Bundle();
                bundle.putString("farmerName", farmerName);
                bundle.putString("farmerId", farmerId);
                bundle.putString("plotId", plotId);
                bundle.putString("plotName", cropName == null && variety == null ? "" : cropName + " (" + variety + ")");
                bundle.putString("plotCultivationDate", cultivationDate);
                FragmentPlotObservationDetails fragment = new FragmentPlotObservationDetails();
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
    }

    @Override
    public void onResume() {
        // The fetch is skipped entirely when cd reports no connection, leaving whatever list was
        // shown before.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
        if (cd.isConnectingToInternet()) {
            getObservationDetails();
        }
    }

    /**
     * Blocks the screen with a non-cancelable dialog until the call ends; both callbacks dismiss
     * it first, so every outcome clears it. Retrofit on Android delivers these callbacks on the
     * main thread, so views are updated directly.
     */
    public void getObservationDetails() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", user_id);
        params.put("farmerId", farmerId);
        params.put("plotId", plotId);
        MyRetrofit.getRetrofitAPI().getObservationDetails(params).enqueue(new Callback<BaseRetroResponse<ArrayList<Observation>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<Observation>>> call, Response<BaseRetroResponse<ArrayList<Observation>>> response) {
                progressDialog.dismiss();
                arrayListObservation = new ArrayList<>();
                try {
                    // A null body or null result throws inside the try, and the exception text is
                    // shown as a toast.
                    BaseRetroResponse<ArrayList<Observation>> obj = response.body();
                    arrayListObservation = obj.getResult();
                    if (arrayListObservation.size() > 0) {
                        // A closed plot accepts no further observations
                        for (int i = 0; i < arrayListObservation.size(); i++) {
                            // matches tests the whole string as a pattern, so only an exact "1"
                            // hides the button; nothing in this class makes it visible again for
                            // this view.
                            if (arrayListObservation.get(i).getFld_plot_status().matches("1")) {
                                btnNewObservation.setVisibility(View.GONE);
                            }
                        }
                        // A new adapter and layout manager are attached on each non-empty reply
                        // instead of updating the previous adapter.
                        observationAdapter = new ObservationAdapter(getActivity(), arrayListObservation);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        rvObservation.setLayoutManager(layoutManager);
                        rvObservation.setItemAnimator(new DefaultItemAnimator());
                        rvObservation.setAdapter(observationAdapter);
                        observationAdapter.notifyDataSetChanged();
                    } else {
                        // An empty list only shows a toast; the RecyclerView keeps whatever
                        // adapter it already had.
                        Toast.makeText(getActivity(), "Observation Not Available!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<Observation>>> call, Throwable t) {
                progressDialog.dismiss();
                // Network and response-conversion failures end up here; no reply body is read.
                Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Holds the four text views of one row so binding does not search the row layout again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEmployeeName, tvDate, tvStage, tvRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            tvEmployeeName = itemView.findViewById(R.id.tvEmployeeName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvStage = itemView.findViewById(R.id.tvStage);
            tvRemark = itemView.findViewById(R.id.tvRemark);
        }
    }

    /**
     * Binds each Observation to a row in list order: employee name, visit date, stage and remark.
     * The item count follows the list passed in, so that list must not change size without a
     * notify call.
     */
    public class ObservationAdapter extends RecyclerView.Adapter<ViewHolder> {
        Context context;
        ArrayList<Observation> plotDetails;

        public ObservationAdapter(Context context, ArrayList<Observation> plotDetails) {
            this.context = context;
            this.plotDetails = plotDetails;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_observation_details, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            Observation obj = plotDetails.get(position);
            holder.tvEmployeeName.setText(obj.getFld_adm_name());
            holder.tvDate.setText(obj.getFld_visit_date());
            holder.tvStage.setText(obj.getFld_stage_name());
            holder.tvRemark.setText(obj.getFld_remark());
        }

        @Override
        public int getItemCount() {
            return plotDetails.size();
        }


    }

    @Override
    public void onPause() {
        // Mirrors onResume: the ClassGlobal pause hook runs before the framework callback.
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

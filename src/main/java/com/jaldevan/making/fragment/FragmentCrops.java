/*
 * Fetches the crop schedules from the server and shows them in a two-column grid; tapping a crop
 * opens FragmentCropSchedule with that crop as its argument. init sets the activity's title view
 * and checks connectivity, then getCrops sends an asynchronous Retrofit request with an empty
 * parameter map behind a modal progress dialog. The response callback replaces listCrops and
 * builds CropsAdapter. The adapter reports clicks back by position through onClick, which indexes
 * that same list.
 */
package com.jaldevan.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.adapter.CropsAdapter;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.CropSchedule;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.RetrofitAPI;
import com.jaldevan.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentCrops extends Fragment implements CropsAdapter.OnCropClickListener {

    private View rootview;
    private RecyclerView recyclerCrops;
    private RetrofitAPI retrofitAPI;
    private ClassConnectionDetector cd;
    private ArrayList<CropSchedule> listCrops;
    private CropsAdapter cropsAdapter;
    private ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_crops, container, false);
        init();
        return rootview;
    }

    /**
     * tv_logo is looked up in the host activity, not in this fragment's layout.
     */
    public void init() {
        TextView textView = getActivity().findViewById(R.id.tv_logo);
        textView.setVisibility(View.VISIBLE);
        textView.setText("Crops");
        cd = new ClassConnectionDetector(getActivity());
        listCrops = new ArrayList<>();
        retrofitAPI = MyRetrofit.getRetrofitAPI();
        getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        recyclerCrops = rootview.findViewById(R.id.rv_category);
        recyclerCrops.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerCrops.hasFixedSize();
        // Offline, only a toast is shown; no adapter is set and nothing retries later.
        if (cd.isConnectingToInternet()) {
            getCrops();
        } else {
            Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void getCrops() {

        // The dialog is captured by the callback, which dismisses it on both response and failure,
        // so it cannot stay on screen.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        HashMap<String, String> hashMap = new HashMap<>();
        retrofitAPI.getCropsSchedule(hashMap).enqueue(new Callback<BaseRetroResponse<ArrayList<CropSchedule>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<CropSchedule>>> call, Response<BaseRetroResponse<ArrayList<CropSchedule>>> response) {
                dialog.dismiss();
                // The dismiss comes first so the dialog closes even when the fragment has already
                // detached; the UI is touched only while attached.
                if (getActivity() == null) {
                    return;
                }
                // Only HTTP 200 is parsed; any other code shows the transport's status message.
                if (response.code() == 200) {
                    BaseRetroResponse<ArrayList<CropSchedule>> data = response.body();
                    if (data.getStatus()) {
                        // A null or empty result shows "No Records Found" and leaves the grid
                        // without an adapter.
                        listCrops = data.getResult();
                        if (listCrops != null && listCrops.size() > 0) {
                            cropsAdapter = new CropsAdapter(getActivity(), listCrops, FragmentCrops.this);
                            recyclerCrops.setAdapter(cropsAdapter);
                            cropsAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), data.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.i("ERROR:", data.getMessage());
                    }
                } else {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    Log.i("ERROR:", response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<CropSchedule>>> call, Throwable t) {
                dialog.dismiss();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Internal Server Error, Please Try Again", Toast.LENGTH_SHORT).show();
                }
                // String.valueOf turns a null throwable message into "null" for the log call.
                Log.i("ERROR:", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onClick(int position) {
        // The position comes from CropsAdapter and indexes the list that the last successful
        // response stored.
        CropSchedule cropSchedule=listCrops.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP", cropSchedule);
        Fragment fragment = new FragmentCropSchedule();
        fragment.setArguments(bundle);
        FragmentManager fragmentManagerMaster = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManagerMaster.beginTransaction();
        // Added over content_frame with a back-stack entry, so pressing back removes the schedule
        // view and shows this grid again.
        transaction.add(R.id.content_frame, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onResume() {
        // ClassGlobal is notified before the superclass call, and again on pause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

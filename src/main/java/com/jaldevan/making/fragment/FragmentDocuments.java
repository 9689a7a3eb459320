/*
 * Lists the stored user's documents from the server in a RecyclerView backed by
 * CatalogSliderPagerAdapter, and serves as that adapter's image listener. onCreateView reads the
 * user id, runs init and loads the documents when online, while the upload button replaces this
 * screen with FragmentUploadDocuments. An image tap reported by the adapter opens
 * FragmentFullScreenViewImage on top with the image path. pageSwitcher starts a Timer whose
 * RemindTask advances viewPager on the UI thread, bounded by the documents list size. The progress
 * dialog is kept in a field so onDestroyView can close it.
 */
package com.jaldevan.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.adapter.CatalogSliderPagerAdapter;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.model.Documents;
import com.jaldevan.model.Gallery;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentDocuments extends Fragment implements CatalogSliderPagerAdapter.OnImageViewListener {

    RecyclerView recyclerView;
    Button btnUploadDocument;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    /**
     * Holds the most recent load's dialog so that onDestroyView can close one still showing.
     */
    private ProgressDialog dialog;
    View rootview;
    public CatalogSliderPagerAdapter sliderPagerAdapter;

    /**
     * Replaced by each successful reply; RemindTask reads its size to decide when to restart
     * sliding.
     */
    private ArrayList<Documents> documents = new ArrayList<>();
    /**
     * Index of the next page RemindTask shows; it goes back to 0 when sliding restarts.
     */
    int page;
    ArrayList<Gallery> galleryArrayList = new ArrayList<>();
    ViewPager viewPager;

    String userId;

    /**
     * userId stays empty until onCreateView reads it from shared preferences.
     */
    public FragmentDocuments() {
        page = 0;
        userId = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_catlog, container, false);

        SharedPreferences sp = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);
        // Falls back to an empty string when no user id is stored.
        userId = sp.getString("user_id", "");

        // init must run before the load, since the reply handler sets an adapter on recyclerView,
        // which init looks up.
        init();
        ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        // When offline nothing is loaded and no message is shown.
        if (cd.isConnectingToInternet())
            getDocuments();
        return rootview;
    }

    public void init() {
        // Makes the hosting activity's tv_logo view visible and titles it; it is not part of this
        // fragment's layout.
        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setVisibility(View.VISIBLE);
        tv_logo.setText("Documents");

        recyclerView = rootview.findViewById(R.id.rvCatalog);
        btnUploadDocument = rootview.findViewById(R.id.btnUploadDocument);

        galleryArrayList = new ArrayList<>();

        btnUploadDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentUploadDocuments fragmentUploadDocuments = new FragmentUploadDocuments();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // replace removes this list from the container, and the back stack entry lets Back
                // bring it back.
                fragmentTransaction.replace(R.id.content_frame, fragmentUploadDocuments);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // On a new instance sliderPagerAdapter is still null here, so the list stays empty until
        // getDocuments sets a real adapter.
        recyclerView.setAdapter(sliderPagerAdapter);

    }

    /**
     * The dialog is shown for every load, since this screen has no silent refresh.
     */
    public void getDocuments() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        this.dialog = dialog;
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            Map<String, String> param = new HashMap<>();
            param.put("userId", userId);

            Call<BaseRetroResponse<ArrayList<Documents>>> call = MyRetrofit.getRetrofitAPI().getDocuments(param);

            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Documents>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Documents>>> call, Response<BaseRetroResponse<ArrayList<Documents>>> response) {
                    dialog.dismiss();
                    try {
                        // Emptying the list first means a false status or a failure leaves
                        // documents empty, which stops RemindTask from sliding.
                        documents.clear();
                        if (response.body() != null && response.body().getStatus()) {
                            documents = response.body().getResult();
                            if (documents.size() > 0) {
                                // This fragment is passed in as the listener, so image taps come
                                // back to onFullScreenImageChange.
                                sliderPagerAdapter = new CatalogSliderPagerAdapter(getActivity(), documents, FragmentDocuments.this);
                                recyclerView.setAdapter(sliderPagerAdapter);
                            } else
                                Toast.makeText(getActivity(), "No Documents Found..!", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getActivity(), "No Documents Found..!", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        dialog.dismiss();
                        // The reply may arrive after the fragment is detached, when getActivity
                        // returns null and no toast can be shown.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Documents>>> call, Throwable t) {
                    dialog.dismiss();
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    Timer timer;

    /**
     * The first tick runs at once and then repeats every seconds * 1000 ms, e.g. 3 gives a tick
     * every 3000 ms.
     */
    public void pageSwitcher(int seconds) {
        timer = new Timer();
        timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000);
    }

    @Override
    public void onFullScreenImageChange(String imagePath) {
        Bundle bundle = new Bundle();
        String imageUrl = ClassGlobal.IMAGE_URL;

        // The receiving fragment reads the path from its arguments under the "imagePath" key.
        bundle.putString("imagePath", imagePath);
        FragmentFullScreenViewImage fragmentFullScreenViewImage = new FragmentFullScreenViewImage();
        fragmentFullScreenViewImage.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // add keeps this list under the full-screen image, and the back stack entry lets Back
        // close it.
        fragmentTransaction.add(R.id.content_frame, fragmentFullScreenViewImage);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Runs on the Timer's thread and posts its work to the UI thread, since page changes must
     * happen there; if the fragment is detached, getActivity is null and the exception is
     * swallowed, so that tick does nothing.
     */
    class RemindTask extends TimerTask {
        @Override
        public void run() {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (documents.size() > 0) {
                            // With 3 documents, ticks show pages 0, 1, 2 and 3, leaving page at 4;
                            // the next tick finds 4 > 3, cancels this timer and starts a new one
                            // at 3 seconds from page 0.
                            if (page > documents.size()) {
                                timer.cancel();
                                page = 0;
                                pageSwitcher(3);
                            } else {
                                //ViewPager Auto Sliding
                                viewPager.setCurrentItem(page++);
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Closes a dialog still showing when the view goes away, so it does not outlive the screen
        // it belongs to.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        super.onDestroyView();
    }
}

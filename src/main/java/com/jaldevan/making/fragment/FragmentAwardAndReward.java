/*
 * Shows the award and reward list for the stored user in a RecyclerView, and switches to a
 * no-record layout when the list is empty. Once the view exists, init registers an observer on the
 * view model's LiveData. Then, only when a connection is available, it asks the view model to
 * fetch data for the user id, and results reach the screen through that observer. Image taps open
 * a full-screen image fragment on top, built from the last non-empty list received.
 */
package com.jaldevan.making.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.databinding.FragmentAwardAndRewardBinding;
import com.jaldevan.making.adapter.AwardAndRewardAdapter;
import com.jaldevan.model.AwardReward;
import com.jaldevan.utils.ClassConnectionDetector;
import com.jaldevan.utils.RecyclerViewClickInterface;
import com.jaldevan.view_model.AwardAndRewardViewModel;

import java.util.ArrayList;
import java.util.List;

public class FragmentAwardAndReward extends Fragment implements RecyclerViewClickInterface
{

    /**
     * Holds the last non-empty list delivered to the observer. onClickImageView indexes it by row
     * position, so it must match what the adapter displays.
     */
    private List<AwardReward> awardRewardArrayList = new ArrayList<>();
    private AwardAndRewardViewModel viewModel;
    private String userId;
    private FragmentAwardAndRewardBinding fragmentAwardAndRewardBinding;
    private AwardAndRewardAdapter awardAndRewardAdapter;

    public FragmentAwardAndReward() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        fragmentAwardAndRewardBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_award_and_reward, container, false);
        return fragmentAwardAndRewardBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup waits until here because the binding now exists and getViewLifecycleOwner, which
        // the observer uses, is valid once the view is created.
        init();
    }

    private void init() {
        // Empty string when no user_id is stored under "JALDEVAN".
        userId  = getActivity().getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("user_id", "");
        // The title view belongs to the host activity's layout, so that activity must contain
        // tv_logo.
        TextView logo=getActivity().findViewById(R.id.tv_logo);
        logo.setVisibility(View.VISIBLE);
        logo.setText("Award And Reward");
        awardAndRewardAdapter = new AwardAndRewardAdapter(this,getActivity());
        fragmentAwardAndRewardBinding.rvTargetAchievementIncentive.setAdapter(awardAndRewardAdapter);
        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes along with the fragment.
        viewModel = new ViewModelProvider(FragmentAwardAndReward.this).get(AwardAndRewardViewModel.class);
        getAwardReward();
        saveRewardAward();

    }

    private void saveRewardAward() {
        ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
        // Offline, no request is sent, and the screen shows only what the LiveData already holds,
        // if anything.
        if (cd.isConnectingToInternet())
            viewModel.saveRewardAward(userId);
    }

    private void getAwardReward() {
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<AwardReward>>() {
            @Override
            public void onChanged(List<AwardReward> awardRewards) {
                // The list must be non-null. An empty list shows the no-record layout and leaves
                // both the adapter and awardRewardArrayList holding their previous data.
                if (awardRewards.size() > 0)  {
                    fragmentAwardAndRewardBinding.rlLayoutNoRecord.setVisibility(View.GONE);
                    fragmentAwardAndRewardBinding.flLayoutRecyclerView.setVisibility(View.VISIBLE);
                    awardRewardArrayList = awardRewards;
                    awardAndRewardAdapter.setData(awardRewards);
                }
                else
                {
                    fragmentAwardAndRewardBinding.rlLayoutNoRecord.setVisibility(View.VISIBLE);
                    fragmentAwardAndRewardBinding.flLayoutRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClickDailyTaskDelete(int pos) {

    }

    @Override
    public void onClickImageView(int pos) {
        Bundle bundle=new Bundle();
        // The full image URL is the award_reward folder plus the tapped row's stored path.
        bundle.putString("imagePath", ClassGlobal.IMAGE_URL + "award_reward/"+ awardRewardArrayList.get(pos).getFldAwardRewardPath());
        FragmentFullScreenViewImage fragmentFullScreenViewImage = new FragmentFullScreenViewImage();
        fragmentFullScreenViewImage.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add rather than replace keeps this fragment underneath. The back-stack entry lets Back
        // remove the full-screen view and return here.
        transaction.add(R.id.content_frame, fragmentFullScreenViewImage);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onResume() {
        // The ClassGlobal hooks are paired, resume here and pause in onPause, and both run before
        // the superclass call.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPauseBackground();
        super.onPause();
    }
}

package com.jaldevan.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jaldevan.model.AwardReward;
import com.jaldevan.repository.Repository;

import java.util.List;

/**
 * Awards and rewards for FragmentAwardAndReward: the list kept in the Room database, and the
 * fetch that refreshes it from the server.
 */
public class AwardAndRewardViewModel extends AndroidViewModel {

    private final Repository repository;
    private final LiveData<List<AwardReward>> listLiveData;

    public AwardAndRewardViewModel(@NonNull Application application) {
        super(application);
        repository = new Repository(application);
        listLiveData = repository.getAwardReward();
    }

    public LiveData<List<AwardReward>> getListLiveData() {
        return listLiveData;
    }

    public void saveRewardAward(String userId) {
        repository.saveRewardAward(userId);
    }
}

/*
 * Keeps award and reward rows in the local database in step with the server. Readers observe the
 * table through getAwardReward, while saveRewardAward fetches the user's list over Retrofit and
 * rewrites the table off the main thread. Screens therefore see new data only once the background
 * write reaches the database, not from the network response itself.
 */
package com.jaldevan.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.jaldevan.database.AppDatabase;
import com.jaldevan.model.AwardReward;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.utils.MyRetrofit;
import com.jaldevan.utils.RetrofitAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Repository {

    private static final String TAG = Repository.class.getSimpleName();
    /**
     * One worker thread, so the delete and insert work from successive responses runs in arrival
     * order and never interleaves.
     */
    private Executor executor = Executors.newSingleThreadExecutor();
    private AppDatabase appDatabase;
    private RetrofitAPI apiRequest;

    public Repository(Context applicationContext) {
        apiRequest = MyRetrofit.getRetrofitAPI();
        appDatabase = AppDatabase.getInstance(applicationContext);
    }

    /**
     * Reads straight from the local table, so what it reports follows the writes done by
     * saveRewardAward.
     */
    public LiveData<List<AwardReward>> getAwardReward() {
        return appDatabase.awardRewardDao().getAllNotes();
    }

    public void saveRewardAward(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        apiRequest.getAwardRewardDetails(map).enqueue(new Callback<BaseRetroResponse<ArrayList<AwardReward>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<AwardReward>>> call, Response<BaseRetroResponse<ArrayList<AwardReward>>> response) {
                Log.d(TAG, "onResponse response:: " + response);
                // Retrofit gives a null body for non-2xx replies, so HTTP errors end up in this
                // branch and change nothing.
                if (response.body() == null) {
                    Log.d(TAG, "onResponse without body, keeping cached rows");
                } else if (!response.body().getStatus()) {
                    // A false status empties the table, so no awards from an earlier fetch stay on
                    // screen.
                    executor.execute(() -> appDatabase.awardRewardDao().deleteAllNotes());
                } else {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Delete and insert share one runnable on the single executor, so the
                            // table is replaced rather than appended to.
                            appDatabase.awardRewardDao().deleteAllNotes();
                            appDatabase.awardRewardDao().insertAll(response.body().getResult());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<AwardReward>>> call, Throwable t) {
                // A network failure is only printed; the rows already stored remain.
                t.printStackTrace();
            }
        });
    }
}

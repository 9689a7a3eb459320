/*
 * Sends the location rows that LocationRepository hands back to the server in one request and,
 * once the server confirms, removes the sent rows from the local store. getAllLocations asks the
 * repository for its rows. The repository reports them through setLocations, which serializes the
 * list to a JSON array and posts it with the user id, an optional daily transaction id and a
 * transaction date. The user id is read from the JALDEVAN preferences once, at construction, so a
 * different login needs a new helper.
 */
package com.jaldevan.location;

import android.content.Context;
import android.util.Log;

import com.jaldevan.database.location.LocationRepository;
import com.jaldevan.database.location.MyLocation;
import com.jaldevan.model.BaseRetroResponse;
import com.jaldevan.utils.CommonUtil;
import com.jaldevan.utils.DateTimeUtils;
import com.jaldevan.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationHelper implements LocationRepository.SetLocations {

    /**
     * Static and single-threaded, so cleanups from every helper instance queue and run one after
     * another, and two successful uploads never delete and re-save rows at the same time.
     */
    private static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor();

    private Context mContext;
    private String userId;
    LocationRepository locationRepository;
    private String dailyTranId;
    /**
     * Stays 0 when the first constructor is used, which makes the request send an empty
     * transactionDate.
     */
    private long lastOutPunchTimeStamp;

    public LocationHelper(Context mContext, String dailyTranId) {
        this.mContext = mContext;
        // When no user id is stored, an empty string is used instead of null, and it is still sent
        // with the request.
        userId = mContext.getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("user_id", "");

        locationRepository = LocationRepository.getInstance(mContext);
        this.dailyTranId = dailyTranId;
    }

    public LocationHelper(Context mContext, String dailyTranId, long lastOutPunchTimeStamp) {
        this.mContext = mContext;
        userId = mContext.getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE).getString("user_id", "");

        locationRepository = new LocationRepository(this.mContext);
        locationRepository = LocationRepository.getInstance(mContext);
        this.dailyTranId = dailyTranId;
        this.lastOutPunchTimeStamp = lastOutPunchTimeStamp;
    }

    public void getAllLocations() {
        // The repository reports its rows back by calling setLocations on this object.
        locationRepository.getLocations(this);
    }

    @Override
    public void setLocations(List<MyLocation> listLocations) {
        Gson gson = new Gson();
        // The TypeToken keeps the List<MyLocation> element type for Gson, so each element is
        // serialized from MyLocation's fields.
        JsonElement element = gson.toJsonTree(listLocations, new TypeToken<List<MyLocation>>() {
        }.getType());

        JsonArray jsonArray = element.getAsJsonArray();
        String alllocation = jsonArray.toString();
        Log.d("AllLocations", alllocation);
        try {

            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            // When dailyTranId is null, the key is left out of the request entirely rather than
            // sent empty.
            if (dailyTranId != null) {
                map.put("dailyTranId", dailyTranId);
            }
            map.put("strAllLocations", alllocation);
            // A positive timestamp is formatted as year-month-day only, with no time part.
            map.put("transactionDate",
                    lastOutPunchTimeStamp > 0 ? DateTimeUtils.getFormattedDatetime("yyyy-MM-dd", lastOutPunchTimeStamp)
                            : "");

            // enqueue sends the request asynchronously. Every non-success path only logs, so the
            // stored rows are left in place for a later call.
            MyRetrofit.getRetrofitAPI().addLocation(map).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {

                    try {

                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                // A false status from the server is handled like a failure:
                                // nothing is deleted.
                                if (response.body().getStatus()) {
                                    // Drop the sent locations; the last, with its distance
                                    // reset, starts the next stretch
                                    DB_EXECUTOR.execute(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Only the sent rows are deleted: fixes saved while
                                            // the upload ran stay for the next one. When none
                                            // came, the last location, read before the delete, is
                                            // saved again. This runs on its own thread so
                                            // database work stays off the response callback.
                                            MyLocation location = locationRepository.getLastLocation();
                                            // Distance is stored as a string, so zero is written
                                            // as "0".
                                            location.setDistance(String.valueOf(0));
                                            // The id of the last element in the sent list is the
                                            // cutoff passed to removeUpTo.
                                            int lastSentId = listLocations.get(listLocations.size() - 1).getId();
                                            locationRepository.removeUpTo(lastSentId);
                                            // When the ids differ, a newer row is still stored
                                            // after the delete and is left as it is, so the old
                                            // last location is not saved again.
                                            if (location.getId() == lastSentId) {
                                                CommonUtil.saveLocationInDb(mContext, location);
                                            }
                                        }
                                    });

                                }
                            } else {
                                Log.e("TAG", "onResponse: Request Unsuccessful : " + response.message());
                            }
                        } else {
                            Log.e("TAG", "onResponse: Request body null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("TAG", "onResponse: ", e);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    // Network and conversion failures end here, and nothing retries them.
                    Log.e("TAG", "onFailure: ", t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

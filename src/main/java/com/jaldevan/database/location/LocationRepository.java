package com.jaldevan.database.location;

import android.content.Context;

import com.jaldevan.database.MyDataBase;
import com.jaldevan.utils.App;

import java.util.List;

/**
 * The stored fixes (route history) in MyDataBase. Room refuses queries on the main thread, so
 * getLastLocation, insertLocation and removeAll are called from worker threads, and getLocations
 * loads on the app's executor and hands the rows to the callback there.
 */
public class LocationRepository {

    private static LocationRepository instance;
    private final LocationDao locationDao;

    public LocationRepository(Context context) {
        locationDao = MyDataBase.getInstance(context.getApplicationContext()).locationDao();
    }

    public static synchronized LocationRepository getInstance(Context context) {
        if (instance == null) {
            instance = new LocationRepository(context);
        }
        return instance;
    }

    /**
     * The newest stored fix, or null when none is stored.
     */
    public MyLocation getLastLocation() {
        return locationDao.getLast();
    }

    public void insertLocation(MyLocation myLocation) {
        locationDao.insert(myLocation);
    }

    public void getLocations(SetLocations setLocations) {
        App.getExecutorService().execute(() -> setLocations.setLocations(locationDao.getAll()));
    }

    public void removeAll() {
        locationDao.deleteAll();
    }

    public void removeUpTo(int id) {
        locationDao.deleteUpTo(id);
    }

    public interface SetLocations {
        void setLocations(List<MyLocation> listLocations);
    }
}

/*
 * Builds the shared RetrofitAPI lazily on first use and returns that same instance afterwards; the
 * method is synchronized so concurrent first calls build it only once.
 */
package com.jaldevan.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.jaldevan.ClassGlobal;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, on ClassGlobal.Base_Url. Replies are handed to the callbacks
 * on the main thread, as on a device.
 */
public class MyRetrofit {

    private static RetrofitAPI retrofitAPI;

    public static synchronized RetrofitAPI getRetrofitAPI() {
        if (retrofitAPI == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Five-minute connect and read timeouts; BODY logging writes full request and reply
            // bodies to the log.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .addInterceptor(logging)
                    .build();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Posting each callback to the main looper lets callers touch views directly from
            // their response and failure callbacks.
            Executor mainThread = mainHandler::post;
            retrofitAPI = new Retrofit.Builder()
                    .baseUrl(ClassGlobal.Base_Url)
                    .client(client)
                    .callbackExecutor(mainThread)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build()
                    .create(RetrofitAPI.class);
        }
        return retrofitAPI;
    }
}

/*
 * Builds one Retrofit instance lazily on first call, with the base URL from resources and Gson
 * conversion, and returns the same instance afterwards.
 */
package com.garnorio.club.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnorio.club.R;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit behind ApiInterface, on the LCM server's base URL. Callbacks run on the main thread.
 */
public class ApiClient {
    private static Retrofit retrofit = null;

    /**
     * The context passed on later calls is ignored once the instance exists.
     */
    public static Retrofit getClient(Context context) {
        if (retrofit == null) {
            // Posting each callback to a main-looper Handler makes enqueued call callbacks run on
            // the main thread, where views may be touched.
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}

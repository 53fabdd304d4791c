/*
 * Gives every screen a shared base that builds a session helper and holds fields subclasses fill
 * in: the application object, target url, POST parameters and REST client. checkSession asks the
 * server, asynchronously, whether the application's current JSESSION id is still valid. When the
 * JSON reply's success flag is false, it shows the reply's message and opens the login screen.
 */
package com.garnorio.club;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.garnorio.club.client.ApiInterface;
import com.garnorio.club.client.RestClient;
import com.garnorio.club.client.SessionManagement;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {
    protected LionClub app;
    public InfinitePlaceHolderView mLoadMoreView;
    protected DatePickerDialog datePickerDialog;
    protected String url;
    /**
     * Static, so one map is shared by every activity instance; LoginActivity replaces it with a
     * new map on each login attempt.
     */
    protected static HashMap<String, String> postParams = null;
    protected RestClient restClient;
    public ApiInterface apiInterface = null;
    public SessionManagement session = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // LoginActivity calls super.onCreate last, so this assignment replaces the session helper
        // that subclass already built.
        session = new SessionManagement(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    public void checkSession() {
        // app and apiInterface must be assigned before this call, because this class never sets
        // either one.
        Call<ResponseBody> call = apiInterface.checkSession(app.getJsessionId());
        call.enqueue(new Callback<ResponseBody>() {
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Only an explicit false redirects. A true reply does nothing, and a missing
                    // key throws and is just logged below.
                    if(!jsonObject.getBoolean("success")) {
                        Toast.makeText(app, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }
}

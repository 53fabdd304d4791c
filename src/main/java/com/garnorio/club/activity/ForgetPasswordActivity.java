/*
 * Lets a user ask the server for a password reset by email address. The login id is validated
 * first. If it is valid, a progress dialog is shown and a Session carrying only the login id is
 * sent through the Retrofit forgetPassword call. The reply is shown in the msg text, in green on
 * success and red otherwise. The dialog is dismissed on every path, including network failure,
 * where no message is shown. A link leads to LoginActivity.
 */
package com.garnorio.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorio.club.BaseActivity;
import com.garnorio.club.LionClub;
import com.garnorio.club.LoginActivity;
import com.garnorio.club.R;
import com.garnorio.club.client.ApiClient;
import com.garnorio.club.client.ApiInterface;
import com.garnorio.club.client.ResponseData;
import com.garnorio.club.client.RetrofitResponse;
import com.garnorio.club.models.Session;
import com.garnorio.club.utils.DataValidator;
import com.garnorio.club.utils.ProgressDialogLoader;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.fp_loginId)
    TextView loginId;
    @BindView(R.id.fp_btn)
    TextView btn;
    @BindView(R.id.fp_msg)
    TextView msg;
    @BindView(R.id.fp_link_login)
    TextView fpLinkLogin;

    @OnClick(R.id.fp_link_login)
    void goToLogin() {
        Intent i = new Intent(ForgetPasswordActivity.this,
                LoginActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.fp_btn)
    void submit() {
        // Returns before any dialog or network call when validation fails. The error is then shown
        // on the field.
        if (!validateFgtPwd()) {
            return;
        }
        ProgressDialogLoader.progressdialog_creation(ForgetPasswordActivity.this,
                "We are processing your request!....");
        Session session = new Session();
        session.setLoginId(loginId.getText().toString());
        // On Android, enqueue runs the request off the main thread and delivers onResponse or
        // onFailure back on the main thread, so the callbacks can touch the views directly.
        Call<ResponseBody> call = apiInterface.forgetPassword(session);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseData res = RetrofitResponse.getResponse(response);
                    // msg starts hidden from onCreate and becomes visible only after a reply has
                    // been parsed.
                    msg.setVisibility(View.VISIBLE);
                    if (res.isSuccess()) {
                        msg.setTextColor(Color.parseColor("#006617"));
                    } else {
                        msg.setTextColor(Color.RED);
                    }
                    msg.setText(res.getMessage());
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    // If getResponse throws, msg is left as it was and the exception message is
                    // toasted instead.
                    Toast.makeText(getApplicationContext(), e.getMessage(),
                            Toast.LENGTH_LONG).show();
                    ProgressDialogLoader.progressdialog_dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialogLoader.progressdialog_dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forgotten_password);
        ButterKnife.bind(this);
        app = (LionClub) getApplicationContext();
        // apiInterface must exist before any submit click, because submit uses it without a check.
        apiInterface = ApiClient.getClient(getApplicationContext()).create(ApiInterface.class);
        msg.setVisibility(View.GONE);
        super.onCreate(savedInstanceState);
    }

    public boolean validateFgtPwd() {
        boolean valid = true;
        if (DataValidator.isNull(loginId.getText().toString()) || !Patterns.EMAIL_ADDRESS.matcher(loginId.getText().toString()).matches()) {
            loginId.setError("Enter a valid email address.");
            valid = false;
        }
        return valid;
    }
}

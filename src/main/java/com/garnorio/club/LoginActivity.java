/*
 * Runs the login screen, which binds its views with ButterKnife and checks that the id and
 * password are non-empty. It then posts them, with loginType "app", to the login_url resource
 * through CallEndPoint while a progress dialog is shown. The callback runs on the reply. On
 * success it records the login id in the session and opens MainActivity. Otherwise it toasts the
 * server's message. onResume pre-fills the id field from a stored session's "email" entry.
 */
package com.garnorio.club;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorio.club.activity.ForgetPasswordActivity;
import com.garnorio.club.client.NCSResponseData;
import com.garnorio.club.client.SessionManagement;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.utils.AsyncResponse;
import com.garnorio.club.utils.CallEndPoint;
import com.garnorio.club.utils.DataValidator;
import com.garnorio.club.utils.ProgressDialogLoader;

import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_loginId)
    TextView loginId;

    @BindView(R.id.et_password)
    TextView password;

    @BindView(R.id.login_btn)
    Button loginBtn;

    @BindView(R.id.link_forget_password)
    TextView linkFP;

    @BindView(R.id.link_signup)
    TextView linkSignup;
    /**
     * Set by validate. loginUser reads the text views again instead of these.
     */
    private String loginidVal, passwordVal;

    @OnClick(R.id.login_btn)
    void login() {
        // Both checks in validate always run, so both fields can show errors at once. loginUser
        // runs only when neither failed.
        if (validate()) {
            this.loginUser();
        }
    }

    @OnClick(R.id.link_signup)
    void signUp() {
        // Registration happens in an external browser page, not inside the app.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.10:9080/LCM/#/MemberRegistration"));
        startActivity(i);
    }

    @OnClick(R.id.link_forget_password)
    void forgetPassword() {
        Intent fpActivity = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
        startActivity(fpActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the @BindView fields cannot be found.
        setContentView(R.layout.activity_login);
        this.app = (LionClub) getApplicationContext();
        ButterKnife.bind(this);
        this.session = new SessionManagement(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    // Validating form
    private boolean validate() {
        loginidVal     = loginId.getText().toString();
        passwordVal  = password.getText().toString();

        boolean valid = true;
        // Each field is checked separately, so an empty id does not skip the password check.
        if (DataValidator.isNull(loginidVal)) {
            loginId.setError("Enter a valid login id.");
            valid = false;
        }

        if (DataValidator.isNull(passwordVal)){
            password.setError("Password can not be null.");
            valid = false;
        }
        return valid;
    }

    private void loginUser() {
        // execute gets a single empty string, while the endpoint itself travels through the
        // constructor's url argument.
        String[] urlParts = {""};
        // A new map on every attempt keeps values from an earlier attempt from carrying over.
        postParams = new HashMap<String, String>();
        postParams.put("loginId", loginId.getText().toString());
        postParams.put("password", password.getText().toString());
        postParams.put("loginType", "app");
        this.url = getString(R.string.login_url);
        // The dialog is dismissed on both the success and the exception paths of processFinish, so
        // a reply always closes it.
        ProgressDialogLoader.progressdialog_creation(LoginActivity.this, "Authenticating....");

        CallEndPoint callEndPoint = new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData response) {
                try {
                    if (response.isSuccess()) {
                        // Stores the id as it reads in the field when the reply arrives, not any
                        // identity returned by the server.
                        session.createLoginSession(loginId.getText().toString());
                        Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(mainActivity);
                    } else {
                        Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    ProgressDialogLoader.progressdialog_dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                // Login replies produce no beans, so the callback always returns null.
                return null;
            }
        }, this.app, this.url, postParams);

        callEndPoint.execute(urlParts);
    }

    @Override
    protected void onResume() {
        // When a login session is stored, the id field is pre-filled with its "email" detail each
        // time the screen returns to the foreground.
        if (session.checkLogin()) {
            loginId.setText(session.getUserDetails().get("email"));
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity without calling the superclass handler.
        finish();
    }
}

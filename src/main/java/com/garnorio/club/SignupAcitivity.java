/*
 * Collects a new member's details on a sign-up form. When the Register button passes validate(),
 * it posts name, email and mobile to the member_add endpoint. ButterKnife.bind wires the annotated
 * views and routes reg_btn clicks to signup(), which runs validate() and then signupUser(). The
 * server's answer comes back through an AsyncResponse callback. That callback either opens
 * LoginActivity or shows the returned message as a toast.
 */
package com.garnorio.club;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorio.club.client.NCSResponseData;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.models.User;
import com.garnorio.club.utils.AsyncResponse;
import com.garnorio.club.utils.CallEndPoint;
import com.garnorio.club.utils.DataValidator;

import java.util.HashMap;
import java.util.List;

public class SignupAcitivity extends BaseActivity {

    @BindView(R.id.first_name)
    TextView firstName;
    @BindView(R.id.last_name)
    TextView lastName;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.whatsapp_number)
    TextView whatsappNumber;
    @BindView(R.id.home_number)
    TextView homeNumber;
    @BindView(R.id.office_number)
    TextView officeNumber;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.firm)
    TextView firm;
    @BindView(R.id.home_address)
    TextView homeAddress;
    @BindView(R.id.hobbies)
    TextView hobbies;
    @BindView(R.id.adhar_number)
    TextView adhar_number;
    @BindView(R.id.occupation)
    Spinner occupation;
    @BindView(R.id.blood_donor)
    Spinner blood_donor;
    @BindView(R.id.blood_group)
    Spinner blood_group;
    @BindView(R.id.other_organization)
    Spinner otherOrganization;
    @BindView(R.id.maritial_status)
    Spinner maritialStatus;
    @BindView(R.id.link_login)
    TextView linkLogin;
    @BindView(R.id.reg_btn)
    Button regBtn;
    @BindView(R.id.sponsored_by)
    TextView sponsoredBy;
    User user = null;

    /**
     * Click handler for reg_btn; nothing is sent unless every check in validate() passes.
     */
    @OnClick(R.id.reg_btn)
    void signup() {
        if (validate()) {
            signupUser();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in the
        // inflated views. app is cast to LionClub and later passed to CallEndPoint.
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        app = (LionClub) getApplicationContext();
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs all four checks without stopping at the first failure, so every bad field gets its
     * error marker in one pass. Returns true only when none of them failed.
     */
    public boolean validate() {
        boolean valid = true;
        String msg = getString(R.string.validate_required);
        if (DataValidator.isNull(firstName.getText().toString())) {
            valid = false;
            firstName.setError(msg);
        }

        if (DataValidator.isNull(lastName.getText().toString())) {
            valid = false;
            lastName.setError(msg);
        }

        if (!DataValidator.checkMobileNo(mobile.getText().toString())) {
            valid = false;
            mobile.setError("Enter 10 digit mobile no.");
        }

        // The || short-circuits, so the email pattern is tested only when DataValidator.isNull has
        // not already flagged the text.
        if (DataValidator.isNull(email.getText().toString()) || !Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
            valid = false;
            email.setError("Enter a valid email address.");
        }

        return valid;
    }

    private void signupUser() {
        // postParams and url are shared fields that are replaced on each call; the request carries
        // just these four values.
        postParams = new HashMap<>();
        postParams.put("firstName", firstName.getText().toString());
        postParams.put("lastName", lastName.getText().toString());
        postParams.put("email", email.getText().toString());
        postParams.put("mobile", mobile.getText().toString());
        url = getString(R.string.member_add);
        // CallEndPoint is started with execute("") and hands the server's reply to processFinish.
        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData response) {
                try {
                    // On success the user is sent to LoginActivity; otherwise the server's own
                    // message is shown.
                    if (response.isSuccess()) {
                        Toast.makeText(SignupAcitivity.this, "You have been registered successfully. Please Login to access application.", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(SignupAcitivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SignupAcitivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, including a null response, is
                    // reported to the user as the internet_disconneted message.
                    e.printStackTrace();
                    Toast.makeText(SignupAcitivity.this, getString(R.string.internet_disconneted), Toast.LENGTH_LONG).show();
                }
                // The returned list is always null here.
                return null;
            }
        }, app, url, postParams).execute("");
    }
}

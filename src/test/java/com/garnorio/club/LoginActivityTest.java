package com.garnorio.club;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginActivityTest extends ClubTestCase {

    @Test
    public void goodCredentialsOpenTheDashboard() throws Exception {
        final LoginActivity activity = launch(LoginActivity.class, intent(LoginActivity.class));
        ((TextView) activity.findViewById(R.id.et_loginId)).setText("ravi.sharma@example.org");
        ((TextView) activity.findViewById(R.id.et_password)).setText("ravi123");
        activity.findViewById(R.id.login_btn).performClick();
        await(() -> started(activity) != null);
        Intent next = started(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

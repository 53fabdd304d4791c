/*
 * Drives LoginActivity through its form against the server. Valid credentials start the dashboard
 * and keep a session, a wrong password shows the server's message, empty fields are rejected
 * without a request, and the two links start their screens. logIn is the shared step: it launches
 * a fresh activity, fills both fields and taps the button once.
 */
package com.garnorio.club;

import android.content.Intent;
import android.widget.TextView;

import com.garnorio.club.activity.ForgetPasswordActivity;
import com.garnorio.club.client.SessionManagement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends ClubTestCase {

    private LoginActivity logIn(String loginId, String password) {
        LoginActivity activity = launch(LoginActivity.class, intent(LoginActivity.class));
        ((TextView) activity.findViewById(R.id.et_loginId)).setText(loginId);
        ((TextView) activity.findViewById(R.id.et_password)).setText(password);
        click(activity.findViewById(R.id.login_btn));
        return activity;
    }

    @Test
    public void goodCredentialsOpenTheDashboardAndAreRemembered() throws Exception {
        final LoginActivity activity = logIn("ravi.sharma@example.org", "ravi123");
        // The started intent is polled because the login reply arrives asynchronously.
        await(() -> started(activity) != null);
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(new SessionManagement(RuntimeEnvironment.getApplication()).checkLogin());
        // The app keeps the cookie in its name=value form, beginning with the JSESSIONID name.
        assertTrue(((LionClub) RuntimeEnvironment.getApplication()).getJsessionId().startsWith("JSESSIONID="));

        // A second launch shows what the first login left in storage.
        LoginActivity again = launch(LoginActivity.class, intent(LoginActivity.class));
        assertEquals("ravi.sharma@example.org", ((TextView) again.findViewById(R.id.et_loginId)).getText().toString());
        // Only the login id is kept: the password is neither stored nor filled in again.
        assertEquals("", ((TextView) again.findViewById(R.id.et_password)).getText().toString());
        // Every stored value in LionClubPref is searched, not just one key, so the password cannot
        // be kept under some other name.
        assertFalse(again.getSharedPreferences("LionClubPref", 0).getAll().containsValue("ravi123"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        final LoginActivity activity = logIn("ravi.sharma@example.org", "wrong");
        // The test waits for any toast and then compares its text, which gives a clearer failure
        // message than waiting for the exact text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid login id or password.", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
        assertFalse(new SessionManagement(RuntimeEnvironment.getApplication()).checkLogin());
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndSendNothing() throws Exception {
        LoginActivity activity = logIn("", "");
        assertNotNull(((TextView) activity.findViewById(R.id.et_loginId)).getError());
        assertNotNull(((TextView) activity.findViewById(R.id.et_password)).getError());
        // The real sleep and the settle after it give any stray request time to finish and post a
        // toast or start an activity, so the null checks below show that nothing was sent.
        Thread.sleep(300);
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }

    @Test
    public void linksOpenForgotPasswordAndTheRegistrationPage() {
        LoginActivity activity = launch(LoginActivity.class, intent(LoginActivity.class));
        click(activity.findViewById(R.id.link_forget_password));
        // Forgot-password is started inside the app, so the application's queue holds its intent.
        assertEquals(ForgetPasswordActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.link_signup));
        Intent browser = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the path suffix is checked, so the server's host and port can be anything.
        assertTrue(browser.getData().toString().endsWith("/LCM/#/MemberRegistration"));
    }
}

/*
 * Tests SignupAcitivity's form. fill launches a fresh activity, enters fixed first and last names
 * with the given mobile number and email, and taps register. A valid form is accepted and opens
 * login, and sending the same email a second time gets the server's refusal. A nine-digit mobile
 * number is stopped by the field check before any request is made.
 */
package com.garnorio.club;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class SignupAcitivityTest extends ClubTestCase {

    private SignupAcitivity fill(String mobile, String email) {
        SignupAcitivity activity = launch(SignupAcitivity.class, intent(SignupAcitivity.class));
        ((TextView) activity.findViewById(R.id.first_name)).setText("Kiran");
        ((TextView) activity.findViewById(R.id.last_name)).setText("Rao");
        ((TextView) activity.findViewById(R.id.mobile)).setText(mobile);
        ((TextView) activity.findViewById(R.id.email)).setText(email);
        click(activity.findViewById(R.id.reg_btn));
        return activity;
    }

    @Test
    public void aValidFormRegistersThenOpensLoginAndTheSameEmailIsRefused() throws Exception {
        final SignupAcitivity activity = fill("9876543210", "kiran.rao@example.org");
        await(() -> started(activity) != null);
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());

        // The first registration stays on the server for the rest of this test, so the same email
        // is already taken.
        fill("9876543210", "kiran.rao@example.org");
        await(() -> "This email is already registered.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNineDigitMobileShowsTheFieldErrorAndSendsNothing() throws Exception {
        SignupAcitivity activity = fill("987654321", "kiran.rao@example.org");
        assertNotNull(((TextView) activity.findViewById(R.id.mobile)).getError());
        // The sleep and settle give any request that did go out time to answer before the null
        // checks run.
        Thread.sleep(300);
        settle();
        assertNull(started(activity));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}

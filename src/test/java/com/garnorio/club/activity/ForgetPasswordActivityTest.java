/*
 * Drives the password-reset screen through its login-id field, button and message view, and checks
 * what the screen shows from the server's forgetPassword answer. The submit helper types an id,
 * clicks and hands back the message view. The tests then wait on that view, because the answer
 * arrives after the click. The second submit in the first test reuses the same activity and view,
 * so it has to wait for a change that only the new answer can make.
 */
package com.garnorio.club.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ForgetPasswordActivityTest extends ClubTestCase {

    /**
     * Returns the message view without waiting, so each caller must wait for the answer itself.
     */
    private TextView submit(ForgetPasswordActivity activity, String loginId) {
        ((TextView) activity.findViewById(R.id.fp_loginId)).setText(loginId);
        click(activity.findViewById(R.id.fp_btn));
        return activity.findViewById(R.id.fp_msg);
    }

    @Test
    public void showsTheServersMessageGreenForAKnownIdAndRedForAnUnknownOne() throws Exception {
        ForgetPasswordActivity activity = launch(ForgetPasswordActivity.class, intent(ForgetPasswordActivity.class));
        final TextView msg = submit(activity, "anita.desai@example.org");
        await(() -> msg.getVisibility() == View.VISIBLE);
        // The server builds this message from the login id exactly as it was sent, so the expected
        // text echoes the typed id.
        assertEquals("A new password has been sent to anita.desai@example.org.", msg.getText().toString());
        assertEquals(Color.parseColor("#006617"), msg.getCurrentTextColor());

        submit(activity, "nobody@example.org");
        // This waits on the colour, not on visibility, because the view is already visible from
        // the first answer, and reading the text at once could still show the first message.
        await(() -> msg.getCurrentTextColor() == Color.RED);
        assertEquals("No user with this login id.", msg.getText().toString());
    }

    @Test
    public void anEmptyLoginIdShowsTheFieldErrorAndSendsNothing() throws Exception {
        ForgetPasswordActivity activity = launch(ForgetPasswordActivity.class, intent(ForgetPasswordActivity.class));
        TextView msg = submit(activity, "");
        assertNotNull(((TextView) activity.findViewById(R.id.fp_loginId)).getError());
        // The sleep and settle give any request time to come back, so a message view still GONE
        // afterwards shows that no answer was displayed.
        Thread.sleep(300);
        settle();
        assertEquals(View.GONE, msg.getVisibility());
    }
}

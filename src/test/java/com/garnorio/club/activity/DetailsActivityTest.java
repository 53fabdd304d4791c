/*
 * Tests DetailsActivity for a member id passed as the id extra: the profile, spouse and kids
 * fields, the spouse call and message buttons, and the toast when the spouse has no usable mobile
 * number. details launches the activity and waits until the member id view has text, which shows
 * that the server's reply has been applied. The private text helper reads a view of the activity
 * directly, unlike the base class's helper for list rows.
 */
package com.garnorio.club.activity;

import android.view.View;
import android.widget.TextView;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DetailsActivityTest extends ClubTestCase {

    private DetailsActivity details(int id) throws Exception {
        final DetailsActivity activity = launch(DetailsActivity.class, intent(DetailsActivity.class).putExtra("id", id));
        await(() -> ((TextView) activity.findViewById(R.id.member_id)).getText().length() > 0);
        return activity;
    }

    private static String text(DetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMemberTheSpouseAndTheKids() throws Exception {
        DetailsActivity activity = details(1);
        assertEquals("Ravi Sharma", text(activity, R.id.name));
        assertEquals("ravi.sharma@example.org", text(activity, R.id.email));
        assertEquals("MeenaSharma", text(activity, R.id.spouse_name));
        assertEquals("Aarav", text(activity, R.id.kids_name_1));
        assertEquals("Diya", text(activity, R.id.kids_name_2));
        // With two kids filled in, the third kid field is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.kids_name_3).getVisibility());

        click(activity.findViewById(R.id.spouse_call));
        // Call uses a tel: URI and message uses an smsto: URI with the same number.
        assertEquals("tel:9810000201", nextStartedActivity().getData().toString());
        click(activity.findViewById(R.id.spouse_message));
        assertEquals("smsto:9810000201", nextStartedActivity().getData().toString());
    }

    @Test
    public void aMissingSpouseMobileGivesTheToast() throws Exception {
        DetailsActivity activity = details(4);
        click(activity.findViewById(R.id.spouse_call));
        assertEquals("Spouse mobile is not inserted!", ShadowToast.getTextOfLatestToast());
        // No dial intent is started when the mobile number is missing.
        assertNull(nextStartedActivity());
    }

    @Test
    public void theTextNullHidesAKidsFieldAndIsNoSpouseMobile() throws Exception {
        reseed(seed -> {
            // The string "null" is written, not a JSON null; the app treats that text as empty,
            // both for a kid's name and for the spouse's mobile.
            member(seed, 1).addProperty("kid1Name", "null");
            member(seed, 1).addProperty("spouseMobile", "null");
        });
        DetailsActivity activity = details(1);
        assertEquals(View.GONE, activity.findViewById(R.id.kids_name_1).getVisibility());
        click(activity.findViewById(R.id.spouse_call));
        assertEquals("Spouse mobile is not inserted!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedActivity());
    }
}

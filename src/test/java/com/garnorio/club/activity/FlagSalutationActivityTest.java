/*
 * Checks that FlagSalutationActivity shows the flag3 mipmap in its image view and sets the action
 * bar title.
 */
package com.garnorio.club.activity;

import android.widget.ImageView;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FlagSalutationActivityTest extends ClubTestCase {

    @Test
    public void showsTheFlagFullScreen() {
        FlagSalutationActivity activity = launch(FlagSalutationActivity.class, intent(FlagSalutationActivity.class));
        ImageView flag = activity.findViewById(R.id.flag_image);
        // The drawable is compared by the resource id it was created from, not by its pixels.
        assertEquals(R.mipmap.flag3, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertEquals("Flag Salutation", activity.getSupportActionBar().getTitle().toString());
    }
}

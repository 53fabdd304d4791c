/*
 * Tests EventActivity's expandable list. Two event headings load first. Tapping the second heading
 * inserts its detail row below it, raising the count to three, and tapping it again collapses the
 * list back to two.
 */
package com.garnorio.club.activity;

import android.widget.TextView;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.R;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EventActivityTest extends ClubTestCase {

    @Test
    public void showsEachEventsHeadingAndATapShowsItsDetail() throws Exception {
        EventActivity activity = launch(EventActivity.class, intent(EventActivity.class));
        final ExpandablePlaceHolderView list = activity.findViewById(R.id.event_list_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Blood Donation Camp", text(list, 0, R.id.headingTxt));

        click(row(list, 1).findViewById(R.id.headingTxt));
        await(() -> list.getAdapter().getItemCount() == 3);
        // The expanded detail row sits right after its heading, at position 2.
        TextView title = row(list, 2).findViewById(R.id.titleTxt);
        assertEquals("Annual Day", title.getText().toString());
        assertEquals("Awards night at the club house", text(list, 2, R.id.captionTxt));
        assertEquals("20-12-2026", text(list, 2, R.id.timeTxt));

        click(row(list, 1).findViewById(R.id.headingTxt));
        await(() -> list.getAdapter().getItemCount() == 2);
    }
}

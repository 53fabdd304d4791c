/*
 * Exercises AnniversaryActivity's month picker. The first load shows the empty message with the
 * list hidden. Choosing list position 1 fills the list with two anniversaries and sets the
 * activity title to that month. Choosing position 0 brings the message back.
 */
package com.garnorio.club.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

public class AnniversaryActivityTest extends ClubTestCase {

    @Test
    public void listsAMonthsAnniversariesAndAnEmptyMonthShowsTheMessage() throws Exception {
        final AnniversaryActivity activity = launch(AnniversaryActivity.class, intent(AnniversaryActivity.class));
        final RecyclerView list = activity.findViewById(R.id.anniversary_recycler);
        // The first load asks for today's birthdays; the seed has none today.
        await(() -> activity.findViewById(R.id.msg).getVisibility() == View.VISIBLE);
        // The message and the list are shown one at a time: while the message is visible, the list
        // is gone.
        assertEquals(View.GONE, list.getVisibility());

        // dialogView shows the month list, and the item click then acts as the user's choice.
        activity.dialogView();
        // Position 1 is the second month in the picker's list, and its name becomes the activity
        // title.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        assertEquals("February", activity.getTitle().toString());
        assertEquals("Ravi Sharma", text(list, 0, R.id.titleTxt));
        assertEquals("10-02-2005", text(list, 0, R.id.dob));
        click(row(list, 1).findViewById(R.id.view_profile));
        // The view-profile button passes that row's member id as the id extra.
        assertEquals(6, nextStartedActivity().getIntExtra("id", 0));

        activity.dialogView();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        await(() -> activity.findViewById(R.id.msg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}

/*
 * Tests BirhthdayActivity's two lists, members and spouses, first for today and then for months
 * chosen in the picker. The seed is edited so two members were born today. The first load is
 * expected to give two members and one spouse entry, picking position 2 gives one of each, and
 * picking position 3 gives none, in which case both empty messages show and the lists are hidden.
 */
package com.garnorio.club.activity;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

public class BirhthdayActivityTest extends ClubTestCase {

    @Test
    public void listsTodaysBirthdaysThenAMonthFromThePicker() throws Exception {
        reseed(seed -> {
            member(seed, 8).addProperty("dob", today());
            member(seed, 9).addProperty("dob", today());
        });
        BirhthdayActivity activity = launch(BirhthdayActivity.class, intent(BirhthdayActivity.class));
        final RecyclerView members = activity.findViewById(R.id.recycler);
        final RecyclerView spouses = activity.findViewById(R.id.recycler_1);
        // Both adapters are set only after the reply, so the test waits for both before counting.
        await(() -> members.getAdapter() != null && spouses.getAdapter() != null);
        assertEquals(2, members.getAdapter().getItemCount());
        assertEquals("Deepa Joshi", text(members, 0, R.id.titleTxt));
        // The single member born today has no spouse entry.
        assertEquals(1, spouses.getAdapter().getItemCount());
        assertEquals("Rohan Joshi", text(spouses, 0, R.id.titleTxt));

        activity.dialogView();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Position 2 in the picker's list is the month whose name is checked as the title below.
        picker.getListView().performItemClick(null, 2, 2);
        // Besides the counts, the wait checks that the member list is visible, so the rows read
        // below are shown and not hidden.
        await(() -> members.getAdapter().getItemCount() == 1 && spouses.getAdapter().getItemCount() == 1
                && members.getVisibility() == View.VISIBLE);
        // One more settle lets the new rows lay out before their text is read.
        settle();
        assertEquals("March", activity.getTitle().toString());
        assertEquals("Ravi Sharma", text(members, 0, R.id.titleTxt));
        assertEquals("14-03-1975", text(members, 0, R.id.dob));
        assertEquals("Kavita Patel", text(spouses, 0, R.id.titleTxt));

        activity.dialogView();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 3, 3);
        // An empty month shows a separate message for each list, so both are awaited.
        await(() -> activity.findViewById(R.id.member_msg).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.spouse_msg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, members.getVisibility());
    }
}

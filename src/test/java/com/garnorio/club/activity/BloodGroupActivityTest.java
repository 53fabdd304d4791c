/*
 * Tests BloodGroupActivity. With no filter, both lists hold everyone, nine members in the member
 * list. Choosing the second group in the picker filters both the member and the spouse lists to
 * that group. Each row shows the blood group in its dob view and the donor flag as text.
 */
package com.garnorio.club.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

public class BloodGroupActivityTest extends ClubTestCase {

    @Test
    public void listsEveryoneThenFiltersBothListsByAGroup() throws Exception {
        BloodGroupActivity activity = launch(BloodGroupActivity.class, intent(BloodGroupActivity.class));
        final RecyclerView members = activity.findViewById(R.id.member_recycler);
        final RecyclerView spouses = activity.findViewById(R.id.spouse_recycler);
        await(() -> members.getAdapter() != null && spouses.getAdapter() != null);
        assertEquals(9, members.getAdapter().getItemCount());
        // The row reuses the dob view id to show the blood group.
        assertEquals("O+", text(members, 0, R.id.dob));
        assertEquals("Yes", text(members, 0, R.id.donor));

        activity.dialogView();
        // Position 1 in the picker selects the group that the filtered rows show below.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        await(() -> members.getAdapter().getItemCount() == 1 && spouses.getAdapter().getItemCount() == 2);
        assertEquals("Vikram Patel", text(members, 0, R.id.titleTxt));
        assertEquals("A+", text(members, 0, R.id.dob));
        assertEquals("Meena Sharma", text(spouses, 0, R.id.titleTxt));
        assertEquals("A+", text(spouses, 0, R.id.dob));
        assertEquals("Rohan Joshi", text(spouses, 1, R.id.titleTxt));
    }
}

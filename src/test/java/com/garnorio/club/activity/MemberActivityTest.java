/*
 * Checks that the member list loads in pages. After sign-in the first page holds six rows, and a
 * detail tap starts the details screen with that row's member id. Scrolling to the last row loads
 * the remaining three, with the server slicing each page by the request's pageNo and pageSize.
 */
package com.garnorio.club.activity;

import android.content.Intent;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.R;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MemberActivityTest extends ClubTestCase {

    @Test
    public void showsSixMembersThenTheRestAndOpensDetails() throws Exception {
        signIn();
        MemberActivity activity = launch(MemberActivity.class, intent(MemberActivity.class));
        final InfinitePlaceHolderView list = activity.findViewById(R.id.member_list_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(6, list.getAdapter().getItemCount());

        row(list, 1).findViewById(R.id.viewDetail).performClick();
        Intent details = nextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 1 is the second row shown, and the id it passes is 2.
        assertEquals(2, details.getIntExtra("id", 0));

        list.scrollToPosition(5);
        await(() -> list.getAdapter().getItemCount() == 9);
    }
}

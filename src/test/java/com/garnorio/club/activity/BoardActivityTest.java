package com.garnorio.club.activity;

import android.content.Intent;
import android.widget.TextView;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.R;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BoardActivityTest extends ClubTestCase {

    @Test
    public void aBoardOpensItsMembersAndAMemberOpensDetails() throws Exception {
        BoardActivity boards = launch(BoardActivity.class, intent(BoardActivity.class));
        final InfinitePlaceHolderView boardList = boards.findViewById(R.id.board_list_view);
        await(() -> boardList.getAdapter().getItemCount() == 2);
        click(row(boardList, 1).findViewById(R.id.tile));
        final Intent[] open = new Intent[1];
        await(() -> (open[0] = nextStartedActivity()) != null);
        assertEquals(BoardInfoActivity.class.getName(), open[0].getComponent().getClassName());
        assertEquals(2, open[0].getIntExtra("id", 0));

        BoardInfoActivity members = launch(BoardInfoActivity.class, intent(BoardInfoActivity.class).putExtra("id", 1));
        final InfinitePlaceHolderView memberList = members.findViewById(R.id.board_info_list_view);
        await(() -> memberList.getAdapter().getItemCount() == 3);
        assertEquals("Vikram Patel", text(memberList, 1, R.id.titleTxt));
        assertEquals("Secretary", text(memberList, 1, R.id.captionTxt));
        click(row(memberList, 1).findViewById(R.id.viewDetail));
        Intent details = nextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("id", 0));
    }
}

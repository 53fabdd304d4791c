/*
 * Tests BoardActivity's paged list and the screens it leads to. The seed gets six extra boards
 * with ids 3 to 8, so the first page holds six tiles and scrolling to the sixth loads the other
 * two. Tapping the last tile opens BoardInfoActivity with that board's id. Board 1's member list
 * is then opened directly, and a member's detail button opens DetailsActivity with that member's
 * id.
 */
package com.garnorio.club.activity;

import android.content.Intent;
import android.widget.TextView;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.R;
import com.google.gson.JsonObject;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BoardActivityTest extends ClubTestCase {

    @Test
    public void aBoardOpensItsMembersAndAMemberOpensDetails() throws Exception {
        reseed(seed -> {
            // Ids continue after the seed's own boards; together the list reaches eight, and the
            // last tile has id 8.
            for (int id = 3; id <= 8; id++) {
                JsonObject board = new JsonObject();
                board.addProperty("id", id);
                board.addProperty("name", "Board " + id);
                seed.getAsJsonArray("boards").add(board);
            }
        });
        BoardActivity boards = launch(BoardActivity.class, intent(BoardActivity.class));
        final InfinitePlaceHolderView boardList = boards.findViewById(R.id.board_list_view);
        await(() -> boardList.getAdapter().getItemCount() == 6);
        // Scrolling to the last tile of the first page triggers the load-more that brings in the
        // remaining two.
        boardList.scrollToPosition(5);
        await(() -> boardList.getAdapter().getItemCount() == 8);
        // The boards past the sixth come by load more, as board tiles too.
        click(row(boardList, 7).findViewById(R.id.tile));
        final Intent[] open = new Intent[1];
        // The intent is assigned inside the condition to keep what the poll found, because
        // nextStartedActivity removes it from the queue.
        await(() -> (open[0] = nextStartedActivity()) != null);
        assertEquals(BoardInfoActivity.class.getName(), open[0].getComponent().getClassName());
        assertEquals(8, open[0].getIntExtra("id", 0));

        // Launched directly with id 1 instead of through a tile.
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

/*
 * Tests the dashboard MainActivity after a member login. The drawer header and menu fill from the
 * server, each of the eight tiles starts its screen in order, and seeds edited through reseed
 * bring up the update prompt and the birthday strip. Other tests cover the advertisement popup,
 * logout, and the redirect to login. dashboard signs in first so that the activity's requests
 * carry the session cookie; the last test launches without signing in.
 */
package com.garnorio.club;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import com.garnorio.club.activity.AnniversaryActivity;
import com.garnorio.club.activity.BirhthdayActivity;
import com.garnorio.club.activity.BloodGroupActivity;
import com.garnorio.club.activity.BoardActivity;
import com.garnorio.club.activity.EventActivity;
import com.garnorio.club.activity.FlagSalutationActivity;
import com.garnorio.club.activity.GalleryActivity;
import com.garnorio.club.activity.MemberActivity;
import com.garnorio.club.client.SessionManagement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ClubTestCase {

    private MainActivity dashboard() throws Exception {
        signIn();
        return launch(MainActivity.class, intent(MainActivity.class));
    }

    @Test
    public void showsTheProfileAndEachTileOpensItsScreen() throws Exception {
        final MainActivity activity = dashboard();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        final TextView name = drawer.getHeaderView(0).findViewById(R.id.nav_name);
        await(() -> "Ravi Sharma".equals(name.getText().toString()));
        final Menu menu = drawer.getMenu();
        // The menu gets its extra items only after the server replies, so a size above one shows
        // that the load has finished.
        await(() -> menu.size() > 1);
        // In the second item's submenu, the version comes first and the member's mobile number
        // second.
        assertEquals("Version 1.0", menu.getItem(1).getSubMenu().getItem(0).getTitle().toString());
        assertEquals("9810000001", menu.getItem(1).getSubMenu().getItem(1).getTitle().toString());

        RecyclerView tiles = activity.findViewById(R.id.recycler_view);
        // The order must match the adapter's tile positions, because tile i is expected to start
        // screens[i].
        Class<?>[] screens = {MemberActivity.class, BirhthdayActivity.class, AnniversaryActivity.class,
                EventActivity.class, GalleryActivity.class, BoardActivity.class, FlagSalutationActivity.class,
                BloodGroupActivity.class};
        assertEquals(screens.length, tiles.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            // row scrolls each tile into view first, so tiles below the first screen can still be
            // clicked.
            click(row(tiles, i));
            // nextStartedActivity removes each intent it returns, so each round sees only the
            // intent its own tap started.
            assertEquals(screens[i].getName(), nextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void anotherAppVersionOnTheServerOffersTheUpdate() throws Exception {
        // The server then reports an appVersion different from the version the drawer shows, and
        // that difference is what brings up the alert.
        reseed(seed -> seed.getAsJsonObject("systemSetting").addProperty("appVersion", "2.0"));
        dashboard();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void todaysBirthdaysOfMembersAndSpousesShowInTheStrip() throws Exception {
        // Member 2's own birthday and member 3's spouse's birthday are set to today, so the strip
        // is expected to list one of each.
        reseed(seed -> {
            member(seed, 2).addProperty("dob", today());
            member(seed, 3).addProperty("spouseDob", today());
        });
        MainActivity activity = dashboard();
        final RecyclerView strip = activity.findViewById(R.id.horizontal_view);
        // The adapter is only created after the reply, so it is checked for null before its items
        // are counted.
        await(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 2);
        // One more settle lets the rows lay out before their text is read.
        settle();
        assertEquals("Anita Desai", text(strip, 0, R.id.full_name));
        assertEquals("Kavita Patel", text(strip, 1, R.id.full_name));
        // The notification web view gets its text through loadData, so the last loaded data is
        // searched for the spouse's name.
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.notification_text)).getLastLoadData().data.contains("Kavita Patel"));
        // The call button in the second row dials that entry's mobile number, which in this seed
        // is the spouse's.
        click(row(strip, 1).findViewById(R.id.call));
        assertEquals("tel:9810000203", nextStartedActivity().getData().toString());
    }

    @Test
    public void theAdvertisementPopsUpAndCancelClosesIt() throws Exception {
        dashboard();
        // Other dialogs may appear first, so the test waits for a latest dialog that contains the
        // ad image view.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ad_image) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        click(popup.findViewById(R.id.cancel));
        assertFalse(popup.isShowing());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() throws Exception {
        MainActivity activity = dashboard();
        // A login session is recorded in SessionManagement first, so the checkLogin assertion
        // below shows that logout removed it rather than that it was never there.
        new SessionManagement(activity).createLoginSession("ravi.sharma@example.org");
        // The menu handler is called directly instead of through a tap in the drawer.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.logout));
        await(() -> "You are Logged Out successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new SessionManagement(activity).checkLogin());
        // After logout the session id is empty, not null.
        assertEquals("", ((LionClub) RuntimeEnvironment.getApplication()).getJsessionId());
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionSendsTheUserToLogin() throws Exception {
        // No signIn here, so the server has no session for the activity's requests.
        launch(MainActivity.class, intent(MainActivity.class));
        await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("Your session has expired"));
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Exactly one activity is started, the login screen, and nothing after it.
        assertNull(nextStartedActivity());
    }
}

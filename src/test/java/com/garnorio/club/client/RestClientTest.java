/*
 * Runs RestClient against the local server in one ordered sequence, where each step depends on the
 * state left by the last. A profile call fails before signIn and succeeds after it, once the
 * client sends the session cookie the server set at authentication. Then a GET reads a member form
 * and a JSON post keeps its raw body. Finally the server is stopped, and a call from a worker
 * thread comes back empty while the main thread shows a toast. The same client object is used
 * throughout, so whatever it keeps from signIn carries across the calls.
 */
package com.garnorio.club.client;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.LionClub;
import com.garnorio.club.R;
import com.garnorio.club.exception.ConnectionTimeOutException;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RestClientTest extends ClubTestCase {

    @Test
    public void keepsTheSessionCookieAndReadsEachKindOfAnswer() throws Exception {
        LionClub app = (LionClub) RuntimeEnvironment.getApplication();
        RestClient client = RestClient.getInstance(app);
        NCSResponseData profile = client.doPost(app.getString(R.string.get_profile), new HashMap<String, String>());
        assertFalse(profile.isSuccess());
        // The server gives this message when the request's cookie names no session it holds.
        assertEquals("Your session has expired. Please login again.", profile.getMessage());

        signIn();
        profile = client.doPost(app.getString(R.string.get_profile), new HashMap<String, String>());
        assertTrue(profile.isSuccess());
        assertEquals("Ravi", new JSONObject(profile.getResponseString()).getJSONObject("form").getString("firstName"));

        // The id is appended to the memberedit path, and the server reads it as the part after the
        // last slash, so 5 picks the member whose id is 5.
        NCSResponseData member = client.doGet(app.getString(R.string.memberedit) + 5, new HashMap<String, String>());
        assertTrue(member.isSuccess());
        assertEquals("Priya", new JSONObject(member.getResponseString()).getJSONObject("form").getString("firstName"));

        // doPostWithJson keeps the body and reads neither success nor message.
        NCSResponseData events = client.doPostWithJson(app.getString(R.string.event), new HashMap<String, String>());
        assertFalse(events.isSuccess());
        assertEquals(2, new JSONObject(events.getResponseString()).getJSONArray("list").length());

        // With no server the call, on its worker thread, answers empty and the main thread shows the toast.
        server.stop();
        // A one-element array lets the lambda hand its result back, because locals captured by a
        // lambda must be effectively final.
        final NCSResponseData[] offline = new NCSResponseData[1];
        Thread worker = new Thread(() -> {
            try {
                offline[0] = client.doPost(app.getString(R.string.get_profile), new HashMap<String, String>());
            } catch (ConnectionTimeOutException e) {
                // Runnable.run cannot throw the checked exception, so it is rethrown unchecked; if
                // that happens offline[0] stays null and the check below fails with a
                // NullPointerException.
                throw new IllegalStateException(e);
            }
        });
        worker.start();
        // join waits for the call to finish and makes the worker's write to offline[0] visible to
        // this thread before the checks.
        worker.join();
        assertFalse(offline[0].isSuccess());
        assertNull(offline[0].getResponseString());
        settle();
        assertEquals("Internet is not connected. Please check your internet connection.", ShadowToast.getTextOfLatestToast());
    }
}

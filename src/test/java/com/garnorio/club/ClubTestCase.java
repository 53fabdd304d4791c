/*
 * Base class for the app's Robolectric tests. Before each test it resets the app's static
 * singletons and ButterKnife's click gate, then starts an LcmServer from seed.json. After each
 * test it stops that server. Tests can restart the server on an edited copy of the seed through
 * reseed, and drive the UI with helpers that advance the main looper. await is the waiting step
 * the other helpers build on: it idles the looper repeatedly and polls a condition, so replies
 * posted back to the main thread get to run.
 */
package com.garnorio.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.garnorio.club.client.ApiClient;
import com.garnorio.club.client.RestClient;
import com.garnorio.club.utils.ProgressDialogLoader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Callable;

import lcm.LcmServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh LCM stand-in on 127.0.0.1:9080 with its seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClubTestCase {
    /**
     * reseed replaces this with a new instance, so stopServer always stops whichever server is
     * current.
     */
    protected LcmServer server;

    @Before
    public void startServer() throws Exception {
        // The app's singletons outlive an Application; under test each test has its own.
        clear(RestClient.class, "restClient");
        // The cached Retrofit instance and the progress dialog are reset along with the REST
        // client, so nothing built during an earlier test is reused.
        clear(ApiClient.class, "retrofit");
        clear(ProgressDialogLoader.class, "progressDialog");
        // ButterKnife ignores taps until the main looper runs its re-enable task; a test's leftover
        // task may never run.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null receiver; setting it to true lets the first tap of
        // this test reach its listener.
        enabled.set(null, true);
        // Reads seed.json from LcmServer.HOME, the same file reseed starts from.
        server = LcmServer.start(new File(LcmServer.HOME, "seed.json"));
    }

    /**
     * Nulls a private static field by name through reflection, passing null as the receiver
     * because the field is static; if a field is renamed, getDeclaredField throws
     * NoSuchFieldException and every test fails in setup.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Restarts the LCM stand-in with its seed data as change leaves them. */
    protected void reseed(SeedChange change) throws Exception {
        File seed = new File(LcmServer.HOME, "seed.json");
        // The original seed file is parsed afresh on every call, so edits from an earlier reseed
        // in the same test are not carried over; only this change is applied on top of the file.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), UTF_8)).getAsJsonObject();
        change.apply(data);
        // The edited seed goes to a temp file rather than over seed.json, so the next test's
        // startServer still reads the unedited data.
        File changed = File.createTempFile("seed", ".json");
        changed.deleteOnExit();
        Files.write(changed.toPath(), data.toString().getBytes(UTF_8));
        // The running server is stopped before its replacement starts; afterwards server refers to
        // the new instance, which stopServer stops after the test.
        server.stop();
        server = LcmServer.start(changed);
    }

    protected interface SeedChange {
        void apply(JsonObject seed);
    }

    /** The seed's member of that id. */
    protected static JsonObject member(JsonObject seed, int id) {
        // Member ids are treated as 1-based positions in the members array, so id 1 is element 0;
        // an id past the end throws IndexOutOfBoundsException.
        return seed.getAsJsonArray("members").get(id - 1).getAsJsonObject();
    }

    /** Today as the seed writes dates. */
    protected static String today() {
        // Uses the JVM's default time zone and zero-padded month and day, which is the yyyy-MM-dd
        // form of the seed's date fields.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Runs the main looper for a few frames. */
    protected static void settle() {
        // Advances Robolectric's looper clock by 50 ms and runs every main-looper task due by
        // then, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The list's row at the position, scrolled into view. */
    protected static View row(final RecyclerView list, final int position) throws Exception {
        list.scrollToPosition(position);
        // The view holder exists only after layout has run on the looper, so the lookup is polled
        // instead of being read straight after the scroll.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view of that id in the list's row at the position. */
    protected static String text(RecyclerView list, int position, int id) throws Exception {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** Runs the main looper until the condition holds, for 10 seconds at most. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // The deadline uses wall-clock time, not the looper's clock, so the 10-second limit holds
        // even though each settle advances simulated time by 50 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            settle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop.
                fail("timed out");
            }
            // The real sleep gives background threads, such as HTTP calls to the server, time to
            // make progress between polls.
            Thread.sleep(20);
        }
    }

    /** The activity the given one started last, or null. */
    protected static Intent started(Activity activity) {
        // Peeking leaves the intent in the queue, so repeated calls return the same intent;
        // nextStartedActivity removes it instead.
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Takes the next activity the app started, from any context. */
    protected static Intent nextStartedActivity() {
        // Each call removes one intent, so successive calls walk through the started activities in
        // order and return null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs in as a member through RestClient, which keeps the session cookie. */
    protected static void signIn() throws Exception {
        LionClub app = (LionClub) RuntimeEnvironment.getApplication();
        HashMap<String, String> params = new HashMap<>();
        params.put("loginId", "ravi.sharma@example.org");
        params.put("password", "ravi123");
        params.put("loginType", "app");
        // The response is not checked here; later requests depend on the session cookie that
        // RestClient keeps from this call.
        RestClient.getInstance(app).doPost(app.getString(R.string.login_url), params);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible before it
        // is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }
}

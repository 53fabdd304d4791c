package com.garnorio.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garnorio.club.client.RestClient;
import com.garnorio.club.utils.ProgressDialogLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import lcm.LcmServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh LCM stand-in on 127.0.0.1:9080, loaded with seed() .
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClubTestCase {
    protected LcmServer server;

    protected File seed() throws Exception {
        return new File(LcmServer.HOME, "seed.json");
    }

    @Before
    public void startServer() throws Exception {
        // The app's singletons outlive an Application; under test each test has its own.
        for (Class<?> type : new Class<?>[]{RestClient.class, ProgressDialogLoader.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()
                        && !java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        server = LcmServer.start(seed());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for 10 seconds at most. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The activity the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }
}

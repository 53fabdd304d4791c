/*
 * Stand-in for the Android host: starts the LCM stand-in, then starts the app as Android does,
 * under Robolectric (the manifest's launcher activity, through its lifecycle), and prints what the
 * screen shows: each visible view's text or hint.
 *
 * Run: mvn -q test-compile exec:exec@start   (see README.md)
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import lcm.LcmServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AndroidHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        LcmServer server = LcmServer.start(new File(System.getProperty("lcm.seed")));
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible in one go. The
            // screen is printed after a single idle of the main looper, so text filled in later by
            // server answers is not shown, unlike on a device.
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? "\"" + text.getText() + "\"" : "hint \"" + text.getHint() + "\"";
            if (text.getText().length() > 0 || text.getHint() != null) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

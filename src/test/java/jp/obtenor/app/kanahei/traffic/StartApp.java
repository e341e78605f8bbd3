/*
 * A smoke run that prints screen content rather than checking it. The launch activity is opened
 * from the manifest's launch intent and its splash delay is let run out. Each visible view tree is
 * then walked depth-first, printing every non-empty TextView with its resource entry name. If the
 * splash started another activity, that activity must be Tutorial1Activity, and it is built and
 * printed the same way.
 */
package jp.obtenor.app.kanahei.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start under Robolectric: App is created from the manifest, the launcher activity is
 * opened, the splash is waited out, and what the screen shows is printed. Run alone with
 * `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A null launch intent means the manifest has no launcher activity.
        assertNotNull(launch);
        Activity top = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // 1.5 s of main-looper time lets the splash's delayed step run, so any activity it starts
        // is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        print(top);

        // A first run goes on to the tutorial: show that screen too.
        Intent next = shadowOf(top).getNextStartedActivity();
        // Robolectric only records the started intent. A null here means no first-run screen
        // followed, and the tutorial is built by hand only when one did.
        if (next != null) {
            assertEquals("jp.obtenor.app.kanahei.traffic.controller.Tutorial1Activity", next.getComponent().getClassName());
            Activity tutorial = Robolectric.buildActivity(activityClass(next), next).setup().get();
            print(tutorial);
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), activity);
    }

    private static void print(View view, Activity activity) {
        // Skipping a hidden view also skips its whole subtree, because children of a hidden group
        // are not shown either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view without an id gets no prefix, because getResourceEntryName would throw for
            // it.
            String id = view.getId() > 0 ? activity.getResources().getResourceEntryName(view.getId()) + ": " : "";
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }
}

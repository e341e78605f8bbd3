/*
 * Robolectric tests of the four-screen first-run tutorial, which walk from screen to screen by
 * rebuilding each started activity from its intent. The first test picks a billing day from a
 * dialog and a limit from a spinner. It then checks that each is saved as soon as it is picked and
 * that the last screen marks the tutorial done and opens the top screen. The second test checks
 * the skip and first-day choices on the billing-day screen, and that the back key finishes none of
 * the four screens.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    /**
     * Asserts the next started activity is the expected screen and builds that screen from the
     * same intent, so any extras carry over; each call takes the next intent in start order.
     */
    private <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void billingDayAndLimitAreSavedThenDoneOpensTop() {
        Tutorial1Activity first = Robolectric.buildActivity(Tutorial1Activity.class).setup().get();
        first.findViewById(R.id.start).performClick();
        assertTrue(first.isFinishing());

        Tutorial2Activity day = follow(first, Tutorial2Activity.class);
        day.findViewById(R.id.other).performClick();
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        // The day list has one entry per possible day, 1 to 31; entry 24 is day 25.
        assertEquals(31, days.getListView().getAdapter().getCount());
        assertEquals("25日", days.getListView().getAdapter().getItem(24).toString());
        shadowOf(days).clickOnItem(24);
        // Picking a day saves it at once, before any next screen is opened.
        assertEquals(25, SaveState.load(app).startBillingDay_);

        Tutorial3Activity limit = follow(day, Tutorial3Activity.class);
        Spinner spinner = limit.findViewById(R.id.spinner);
        // The spinner opens on 7; index 11 is 12, saved as 12 GiB.
        assertEquals("7", spinner.getSelectedItem());
        spinner.setSelection(11);
        // The selection callback is posted to the main looper, so it must run before the saved
        // limit is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12L << 30, (long) SaveState.load(app).monthlyLimitBytes_);
        limit.findViewById(R.id.decide).performClick();

        Tutorial4Activity done = follow(limit, Tutorial4Activity.class);
        done.findViewById(R.id.start).performClick();
        assertTrue(SaveState.load(app).tutorialDone_);
        assertTrue(done.isFinishing());
        follow(done, TopActivity.class);
        SaveState saved = SaveState.load(app);
        assertEquals(25, saved.startBillingDay_);
        assertEquals(12L << 30, (long) saved.monthlyLimitBytes_);
    }

    @Test
    public void firstDayOrSkipAndBackStaysOnTheTutorial() {
        SaveState state = SaveState.load(app);
        state.startBillingDay_ = 10;
        SaveState.save(app, state);
        Tutorial2Activity day = Robolectric.buildActivity(Tutorial2Activity.class).setup().get();
        // Skip keeps the stored day, 10, and still moves on to the limit screen.
        day.findViewById(R.id.skip).performClick();
        assertEquals(10, SaveState.load(app).startBillingDay_);
        follow(day, Tutorial3Activity.class);
        // The same activity instance is reused; its next started intent is checked again after the
        // first-day button sets day 1.
        day.findViewById(R.id.first_day).performClick();
        assertEquals(1, SaveState.load(app).startBillingDay_);
        follow(day, Tutorial3Activity.class);

        Class<?>[] screens = {Tutorial1Activity.class, Tutorial2Activity.class, Tutorial3Activity.class, Tutorial4Activity.class};
        for (Class<?> screen : screens) {
            Activity tutorial = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // A full back press, down then up, must leave each tutorial screen open.
            tutorial.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            tutorial.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(screen.getSimpleName(), tutorial.isFinishing());
        }
    }
}

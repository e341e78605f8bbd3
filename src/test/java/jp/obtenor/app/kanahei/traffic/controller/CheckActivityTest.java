/*
 * Robolectric tests of the usage check screen: each test saves a billing day and monthly limit in
 * SaveState, adds fake usage records to the static ShadowNetworkStatsManager, builds CheckActivity
 * and waits with awaitMeasure before reading its texts, its notification, its coach dialogs, its
 * animation frames and the photos it unlocks. The static helpers awaitMeasure, showing, text and
 * drawn are package-visible so other screen tests can reuse them, and CheckDetailActivityTest's
 * dayTime supplies the record times. Because records and saved state are read again on every
 * measure, a test can rebuild or resume the screen and see the same data measured anew.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import jp.obtenor.app.kanahei.traffic.App;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.ShadowNetworkStatsManager;
import jp.obtenor.app.kanahei.traffic.controller.dialog.CoachDialog;
import jp.obtenor.app.kanahei.traffic.controller.dialog.LoadingDialog;
import jp.obtenor.app.kanahei.traffic.controller.dialog.MenuDialog;
import jp.obtenor.app.kanahei.traffic.controller.dialog.SnsShareDialog;
import jp.obtenor.app.kanahei.traffic.model.Album;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

/**
 * The two shadows stand in for the platform's network statistics, so the screen reads only the
 * records each test adds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNetworkStatsManager.class, ShadowNetworkStatsManager.ShadowNetworkStats.class})
public class CheckActivityTest {
    // SaveState is loaded and saved through this application, so the state written here is what
    // the screens read.
    private final App app = (App) RuntimeEnvironment.getApplication();

    // The shadow's records are static, and Robolectric calls no @Resetter of a shadow given in
    // @Config: each test starts and ends with none.
    @Before
    @After
    public void clearRecords() {
        ShadowNetworkStatsManager.reset();
    }

    /** Runs the main looper until the screen's measuring thread has posted its update. */
    static void awaitMeasure() {
        // The loading dialog being gone is the signal used: showing returns null once no
        // LoadingDialog is still showing.
        ShareWpActivityTest.await(() -> showing(LoadingDialog.class) == null);
    }

    static Dialog showing(Class<?> type) {
        // ShadowDialog keeps every dialog shown so far, so the isShowing filter skips dismissed
        // ones and the first live dialog of the type wins; null means none is up.
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).findFirst().orElse(null);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int drawn(Activity a, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which the tests
        // compare with R.drawable ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void saveState(int billingDay, long limit) {
        // Loading first and saving the whole state keeps every other saved field, such as the
        // photo states, as it was.
        SaveState state = SaveState.load(app);
        state.startBillingDay_ = billingDay;
        state.monthlyLimitBytes_ = limit;
        SaveState.save(app, state);
    }

    @Test
    public void checkShowsUsageWalkthroughMenuAndCharacter() {
        saveState(1, 7L << 30);
        // Billing day 1 and a 7 GiB limit; on mobile 2 GiB plus 1 GiB at 00:00:01 today make 3 GiB
        // used this month.
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_MOBILE, 20001, CheckDetailActivityTest.dayTime(0), 2L << 30, 1L << 30);
        // This 5 GiB Wi-Fi record must not reach any of the totals checked below.
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_WIFI, 20001, CheckDetailActivityTest.dayTime(0), 5L << 30, 0);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Emptied first so the notification read back with id 0 is the one the screen posts.
        notifications.cancelAll();

        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        awaitMeasure();
        // 3 GiB of 7 GiB on mobile (Wi-Fi is off): 4 GiB left, days to the 1st of next month.
        assertEquals("3072.0MB", text(check, R.id.mb));
        // 3 GiB is 3 × 1024 = 3072 MB, shown to one decimal.
        assertEquals("3.0", text(check, R.id.gb));
        Calendar today = Calendar.getInstance();
        // Today counts as well: on the 10th of a 30-day month, 30 - 10 + 1 = 21 days.
        int days = today.getActualMaximum(Calendar.DAY_OF_MONTH) - today.get(Calendar.DAY_OF_MONTH) + 1;
        assertEquals(app.getString(R.string.traffic_remain_info, days, 4.0), text(check, R.id.stitch));
        assertEquals(app.getString(R.string.enable_mobile), text(check, R.id.enable_type));
        // Applying the RemoteViews into a throwaway FrameLayout inflates them so their text view
        // can be read.
        View stay = shadowOf(notifications).getNotification(0).contentView.apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.widget_text, 3.0), ((TextView) stay.findViewById(R.id.text)).getText().toString());

        // The coach walkthrough: panels 1 to 5 in order, each tap opens the next.
        for (int panel : new int[]{R.id.coach01, R.id.coach02, R.id.coach03, R.id.coach04, R.id.coach05}) {
            Dialog coach = showing(CoachDialog.class);
            assertEquals(View.VISIBLE, coach.findViewById(panel).getVisibility());
            // Each panel is its own CoachDialog; after this tap the next pass of the loop looks up
            // the one now showing.
            coach.findViewById(R.id.root).performClick();
            assertFalse(coach.isShowing());
        }
        assertEquals(null, showing(CoachDialog.class));

        // 3/7 of the limit: step 13 * 3 / 7 = 5 is the last one drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(R.drawable.traffic_hotcake06, drawn(check, R.id.hotcake));
        assertEquals(R.drawable.traffic_usagi03, drawn(check, R.id.usagi));

        // Menu: share opens the SNS dialog, settings and help their screens.
        check.findViewById(R.id.menu).performClick();
        // Every menu press opens a fresh MenuDialog and showing picks the live one;
        // getNextStartedActivity takes each started intent off the queue, so each check below sees
        // only its own start.
        showing(MenuDialog.class).findViewById(R.id.share).performClick();
        Dialog share = showing(SnsShareDialog.class);
        assertEquals(app.getString(R.string.share_check_description), ((TextView) share.findViewById(R.id.description)).getText().toString());
        share.dismiss();
        check.findViewById(R.id.menu).performClick();
        showing(MenuDialog.class).findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
        check.findViewById(R.id.menu).performClick();
        showing(MenuDialog.class).findViewById(R.id.help).performClick();
        assertEquals(HelpWebViewActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());

        // Character: rank 2 (42.9%) is photo 19, unlocked, saved and shown in Present.
        SaveState saved = SaveState.load(app);
        // A non-negative unlockTime_ marks a photo unlocked and a negative one locked, as these
        // checks read it.
        assertTrue(saved.photoStates_.get(19).unlockTime_ >= 0);
        assertTrue(saved.photoStates_.get(18).unlockTime_ < 0);
        check.findViewById(R.id.area).performClick();
        // PresentActivity is built from the intent the character area started, and its image must
        // be photo 19's thumbnail.
        Activity album = Robolectric.buildActivity(PresentActivity.class, shadowOf(check).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, album.findViewById(R.id.image).getVisibility());
        assertEquals(Album.photos[19].thumbnailResource, drawn(album, R.id.image));

        check.findViewById(R.id.get_limited_wp).performClick();
        assertEquals(ShareWpActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());

        // A second visit shows no walkthrough.
        Robolectric.buildActivity(CheckActivity.class).setup();
        awaitMeasure();
        assertEquals(null, showing(CoachDialog.class));
    }

    /** Days by stepping the calendar to the next date that is the billing day (capped). */
    private static int daysTo(int billingDay) {
        Calendar c = Calendar.getInstance();
        int days = 0;
        do {
            c.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        } while (c.get(Calendar.DAY_OF_MONTH) != Math.min(billingDay, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return days;
    }

    @Test
    public void remainingDaysAcrossMonthEndsAndOverTheLimit() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Billing day today and a 1 GiB limit against 3 GiB used: the remainder is shown as 0.0,
        // not as a negative amount.
        saveState(today, 1L << 30);
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_MOBILE, 20001, CheckDetailActivityTest.dayTime(0), 3L << 30, 0);

        // Today's billing day counts to next month's; 31 is capped to each month's length.
        ActivityController<CheckActivity> controller = Robolectric.buildActivity(CheckActivity.class).setup();
        awaitMeasure();
        assertEquals(app.getString(R.string.traffic_remain_info, daysTo(today), 0.0), text(controller.get(), R.id.stitch));
        saveState(31, 1L << 30);
        // Pausing and resuming makes the screen measure again with billing day 31, so awaitMeasure
        // is needed once more.
        controller.pause().resume();
        awaitMeasure();
        assertEquals(app.getString(R.string.traffic_remain_info, daysTo(31), 0.0), text(controller.get(), R.id.stitch));

        // Over the limit: the whole animation runs, and the last rank photo (23) is unlocked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // usagi07 is the last frame of the full run.
        assertEquals(R.drawable.traffic_usagi07, drawn(controller.get(), R.id.usagi));
        assertTrue(SaveState.load(app).photoStates_.get(23).unlockTime_ >= 0);
    }
}

/*
 * Robolectric tests of the usage detail screen reached from the check screen. install gives fake
 * packages the uids that ShadowNetworkStatsManager records carry; openDetail builds CheckActivity,
 * taps its detail button and builds CheckDetailActivity from the started intent; the tests then
 * read the ListView's header and app rows. The billing day is set to today before each test, so
 * the month total holds only today's records, while yesterday and two days ago keep their own
 * header fields. install and dayTime are public for the other screen tests.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import jp.obtenor.app.kanahei.traffic.App;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.ShadowNetworkStatsManager;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNetworkStatsManager.class, ShadowNetworkStatsManager.ShadowNetworkStats.class})
public class CheckDetailActivityTest {
    // One MiB in bytes; record sizes below are written in multiples of it.
    private static final long MB = 1L << 20;
    private final App app = (App) RuntimeEnvironment.getApplication();

    // The shadow's records are static, so they are cleared on both sides of each test.
    @Before
    @After
    public void clearRecords() {
        ShadowNetworkStatsManager.reset();
    }

    // Records whose uid matches an installed package count for that app; usage under any other uid
    // goes to the remainder row.
    public static void install(String packageName, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Noon of the day daysAgo before today, or one second after midnight today. */
    public static long dayTime(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Today's record sits at 00:00:01 rather than noon, so it is not later than the current
        // time even when a test runs in the morning.
        c.set(Calendar.HOUR_OF_DAY, daysAgo == 0 ? 0 : 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, daysAgo == 0 ? 1 : 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The billing day is today, so the month is today alone. */
    @Before
    public void billingDayToday() {
        SaveState state = SaveState.load(app);
        state.startBillingDay_ = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        SaveState.save(app, state);
    }

    /** Check, then its detail button, once the records are in. */
    private static CheckDetailActivity openDetail() {
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        // Called again after building the detail screen, whose own update is awaited the same way,
        // before its list is read.
        CheckActivityTest.awaitMeasure();
        check.findViewById(R.id.detail).performClick();
        CheckDetailActivity detail = Robolectric.buildActivity(CheckDetailActivity.class, shadowOf(check).getNextStartedActivity()).setup().get();
        CheckActivityTest.awaitMeasure();
        return detail;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsDaysAppsLargestFirstRemainderAndOpensAppSettings() {
        install("com.example.small", 20011);
        install("com.example.big", 20010);
        int mobile = ConnectivityManager.TYPE_MOBILE;
        ShadowNetworkStatsManager.add(mobile, 20011, dayTime(0), MB, 0);
        // Two buckets of the big app: both count.
        ShadowNetworkStatsManager.add(mobile, 20010, dayTime(0), MB, MB);
        // One second later than the first bucket, so the big app has 1 + 1 + 1 = 3 MB.
        ShadowNetworkStatsManager.add(mobile, 20010, dayTime(0) + 1000, MB, 0);
        // Use by no installed app: the remainder.
        ShadowNetworkStatsManager.add(mobile, 29999, dayTime(0), 2 * MB, 0);
        // These fall on yesterday and two days ago, outside the one-day month, so they show only
        // in the daily fields.
        ShadowNetworkStatsManager.add(mobile, 29999, dayTime(1), 5 * MB, 0);
        ShadowNetworkStatsManager.add(mobile, 29999, dayTime(2), 7 * MB, 0);

        CheckDetailActivity detail = openDetail();
        // The shadow's openStats count is back to zero once the screens have finished their
        // queries.
        assertEquals(0, ShadowNetworkStatsManager.openStats);

        ListView list = detail.findViewById(R.id.listView);
        // Position 0 of the adapter is the header.
        View header = list.getAdapter().getView(0, null, list);
        // Today's 1 + 3 + 2 = 6 MB is all the month holds; in GiB to one decimal that is 0.0.
        assertEquals("0.0GB (6.0MB)", text(header, R.id.traffic_total));
        assertEquals("0.0GB(6.0MB)", text(header, R.id.traffic_today));
        assertEquals("0.0GB(5.0MB)", text(header, R.id.traffic_yesterday));
        assertEquals("0.0GB(7.0MB)", text(header, R.id.traffic_two_days_ago));
        assertEquals(View.VISIBLE, header.findViewById(R.id.each_app_title).getVisibility());

        // Apps largest first, then the 2 MB that no app accounts for, with the help icon.
        assertEquals(4, list.getAdapter().getCount());
        View big = list.getAdapter().getView(1, null, list);
        assertEquals("com.example.big", text(big, R.id.name));
        assertEquals("0.0GB (3.0MB)", text(big, R.id.traffic));
        // Position 2 is the small app with its single 1 MB record.
        assertEquals("0.0GB (1.0MB)", text(list.getAdapter().getView(2, null, list), R.id.traffic));
        View rest = list.getAdapter().getView(3, null, list);
        assertEquals("0.0GB (2.0MB)", text(rest, R.id.traffic));
        assertEquals(R.drawable.icon_help, shadowOf(((ImageView) rest.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());

        // Tap: the app's details settings; the remainder row opens nothing.
        list.performItemClick(big, 1, list.getAdapter().getItemId(1));
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.big", settings.getDataString());
        list.performItemClick(rest, 3, list.getAdapter().getItemId(3));
        // Null: the remainder row starts no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void barOfAnAppWithTheWholeMonthFitsItsColumn() {
        install("com.example.all", 20010);
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_MOBILE, 20010, dayTime(0), 4 * MB, 0);

        CheckDetailActivity detail = openDetail();

        ListView list = detail.findViewById(R.id.listView);
        // Child 1 is the first app row laid out below the header.
        View cell = list.getChildAt(1);
        View column = cell.findViewById(R.id.right);
        View bar = cell.findViewById(R.id.progress);
        View usagi = cell.findViewById(R.id.usagi);
        assertEquals(column.getWidth(), bar.getWidth());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(bar.getWidth(), usagi.getRight());
    }
}

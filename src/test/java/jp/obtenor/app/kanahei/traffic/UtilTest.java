/*
 * Tests Util's traffic measures against usage records put into ShadowNetworkStatsManager. It
 * covers where the billing-day window starts, and that only the enabled network types count toward
 * the month's, the day's and each app's figures. It also covers the thresholds that map a share of
 * the limit to a rank and a percent to a photo number. The records sit in a static list, so they
 * are cleared both before and after every test.
 */
package jp.obtenor.app.kanahei.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.usage.NetworkStats;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import jp.obtenor.app.kanahei.traffic.controller.CheckDetailActivityTest;
import jp.obtenor.app.kanahei.traffic.model.SaveState;
import jp.obtenor.app.kanahei.traffic.model.SaveTypeState;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNetworkStatsManager.class, ShadowNetworkStatsManager.ShadowNetworkStats.class})
public class UtilTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int MOBILE = ConnectivityManager.TYPE_MOBILE;
    private final App app = (App) RuntimeEnvironment.getApplication();

    // Records and the open-stats count are static, so a record left behind would leak into the
    // next test's sums.
    @Before
    @After
    public void clearRecords() {
        ShadowNetworkStatsManager.reset();
    }

    private static long sum(NetworkStats.Bucket bucket) {
        return bucket.getRxBytes() + bucket.getTxBytes();
    }

    // Only the first bucket is read; each query in these tests matches at most one record.
    private static long sum(NetworkStats stats) {
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        stats.getNextBucket(bucket);
        return sum(bucket);
    }

    @Test
    public void billingDayWindowStartsAMonthEarlierWhileTheDayIsAhead() {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        // For example, on 15 March a billing day of 16 starts the window on 16 February, 27 days
        // back. That window takes the 1-byte record from 26 days ago but not the 10-byte one from
        // 32 days ago. On a month's last day the day is capped to today, the window starts today,
        // and neither counts.
        int ahead = today < calendar.getActualMaximum(Calendar.DAY_OF_MONTH) ? 1 : 0;
        long now = System.currentTimeMillis();
        ShadowNetworkStatsManager.add(MOBILE, 20001, now - 26 * DAY, 1, 0);
        ShadowNetworkStatsManager.add(MOBILE, 20001, now - 32 * DAY, 10, 0);

        // Tomorrow's day is still ahead: the window starts on it last month, 27 to 31 days ago. On
        // a month's last day that day is capped to today, and the window starts today.
        assertEquals(ahead, sum(Util.getMobileDataUsage(app, today + 1, MOBILE)));
        assertEquals(ahead, sum(Util.getMobileDataUsageByUid(app, 20001, today + 1, MOBILE)));

        // Today's day has begun: this month's window, from 0:00 today.
        ShadowNetworkStatsManager.add(MOBILE, 20001, CheckDetailActivityTest.dayTime(0), 100, 0);
        assertEquals(100, sum(Util.getMobileDataUsage(app, today, MOBILE)));
        assertEquals(100, sum(Util.getMobileDataUsageByUid(app, 20001, today, MOBILE)));
    }

    private static void enable(boolean mobile, boolean wifi, boolean wimax) {
        SaveTypeState types = new SaveTypeState();
        types.enableMobile = mobile;
        types.enableWifi = wifi;
        types.enableWimax = wimax;
        SaveTypeState.save(RuntimeEnvironment.getApplication(), types);
    }

    @Test
    public void measuresCountOnlyTheEnabledTypes() {
        SaveState state = SaveState.load(app);
        // With today as the billing day the month window starts at 0:00 today, so the day's and
        // the month's records are the same set.
        state.startBillingDay_ = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        SaveState.save(app, state);
        // Gives com.example.app the uid 20010 that the records below use, so the per-app measure
        // has an app to report.
        CheckDetailActivityTest.install("com.example.app", 20010);
        long time = CheckDetailActivityTest.dayTime(0);
        ShadowNetworkStatsManager.add(MOBILE, 20010, time, 1, 0);
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_WIFI, 20010, time, 10, 0);
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_WIMAX, 20010, time, 0, 100);
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_BLUETOOTH, 20010, time, 1000, 0);

        // Wi-Fi and WiMAX, never Bluetooth, in the month, the day and the app's figures.
        enable(false, true, true);
        SaveState.TrafficState traffic = Util.createTrafficState(app);
        // 10 Wi-Fi bytes plus 100 WiMAX bytes; the 1 mobile byte and the 1000 Bluetooth bytes are
        // left out.
        assertEquals(110L, (long) traffic.monthlyBytes_);
        assertEquals(110L, (long) traffic.historyBytes_[0]);
        SaveState.AppTrafficState appState = Util.createAppTrafficStates(app).get(0);
        assertEquals("com.example.app", appState.packageName);
        // Despite their names, the per-app Mobile fields hold the sum over the enabled types: 10
        // bytes received on Wi-Fi and 100 bytes sent on WiMAX.
        assertEquals(10L, (long) appState.lastMobileRxBytes_);
        assertEquals(100L, (long) appState.lastMobileTxBytes_);

        // None enabled: nothing measured, and apps without use are left out.
        enable(false, false, false);
        assertEquals(0L, (long) Util.createTrafficState(app).monthlyBytes_);
        assertTrue(Util.createAppTrafficStates(app).isEmpty());
    }

    @Test
    public void rankAndPhotoFollowTheShareOfTheLimit() {
        // Values come in pairs around each boundary, for example 16.0 is rank 0 and 16.1 is rank
        // 1; 150 shows that rank 6 is the ceiling.
        double[] shares = {16.0, 16.1, 33.2, 33.3, 49.8, 49.9, 66.3, 66.4, 83.0, 83.1, 99.0, 99.1, 150};
        int[] ranks = {0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6};
        for (int i = 0; i < shares.length; i++) {
            assertEquals("share " + shares[i], ranks[i], Util.usedTrafficPerToRank(shares[i]));
        }
        // Photo numbers step every 20 percent, from 6 below 20 up to 10 at 80 and above.
        float[] percents = {19.9f, 20f, 39.9f, 40f, 60f, 80f, 150f};
        int[] photos = {6, 7, 7, 8, 9, 10, 10};
        for (int i = 0; i < percents.length; i++) {
            assertEquals("percent " + percents[i], photos[i], Util.perToPhotoNo(percents[i]));
        }
    }
}

/*
 * Robolectric test that drives the settings screen end to end against network usage records held
 * in ShadowNetworkStatsManager. The test seeds two installed apps with usage records and stores a
 * billing start day that differs from today. It then changes the limit, cancels and then confirms
 * a new billing day, and switches the measured network types. Each step is checked in both the
 * saved SaveState or SaveTypeState and the visible text. Last, it picks a carrier from a menu and
 * checks which page URL is handed to TrafficWebViewActivity.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import static jp.obtenor.app.kanahei.traffic.controller.CheckActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Calendar;

import jp.obtenor.app.kanahei.traffic.App;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.ShadowNetworkStatsManager;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.model.SaveState;
import jp.obtenor.app.kanahei.traffic.model.SaveTypeState;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNetworkStatsManager.class, ShadowNetworkStatsManager.ShadowNetworkStats.class})
public class SettingActivityTest {
    // The application instance that SaveState and SaveTypeState load from and save to, so the test
    // reads exactly what the screen wrote.
    private final App app = (App) RuntimeEnvironment.getApplication();

    // Runs both before and after the test so the shadow's records neither leak in from another
    // test nor out to one.
    @Before
    @After
    public void clearRecords() {
        ShadowNetworkStatsManager.reset();
    }

    // Clicks a row of the newest list dialog and drains the main looper, so that any work the
    // click posts has run before the caller asserts.
    private static void pickItem(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Clicks one of the newest dialog's buttons, drains the looper, then requires the dialog to be
    // gone, so a button that left it open fails here.
    private static void press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsSaveLimitBillingDayTypesAndOpenCarrierPage() {
        // Day of the month now; list items are zero-based, so item today - 1 is this day.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        CheckDetailActivityTest.install("com.example.app", 20010);
        // Mobile use today of 1 GiB received and 512 MiB sent; together these are the 3 << 29 (1.5
        // GiB) expected after the rebuild.
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_MOBILE, 20010, CheckDetailActivityTest.dayTime(0), 1L << 30, 1L << 29);
        // Wi-Fi use of 256 MiB, not counted while only mobile is enabled, and the whole total once
        // only Wi-Fi is.
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_WIFI, 20010, CheckDetailActivityTest.dayTime(0), 1L << 28, 0);
        // An app that used data yesterday only: inside the old billing period, before the new one.
        CheckDetailActivityTest.install("com.example.old", 20012);
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_MOBILE, 20012, CheckDetailActivityTest.dayTime(1), 1L << 28, 0);
        // Any day other than today, so that confirming today is a real change; when today is the
        // 1st the old day is 31.
        int oldDay = today == 1 ? 31 : 1;
        SaveState state = SaveState.load(app);
        state.startBillingDay_ = oldDay;
        SaveState.save(app, state);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // Limit: the 20th item is 20 GB.
        setting.findViewById(R.id.limit_area).performClick();
        pickItem(19);
        assertEquals(20L << 30, (long) SaveState.load(app).monthlyLimitBytes_);
        assertEquals("20GB", text(setting, R.id.limit_bytes));

        // Billing day: "don't change" keeps the old day and the records.
        setting.findViewById(R.id.start_day_area).performClick();
        pickItem(today - 1);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(oldDay, SaveState.load(app).startBillingDay_);
        // Cancelling left no rebuild behind: the monthly total is still zero, not the seeded use.
        assertEquals(0L, (long) SaveState.load(app).trafficState_.monthlyBytes_);

        // Confirmed: today's day is saved and shown, and the records are rebuilt from it, leaving
        // yesterday's use out.
        setting.findViewById(R.id.start_day_area).performClick();
        pickItem(today - 1);
        press(DialogInterface.BUTTON_POSITIVE);
        SaveState saved = SaveState.load(app);
        assertEquals(today, saved.startBillingDay_);
        assertEquals(app.getString(R.string.setting_day, today), text(setting, R.id.start_day));
        // 1 GiB + 512 MiB of mobile use from today; the app with use only yesterday adds nothing,
        // and Wi-Fi is excluded.
        assertEquals(3L << 29, (long) saved.trafficState_.monthlyBytes_);
        // Only the app with use since the new start day is listed; the older app is dropped.
        assertEquals(1, saved.appTrafficStates_.size());
        assertEquals("com.example.app", saved.appTrafficStates_.get(0).packageName);
        assertEquals("1.5GB", text(setting, R.id.gb));

        // Types: mobile off, Wi-Fi on; saved and taken by the next measure.
        setting.findViewById(R.id.enable_mobile).performClick();
        // Each click toggles one type, so mobile goes from on to off and Wi-Fi from off to on.
        setting.findViewById(R.id.enable_wifi).performClick();
        SaveTypeState types = SaveTypeState.load(app);
        assertFalse(types.enableMobile);
        assertTrue(types.enableWifi);
        assertFalse(types.enableWimax);
        // A fresh measure now counts only the 256 MiB of Wi-Fi use, proving the new types are read
        // by Util.createTrafficState.
        assertEquals(1L << 28, (long) Util.createTrafficState(app).monthlyBytes_);

        // Carrier menu (Japan): the chosen label's page opens in TrafficWebView.
        setting.findViewById(R.id.monthly_traffic).performClick();
        // The carrier labels come from the dialog itself, so the test locates its label by text
        // and not by a fixed position.
        CharSequence[] carriers = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        pickItem(Arrays.asList(carriers).indexOf("au"));
        Intent web = shadowOf(setting).getNextStartedActivity();
        assertEquals(TrafficWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://cs.kddi.com/support/d_login.html?page_id=tsuuwatsuushin", web.getStringExtra(TrafficWebViewActivity.KEY_URL));
    }
}

/*
 * Drives `AlarmReceiver` through the daily alarm and through a direct routine-notice intent.
 * Traffic records come from `ShadowNetworkStatsManager`, and the results are read back through
 * `SaveState`. `dailyAlarm` finds the already-scheduled alarm whose trigger time equals
 * `Util.nextDailyMillis()`. Sending that alarm's `PendingIntent` and idling the main looper runs
 * the receiver. The notice test calls `onReceive` itself with type 0, then checks the posted
 * notification's text and the single alarm left scheduled.
 */
package jp.obtenor.app.kanahei.traffic.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import jp.obtenor.app.kanahei.traffic.App;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.ShadowNetworkStatsManager;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNetworkStatsManager.class, ShadowNetworkStatsManager.ShadowNetworkStats.class})
public class AlarmReceiverTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    // This only searches, so the daily alarm must already be scheduled when the test starts, with
    // a trigger time that matches the one `Util.nextDailyMillis()` returns now.
    private ShadowAlarmManager.ScheduledAlarm dailyAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (alarm.getTriggerAtMs() == Util.nextDailyMillis()) {
                return alarm;
            }
        }
        throw new AssertionError("no daily alarm");
    }

    @Test
    public void dailyAlarmSkipsTheFirstTimeThenRebuildsTheCounters() throws Exception {
        SaveState state = SaveState.load(app);
        state.startBillingDay_ = 1;
        SaveState.save(app, state);
        long now = System.currentTimeMillis();
        // The mobile record's 300 and 200 add up to the 500 expected after the second alarm. The
        // Wi-Fi 4000 must stay out of that total.
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_MOBILE, 10001, now - 1000, 300, 200);
        ShadowNetworkStatsManager.add(ConnectivityManager.TYPE_WIFI, 10001, now - 1000, 4000, 0);

        ShadowAlarmManager.ScheduledAlarm daily = dailyAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, daily.getType());
        daily.operation.send();
        // Idling lets work the receiver posted to the main looper finish before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SaveState.load(app).isFirstTime_);
        // The first run only clears `isFirstTime_`; the monthly counter stays 0 even though
        // traffic exists.
        assertEquals(0L, (long) SaveState.load(app).trafficState_.monthlyBytes_);

        daily.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Only mobile is enabled by default.
        assertEquals(500L, (long) SaveState.load(app).trafficState_.monthlyBytes_);
        // The rebuild fills the first history slot with the same 500 as the monthly total.
        assertEquals(500L, (long) SaveState.load(app).trafficState_.historyBytes_[0]);
    }

    @Test
    public void routineNoticePostsItsMessageAndSetsTheNextAlarm() {
        // Clearing every scheduled alarm first makes the later size of 1 count only the alarm this
        // receipt sets.
        shadowOf(alarmManager).getScheduledAlarms().forEach(a -> alarmManager.cancel(a.operation));
        // Type 0 with "no" 3 selects `notification_message_03` as the text.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("type", 0).putExtra("no", 3));
        Notification notification = shadowOf(notificationManager).getNotification(AlarmReceiver.ROUTINE_NOTIFICATION_ID);
        assertEquals(app.getString(R.string.notification_message_03), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());

        // A missing "no" still posts, with empty text.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("type", 0));
        notification = shadowOf(notificationManager).getNotification(AlarmReceiver.ROUTINE_NOTIFICATION_ID);
        // Repeating the post replaces the notification under the same id, so the empty text is
        // read from the new one.
        assertEquals("", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}

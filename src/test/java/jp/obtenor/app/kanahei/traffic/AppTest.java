/*
 * Exercises App in four areas. Start-up, which has already run when the test application is
 * created, must have counted one launch, made the "information" channel and scheduled exactly one
 * routine and one daily RTC_WAKEUP alarm to AlarmReceiver. The private findNextNotification is
 * reached by reflection to check its date rules. The stay notification is checked for its shown
 * figure and photo, for its Settings on/off switch, and for its fifteen-minute refresh broadcast.
 */
package jp.obtenor.app.kanahei.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Method;
import java.util.Calendar;

import jp.obtenor.app.kanahei.traffic.controller.SettingActivity;
import jp.obtenor.app.kanahei.traffic.model.IntCalender;
import jp.obtenor.app.kanahei.traffic.model.SaveState;
import jp.obtenor.app.kanahei.traffic.receiver.AlarmReceiver;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The tests never call App's start themselves; they rely on it having run when Robolectric
     * created the application from the manifest.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void startSchedulesAlarmsCountsLaunchAndMakesChannel() throws Exception {
        assertEquals(1, SaveState.load(app).launchCount_);
        assertNotNull(notificationManager.getNotificationChannel("information"));

        // The routine alarm should fire at the next notice computed from the current time.
        Calendar expected = findNextNotification(Calendar.getInstance()).calendar;
        int routine = 0;
        int daily = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
            // The "type" extra is what tells the two alarm kinds apart; -1 is read when the extra
            // is absent.
            if (intent.getIntExtra("type", -1) == AlarmReceiver.TYPE_SHOW_ROUTINE_NOTIFICATION) {
                routine++;
                // Seconds carry over from the time of the call, so compare to the minute.
                assertEquals(expected.getTimeInMillis() / 60000, alarm.getTriggerAtMs() / 60000);
            } else {
                daily++;
                assertEquals(AlarmReceiver.TYPE_STAY_NOTIFICATION, intent.getIntExtra("type", -1));
                // Unlike the routine alarm, the daily one is compared to the exact millisecond.
                assertEquals((long) Util.nextDailyMillis(), alarm.getTriggerAtMs());
            }
        }
        assertEquals(1, routine);
        assertEquals(1, daily);
    }

    /**
     * The method is private, so a rename or a signature change breaks this lookup at run time, not
     * at compile time.
     */
    private IntCalender findNextNotification(Calendar from) throws Exception {
        Method find = App.class.getDeclaredMethod("findNextNotification", Calendar.class);
        find.setAccessible(true);
        return (IntCalender) find.invoke(app, from);
    }

    /**
     * Asks for the next notice from 10:00 on the given date, with a 0-based Calendar month. The
     * result is formatted as id, ISO date and HH:mm, for example "1 2026-01-05 20:07".
     */
    private String next(int year, int month, int day) throws Exception {
        Calendar from = Calendar.getInstance();
        from.set(year, month, day, 10, 0, 0);
        IntCalender next = findNextNotification(from);
        return String.format("%d %tF %<tR", next.id, next.calendar);
    }

    @Test
    public void routineNoticeRules() throws Exception {
        // Saturday 3rd: Sunday 4th has nothing, Monday 5th is number 1.
        assertEquals("1 2026-01-05 20:07", next(2026, Calendar.JANUARY, 3));
        // Each of these starts the day before a listed date, so that date's entry is found: the
        // 23rd is number 2, the 15th is number 3 and the 25th is number 5.
        assertEquals("2 2026-01-23 19:45", next(2026, Calendar.JANUARY, 22));
        assertEquals("3 2026-01-15 08:35", next(2026, Calendar.JANUARY, 14));
        assertEquals("5 2026-01-25 19:21", next(2026, Calendar.JANUARY, 24));
        // Across the month end, the 1st.
        assertEquals("5 2026-02-01 19:21", next(2026, Calendar.JANUARY, 31));
        // Else the next Monday (Tuesday 6th -> Monday 12th).
        assertEquals("4 2026-01-12 09:00", next(2026, Calendar.JANUARY, 6));
        // A listed date wins over Monday (Monday 15 June 2026).
        assertEquals("3 2026-06-15 08:35", next(2026, Calendar.JUNE, 14));
    }

    @Test
    public void stayNotificationShowsUsageWhenOnAndFollowsTheSettingsSwitch() throws Exception {
        SaveState state = SaveState.load(app);
        // A 5 GiB limit with 3 GiB used is 60 percent. The text should show 3.0 and the image
        // photo 9, matching perToPhotoNo's 60 to 9 step in UtilTest.
        state.monthlyLimitBytes_ = 5L << 30;
        state.trafficState_.monthlyBytes_ = 3L << 30;
        SaveState.save(app, state);

        // The stay notification is posted under id 0.
        app.updateStayNotification(app, state);
        Notification notification = shadowOf(notificationManager).getNotification(0);
        FrameLayout parent = new FrameLayout(app);
        // Applying the RemoteViews to a throwaway parent gives the text and image the notification
        // really shows.
        android.view.View shown = notification.contentView.apply(app, parent);
        assertEquals(String.format(app.getString(R.string.widget_text), 3.0), ((TextView) shown.findViewById(R.id.text)).getText().toString());
        // 60% of the limit is photo 9.
        assertEquals(R.drawable.anime19_album, shadowOf(((ImageView) shown.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());

        // Everything is cancelled first, so the null check can only see what the switched-off call
        // posts.
        notificationManager.cancelAll();
        state.stayNotification_ = false;
        app.updateStayNotification(app, state);
        assertNull(shadowOf(notificationManager).getNotification(0));

        // The Settings switch: on -> off cancels, off -> on posts and schedules the refresh.
        SaveState on = SaveState.load(app);
        on.stayNotification_ = true;
        on.isFirstTime_ = false;
        SaveState.save(app, on);
        app.updateStayNotification(app, on);
        // Settings is built after the on state is saved and posted; each click on onoff then flips
        // it.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.onoff).performClick();
        assertNull(shadowOf(notificationManager).getNotification(0));
        setting.findViewById(R.id.onoff).performClick();
        assertNotNull(shadowOf(notificationManager).getNotification(0));
        assertEquals(true, SaveState.load(app).stayNotification_);
        // The switch turning on schedules a repeating refresh alarm with a fifteen-minute
        // interval.
        ShadowAlarmManager.ScheduledAlarm refresh = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, refresh.getIntervalMs());

        // Each repeat reaches the receiver, which measures again (nothing here) and reposts; it
        // opens no screen.
        assertTrue(shadowOf(refresh.operation).isBroadcastIntent());
        // Sending the PendingIntent and idling the main looper delivers the broadcast as the
        // system would.
        refresh.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        shown = shadowOf(notificationManager).getNotification(0).contentView.apply(app, parent);
        // The repost replaces the earlier 3.0 figure with the fresh measure, 0.0.
        assertEquals(String.format(app.getString(R.string.widget_text), 0.0), ((TextView) shown.findViewById(R.id.text)).getText().toString());
    }
}

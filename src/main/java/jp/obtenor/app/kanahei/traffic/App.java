/*
 * Sets up the app process: on each creation it starts two ad SDKs, schedules an exact wake-up
 * alarm for the next daily time from Util.nextDailyMillis and a one-shot alarm for the next dated
 * routine notification, counts the launch in the saved SaveState, and creates the "information"
 * channel that every notification here uses. startStayNotificationAlarmManager posts an ongoing
 * notification with the month's usage in GiB and a picture chosen from the used percentage, then
 * keeps a 15-minute repeating alarm aimed at AlarmReceiver. updateStayNotification redraws that
 * notification from a caller's SaveState, and stopStayNotification removes it by the same ID.
 */
package jp.obtenor.app.kanahei.traffic;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Calendar;

import jp.obtenor.app.kanahei.traffic.controller.TopActivity;
import jp.obtenor.app.kanahei.traffic.model.AdSetting;
import jp.obtenor.app.kanahei.traffic.model.Album;
import jp.obtenor.app.kanahei.traffic.model.IntCalender;
import jp.obtenor.app.kanahei.traffic.model.SaveState;
import jp.obtenor.app.kanahei.traffic.receiver.AlarmReceiver;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Request codes for the broadcast PendingIntents. Android treats intents that differ only in
     * their extras as the same PendingIntent, so distinct codes keep the alarms from replacing one
     * another.
     */
    private final int SHOW_ROUTINE_NOTIFICATION_INTENT_ID = 1;
    private final int UPDATE_TRAFFIC_INTENT_ID = 0;
    private final int STAY_NOTIFICATION_INTENT_ID = 2;

    @Override
    public void onCreate() {
        super.onCreate();
        initializeAds();
        registerActivityLifecycleCallbacks(this);
        // Runs on every process start. FLAG_CANCEL_CURRENT in the callee drops the earlier alarm,
        // so repeated starts leave only one pending.
        startUpdateTrafficAlarmManager(Util.nextDailyMillis());
        startShowRoutineNotificationAlarmManager();
        SaveState state = SaveState.load(this);
        // Application.onCreate runs once per process start, including starts caused by an alarm
        // broadcast, so this counts process starts rather than screen openings.
        state.launchCount_++;
        SaveState.save(this, state);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The notifications in this class are built for this channel ID. On Android 8 and later a
        // notification posted to a channel that does not exist is not shown, so the channel must
        // exist before the posting methods run.
        NotificationChannel notificationChannel = new NotificationChannel("information", "お知らせ", NotificationManager.IMPORTANCE_DEFAULT);
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Schedules a wake-up broadcast to AlarmReceiver at the wall-clock time next, in milliseconds.
     * The same time also travels in the intent under "mills".
     */
    public void startUpdateTrafficAlarmManager(Long next) {
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.putExtra("type", AlarmReceiver.TYPE_STAY_NOTIFICATION);
        intent.putExtra("mills", next);

        PendingIntent pi = PendingIntent.getBroadcast(this, UPDATE_TRAFFIC_INTENT_ID, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at that wall-clock time, and setExact asks the system not to
        // defer the alarm.
        alarmMgr.setExact(AlarmManager.RTC_WAKEUP, next, pi);
    }

    /**
     * Loads the saved state and posts the stay notification from it without checking
     * stayNotification_, then schedules the notification's periodic refresh.
     */
    public void startStayNotificationAlarmManager() {

        SaveState state = SaveState.load(this);
        Intent intent = new Intent(this, TopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(TopActivity.FROM_STAY_NOTIFICATION, true);

        // Tapping the button opens TopActivity with FROM_STAY_NOTIFICATION set, clearing
        // activities above an existing instance. Request code 0 matches the one in
        // updateStayNotification, so each repost replaces this tap intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        // アラーム表示カスタム
        // レイアウトを指定
        RemoteViews mContentView = new RemoteViews(getPackageName(), R.layout.notification);
        // 1073741824 is 2^30, so this gives GiB. For example, 536870912 bytes shows as 0.5.
        double use_g = state.trafficState_.monthlyBytes_ / 1073741824.0;
        String stay_msg = this.getString(R.string.widget_text);
        mContentView.setTextViewText(R.id.text, String.format(stay_msg, use_g));
        // The used percentage picks the picture. For 3 GiB used of a 6 GiB limit it is 50,
        // perToPhotoNo gives 8, and Album.photos[8] is shown. A zero limit makes the float
        // division Infinity, which gives picture 10, or NaN when usage is also zero, which gives
        // picture 6.
        int per = Util.perToPhotoNo((float) state.trafficState_.monthlyBytes_ / (float) state.monthlyLimitBytes_ * 100);
        mContentView.setImageViewResource(R.id.image, Album.photos[per].thumbnailResource);
        mContentView.setOnClickPendingIntent(R.id.button, pendingIntent);
        Notification.Builder builder = new Notification.Builder(this, "information");
        builder.setCustomContentView(mContentView)
                .setSmallIcon(R.drawable.actionbar_icon)
                .setOngoing(true);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(AlarmReceiver.STAY_NOTIFICATION_ID, builder.build());
        // The repeating alarm reaches AlarmReceiver, which measures again and reposts this
        // notification. Its own request code keeps it apart from the daily update's alarm.
        Intent refreshIntent = new Intent(this, AlarmReceiver.class);
        refreshIntent.putExtra("type", AlarmReceiver.TYPE_STAY_NOTIFICATION);
        // FLAG_UPDATE_CURRENT reuses the PendingIntent with this request code, so the cancel below
        // finds a schedule set by an earlier call.
        PendingIntent refresh = PendingIntent.getBroadcast(this, STAY_NOTIFICATION_INTENT_ID, refreshIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(refresh);
        // ELAPSED_REALTIME does not wake the device. A first trigger of 0 is already past, so the
        // first delivery comes as soon as the system allows, and later ones about every fifteen
        // minutes, batched with other inexact alarms.
        alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, 0, AlarmManager.INTERVAL_FIFTEEN_MINUTES, refresh);
    }

    /**
     * Arms one alarm for the nearest routine notification after today. The shared request code
     * with FLAG_CANCEL_CURRENT replaces any earlier one, so this method leaves only one pending.
     */
    public void startShowRoutineNotificationAlarmManager() {
        // 通知の時間設定.
        IntCalender ical = findNextNotification(Calendar.getInstance());
        final Intent intent = new Intent(this, AlarmReceiver.class);
        intent.putExtra("type", AlarmReceiver.TYPE_SHOW_ROUTINE_NOTIFICATION);
        // The chosen notification number goes with the broadcast under "no".
        intent.putExtra("no", ical.id);
        PendingIntent pi = PendingIntent.getBroadcast(this, SHOW_ROUTINE_NOTIFICATION_INTENT_ID, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // On newer Android, set is not exact, and the system may batch and slightly delay this
        // alarm.
        alarmMgr.set(AlarmManager.RTC_WAKEUP, ical.calendar.getTimeInMillis(), pi);
    }

    // 翌日以降で最初に通知がある日を探し、通知番号と通知時刻を返す
    private IntCalender findNextNotification(Calendar now) {
        // Moves the given Calendar forward in place before any test, so today is never chosen even
        // if its time is still ahead. Seconds and milliseconds keep their current values.
        now.add(Calendar.DAY_OF_MONTH, 1);

        // Dates are checked before the weekday, so a Monday that falls on the 5th yields number 1,
        // not 4. For example, called on Saturday the 10th, the 11th matches nothing and the next
        // step returns Monday the 12th, number 4 at 9:00.
        if (now.get(Calendar.DAY_OF_MONTH) == 5) {
            now.set(Calendar.HOUR_OF_DAY, 20);
            now.set(Calendar.MINUTE, 7);
            return new IntCalender(1, now);

        } else if (now.get(Calendar.DAY_OF_MONTH) == 23) {
            now.set(Calendar.HOUR_OF_DAY, 19);
            now.set(Calendar.MINUTE, 45);
            return new IntCalender(2, now);

        } else if (now.get(Calendar.DAY_OF_MONTH) == 15) {
            now.set(Calendar.HOUR_OF_DAY, 8);
            now.set(Calendar.MINUTE, 35);
            return new IntCalender(3, now);

        } else if (now.get(Calendar.DAY_OF_MONTH) == 25) {
            // Days 25 and 1 share number 5 and the time 19:21.
            now.set(Calendar.HOUR_OF_DAY, 19);
            now.set(Calendar.MINUTE, 21);
            return new IntCalender(5, now);

        } else if (now.get(Calendar.DAY_OF_MONTH) == 1) {
            now.set(Calendar.HOUR_OF_DAY, 19);
            now.set(Calendar.MINUTE, 21);
            return new IntCalender(5, now);

        } else if ((now.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)) {
            now.set(Calendar.HOUR_OF_DAY, 9);
            now.set(Calendar.MINUTE, 0);
            return new IntCalender(4, now);
        }
        // Recurses one day later. Any seven consecutive days include a Monday, so the recursion
        // goes at most seven levels deep.
        return findNextNotification(now);
    }

    /**
     * Removes the stay notification by the ID that both posting methods use.
     */
    public void stopStayNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(AlarmReceiver.STAY_NOTIFICATION_ID);
    }

    /**
     * Redraws the stay notification from the passed state without reloading it, and does nothing
     * when stayNotification_ is false. The content is built the same way as in
     * startStayNotificationAlarmManager.
     */
    public void updateStayNotification(Context context, SaveState state) {
        if (!state.stayNotification_)
            return;

        final Intent intent = new Intent(context, TopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(TopActivity.FROM_STAY_NOTIFICATION, true);

        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

        // アラーム表示カスタム
        // レイアウトを指定
        RemoteViews mContentView = new RemoteViews(context.getPackageName(), R.layout.notification);
        double use_g = state.trafficState_.monthlyBytes_ / 1073741824.0;
        String stay_msg = context.getString(R.string.widget_text);
        mContentView.setTextViewText(R.id.text, String.format(stay_msg, use_g));
        int per = Util.perToPhotoNo((float) state.trafficState_.monthlyBytes_ / (float) state.monthlyLimitBytes_ * 100);
        mContentView.setImageViewResource(R.id.image, Album.photos[per].thumbnailResource);
        mContentView.setOnClickPendingIntent(R.id.button, pendingIntent);
        Notification.Builder builder = new Notification.Builder(this, "information");
        builder.setCustomContentView(mContentView)

                .setSmallIcon(R.drawable.actionbar_icon)

                .setOngoing(true);

        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(AlarmReceiver.STAY_NOTIFICATION_ID, builder.build());
    }

    /**
     * Registered in onCreate, but this callback and the other six are empty.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Starts Google Mobile Ads with a default request configuration and an empty completion
     * listener, then starts the Five SDK with the ID from AdSetting.
     */
    private void initializeAds() {
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().build());
        // 初期化
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        FiveAdConfig fiveAdConfig = new FiveAdConfig(AdSetting.getLineFiveId());
// テスト端末ならtrue、リリース端末であればfalse

        if ("TRUE".equals(getString(R.string.FIVE_SDK_IS_TEST))) {
            // Test mode is set only when the resource is exactly "TRUE"; the match is
            // case-sensitive.
            fiveAdConfig.isTest = true;
        }

// FiveAdの初期化
        if (!FiveAd.isInitialized()) {
            // Checking first avoids a second initialization of the Five SDK.
            FiveAd.initialize(this, fiveAdConfig);
        }
    }
}

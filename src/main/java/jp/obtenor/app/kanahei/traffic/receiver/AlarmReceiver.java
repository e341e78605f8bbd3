/*
 * Handles AlarmManager broadcasts and routes each one by its int "type" extra. Type 0 posts a
 * routine notification and asks App to schedule the next alarm. Type 1 refreshes the saved traffic
 * state and reposts the stay notification through App. Any other type, including a missing extra,
 * does nothing, and state passes between alarms only through SaveState in preferences.
 */
package jp.obtenor.app.kanahei.traffic.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import jp.obtenor.app.kanahei.traffic.App;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.controller.TopActivity;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

/**
 * AlarmManagerによるBroadcastをキャッチするレシーバ
 */
public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * A post with the same ID replaces the earlier notification of that kind.
	 */
	public static final int STAY_NOTIFICATION_ID = 0;
	public static final int ROUTINE_NOTIFICATION_ID = 1;
	public static final int TYPE_SHOW_ROUTINE_NOTIFICATION = 0;
	public static final int TYPE_STAY_NOTIFICATION = 1;

	/**
	 * Shares the value 0 with TYPE_SHOW_ROUTINE_NOTIFICATION, so onReceive handles an intent
	 * carrying it as a routine notification.
	 */
	public static final int TYPE_UPDATE_TRAFFIC_STATE = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The -1 default matches neither branch, so an intent without the extra is ignored.
		int type = intent.getIntExtra("type", -1);
		if (type == TYPE_SHOW_ROUTINE_NOTIFICATION) {
			showRoutineNotification(context, intent);
		} else if (type == TYPE_STAY_NOTIFICATION) {
			updateStayNotification(context);
		}

	}

	private void showRoutineNotification(Context context, Intent intent) {
		// 通知発動
		int no = intent.getIntExtra("no", -1);
		// Stays empty for any no outside 1 to 5 and 7, including 6 and the -1 default, and the
		// notification is still posted with that empty text.
		String text = "";

		switch (no) {
		case 1:
			text = context.getString(R.string.notification_message_01);
			break;
		case 2:
			text = context.getString(R.string.notification_message_02);
			break;
		case 3:
			text = context.getString(R.string.notification_message_03);
			break;
		case 4:
			text = context.getString(R.string.notification_message_04);
			break;
		case 5:
			text = context.getString(R.string.notification_message_05);
			break;
		case 7:
			text = context.getString(R.string.notification_message_07);
			break;
		}

		Intent topIntent = new Intent(context, TopActivity.class);
		topIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The notification number is passed on to TopActivity under FROM_NOTIFY_NO.
		topIntent.putExtra(TopActivity.FROM_NOTIFY_NO, no);

		// Request code 0 with FLAG_UPDATE_CURRENT means every routine notification shares one
		// PendingIntent whose extras are replaced each time. FLAG_IMMUTABLE marks the intent as
		// unchangeable by the receiver, which Android 12 and later require callers to specify.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				topIntent, PendingIntent.FLAG_UPDATE_CURRENT
						| PendingIntent.FLAG_IMMUTABLE);
		Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
				R.mipmap.ic_launcher);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context).setContentIntent(pendingIntent)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(text).setLargeIcon(icon).setAutoCancel(true)
				.setSmallIcon(R.mipmap.ic_launcher);

		// BigTextStyle lets the full text expand past one line, and build() on the style builds
		// through the wrapped builder.
		NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(
				builder).bigText(text);

		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed ID 1 replaces any routine notification still showing.
		nm.notify(ROUTINE_NOTIFICATION_ID, style.build());

		App app = (App)context.getApplicationContext();
		// The next alarm is scheduled only after the post; if anything above throws, no next
		// routine alarm is set.
		app.startShowRoutineNotificationAlarmManager();
	}

	/**
	 * Refreshes the stored traffic counters, then reposts the stay notification when it is on.
	 */
	private void updateStayNotification(Context context) {
		// If nothing readable is stored, load saves and returns defaults, with isFirstTime_ true.
		SaveState oldSaveState = SaveState.load(context);

		// The first time, the traffic state is not updated; only the flag is cleared.
		if (!oldSaveState.isFirstTime_) {
			// ２回目以降の更新
			if (!oldSaveState.rebooted_) {
				// トラフィック用データを更新
				oldSaveState.trafficState_ = Util.createTrafficState(context);
			} else {
				// 端末Reboot後は全て作り直す
				oldSaveState.trafficState_ = Util.createTrafficState(context);
				// Only the reboot path rebuilds per-app states; the normal path keeps the stored
				// list.
				oldSaveState.appTrafficStates_ = Util.createAppTrafficStates(context);

				oldSaveState.rebooted_ = false; // フラグをもとに戻す
			}
		} else {
			// Clearing the flag sends the next alarm down the update path.
			oldSaveState.isFirstTime_ = false;
		}

		// The state is saved before App receives the object, so the stay notification and the
		// stored state carry the same values.
		SaveState.save(context, oldSaveState);
		((App) context.getApplicationContext()).updateStayNotification(context, oldSaveState);
	}
}

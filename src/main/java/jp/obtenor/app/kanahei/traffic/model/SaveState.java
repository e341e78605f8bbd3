/*
 * Holds the app's persistent state as one Gson JSON string under key "state" in the private
 * "SaveState" preferences: traffic counters, per-app usage, photo unlocks, tutorial flags and
 * notification settings. Callers load a copy, change fields, then pass it to save; each load
 * builds a new object, so the last save wins. For missing, empty or unreadable data, load writes
 * and returns fresh defaults. The photo state list is sized to Album.photos.length, so each
 * photo's state sits at the index of its no.
 */
package jp.obtenor.app.kanahei.traffic.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Json変換用インスタンス
 * アプリ起動中に情報を共有させるために使用
 */
public class SaveState {

	public static class TrafficState {
		public Long lastMobileRxBytes_ = Long.valueOf(0);		// 最終確認時のモバイルRxBytes
		public Long lastMobileTxBytes_ = Long.valueOf(0);		// 最終確認時のモバイルTxBytes
		public Long monthlyBytes_ = Long.valueOf(0);				// 確認時点での当月使用量
		/**
		 * The three slots start as null, not zero.
		 */
		public Long[] historyBytes_ = new Long[3];						// 過去3個の使用量
	}

	public static class AppTrafficState {
		public int uid_ = 0;
		public String packageName  = "";
		public Long lastMobileRxBytes_ = Long.valueOf(0);
		public Long lastMobileTxBytes_ = Long.valueOf(0);
		public Long monthlyBytes_ = Long.valueOf(0);
	}

	public class PhotoState {
		public Long unlockTime_ = Long.valueOf(-1);	// 解除日時(ミリ秒), -1の時は未解除
		public boolean shown_ = false;	// 表示済みか
	}

	private static final Gson gson_ = new Gson();

	// レビュー済み
	public boolean reviewDone_ = false;

	// チュートリアル完了済み
	public boolean tutorialDone_ = false;

	// 初回かどうか。初回はトラフィック状態を更新しない
	public boolean isFirstTime_ = true;

	// 端末再起動後かどうか
	public boolean rebooted_ = false;

	// トラフィック状態
	public TrafficState trafficState_ = new TrafficState();
	public ArrayList<AppTrafficState> appTrafficStates_ = new ArrayList<>();

	// 写真アンセット状態
	public ArrayList<PhotoState> photoStates_ = new ArrayList<>(Collections.nCopies(Album.photos.length, new PhotoState()));

	/**
	 * 7 * 1024 * 1024 is 7,340,032 and still fits in an int. Multiplying by 1024L makes the
	 * product a long, 7,516,192,768 bytes (7 GiB), without int overflow.
	 */
	public Long monthlyLimitBytes_ = Long.valueOf(7 * 1024 * 1024 * 1024L); // 通信量制限値(Byte)
	public int startBillingDay_ = 31;
	public boolean stayNotification_ = true;

	// アプリ起動回数
	public int launchCount_ = 0;

	public int maxLimitedWpId_ = 0;
	public boolean limitedWpShareDone_ = false;
	// 使用量データをリセットしたか
	public boolean dataReseted_ = false;
	// コーチマーク表示済みか
	public boolean coachDone_ = false;
	// 最終通知アラーム時刻
	public Long lastDailyAlaramTime_ = Long.valueOf(0);
	// 最終フェッチ時間
	public Long lastFetchedTime_ = Long.valueOf(0);

	public SaveState(){

	}

	/**
	 * If the JSON fails to parse, the exception is caught and the stored string is overwritten
	 * with defaults, so a corrupt entry is discarded rather than failing again on every load.
	 */
	public static SaveState load(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("SaveState", Context.MODE_PRIVATE);
		final String json = sharedPreferences.getString("state", null);
		if(!TextUtils.isEmpty(json)){
			try {
				// Gson builds the object through the public no-arg constructor, so fields absent
				// from older JSON keep the defaults declared above.
				return gson_.fromJson(json, SaveState.class);
			} catch (Exception e) {
				// 読み込めない場合はクリアする
				SaveState saveState = new SaveState();
				save(context, saveState);
				return saveState;
			}
		}
		// When nothing is stored, the defaults are saved at once so the next load finds an entry.
		SaveState saveState = new SaveState();
		save(context, saveState);
		return saveState;
	}

	public static void save(Context context, SaveState saveState) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("SaveState", Context.MODE_PRIVATE);
		// commit writes synchronously on the calling thread, and the whole object is re-serialized
		// each time.
		sharedPreferences.edit()
			.putString("state", gson_.toJson(saveState))
			.commit();
	}

}

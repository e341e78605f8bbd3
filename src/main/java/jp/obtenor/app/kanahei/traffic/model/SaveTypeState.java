/*
 * Stores which network routes (Wi-Fi, WiMAX and mobile) count toward traffic measurement, as Gson
 * JSON under key "state" in the private "SaveTypeState" preferences. load returns the stored
 * flags. When none are stored or they fail to parse, it writes and returns defaults.
 */
package jp.obtenor.app.kanahei.traffic.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Json変換用インスタンス
 * トラフィック計測に使う経路を保持するため
 */
public class SaveTypeState {

	private static final Gson gson_ = new Gson();

	public boolean enableWifi = false;
	public boolean enableWimax = false;
	public boolean enableMobile;

	public SaveTypeState(){

	}

	public static SaveTypeState load(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("SaveTypeState", Context.MODE_PRIVATE);
		final String json = sharedPreferences.getString("state", null);
		if(!TextUtils.isEmpty(json)){
			try {
				return gson_.fromJson(json, SaveTypeState.class);
			} catch (Exception e) {
				// Unlike the no-data path below, this path leaves enableMobile at its field
				// default, false.
				SaveTypeState saveTypeState = new SaveTypeState();
				save(context, saveTypeState);
				return saveTypeState;
			}
		}
		SaveTypeState saveTypeState = new SaveTypeState();
		// With no stored data, only mobile traffic is counted; Wi-Fi and WiMAX stay false.
		saveTypeState.enableMobile = true;
		save(context, saveTypeState);
		return saveTypeState;
	}

	public static void save(Context context, SaveTypeState saveTypeState) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("SaveTypeState", Context.MODE_PRIVATE);
		sharedPreferences.edit()
			.putString("state", gson_.toJson(saveTypeState))
			.commit();
	}

}

/*
 * Persists a list of ad-placement settings as one Gson JSON string under key "settings" in the
 * private "AdSetting" preferences, and exposes static lookups for ad unit IDs. load replaces the
 * in-memory list only when stored JSON exists and parses. save writes the whole list back, so
 * calling it on a new instance before load stores an empty list.
 */
package jp.obtenor.app.kanahei.traffic.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.obtenor.app.kanahei.traffic.R;

/**
 * 広告表示位置設定Model
 */
public class AdSetting {

	/**
	 * Static, so one value is shared by every AdSetting instance in the process.
	 */
	public static boolean adBlock;
	
	List<AdSettingModel> adSettings = new ArrayList<AdSetting.AdSettingModel>();

	public AdSetting(){

	}

	public void load(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("AdSetting", Context.MODE_PRIVATE);
		final String as = sharedPreferences.getString("settings", null);
		try {
			if(!TextUtils.isEmpty(as)){
				// A TypeToken keeps the List element type, which erasure would otherwise drop, so
				// Gson builds AdSettingModel items.
				final Type settingsType = new TypeToken<List<AdSettingModel>>(){}.getType();
				// Assigned only after parsing succeeds; on null, empty or malformed JSON the
				// previous list stays in place.
				adSettings = new Gson().fromJson(as, settingsType); 
			}
		} catch (Exception e) {

		}
	}

	public void save(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("AdSetting", Context.MODE_PRIVATE);
		sharedPreferences.edit()
			.putString("settings", new Gson().toJson(adSettings))
			.commit();
	}
	
    class AdSettingModel {
    	List<AdModel> ad_data = new ArrayList<AdSetting.AdModel>();
    	String pid = ""; /** パブリッシャーID */
    }

    class AdModel {
    	String sid = ""; /** サイトID */
    	String aid = ""; /** 広告ID */
    	String per = ""; /** 表示割合 */
    }
    
    public static String getBannerId(Context context) {
    	return context.getString(R.string.ADMOB_BANNER_ID);
    }
    
    public static String getInsteId(Context context) {
    	return context.getString(R.string.ADMOB_INSTE_ID);
    }

	/**
	 * Unlike the other two getters, this needs no Context and returns a fixed literal.
	 */
	public static String getLineFiveId() {
		return "78456928";
	}
}

/*
 * Settings screen where the user edits the monthly data cap, the billing start day, the
 * stay-notification switch and the per-network counting switches. Each change is written to
 * storage right away. onCreate loads both saved records, binds the views and requests a banner.
 * onResume reloads the main record and rebuilds every picker and click listener, so each visit
 * shows what is currently stored. Changing the billing day goes through a confirmation dialog that
 * also rebuilds the traffic totals and saves them a second time.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.stream.IntStream;

import jp.obtenor.app.kanahei.traffic.App;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.model.SaveState;
import jp.obtenor.app.kanahei.traffic.model.SaveTypeState;
import jp.obtenor.app.kanahei.traffic.traits.HasAdView;

/**
 * 設定画面
 */
public class SettingActivity extends Activity implements HasAdView.AdsListener {

    /**
     * Page-view name sent to analytics on every resume.
     */
    private String screenName = "pv_setting";
    /**
     * Main saved record (cap, billing day, traffic totals, notification flag); onResume replaces
     * it with a fresh load.
     */
    SaveState saveState;
    /**
     * Per-network switches; unlike saveState, this record is loaded only in onCreate.
     */
    SaveTypeState saveTypeState;

    private LinearLayout layoutAd;
    private TextView limitBytes;
    private TextView startDay;
    private TextView usageText;

    /**
     * Both records are loaded before super.onCreate, so they already exist when the layout and the
     * listeners use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 保存データ読み込む
        saveState = SaveState.load(this);
        saveTypeState = SaveTypeState.load(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        layoutAd = findViewById(R.id.ad_layout);
        limitBytes = findViewById(R.id.limit_bytes);
        startDay = findViewById(R.id.start_day);
        usageText = findViewById(R.id.gb);

        // 戻るボタンタップ
        findViewById(R.id.back).setOnClickListener( v -> {
            finish();
        });

        // Runs after layoutAd is bound, because onSuccess adds the loaded banner into that layout.
        createBanner();

    }

    // 広告イベント
    @Override
    public void onSuccess(AdView adview) {
        // Callback from HasAdView once a banner is ready; adds it under the ad area.
        layoutAd.addView(adview);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the override adds the horizontal exit
        // animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
    }

    @Override
    protected void onResume() {
        // Every listener below is set again on each resume; setOnClickListener replaces the
        // earlier one, so taps never stack.
        super.onResume();

        // 画面遷移イベント
        Util.trackPageView(this, screenName);

        // 保存データ読み込む
        saveState = SaveState.load(this);

        // 1GB〜50GB
        final int[] list_int = IntStream.rangeClosed(1, 50).toArray();
        // Picker labels are zero-padded, e.g. 1 becomes "01" and 50 stays "50"; index which maps
        // to list_int[which] GB.
        CharSequence[] list = new CharSequence[list_int.length];
        int i = 0;
        for (int e : list_int) {
            list[i++] = String.format("%02d", e);
        }

        // 選択中の制限データ
        int limit = (int) (saveState.monthlyLimitBytes_ / 1073741824L);
        // 1073741824 is 2^30 bytes, so the stored byte cap is shown in whole GB; the integer
        // division drops fractions, e.g. 1610612736 bytes shows "1GB".
        limitBytes.setText( String.valueOf(limit) + "GB");

        // 制限データタップ
        findViewById(R.id.limit_area).setOnClickListener( v -> {
            new AlertDialog.Builder(this)
                .setItems(list, (dialog, which) -> {
                    // 選んだ
                    saveState.monthlyLimitBytes_ = list_int[which] * 1073741824L;
                    // Picking index 4 stores 5 * 1073741824 = 5368709120 bytes; the multiply is
                    // done in long, so 50 GB does not overflow int.
                    SaveState.save(this, saveState);

                    // 再読み込み（念のため）
                    SaveState.load(this);
                    // The label is rebuilt from the in-memory saveState, which was set just above.
                    int newLimit = (int) (saveState.monthlyLimitBytes_ / 1073741824L);
                    limitBytes.setText( String.valueOf(newLimit) + "GB");
                }).show().getWindow().setLayout(1000, 500);

        });

        // 使用状況
        usageText.setText( String.format("%,3.01fGB", saveState.trafficState_.monthlyBytes_ / (1024.0 * 1024.0 * 1024.0)));

        // 今月の利用まとめを見る
        final HashMap<String,String> carrierPages = new HashMap<>();
        // The three entries are put again on every tap, and duplicate keys overwrite, so the map
        // never grows past three. The label order follows HashMap iteration, and the lookup by
        // items[which] maps the tapped label back to its own page, whatever that order is.
        findViewById(R.id.monthly_traffic).setOnClickListener( v -> {
            if (Util.isJapan(this)) {
                carrierPages.put("docomo", "https://smt.docomo.ne.jp/portal/support/src/support_index.html");
                carrierPages.put("au", "https://cs.kddi.com/support/d_login.html?page_id=tsuuwatsuushin");
                carrierPages.put("Softbank", "https://my.softbank.jp/msb/d/top");

                final CharSequence[] items = new CharSequence[carrierPages.size()];
                int keyIndex = 0;
                for (String key : carrierPages.keySet()) {
                    items[keyIndex++] = key;
                }
                new AlertDialog.Builder(this)
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(SettingActivity.this, TrafficWebViewActivity.class);
                            intent.putExtra(TrafficWebViewActivity.KEY_URL, carrierPages.get(items[which]));
                            startActivity(intent);
                        }
                    }).show();
            }
            else {
                // Outside Japan there is no carrier choice; a fixed search page opens in the same
                // web view.
                Intent intent = new Intent(this, TrafficWebViewActivity.class);
                intent.putExtra(TrafficWebViewActivity.KEY_URL, "https://www.google.com");
                startActivity(intent);
            }
        });

        // 1日〜31日
        final int[] days = IntStream.rangeClosed(1, 31).toArray();
        CharSequence[] days_list = new CharSequence[days.length];
        int dayIndex = 0;
        for (int e : days) {
            // Labels for days 1 to 31 come from the setting_day format string; index which maps to
            // days[which].
            days_list[dayIndex++] = String.format(getString(R.string.setting_day), e);
        }

        // 選択中の請求開始日
        startDay.setText(String.format(getString(R.string.setting_day), saveState.startBillingDay_));

        // 請求開始日タップ
        findViewById(R.id.start_day_area).setOnClickListener( v -> {
            // The day is not stored here; showConfirmDialog stores it only after the user
            // confirms.
            new AlertDialog.Builder(this)
                .setItems(days_list, (dialog, which) -> {
                    // 選んだ
                    showConfirmDialog(days, which);
                }).show().getWindow().setLayout(1000, 500);;
        });

        // 通知バータップ
        final ImageView onoff = findViewById(R.id.onoff);
        onoff.setOnClickListener( v -> {
            // 通知有効にしたorしないタップ
            saveState.stayNotification_ = !saveState.stayNotification_;
            // The flipped flag is saved before the alarm is started or stopped, so the stored
            // value and the alarm state stay in step.
            SaveState.save(this, saveState);
            onoff.setImageResource(saveState.stayNotification_ ? R.drawable.switch_on : R.drawable.switch_off);
            App app = (App)getApplicationContext();
            if (saveState.stayNotification_) {
                app.startStayNotificationAlarmManager();
            }
            else {
                app.stopStayNotification();
            }
        });

        // Sets the initial switch image from the stored flag; the listener above only changes it
        // on tap.
        onoff.setImageResource(saveState.stayNotification_ ? R.drawable.switch_on : R.drawable.switch_off);

        // Also runs on each resume, which re-binds the three network switches.
        setTypes();

    }

    // 通信種類
    private void setTypes() {

        // Each switch follows the same pattern: a tap flips its flag, saves the whole
        // SaveTypeState, then swaps the on/off image.
        ImageView onoff_mobile = findViewById(R.id.enable_mobile);
        ImageView onoff_wifi = findViewById(R.id.enable_wifi);
        ImageView onoff_wimax = findViewById(R.id.enable_wimax);

        onoff_mobile.setOnClickListener(v -> {
            saveTypeState.enableMobile = !saveTypeState.enableMobile;
            SaveTypeState.save(this, saveTypeState);
            onoff_mobile.setImageResource(saveTypeState.enableMobile ? R.drawable.switch_on : R.drawable.switch_off);
        });

        onoff_mobile.setImageResource(saveTypeState.enableMobile ? R.drawable.switch_on : R.drawable.switch_off);

        onoff_wifi.setOnClickListener(v -> {
            saveTypeState.enableWifi = !saveTypeState.enableWifi;
            SaveTypeState.save(this, saveTypeState);
            onoff_wifi.setImageResource(saveTypeState.enableWifi ? R.drawable.switch_on : R.drawable.switch_off);
        });

        onoff_wifi.setImageResource(saveTypeState.enableWifi ? R.drawable.switch_on : R.drawable.switch_off);

        onoff_wimax.setOnClickListener(v -> {
            saveTypeState.enableWimax = !saveTypeState.enableWimax;
            SaveTypeState.save(this, saveTypeState);
            onoff_wimax.setImageResource(saveTypeState.enableWimax ? R.drawable.switch_on : R.drawable.switch_off);
        });

        onoff_wimax.setImageResource(saveTypeState.enableWimax ? R.drawable.switch_on : R.drawable.switch_off);

    }

    // 請求開始日を変えるときの確認ダイアログ
    private void showConfirmDialog(final int[] days, final int which) {
        // `which` is the index from the day picker; the button callback's own argument is the
        // button.
        new AlertDialog.Builder(this)
            .setTitle(getString(R.string.common_confirm))
            .setMessage(getString(R.string.startday_change_warnning))
            .setPositiveButton(R.string.startday_change_ok, (dialog, button) -> {
                // The new day is saved first, since the rebuild reads it from the saved state;
                // the rebuilt totals and per-app records are saved after it.
                saveState.startBillingDay_ = days[which];
                SaveState.save(SettingActivity.this, saveState);
                startDay.setText(String.format(getString(R.string.setting_day), saveState.startBillingDay_));

                // 記録を作り直す
                saveState.trafficState_ = Util.createTrafficState(SettingActivity.this);
                saveState.appTrafficStates_ = Util.createAppTrafficStates(SettingActivity.this);
                // "%,3.01f" prints one decimal place with grouping, e.g. 1610612736 bytes / 2^30 =
                // 1.5, shown as "1.5GB".
                usageText.setText( String.format("%,3.01fGB", saveState.trafficState_.monthlyBytes_ / (1024.0 * 1024.0 * 1024.0)));
                SaveState.save(SettingActivity.this, saveState);
            })
            .setNegativeButton(R.string.dont_change, null)
            .show();
    }

    // 広告作成
    private void createBanner() {
        // Ad result comes back through onSuccess, because this activity is registered as the
        // listener.
        HasAdView hasAdView = new HasAdView();
        hasAdView.setListener(this);
        hasAdView.createBannerAd(this);
    }

}

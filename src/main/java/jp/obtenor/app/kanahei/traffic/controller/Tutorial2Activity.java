/*
 * Second tutorial step, where the billing start day is chosen. "First day" stores day 1, "other"
 * opens a list of days 1–31, and "skip" leaves the stored day unchanged. Each choice saves
 * SaveState before next() opens the third step. This activity does not finish itself, so it stays
 * beneath the next screen. The back key is swallowed and a page view is tracked on each resume.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.stream.IntStream;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

public class Tutorial2Activity extends Activity {

    private String screenName = "pv_tutorial_2";

    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial2);

        SaveState saveState = SaveState.load(this);

        findViewById(R.id.first_day).setOnClickListener(v -> {
            saveState.startBillingDay_ = 1;
            SaveState.save(activity, saveState);
            next();
        });
        findViewById(R.id.skip).setOnClickListener(v -> {
            next();
        });

        // nums and items are parallel arrays, so a dialog index maps back to a day through
        // nums[which]. For example, which = 4 gives day 5.
        int[] nums = IntStream.rangeClosed(1, 31).toArray();
        CharSequence[] items = new CharSequence[nums.length];
        {
            int i = 0;
            for (int num : nums) {
                // Each label fills the setting_day string resource with the day number.
                items[i] = String.format(getString(R.string.setting_day), num);
                i++;
            }
        }

        findViewById(R.id.other).setOnClickListener(v -> {
            new AlertDialog.Builder(this)
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveState.startBillingDay_ = nums[which];
                            SaveState.save(activity, saveState);
                            next();
                        }
                    })
                    .show().getWindow().setLayout(1000, 500);
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Util.trackPageView(this, screenName);
    }

    private void next() {
        // Loads the stored state afresh and writes it back before moving on. It does not use the
        // in-memory saveState, whose changes the callers have already saved.
        SaveState.save(Tutorial2Activity.this, SaveState.load(Tutorial2Activity.this));
        startActivity(new Intent(Tutorial2Activity.this, Tutorial3Activity.class));
        overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);
    }
}

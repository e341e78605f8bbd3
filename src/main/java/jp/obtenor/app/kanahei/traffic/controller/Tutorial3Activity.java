/*
 * Third tutorial step, where the monthly data limit is chosen from a spinner of 1 to 50 GB. Every
 * selection converts the value to bytes and saves SaveState immediately. The decide button saves
 * once more and opens the fourth step without finishing this one. The back key is swallowed and a
 * page view is tracked on each resume.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.stream.IntStream;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

public class Tutorial3Activity extends Activity {

    private String screenName = "pv_tutorial_3";

    Activity activity = this;
    private SaveState saveState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial3);

        saveState = SaveState.load(this);
        findViewById(R.id.decide).setOnClickListener(v -> next());

        Spinner spinner = findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item);
        // Spinner position p maps to p + 1 GB through nums.
        final int[] nums = IntStream.rangeClosed(1, 50).toArray();
        for (int num : nums) {
            adapter.add(String.valueOf(num));
        }
        spinner.setAdapter(adapter);
        // Index 6 preselects 7GB.
        spinner.setSelection(6);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // nums[position] is an int multiplied by a long, so the product is a long and does not
            // overflow. For example, position 6 gives 7 × 1073741824 = 7516192768 bytes, and 50GB
            // gives 53687091200 bytes.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // selected value is in GB
                saveState.monthlyLimitBytes_ = nums[position] * 1073741824L;
                SaveState.save(activity, saveState);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Util.trackPageView(this, screenName);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    private void next() {
        // Saving here stores whatever saveState holds, even if no selection callback changed it.
        SaveState.save(Tutorial3Activity.this, saveState);
        startActivity(new Intent(Tutorial3Activity.this, Tutorial4Activity.class));
        overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);
    }
}

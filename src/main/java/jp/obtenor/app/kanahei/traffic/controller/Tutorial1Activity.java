/*
 * First tutorial screen. The start button opens the second screen with a slide animation and
 * finishes this one, so it is not left behind. The back key is swallowed, and a page view is
 * tracked on every resume.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;

public class Tutorial1Activity extends Activity {

    private String screenName = "pv_tutorial_1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial1);

        findViewById(R.id.start).setOnClickListener(v -> {
            startActivity(new Intent(Tutorial1Activity.this, Tutorial2Activity.class));
            overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);
            finish();
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false without calling super drops the back key, so the tutorial cannot be left
        // this way.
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
}

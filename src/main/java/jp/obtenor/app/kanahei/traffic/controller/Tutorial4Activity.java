/*
 * Last tutorial step. The start button sets tutorialDone_, saves it, opens TopActivity and
 * finishes this screen. The back key is swallowed so this step cannot be skipped backwards.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

public class Tutorial4Activity extends Activity {

    private String screenName = "pv_tutorial_4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial4);

        SaveState state = SaveState.load(this);
        findViewById(R.id.start).setOnClickListener(v -> {
            state.tutorialDone_ = true;
            SaveState.save(Tutorial4Activity.this, state);
            next();
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    private void next() {
        // Only this activity is finished here. The second and third tutorial screens did not
        // finish themselves when moving on.
        startActivity(new Intent(this, TopActivity.class));
        finish();
    }
}

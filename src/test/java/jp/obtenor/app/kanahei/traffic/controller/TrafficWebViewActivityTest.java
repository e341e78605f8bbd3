/*
 * Robolectric test of the screen that shows a carrier page in a WebView beside a manual usage
 * counter. It seeds 50 MiB of monthly use, opens the screen with a URL extra and checks both the
 * loaded page and the GB text. It then steps the stored monthly bytes down and up by 100 MiB,
 * checking the clamps at 0 and 20 GiB. Last, it checks that the same URL opens in an external
 * browser.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.obtenor.app.kanahei.traffic.App;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

@RunWith(RobolectricTestRunner.class)
public class TrafficWebViewActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void usageStepsBy100MbWithinZeroTo20GbAndOpensInBrowser() {
        String url = "https://my.softbank.jp/msb/d/top";
        SaveState state = SaveState.load(app);
        // 50 MiB shows as "0.0GB", since 50 / 1024 is about 0.05 and rounds to one decimal.
        state.trafficState_.monthlyBytes_ = 50L << 20;
        SaveState.save(app, state);

        Intent intent = new Intent(app, TrafficWebViewActivity.class).putExtra(TrafficWebViewActivity.KEY_URL, url);
        TrafficWebViewActivity web = Robolectric.buildActivity(TrafficWebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        TextView gb = web.findViewById(R.id.gb);
        assertEquals("0.0GB", gb.getText().toString());

        // Down from 50 MB stops at 0; up by 100 MB.
        web.findViewById(R.id.minus).performClick();
        // 50 MiB minus a 100 MiB step clamps at zero rather than going negative.
        assertEquals(0L, (long) SaveState.load(app).trafficState_.monthlyBytes_);
        web.findViewById(R.id.plus).performClick();
        web.findViewById(R.id.plus).performClick();
        assertEquals(200L << 20, (long) SaveState.load(app).trafficState_.monthlyBytes_);
        // 200 MiB / 1024 = 0.195, shown rounded as 0.2.
        assertEquals("0.2GB", gb.getText().toString());

        // Up to 20 GB and no further.
        for (int i = 0; i < 205; i++) {
            web.findViewById(R.id.plus).performClick();
        }
        assertEquals(20L << 30, (long) SaveState.load(app).trafficState_.monthlyBytes_);
        assertEquals("20.0GB", gb.getText().toString());
        web.findViewById(R.id.minus).performClick();
        // One step down from the cap leaves 20 380 MiB, and 20 380 / 1024 = 19.90.
        assertEquals("19.9GB", gb.getText().toString());

        web.findViewById(R.id.transit_web).performClick();
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
    }
}

/*
 * Checks the ad wiring by reading the log lines under the "MobileAds" tag that the banner view's
 * load and the interstitial's show write; `adLogs` collects their messages in order. The first
 * test marks the tutorial done, opens the top screen, and expects one banner view in `ad_layout`.
 * It then taps `to_apps` and expects a loading toast followed by an interstitial on that screen.
 * The second test sets the static `AdSetting.adBlock` and expects neither a toast nor a log line.
 */
package jp.obtenor.app.kanahei.traffic.traits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.controller.TopActivity;
import jp.obtenor.app.kanahei.traffic.model.AdSetting;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static List<String> adLogs() {
        return ShadowLog.getLogsForTag("MobileAds").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerInTheScreensAdLayoutAndInterstitialFromRecommend() {
        SaveState state = SaveState.load(RuntimeEnvironment.getApplication());
        // The tutorial flag is saved before the screen is built, so the top screen sets up with
        // the tutorial already done.
        state.tutorialDone_ = true;
        SaveState.save(RuntimeEnvironment.getApplication(), state);
        // Clearing after the save and before building the screen makes the expected list hold only
        // this screen's lines.
        ShadowLog.clear();
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        LinearLayout adLayout = top.findViewById(R.id.ad_layout);
        assertEquals(1, adLayout.getChildCount());
        assertTrue(adLayout.getChildAt(0) instanceof AdView);
        assertEquals(List.of("banner loaded banner-unit"), adLogs());

        // Advancing the main looper's clock by 1.5 s runs any delayed posts before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        top.findViewById(R.id.to_apps).performClick();
        assertEquals("Loading・・・", ShadowToast.getTextOfLatestToast());
        // The interstitial load delivers its callback on the main looper's next turn, so the show
        // line appears only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("banner loaded banner-unit", "interstitial shown interstitial-unit on TopActivity"), adLogs());
    }

    @Test
    public void adBlockStopsTheInterstitial() {
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        // The logs are cleared after setup so the banner line from building the screen is
        // excluded.
        ShadowLog.clear();
        AdSetting.adBlock = true;
        try {
            new HasInterstitial().showInterstitial(top);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The flag is static, so it is reset in `finally`; otherwise a failing call could
            // leave it set for code that runs later.
            AdSetting.adBlock = false;
        }
        assertNull(ShadowToast.getLatestToast());
        assertTrue(adLogs().isEmpty());
    }
}

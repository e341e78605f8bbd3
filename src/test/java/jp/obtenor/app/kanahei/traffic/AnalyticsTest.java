/*
 * Checks what reaches analytics by reading Robolectric's captured log lines for the
 * "FirebaseAnalytics" tag. One test follows a real tap path from the top screen through Other into
 * Settings. The other shows that trackPageView drops an empty or null screen name while trackEvent
 * still logs.
 */
package jp.obtenor.app.kanahei.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import jp.obtenor.app.kanahei.traffic.controller.OtherActivity;
import jp.obtenor.app.kanahei.traffic.controller.OtherActivityTest;
import jp.obtenor.app.kanahei.traffic.controller.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Only the message text is kept, in logging order, so each assertion compares plain strings
     * such as "other {content=null, content_type=null}".
     */
    private static List<String> logged() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void screenViewsAndTapsReachAnalytics() {
        // The capture is cleared first so that only events from this test are compared.
        ShadowLog.clear();
        ActivityController<OtherActivity> controller = OtherActivityTest.openFromTop();
        OtherActivity other = controller.get();
        other.findViewById(R.id.setting).performClick();
        // Robolectric records a started activity without creating it, so Settings is built by hand
        // from the intent Other fired. Its creation is what logs the pv_setting screen view.
        Robolectric.buildActivity(SettingActivity.class, OtherActivityTest.started(other, SettingActivity.class)).setup();
        // The list is compared as a whole, so both the order and the parameter maps count; the
        // setting tap alone carries content_type=push.
        assertEquals(List.of("top_push_menu {content=null, content_type=null}",
                "other {content=null, content_type=null}",
                "other_push_setting {content=null, content_type=push}",
                "screen_view {screen_name=pv_setting}"), logged());
        controller.destroy();
    }

    @Test
    public void emptyScreenNameLogsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowLog.clear();
        Util.trackPageView(app, "");
        Util.trackPageView(app, null);
        assertTrue(logged().isEmpty());
        // As the expected line shows, the second argument becomes content_type and the third
        // becomes content.
        Util.trackEvent(app, "share_select", "line", "x");
        assertEquals(List.of("share_select {content=x, content_type=line}"), logged());
    }
}

/*
 * Robolectric tests of the OtherActivity menu screen: a campaign banner pager with page indicators
 * and a Timer-driven page change, a ReviewDialog that unlocks photo 0, and buttons for settings,
 * help, an interstitial ad and a blog link. openFromTop reaches the screen from TopActivity after
 * the splash, and started finds a given screen among the intents an activity started; both are
 * public and used by other screen tests. Each test ends with controller.destroy so the screen's
 * Timer thread does not outlive it.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.controller.dialog.UnlockedDialog;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

@RunWith(RobolectricTestRunner.class)
public class OtherActivityTest {
    /**
     * Main looper shadow shared by both tests to run posted work.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /** The next started intent whose target is the given class (other starts are passed over). */
    public static Intent started(Activity from, Class<?> target) {
        // Each intent read is taken off the queue, so any intents before the match are lost to
        // later checks.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) {
                return i;
            }
        }
        // Reached when the queue runs out with no match.
        throw new AssertionError("not started: " + target.getSimpleName());
    }

    /** Launcher -> splash -> menu (tutorial done) -> Other. Destroy it at the end: that stops its Timer. */
    public static ActivityController<OtherActivity> openFromTop() {
        SaveState state = SaveState.load(RuntimeEnvironment.getApplication());
        state.tutorialDone_ = true;
        SaveState.save(RuntimeEnvironment.getApplication(), state);
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        // 1.5 s of looper time lets the splash step finish before the menu button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        top.findViewById(R.id.to_other).performClick();
        return Robolectric.buildActivity(OtherActivity.class, started(top, OtherActivity.class)).setup();
    }

    @Test
    public void headerPagerAndMenuButtons() throws Exception {
        ActivityController<OtherActivity> controller = openFromTop();
        OtherActivity other = controller.get();
        // Runs pending main-looper tasks so the pager has its page laid out.
        looper.idle();
        ViewPager pager = other.findViewById(R.id.pager);
        ImageView page = (ImageView) pager.getChildAt(0);
        assertEquals(R.drawable.campaign_banner_selector, shadowOf(page.getDrawable()).getCreatedFromResId());
        LinearLayout indicators = other.findViewById(R.id.indicator_area);
        // A single banner gives a single indicator.
        assertEquals(1, indicators.getChildCount());
        assertEquals(R.drawable.indicator_black, shadowOf(((ImageView) indicators.getChildAt(0)).getDrawable()).getCreatedFromResId());

        // The Timer thread posts the page change to the main looper after 5 s; one page wraps to 0.
        long deadline = System.currentTimeMillis() + 20000;
        while (looper.isIdle() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertFalse("no page change posted", looper.isIdle());
        // Running the posted change moves to the next page; with one page it wraps back to 0.
        looper.idle();
        assertEquals(0, pager.getCurrentItem());

        page.performClick();
        started(other, ShareWpActivity.class);

        other.findViewById(R.id.review).performClick();
        // OK on the dialog from the R.id.review button opens the store page.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent store = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=jp.obtenor.app.kanahei.traffic", store.getDataString());
        SaveState saved = SaveState.load(other);
        assertTrue(saved.reviewDone_);
        // Photo 0 is unlocked and photo 1 stays locked.
        assertTrue(saved.photoStates_.get(0).unlockTime_ >= 0);
        assertTrue(saved.photoStates_.get(1).unlockTime_ < 0);
        // The UnlockedDialog appears only after a delay, within one second of looper time.
        looper.idleFor(Duration.ofMillis(1000));
        Dialog unlocked = ShadowDialog.getLatestDialog();
        assertTrue(unlocked instanceof UnlockedDialog && unlocked.isShowing());
        unlocked.dismiss();

        other.findViewById(R.id.setting).performClick();
        started(other, SettingActivity.class);
        other.findViewById(R.id.help).performClick();
        started(other, HelpWebViewActivity.class);

        // Cleared so the log match below can come only from this tap.
        ShadowLog.clear();
        other.findViewById(R.id.recommend).performClick();
        assertEquals("Loading・・・", ShadowToast.getTextOfLatestToast());
        // Running the looper lets the ad load and show; its message is logged under the MobileAds
        // tag.
        looper.idle();
        assertTrue(ShadowLog.getLogsForTag("MobileAds").stream().anyMatch(l -> l.msg.equals("interstitial shown interstitial-unit on OtherActivity")));

        other.findViewById(R.id.blog).performClick();
        Intent blog = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        assertEquals("http://kanahei.blog.jp", blog.getDataString());
        controller.destroy();
    }

    /**
     * Photo 0 already has unlock time 5 here: reviewDone_ is still saved, but the time stays 5 and
     * no UnlockedDialog follows, so after one second the ReviewDialog is still the latest.
     */
    @Test
    public void reviewWithPhotoAlreadyUnlockedSavesButShowsNoUnlock() {
        ActivityController<OtherActivity> controller = openFromTop();
        OtherActivity other = controller.get();
        SaveState state = SaveState.load(other);
        state.photoStates_.get(0).unlockTime_ = 5L;
        SaveState.save(other, state);

        other.findViewById(R.id.review).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        review.findViewById(R.id.ok).performClick();
        looper.idleFor(Duration.ofMillis(1000));
        assertEquals(review, ShadowDialog.getLatestDialog());
        SaveState saved = SaveState.load(other);
        assertTrue(saved.reviewDone_);
        assertEquals(5L, (long) saved.photoStates_.get(0).unlockTime_);
        controller.destroy();
    }
}

/*
 * Robolectric tests of the launcher screen. Each test writes a SaveState, launches through the
 * package's launch intent, lets the 1.5 s splash pass, and checks which screen or dialog follows.
 * They cover the menu buttons and the first-run tutorial with its unlocked photos. They also cover
 * the review prompt's launch cadence and its later and never choices, and the review's store link
 * followed by the unlocked-photo dialog. Last come the unseen-photo badge, the usage-access
 * redirect and finishing when a permission is denied.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import jp.obtenor.app.kanahei.traffic.App;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.controller.dialog.ReviewDialog;
import jp.obtenor.app.kanahei.traffic.controller.dialog.UnlockedDialog;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    /** App start has counted this launch as 1; the test sets the state the launcher then reads. */
    private void state(boolean tutorialDone, int launchCount, int unlockedPhoto, boolean shown) {
        SaveState state = SaveState.load(app);
        state.tutorialDone_ = tutorialDone;
        state.launchCount_ = launchCount;
        if (unlockedPhoto >= 0) {
            // Any unlock time of 0 or more counts as unlocked in these tests; 100 is simply one
            // such value.
            state.photoStates_.get(unlockedPhoto).unlockTime_ = 100L;
            state.photoStates_.get(unlockedPhoto).shown_ = shown;
        }
        SaveState.save(app, state);
    }

    private TopActivity launch() {
        // The real launch intent, so the activity starts as it would from the home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        TopActivity top = Robolectric.buildActivity(TopActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, top.findViewById(R.id.splash).getVisibility());
        // The splash must still be showing right after setup; 1.5 s of looper time moves past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return top;
    }

    private String next(TopActivity top) {
        // Short class names are relative to the package, hence the leading dot in the expected
        // names.
        return shadowOf(top).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void splashThenMenuWhoseButtonsOpenTheirScreens() {
        state(true, 1, -1, false);
        // Granting both permissions up front keeps a permission request from adding a dialog, so
        // the menu is checked alone.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        TopActivity top = launch();
        assertEquals(View.GONE, top.findViewById(R.id.splash).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // Parallel arrays: the button at each index must open the screen at the same index, and
        // the first three all open the check screen.
        int[] buttons = {R.id.start, R.id.image, R.id.title, R.id.to_capacity, R.id.to_present, R.id.to_other};
        String[] screens = {".controller.CheckActivity", ".controller.CheckActivity", ".controller.CheckActivity",
                ".controller.CapacityActivity", ".controller.PresentActivity", ".controller.OtherActivity"};
        for (int i = 0; i < buttons.length; i++) {
            top.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], next(top));
        }
        top.findViewById(R.id.to_apps).performClick();
        assertEquals("Loading・・・", ShadowToast.getTextOfLatestToast());
        // This button only shows a toast and opens no screen.
        assertNull(shadowOf(top).getNextStartedActivity());
    }

    @Test
    public void firstRunOpensTheTutorialAndUnlocksItsPhotos() {
        // With the default state the tutorial is not done, so launch goes to the first tutorial
        // screen.
        TopActivity top = launch();
        assertEquals(".controller.Tutorial1Activity", next(top));
        SaveState saved = SaveState.load(app);
        for (int i = 0; i < saved.photoStates_.size(); i++) {
            // Only photos 11 to 16 inclusive are unlocked by this path; every other photo must
            // still be locked.
            assertEquals("photo " + i, i >= 11 && i <= 16, saved.photoStates_.get(i).unlockTime_ >= 0);
        }
    }

    @Test
    public void reviewPromptOnEveryThirdLaunchUntilDoneOrNever() {
        // Prompts come at counts 0, 3 and 6, multiples of three, and not at 2 or 4.
        int[] counts = {0, 2, 3, 4, 6};
        boolean[] prompts = {true, false, true, false, true};
        for (int i = 0; i < counts.length; i++) {
            // Cleared on each pass so getLatestDialog shows only this launch's dialog, or null.
            ShadowDialog.reset();
            state(true, counts[i], -1, false);
            launch();
            assertEquals("count " + counts[i], prompts[i], ShadowDialog.getLatestDialog() instanceof ReviewDialog);
        }
        // Later saves nothing; never saves reviewDone_, and the prompt stops.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.cancel).performClick();
        assertFalse(SaveState.load(app).reviewDone_);
        ShadowDialog.reset();
        launch();
        prompt = ShadowDialog.getLatestDialog();
        // The following launch prompts again and now offers the never option.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.text_show_never).getVisibility());
        prompt.findViewById(R.id.text_show_never).performClick();
        assertTrue(SaveState.load(app).reviewDone_);
        ShadowDialog.reset();
        launch();
        // With reviewDone_ set, launch shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void reviewOpensTheStoreUnlocksPhotoZeroAndLeadsToPresent() {
        state(true, 3, -1, false);
        TopActivity top = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent store = shadowOf(top).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=jp.obtenor.app.kanahei.traffic", store.getDataString());
        SaveState saved = SaveState.load(app);
        assertTrue(saved.reviewDone_);
        assertTrue(saved.photoStates_.get(0).unlockTime_ >= 0);
        // Only photo 0 is unlocked by the review; photo 1 stays locked.
        assertTrue(saved.photoStates_.get(1).unlockTime_ < 0);

        // The unlocked-photo dialog appears one second after the review, so the looper is advanced
        // by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Dialog unlocked = ShadowDialog.getLatestDialog();
        assertTrue(unlocked instanceof UnlockedDialog);
        unlocked.findViewById(R.id.goto_present).performClick();
        assertEquals(".controller.PresentActivity", next(top));
    }

    @Test
    public void badgeForUnseenPhotosUsageAccessAndPermissionDenial() {
        state(true, 1, 5, false);
        // Photo 5 is unlocked but not yet shown, so the present badge is visible.
        assertEquals(View.VISIBLE, launch().findViewById(R.id.badge_present).getVisibility());
        state(true, 1, 5, true);
        assertEquals(View.INVISIBLE, launch().findViewById(R.id.badge_present).getVisibility());

        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Without usage-stats access the launch opens the system usage-access settings.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        TopActivity top = launch();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(top).getNextStartedActivity().getAction());

        String[] asked = shadowOf(top).getLastRequestedPermission().requestedPermissions;
        // Replies to the last request with request code 1 and a denial, which must end the
        // activity with a toast.
        top.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(top.isFinishing());
        assertEquals(app.getString(R.string.unable_to_launch_app), ShadowToast.getTextOfLatestToast());
    }
}

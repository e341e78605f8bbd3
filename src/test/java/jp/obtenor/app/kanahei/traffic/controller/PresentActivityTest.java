/*
 * Robolectric tests of the PresentActivity album. open saves unlock times so the list holds the
 * unlocked photos latest first (5 at 300, 12 at 200, 3 at 100), followed by locked entries, and
 * cell scrolls the RecyclerView and runs the looper so a position's view exists before it is read.
 * The tests check thumbnails, unseen badges, selection and the wallpaper download, the hint for a
 * locked entry, the background arrows, the ad on the fifth tap, and unlocking through
 * SnsShareDialog and ReviewDialog, both of which end in a restarted album.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.controller.dialog.ReviewDialog;
import jp.obtenor.app.kanahei.traffic.controller.dialog.SnsShareDialog;
import jp.obtenor.app.kanahei.traffic.controller.dialog.UnlockedDialog;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

@RunWith(RobolectricTestRunner.class)
public class PresentActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Photos 5, 12 and 3 unlocked, latest first; 3 already shown. */
    private PresentActivity open() {
        // Unlock times order the list: larger times come first.
        SaveState state = SaveState.load(app);
        state.photoStates_.get(3).unlockTime_ = 100L;
        // Already seen, so photo 3 gets no badge.
        state.photoStates_.get(3).shown_ = true;
        state.photoStates_.get(12).unlockTime_ = 200L;
        state.photoStates_.get(5).unlockTime_ = 300L;
        SaveState.save(app, state);
        return Robolectric.buildActivity(PresentActivity.class).setup().get();
    }

    private View cell(PresentActivity present, int position) {
        RecyclerView list = present.findViewById(R.id.list);
        list.scrollToPosition(position);
        // Scrolling only requests a layout; 100 ms of looper time lets it bind the holder, which
        // is null until then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int resource(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void albumInUnlockOrderSelectsArrowsDownloadsAndFifthTapShowsAd() {
        PresentActivity present = open();
        // Positions 0 to 2 are photos 5, 12 and 3; then come three locked entries and an unknown
        // one.
        int[] order = {R.drawable.mirunozoku_album, R.drawable.tutorial_img02_album, R.drawable.kuturogi_album,
                R.drawable.album_lock, R.drawable.album_lock, R.drawable.album_lock, R.drawable.album_unknown};
        for (int i = 0; i < order.length; i++) {
            assertEquals("position " + i, order[i], resource(cell(present, i).findViewById(R.id.image)));
        }
        // The whole thumbnail shows inside its cell's padding.
        View thumbnailCell = cell(present, 0).findViewById(R.id.bg);
        // The image's right edge must stay within the cell's right padding.
        assertTrue(thumbnailCell.findViewById(R.id.image).getRight() <= thumbnailCell.getWidth() - thumbnailCell.getPaddingRight());
        // Photo 12 is unseen and has a badge; photo 3 was saved as shown.
        assertEquals(View.VISIBLE, cell(present, 1).findViewById(R.id.badge).getVisibility());
        assertEquals(View.INVISIBLE, cell(present, 2).findViewById(R.id.badge).getVisibility());

        // Tap 1: an unlocked photo is shown and counts as seen.
        cell(present, 1).performClick();
        assertEquals(R.drawable.tutorial_img02_album, resource(present.findViewById(R.id.image)));
        assertEquals(View.VISIBLE, present.findViewById(R.id.download_area).getVisibility());
        assertTrue(SaveState.load(app).photoStates_.get(12).shown_);
        assertEquals(View.INVISIBLE, cell(present, 1).findViewById(R.id.badge).getVisibility());
        // The frame marks the selected cell.
        assertEquals(View.VISIBLE, cell(present, 1).findViewById(R.id.frame).getVisibility());

        present.findViewById(R.id.download).performClick();
        Intent make = shadowOf(present).getNextStartedActivity();
        assertEquals(WpMakeActivity.class.getName(), make.getComponent().getClassName());
        // The wallpaper maker receives photo number 12.
        assertEquals(12, make.getIntExtra(WpMakeActivity.KEY_PHOTO_NUMBER, -1));

        // Tap 2: a locked photo gives its hint only.
        cell(present, 6).performClick();
        assertEquals(View.INVISIBLE, present.findViewById(R.id.image).getVisibility());
        assertEquals(View.INVISIBLE, present.findViewById(R.id.download_area).getVisibility());
        assertEquals(app.getString(R.string.album_unlock_text_04), ((TextView) present.findViewById(R.id.description)).getText().toString());

        ImageView bg = present.findViewById(R.id.bg);
        // The left arrow is hidden at the first background and the right one after a single step,
        // so wpbg02 is the last one.
        assertEquals(View.INVISIBLE, present.findViewById(R.id.arrow_left).getVisibility());
        present.findViewById(R.id.arrow_right).performClick();
        assertEquals(R.drawable.wpbg02_cut, resource(bg));
        assertEquals(View.INVISIBLE, present.findViewById(R.id.arrow_right).getVisibility());
        present.findViewById(R.id.arrow_left).performClick();
        assertEquals(R.drawable.wpbg01_cut, resource(bg));

        // Taps 3 and 4 show no ad, tap 5 does.
        cell(present, 0).performClick();
        cell(present, 2).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        cell(present, 0).performClick();
        // The toast appears as the ad loads on the fifth cell tap.
        assertEquals("Loading・・・", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePhotoUnlocksThroughTheShareDialogAndReopensSelected() {
        PackageInfo line = new PackageInfo();
        // With this package installed, the share dialog's line button is enabled, as checked
        // below.
        line.packageName = "jp.naver.line.android";
        shadowOf(app.getPackageManager()).installPackage(line);
        PresentActivity present = open();

        // Photo 1 sits at position 4: after the three unlocked ones and photo 0.
        cell(present, 4).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof SnsShareDialog);
        // Cancelling the dialog leaves photo 1 locked.
        share.cancel();
        assertTrue(SaveState.load(app).photoStates_.get(1).unlockTime_ < 0);

        cell(present, 4).performClick();
        share = ShadowDialog.getLatestDialog();
        assertTrue(share.findViewById(R.id.line).isEnabled());
        share.findViewById(R.id.line).performClick();
        // The new unlock time is later than every seeded one, so photo 1 now sorts first.
        assertTrue(SaveState.load(app).photoStates_.get(1).unlockTime_ > 300L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Dialog unlocked = ShadowDialog.getLatestDialog();
        assertTrue(unlocked instanceof UnlockedDialog);
        // The button finishes this screen and starts a new album on the unlocked photo.
        unlocked.findViewById(R.id.goto_present).performClick();
        assertTrue(present.isFinishing());

        Intent again = shadowOf(present).getNextStartedActivity();
        PresentActivity reopened = Robolectric.buildActivity(PresentActivity.class, again).setup().get();
        // The reopened album shows photo 1 selected, at position 0 and framed.
        assertEquals(R.drawable.snsshare02_album, resource(reopened.findViewById(R.id.image)));
        assertEquals(R.drawable.snsshare02_album, resource(cell(reopened, 0).findViewById(R.id.image)));
        assertEquals(View.VISIBLE, cell(reopened, 0).findViewById(R.id.frame).getVisibility());
    }

    @Test
    public void reviewPhotoUnlocksThroughTheReviewDialog() {
        PresentActivity present = open();
        // Position 3 is photo 0, the first locked entry, which opens a ReviewDialog.
        cell(present, 3).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        assertTrue(review instanceof ReviewDialog);
        // The never-show option is hidden on this path.
        assertEquals(View.GONE, review.findViewById(R.id.text_show_never).getVisibility());
        review.findViewById(R.id.ok).performClick();

        Intent store = shadowOf(present).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=jp.obtenor.app.kanahei.traffic", store.getDataString());
        SaveState saved = SaveState.load(app);
        assertTrue(saved.reviewDone_);
        assertTrue(saved.photoStates_.get(0).unlockTime_ > 300L);
        // Only photo 0 is unlocked; photo 2 stays locked.
        assertFalse(saved.photoStates_.get(2).unlockTime_ >= 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ShadowDialog.getLatestDialog().findViewById(R.id.goto_present).performClick();
        // The restart intent carries photo 0 under EXTRA_PHOTO_NO.
        assertEquals(0, shadowOf(present).getNextStartedActivity().getIntExtra("EXTRA_PHOTO_NO", -1));
    }
}

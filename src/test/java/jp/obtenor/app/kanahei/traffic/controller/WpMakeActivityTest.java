/*
 * Robolectric tests for the wallpaper-making screen: the screen is opened with an optional photo
 * number, paged between backgrounds, and then the download button is tapped and the document
 * picker it starts is answered. `open` builds and fully sets up the activity. `save` drives one
 * download: it taps, waits for the loading dialog to close, checks the picker intent and feeds a
 * result back. Every test maps the shared `uri` to its own byte stream before saving, so whatever
 * the activity writes can be decoded and compared with the background resources.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

import jp.obtenor.app.kanahei.traffic.R;

@RunWith(RobolectricTestRunner.class)
public class WpMakeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The picker's answer in every save; it only needs to match the output stream registered with
     * the shadow content resolver.
     */
    private final Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/1");

    private WpMakeActivity open(int photo) {
        Intent intent = new Intent(app, WpMakeActivity.class);
        // A negative number leaves `KEY_PHOTO_NUMBER` out entirely, which is how the last test
        // reaches the no-photo path.
        if (photo >= 0) {
            intent.putExtra(WpMakeActivity.KEY_PHOTO_NUMBER, photo);
        }
        return Robolectric.buildActivity(WpMakeActivity.class, intent).setup().get();
    }

    /** Taps download, waits for the picker (opened off the main thread) and answers it. */
    private void save(WpMakeActivity make, int result) {
        make.findViewById(R.id.download).performClick();
        // The dialog is taken before waiting because the picker intent is queued only after this
        // dialog is dismissed.
        Dialog loading = ShadowDialog.getLatestDialog();
        ShareWpActivityTest.await(() -> !loading.isShowing());
        // Taking the next started intent consumes it, so each call to save sees only the picker
        // from its own tap.
        ShadowActivity.IntentForResult picker = shadowOf(make).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertTrue(picker.intent.getStringExtra(Intent.EXTRA_TITLE).endsWith(".png"));
        // On `RESULT_OK` the activity writes to the returned `uri`. A cancel gives it no target to
        // write to.
        shadowOf(make).receiveResult(picker.intent, result, new Intent().setData(uri));
    }

    @Test
    public void pageTwoSavedAsPngOfBackgroundWithPhoto() throws Exception {
        // Photo 3 is expected to show the `kuturogi_album` drawable, and the screen starts on page
        // 1 of 2.
        WpMakeActivity make = open(3);
        TextView page = make.findViewById(R.id.page);
        ImageView bg = make.findViewById(R.id.image_bg);
        assertEquals("1/2", page.getText().toString());
        make.findViewById(R.id.next_area).performClick();
        assertEquals("2/2", page.getText().toString());
        assertEquals(R.drawable.wpbg02, shadowOf(bg.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.kuturogi_album, shadowOf(((ImageView) make.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());

        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(uri, written);
        save(make, Activity.RESULT_OK);
        Bitmap png = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        Bitmap page2 = BitmapFactory.decodeResource(app.getResources(), R.drawable.wpbg02);
        Bitmap page1 = BitmapFactory.decodeResource(app.getResources(), R.drawable.wpbg01);
        assertEquals(page2.getWidth() + "x" + page2.getHeight(), png.getWidth() + "x" + png.getHeight());
        // This guard makes the next check meaningful: because the two backgrounds differ at (2,2),
        // a match with page 2 proves page 1 was not used.
        assertNotEquals(page1.getPixel(2, 2), page2.getPixel(2, 2));
        assertEquals(page2.getPixel(2, 2), png.getPixel(2, 2));
        assertEquals("Loading・・・", ShadowToast.getTextOfLatestToast());

        // Robolectric's legacy canvas paints no scaled bitmap, but records it: the photo is the
        // centred square, 70% of the width.
        Method create = WpMakeActivity.class.getDeclaredMethod("createImage");
        create.setAccessible(true);
        // If the background is 540 px wide, 540 × 0.7 = 378 and (540 − 378) / 2 = 81; the top of
        // 291 centres it the same way in a height of 960.
        assertEquals("Bitmap for resource:jp.obtenor.app.kanahei.traffic:drawable/kuturogi_album at (81,291) with height=378 and width=378",
                shadowOf((Bitmap) create.invoke(make)).getDescription());
    }

    @Test
    public void adOnSavesOneAndSixCancelWritesNothingNoPhotoFinishes() {
        // The photo number here is 12, and the first save is cancelled, so it must write no bytes
        // and show no toast.
        WpMakeActivity make = open(12);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(uri, written);
        save(make, Activity.RESULT_CANCELED);
        assertEquals(0, written.size());
        assertEquals(0, ShadowToast.shownToastCount());
        // Tap 1 was cancelled; of the saves on taps 2 to 7 only tap 6 shows the ad.
        for (int tap = 2; tap <= 7; tap++) {
            save(make, Activity.RESULT_OK);
            // The count is cumulative, so the value staying at 1 on tap 7 shows that tap 7 added
            // no toast.
            assertEquals("tap " + tap, tap >= 6 ? 1 : 0, ShadowToast.shownToastCount());
        }
        assertTrue(written.size() > 0);

        // With no photo number at all, the activity finishes during setup.
        assertTrue(open(-1).isFinishing());
    }
}

/*
 * Installs three of the four share targets and saves the coach mark as done before building
 * CheckActivity. It then waits for the loading dialog to close and opens the share dialog through
 * the menu. Each button's started intent is checked, and the image shared with Twitter is read
 * back through the content resolver to check its type and size.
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
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

import jp.obtenor.app.kanahei.traffic.Define;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.ShadowNetworkStatsManager;
import jp.obtenor.app.kanahei.traffic.controller.dialog.LoadingDialog;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

/** SNS share (showSnsShareDialog), reached from the Check screen's menu as the app does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNetworkStatsManager.class, ShadowNetworkStatsManager.ShadowNetworkStats.class})
public class BaseActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void buttonsFollowInstalledAppsAndEachSendsItsShare() throws Exception {
        // Installing a PackageInfo under the constant's package name is what turns a share button
        // on, as the checks below show.
        for (Define.Sns sns : new Define.Sns[] {Define.Sns.LINE, Define.Sns.TWITTER, Define.Sns.FACEBOOK}) {
            PackageInfo info = new PackageInfo();
            info.packageName = sns.mPackageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = sns.mPackageName;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        SaveState state = SaveState.load(app);
        state.coachDone_ = true;
        SaveState.save(app, state);
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        // The loading dialog is the latest one right after setup. The test waits for it to close
        // so that the menu and share dialogs opened later are the ones found.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        ShareWpActivityTest.await(() -> !loading.isShowing());

        // Instagram is not installed: only its button is off.
        Dialog share = openShare(check);
        assertTrue(share.findViewById(R.id.line).isEnabled());
        assertTrue(share.findViewById(R.id.twitter).isEnabled());
        assertFalse(share.findViewById(R.id.instagram).isEnabled());
        assertTrue(share.findViewById(R.id.facebook).isEnabled());

        // Twitter: a 1024x1024 PNG through the app's FileProvider, readable by the receiver.
        share.findViewById(R.id.twitter).performClick();
        // Choosing a target closes the share dialog, so each later share reopens it through the
        // menu.
        assertFalse(share.isShowing());
        Intent twitter = shadowOf(check).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, twitter.getAction());
        assertEquals(Define.Sns.TWITTER.mPackageName, twitter.getPackage());
        assertEquals("image/png", twitter.getType());
        // Without the read grant the receiving app could not open the content URI.
        assertTrue((twitter.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri image = twitter.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", image.getAuthority());
        // Decoding only the bounds gives the type and size without loading the pixels.
        try (InputStream in = app.getContentResolver().openInputStream(image)) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, bounds);
            assertEquals("image/png", bounds.outMimeType);
            assertEquals(1024, bounds.outWidth);
            assertEquals(1024, bounds.outHeight);
        }

        // LINE: the link as a line:// message.
        openShare(check).findViewById(R.id.line).performClick();
        Intent line = shadowOf(check).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, line.getAction());
        assertEquals("line://msg/text/http%3A%2F%2Fshare.example%2Fapp", line.getDataString());

        // Facebook from Check (check = true): the link alone as plain text, no image.
        openShare(check).findViewById(R.id.facebook).performClick();
        Intent facebook = shadowOf(check).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, facebook.getAction());
        assertEquals(Define.Sns.FACEBOOK.mPackageName, facebook.getPackage());
        assertEquals("text/plain", facebook.getType());
        assertEquals("http://share.example/app", facebook.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(facebook.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // Returns the dialog shown last, which after the share item's click is the share dialog.
    private static Dialog openShare(CheckActivity check) {
        check.findViewById(R.id.menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        return ShadowDialog.getLatestDialog();
    }
}

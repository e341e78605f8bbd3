/*
 * Robolectric test of the limited-wallpaper screen against a local HTTPS wallpaper API server that
 * runs in a child JVM. The first test starts the server, waits for both thumbnails and checks that
 * a newer wallpaper id resets the stored share flag. It then shares, checks that the download
 * areas appear, reopens the screen and requests both downloads through DownloadManager. A
 * completion broadcast must then show a dialog. The second test runs with no server, so the list
 * request fails, and checks that the screen still works and that it stops listening for download
 * broadcasts once destroyed.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

/** Limited wallpapers against the wallpaper API stand-in (stubs/wallpaper-api, ids 3 and 4). */
@RunWith(RobolectricTestRunner.class)
public class ShareWpActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listThumbnailsShareDownloadAndCompletion() throws Exception {
        // Seed the state as if wallpaper 3 had already been shared, so the test can see a newer id
        // override it.
        SaveState state = SaveState.load(app);
        state.maxLimitedWpId_ = 3;
        state.limitedWpShareDone_ = true;
        SaveState.save(app, state);

        // The server must be running before the activity is built, since the activity's setup
        // starts the list request.
        Process server = startStandIn();
        try {
            ShareWpActivity screen = Robolectric.buildActivity(ShareWpActivity.class).setup().get();
            ImageView image1 = screen.findViewById(R.id.image1);
            ImageView image2 = screen.findViewById(R.id.image2);
            // Thumbnails arrive from a background thread, so the looper is pumped until both
            // images have drawables.
            await(() -> image1.getDrawable() != null && image2.getDrawable() != null);
            assertEquals(View.VISIBLE, image1.getVisibility());

            // Id 4 is newer than 3: the earlier share no longer counts.
            state = SaveState.load(app);
            assertEquals(4, state.maxLimitedWpId_);
            assertFalse(state.limitedWpShareDone_);
            assertEquals(View.GONE, screen.findViewById(R.id.download1_area).getVisibility());

            // Share -> the SNS dialog -> a second later the download areas show.
            screen.findViewById(R.id.share1).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.line).performClick();
            // The download areas show one second after the share, so the paused looper is advanced
            // by that delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(SaveState.load(app).limitedWpShareDone_);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.download2_area).getVisibility());

            // Opened again with the same ids, the share still counts.
            ShareWpActivity again = Robolectric.buildActivity(ShareWpActivity.class).setup().get();
            View download1 = again.findViewById(R.id.download1_area);
            // The reopened screen learns from the server that no id is newer than 4, so it keeps
            // the share flag and shows the downloads after loading.
            await(() -> download1.getVisibility() == View.VISIBLE);
            assertTrue(SaveState.load(app).limitedWpShareDone_);

            // Each download area asks DownloadManager for its own wallpaper.
            DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
            ShadowDownloadManager downloads = shadowOf(manager);
            download1.performClick();
            again.findViewById(R.id.download2_area).performClick();
            assertEquals(2, downloads.getRequestCount());
            assertRequest(downloads, "images/3_sakura.png", "/Download/KanaheiTrafficApp/sakura.png");
            assertRequest(downloads, "images/4_yuki.png", "/Download/KanaheiTrafficApp/yuki.png");

            // The completion broadcast reaches the screen's receiver only after the looper is
            // idled on the next line.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(done.isShowing());
            assertEquals(app.getString(R.string.dl_completed), shadowOf(done).getMessage().toString());
        } finally {
            // Runs even when an assertion fails, so the child JVM never outlives the test and
            // holds the port.
            server.destroy();
            server.waitFor();
        }
    }

    /**
     * Asserts that exactly one of the recorded downloads fetched the given image into the given
     * path ending, and fails if none did.
     */
    private static void assertRequest(ShadowDownloadManager downloads, String image, String destination) {
        // Ids from 0 through the request count inclusive cover both 0-based and 1-based numbering;
        // ids with no request give null and are skipped.
        for (long id = 0; id <= downloads.getRequestCount(); id++) {
            DownloadManager.Request request = downloads.getRequest(id);
            // Matches on the image's full URL under the server's base path, so each image's
            // request is found whatever order the clicks produced.
            if (request != null && shadowOf(request).getUri().toString().equals("https://www.traffic-wallpaper.example/3/" + image)) {
                assertTrue(shadowOf(request).getDestination().getPath().endsWith(destination));
                return;
            }
        }
        throw new AssertionError("no request for " + image);
    }

    @Test
    public void failedListLeavesTheScreenUsable() {
        // No stand-in runs: Network.get fails and the fail callback prints the error.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on so each printed line reaches the buffer at once, which the await below
        // polls.
        System.setOut(new PrintStream(printed, true));
        ActivityController<ShareWpActivity> controller;
        ShareWpActivity screen;
        try {
            controller = Robolectric.buildActivity(ShareWpActivity.class).setup();
            screen = controller.get();
            await(() -> printed.toString().contains("Connection refused"));
        } finally {
            // Restored in finally so later tests print normally even if the wait times out.
            System.setOut(out);
        }
        // After the failure no loading dialog is left open, and the image and download areas stay
        // hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, screen.findViewById(R.id.image1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.download1_area).getVisibility());

        screen.findViewById(R.id.share2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
        // Closed, it listens for downloads no more, however often it was resumed.
        controller.pause().resume().pause().stop().destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    /** Runs the main looper until done holds, waiting for posts from other threads; 30 s at most. */
    static void await(BooleanSupplier done) {
        // The paused looper shadow is needed for poll, which the plain shadowOf view does not
        // give.
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Run everything already due before testing the condition, so a condition met at once
            // returns without waiting.
            main.idle();
            if (done.getAsBoolean()) {
                return;
            }
            // Fails the test after 30 seconds instead of hanging it.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Blocks up to 200 ms for a message posted from another thread, so the loop does not
            // spin while network work runs.
            main.poll(200);
        }
    }

    /** The stand-in on port 443, as the surefire properties place it; returns once it listens. */
    private static Process startStandIn() throws Exception {
        String dir = System.getProperty("wallpaper.api.dir");
        // Uses the same java binary that runs the tests, and falls back to the one under java.home
        // when the process command is unknown.
        String java = ProcessHandle.current().info().command().orElse(System.getProperty("java.home") + "/bin/java");
        Process server = new ProcessBuilder(java, dir + "/WallpaperApiServer.java",
                System.getProperty("wallpaper.api.keystore"), "changeit", "443", dir + "/wallpapers")
                .redirectErrorStream(true).start();
        BufferedReader lines = new BufferedReader(new InputStreamReader(server.getInputStream()));
        StringBuilder seen = new StringBuilder();
        // Reads lines until the ready line appears; if the process exits first, the stream ends
        // and the loop falls through.
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            if (line.startsWith("wallpaper API stand-in on port")) {
                return server;
            }
            // Every earlier line is kept so that a failed start reports what the server printed.
            seen.append(line).append('\n');
        }
        server.destroy();
        throw new AssertionError("the stand-in did not start:\n" + seen);
    }
}

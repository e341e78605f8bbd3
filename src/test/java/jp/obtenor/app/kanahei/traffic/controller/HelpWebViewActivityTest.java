/*
 * Robolectric tests of the help screen, opened from OtherActivity through the shared openFromTop
 * and started helpers. The test drives the WebView through Robolectric's ShadowWebView and the
 * screen's own WebViewClient: it pushes history and calls onPageFinished by hand to check the back
 * and forward arrows, sends requests to shouldOverrideUrlLoading, and runs the contact link twice
 * through the contact helper, which checks the ContactDialog and the mailto intent it produces.
 * The controller is destroyed at the end.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLDecoder;
import java.util.Map;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.controller.dialog.ContactDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpWebViewActivityTest {

    /**
     * A main-frame GET with a gesture for the given URL; its headers are null.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    private static void assertArrow(View arrow, boolean enabled) {
        // Enabled arrows are fully opaque and disabled ones at half alpha; the delta of 0 demands
        // those exact values.
        assertEquals(enabled, arrow.isEnabled());
        assertEquals(enabled ? 1.0f : 0.5f, arrow.getAlpha(), 0f);
    }

    /** Taps the contact link, types text, OK: returns the decoded mail body. */
    private static String contact(HelpWebViewActivity help, WebViewClient client, String text) throws Exception {
        // True means the screen handles the custom scheme itself instead of loading it.
        assertTrue(client.shouldOverrideUrlLoading(help.webView, request("kh-apps-traffic://contact")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ContactDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.text)).setText(text);
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        // The mail intent must carry ACTION_SENDTO, the subject extra and a mailto URI whose body
        // follows the prefix below.
        Intent mail = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(help.getString(R.string.contact_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String prefix = "mailto:support@help-desk.example?body=";
        assertTrue(mail.getDataString().startsWith(prefix));
        String body = mail.getDataString().substring(prefix.length());
        // URLDecoder turns '+' into a space, so a raw '+' would not decode back to what was typed;
        // spaces and the typed '+' must both be percent-encoded.
        assertFalse(body.contains("+"));
        return URLDecoder.decode(body, "UTF-8");
    }

    @Test
    public void helpPageArrowsAndContactMail() throws Exception {
        ActivityController<OtherActivity> controller = OtherActivityTest.openFromTop();
        OtherActivity other = controller.get();
        other.findViewById(R.id.help).performClick();
        Intent intent = OtherActivityTest.started(other, HelpWebViewActivity.class);
        HelpWebViewActivity help = Robolectric.buildActivity(HelpWebViewActivity.class, intent).setup().get();
        WebView webView = help.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();
        // The screen loads this page when it starts.
        assertEquals("https://www.traffic-wallpaper.example/help/ja/", shadow.getLastLoadedUrl());
        View back = help.findViewById(R.id.back);
        View forward = help.findViewById(R.id.forward);
        // No history yet, so both arrows start disabled.
        assertArrow(back, false);
        assertArrow(forward, false);

        // Two pages in the history: back only; after going back: forward only.
        shadow.pushEntryToHistory("https://www.traffic-wallpaper.example/help/ja/");
        shadow.pushEntryToHistory("https://www.traffic-wallpaper.example/help/ja/2");
        // The shadow loads no pages, so onPageFinished is called by hand; that is where the screen
        // refreshes its arrows.
        client.onPageFinished(webView, webView.getUrl());
        assertArrow(back, true);
        assertArrow(forward, false);
        back.performClick();
        // goBack moves the shadow's history index, so the next refresh enables forward and
        // disables back.
        assertEquals(1, shadow.getGoBackInvocations());
        client.onPageFinished(webView, webView.getUrl());
        assertArrow(back, false);
        assertArrow(forward, true);
        forward.performClick();
        assertEquals(1, shadow.getGoForwardInvocations());
        help.findViewById(R.id.reload).performClick();
        assertEquals(1, shadow.getReloadInvocations());

        // Other links stay in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://www.traffic-wallpaper.example/help/ja/3")));
        assertEquals("https://www.traffic-wallpaper.example/help/ja/3", shadow.getLastLoadedUrl());

        // A mail app takes mailto links; with no app for the intent, startActivity throws.
        ComponentName mailer = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(help.getPackageManager()).addActivityIfNotPresent(mailer);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(help.getPackageManager()).addIntentFilterForActivity(mailer, mailto);
        // With checks on, the mail app registered above is what lets the contact step's
        // startActivity succeed.
        shadowOf(help.getApplication()).checkActivities(true);
        // The block the screen appends after the typed text; the version value is not compared,
        // hence startsWith.
        String info = "\n\n\n" + help.getString(R.string.contact_warnning) + "\n\nDevice: " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + "\nAppName: " + help.getString(R.string.app_name) + "\nAppVersion: ";
        String body = contact(help, client, "a b+c");
        assertTrue(body, body.startsWith("a b+c" + info));
        // Empty input: the body begins straight with the appended block.
        body = contact(help, client, "");
        assertTrue(body, body.startsWith(info));
        controller.destroy();
    }
}

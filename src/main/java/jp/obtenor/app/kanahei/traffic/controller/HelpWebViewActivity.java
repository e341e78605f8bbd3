/*
 * Shows the localized help pages in a WebView with back, forward and reload buttons, and turns one
 * custom link into a support e-mail draft. onCreate wires the views and a WebViewClient, then
 * loads the help URL that matches the app's language code. The client keeps every navigation
 * inside this WebView and shows the base activity's loading dialog from page start to page finish.
 * After each load it refreshes the navigation buttons through updateViews.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.net.URLEncoder;

import jp.obtenor.app.kanahei.traffic.Define;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.controller.dialog.ContactDialog;

public class HelpWebViewActivity extends BaseActivity {

    WebView webView;
    ImageView back;
    ImageView forward;
    ImageView reload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help_webview);

        webView = findViewById(R.id.webview);
        back = findViewById(R.id.back);
        forward = findViewById(R.id.forward);
        reload = findViewById(R.id.reload);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Only this exact custom-scheme URL is intercepted. It opens a dialog, and the
                // text confirmed there becomes the body of a mail draft with device and app
                // details appended.
                if ("kh-apps-traffic://contact".equals(url)) {
                    new ContactDialog(HelpWebViewActivity.this, new ContactDialog.ClickDialogListener() {
                        @Override
                        public void onOk(String text) {
                            // Stays 0 when the package lookup throws, so the mail is still sent
                            // with a version of 0.
                            int versionCode = 0;
                            try {
                                versionCode = HelpWebViewActivity.this.getPackageManager().getPackageInfo(HelpWebViewActivity.this.getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
                            } catch (Exception e) {
                            }

                            Intent intent = new Intent();
                            String message = text;
                            message += "\n\n\n" + getString(R.string.contact_warnning) + "\n\n" + "Device: " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE + "\nAppName: " + getString(R.string.app_name) + "\nAppVersion: " + versionCode;
                            intent.setAction(Intent.ACTION_SENDTO);
                            try {
                                // URLEncoder turns spaces into '+', which a mailto body would show
                                // literally, so each '+' is rewritten to %20: "a b" becomes
                                // "a%20b". If encoding throws, the unencoded text is used.
                                message = URLEncoder.encode(message, "UTF-8").replaceAll("\\+", "\\%20");
                            } catch (Exception e) {
                            }
                            intent.setData(Uri.parse("mailto:support@help-desk.example?body=" + message));
                            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.contact_mail_subject));

                            startActivity(intent);
                        }
                    }).show();
                }
                else {
                    view.loadUrl(url);
                }
                // Returning true for every URL stops the WebView from navigating by itself; links
                // other than the contact one are loaded again here through loadUrl.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                HelpWebViewActivity.this.showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                HelpWebViewActivity.this.hideLoadingDialog();

                // Runs after each load so the arrows reflect the new history.
                updateViews();
            }
        });

        back.setOnClickListener(v -> {
            webView.goBack();
        });
        forward.setOnClickListener(v -> {
            webView.goForward();
        });
        reload.setOnClickListener(v -> {
            webView.reload();
        });

        // Called before the first load, while history is empty, so both arrows start disabled at
        // half opacity.
        updateViews();

        // Picks the first HELP_URLS entry whose lang equals the lang_code string resource. If none
        // matches, get() throws NoSuchElementException and onCreate fails.
        String url = Define.HELP_URLS.stream().filter(it -> getResources().getString(R.string.lang_code).equals(it.lang)).findFirst().get().url;
        webView.loadUrl(url);
    }

    private void updateViews() {
        back.setEnabled(webView.canGoBack());
        // The button is drawn at 0.5 alpha when there is no page to go back to, and at full
        // opacity otherwise.
        back.setAlpha(webView.canGoBack() ? 1.0f : 0.5f);

        forward.setEnabled(webView.canGoForward());
        forward.setAlpha(webView.canGoForward() ? 1.0f : 0.5f);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // finish is called explicitly so the custom slide-out transition can be applied right
        // after it.
        finish();
        overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
    }
}

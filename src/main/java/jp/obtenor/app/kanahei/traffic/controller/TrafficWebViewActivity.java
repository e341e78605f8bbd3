/*
 * Shows a web page in an in-app WebView and lets the user adjust a stored monthly byte count. The
 * URL comes from the KEY_URL intent extra, and the same URL can also be handed to an outside
 * viewer. SaveState is loaded once in onCreate and kept in a field. Each plus or minus tap changes
 * that object, saves it at once, then calls updateViews. updateViews also runs after every
 * finished page load, so the back and forward buttons follow the WebView's history.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

public class TrafficWebViewActivity extends BaseActivity {

    public static String KEY_URL = "KEY_URL";

    private WebView webView;
    private ImageView back;
    private ImageView forward;
    private ImageView reload;

    private SaveState saveState;
    private TextView usageLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_webview);

        webView = findViewById(R.id.webview);
        back = findViewById(R.id.back);
        forward = findViewById(R.id.forward);
        reload = findViewById(R.id.reload);

        saveState = SaveState.load(this);
        usageLabel = findViewById(R.id.gb);

        // The page-start and page-finish callbacks pair the loading dialog's show and hide.
        // Refreshing the views on finish matters because canGoBack and canGoForward only change
        // once a navigation completes.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadingDialog();
                updateViews();
            }
        });

        // 100MB steps
        findViewById(R.id.minus).setOnClickListener(v -> {
            // 104857600 is 100 × 1024 × 1024 bytes. The max keeps the count from going negative:
            // 50MB minus 100MB stores 0.
            saveState.trafficState_.monthlyBytes_ = Math.max(0L, saveState.trafficState_.monthlyBytes_ -
                    104857600L);
            SaveState.save(TrafficWebViewActivity.this, saveState);
            updateViews();
        });

        // 100MB steps, capped at 20GB
        findViewById(R.id.plus).setOnClickListener(v -> {
            // 21474836480 is 20 × 1024³ bytes, so min caps the count at 20GB. For example, 19.95GB
            // plus 100MB is stored as exactly 20GB.
            saveState.trafficState_.monthlyBytes_ = Math.min(21474836480L, saveState
                    .trafficState_.monthlyBytes_
                    +
                    104857600L);
            SaveState.save(TrafficWebViewActivity.this, saveState);
            updateViews();
        });

        findViewById(R.id.transit_web).setOnClickListener(v -> {
            final Uri uri = Uri.parse(getIntent().getStringExtra(KEY_URL));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        back.setOnClickListener(v -> webView.goBack());
        forward.setOnClickListener(v -> webView.goForward());
        reload.setOnClickListener(v -> webView.reload());

        // Run once before loading so the label shows the saved value and the buttons start dimmed
        // while there is no history yet.
        updateViews();
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    private void updateViews() {
        back.setEnabled(webView.canGoBack());
        back.setAlpha(webView.canGoBack() ? 1.0f : 0.5f);
        forward.setEnabled(webView.canGoForward());
        forward.setAlpha(!webView.canGoForward() ? 0.5f : 1.0f);
        // Bytes are divided by 1024³ as a double and shown with one decimal. For example,
        // 1610612736 bytes gives "1.5GB".
        usageLabel.setText(String.format("%.01fGB",
                saveState.trafficState_.monthlyBytes_ / (1024 * 1024 * 1024.0)));
    }

    @Override
    public void onBackPressed() {
        // The screen is closed with the horizontal exit animation pair.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
    }
}

/*
 * Screen for two limited-time wallpapers, where downloading is locked until the user shares.
 * onCreate hides everything, shows a loading dialog and fetches wallpaper JSON in the background.
 * On success it parses the JSON with Gson, shows the two thumbnails and compares the highest
 * wallpaper id with the stored one. A newer id clears the saved share flag, so each new pair must
 * be shared again. Sharing, through the share dialog callback or onActivityResult, sets the flag
 * and reveals the download buttons. A download is queued with DownloadManager, and the completion
 * broadcast closes the loading dialog.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.model.Network;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

import org.jdeferred.android.AndroidDeferredManager;

/**
 * 期間限定壁紙のシェア・ダウンロード画面
 */
public class ShareWpActivity extends BaseActivity {
    private String screenName = "pv_share_wp";
    private WallpaperApiModel mApiModel;
    private SaveState saveState = null;
    /**
     * Kept so the anonymous Runnable and the deferred callbacks can reach the activity as a
     * Context.
     */
    private Context ctx = this;

    /**
     * Index 0 and 1 of these arrays pair with mApiModel.data[0] and data[1].
     */
    private ImageView[] images = new ImageView[2];
    private FrameLayout downloadAreas[] = new FrameLayout[2];
    private View shareImages[] = new View[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_wp);

        // 読み込み
        saveState = SaveState.load(this);

        images[0] = findViewById(R.id.image1);
        images[1] = findViewById(R.id.image2);
        downloadAreas[0] = findViewById(R.id.download1_area);
        downloadAreas[1] = findViewById(R.id.download2_area);

        shareImages[0] = findViewById(R.id.share1);
        shareImages[1] = findViewById(R.id.share2);

        // Hidden in the done and the fail callbacks.
        showLoadingDialog();

        shareImages[0].setOnClickListener( v -> {
            share();
        });
        shareImages[1].setOnClickListener( v -> {
            share();
        });

        downloadAreas[0].setOnClickListener( v -> {
            download(v);
        });

        downloadAreas[1].setOnClickListener( v -> {
            download(v);
        });

        // mApiModel is still null here, so this hides the images and both download areas until the
        // fetch succeeds.
        updateButtons();

        // 戻るボタンタップ
        findViewById(R.id.back).setOnClickListener( v -> {
            finish();
        });

        // 壁紙情報を取得
        new AndroidDeferredManager()
                .when(() -> Network.get("https://www.traffic-wallpaper.example/3/api/wallpapers"))
                .fail( ex -> {
                    // On failure mApiModel stays null, so the images and download areas stay
                    // hidden.
                    System.out.println(ex.getMessage());
                    hideLoadingDialog();
                })
                .done(result -> {
                    // Assumes the response has at least two entries in data; indexes 0 and 1 are
                    // read below.
                    mApiModel = new Gson().fromJson(result, WallpaperApiModel.class);

                    // メインスレッド
                    ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
                    ImageLoader.getInstance().displayImage(mApiModel.data[0].thumbnail, images[0]);
                    ImageLoader.getInstance().displayImage(mApiModel.data[1].thumbnail, images[1]);

                    // Example: ids 7 and 9 against a stored 8 give maxId 9 > 8, so the flag resets
                    // and 9 is stored; if the stored value is 9, nothing changes.
                    int maxId = Math.max(mApiModel.data[0].id, mApiModel.data[1].id);

                    if (maxId > saveState.maxLimitedWpId_) {

                        // 新しい壁紙なのでシェア状態をリセット
                        saveState.limitedWpShareDone_ = false;

                        // 期間限定壁紙（最大）IDを記録
                        saveState.maxLimitedWpId_ = maxId;
                        SaveState.save(ctx, saveState);
                    }

                    // mApiModel is now set, so the images show, and the download areas show only
                    // if the share flag survived the check above.
                    updateButtons();

                    // 通信終了
                    hideLoadingDialog();

                });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes; the extra calls add the horizontal exit animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 画面遷移イベント
        Util.trackPageView(this, screenName);

        // ダウンロード完了 broadcastを受け取ったらダイアログ
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered on every resume (the system keeps one registration) and released at
        // destroy, so a download that ends while the screen is paused still shows the dialog.
        // Any download-complete broadcast shows the dialog, not only this screen's downloads.
        registerReceiver(downloadReceiver,intentFilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume; a repeated register of the same receiver keeps
        // one registration.
        unregisterReceiver(downloadReceiver);
    }

    // シェア
    private void share() {

        // イベント
        Util.trackEvent(this, "share_push_download", "yet", null);

        // The callback runs when the share dialog reports success; the flag is then set after a
        // one-second delay.
        showSnsShareDialog(R.string.share_check_description, false, () -> {
            // 成功時
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 1秒後にシェア完了として記録
                    saveState.limitedWpShareDone_ = true;
                    // Saved before updateButtons, so the revealed download buttons match the
                    // stored state.
                    SaveState.save(ctx, saveState);
                    updateButtons();
                }
            }, 1000);

        });

    }

    // ボタン出し分け
    private void updateButtons() {

        // A null model means the fetch has not succeeded, so no image or button can be used.
        if (mApiModel == null) {
            // 通信前は両方非表示
            images[0].setVisibility(View.GONE);
            images[1].setVisibility(View.GONE);
            downloadAreas[0].setVisibility(View.GONE);
            downloadAreas[1].setVisibility(View.GONE);
        }
        else {
            // 通信後は画像を表示し、シェア済みならダウンロードも表示
            images[0].setVisibility(View.VISIBLE);
            images[1].setVisibility(View.VISIBLE);
            // Download areas depend only on the share flag; the share buttons are never hidden
            // here.
            downloadAreas[0].setVisibility(saveState.limitedWpShareDone_ ? View.VISIBLE : View.GONE);
            downloadAreas[1].setVisibility(saveState.limitedWpShareDone_ ? View.VISIBLE : View.GONE);
        }
    }

    // 端末にダウンロード
    void download(View v) {

        // The dialog opened here is closed by downloadReceiver when a download-complete broadcast
        // arrives.
        showLoadingDialog();

        // イベント
        Util.trackEvent(this, "share_push_download", "download", null);

        if (mApiModel == null) return;

        String uri = null;
        String title = null;

        // The tapped area's id selects which wallpaper's full image and title are used.
        if (v.getId() == R.id.download1_area) {
            uri = mApiModel.data[0].image;
            title = mApiModel.data[0].title;
        }
        else if (v.getId() == R.id.download2_area) {
            uri = mApiModel.data[1].image;
            title = mApiModel.data[1].title;
        }

        // DownloadManagerでダウンロード
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri));
        // Allowed over Wi-Fi or mobile data but not while roaming; the system shows a notification
        // when it finishes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(getResources().getString(R.string.dl_completed));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved under the public Downloads folder in a KanaheiTrafficApp subfolder, named from the
        // wallpaper title plus ".png".
        request.setDestinationInExternalPublicDir(new File(Environment.DIRECTORY_DOWNLOADS).toString(), "KanaheiTrafficApp/" + title + ".png");
        request.setVisibleInDownloadsUi(true);
        manager.enqueue(request);

    }

    // ダウンロード完了を受け取るレシーバー
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches any action containing DOWNLOAD_COMPLETE, then shows a confirm dialog and
            // closes the loading dialog.
            if (intent.getAction().indexOf("DOWNLOAD_COMPLETE") != -1) {
                new AlertDialog.Builder(ShareWpActivity.this)
                    .setTitle(getResources().getString(R.string.common_confirm))
                    .setMessage(getResources().getString(R.string.dl_completed))
                    .setPositiveButton(getResources().getString(R.string.common_close), null)
                    .create().show();

                hideLoadingDialog();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // シェアボタンで遷移した画面から戻ってきた
        if (requestCode == REQUEST_SNS_SHARE) {
            // 制限つき壁紙
            saveState.limitedWpShareDone_ = true;
            // Returning from the share screen counts as sharing; the flag is saved and the buttons
            // are updated.
            SaveState.save(this, saveState);
            updateButtons();
        }
    }

}

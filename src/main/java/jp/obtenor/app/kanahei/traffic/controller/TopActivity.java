/*
 * Launch screen: onCreate asks for missing runtime permissions, requests a banner and, after 1.5
 * seconds, fades out the splash and calls onSplashFinished. That method reloads saved state and
 * logs notification launches. If the tutorial is not done it opens the tutorial and stops there.
 * Otherwise it shows a random photo, wires the menu buttons, may prompt for a review, updates the
 * present badge and opens usage-access settings when that access is missing. Menu choices open
 * other screens, and the recommend choice shows an interstitial ad instead.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.controller.dialog.ReviewDialog;
import jp.obtenor.app.kanahei.traffic.controller.dialog.UnlockedDialog;
import jp.obtenor.app.kanahei.traffic.model.Album;
import jp.obtenor.app.kanahei.traffic.model.SaveState;
import jp.obtenor.app.kanahei.traffic.traits.HasAdView;
import jp.obtenor.app.kanahei.traffic.traits.HasInterstitial;

public class TopActivity extends Activity implements HasAdView.AdsListener, HasInterstitial.AdsListener {

    // 保存用の情報群
    private SaveState saveState = null;
    /**
     * Used inside the delayed Runnable, where this would refer to the Runnable.
     */
    private Context ctx = this;
    /**
     * Intent extra keys, read in onSplashFinished for launch analytics.
     */
    public static final String FROM_NOTIFY_NO = "FROM_NOTIFY_NO";
    public static final String FROM_STAY_NOTIFICATION = "FROM_STAY_NOTIFICATION";

    private LinearLayout layoutAd;

    /**
     * Request codes passed to startActivityForResult; REQUEST_PERMISSIONS is also used for the
     * runtime permission request.
     */
    private final static int REQUEST_NORMAL = 0;
    private final static int REQUEST_NEED_INTERSTITIAL = 1;
    private static final int REQUEST_PERMISSIONS = 1;

    /**
     * On Android 13+ this asks for READ_MEDIA_IMAGES and POST_NOTIFICATIONS. Below that it asks
     * for WRITE_EXTERNAL_STORAGE, and the second entry is null, which checkPermissions skips.
     */
    private String[] permissions = new String[]{
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
            Manifest.permission.READ_MEDIA_IMAGES :
            Manifest.permission.WRITE_EXTERNAL_STORAGE, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
            Manifest.permission.POST_NOTIFICATIONS : null};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_top);

        // 読み込み
        saveState = SaveState.load(this);

        layoutAd = findViewById(R.id.ad_layout);

        // Runs before the splash delay, so the permission dialog can appear while the splash is
        // still showing.
        checkPermissions();




        // ローディングアニメーション処理
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // アニメーション
                final AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                // A 200 ms fade from opaque to transparent; the splash view is then set to GONE.
                animation.setDuration(200);
                FrameLayout splashLayout = findViewById(R.id.splash);
                splashLayout.startAnimation(animation);
                splashLayout.setVisibility(View.GONE);
                // 初期化処理
                onSplashFinished();
            }
        }, 1500);


        // The banner is requested at once, not after the splash, and lands in layoutAd through
        // onSuccess.
        createBanner();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array (for example, when the request is interrupted) is ignored.
        if (grantResults.length <= 0) return;

        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // Only the first result is checked; it belongs to the first permission that was
                // still missing when the request was made.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this, getString(R.string.unable_to_launch_app), Toast.LENGTH_LONG).show();
                    finish();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Reloads state, because other screens may have saved changes since onCreate.
     */
    private void onSplashFinished() {
        // 読み込み
        saveState = SaveState.load(this);

        // インテント処理
        if (getIntent().hasExtra(FROM_NOTIFY_NO)) {
            // The notification number is logged as text; a missing int gives "-1".
            Util.trackEvent(this, "launch_from_notification", String.valueOf(getIntent().getIntExtra(FROM_NOTIFY_NO, -1)), null);
        }
        if (getIntent().hasExtra(FROM_STAY_NOTIFICATION)) {
            Util.trackEvent(this, "launch_from_stay_notification", null, null);
        }

        if (!saveState.tutorialDone_) {
            // チュートリアルのActivityを表示
            startActivityForResult(new Intent(this, Tutorial1Activity.class), REQUEST_NORMAL);
            overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);

            // 特殊処理 チュートリアル未完了で写真データが既にある場合は11〜16番を解除済みにする
            if (!saveState.photoStates_.isEmpty()) {
                // Marks indices 11 through 16 (six photos) as unlocked now; this needs
                // photoStates_ to hold at least 17 entries.
                for (int i=11; i<17; ++i) {
                    saveState.photoStates_.get(i).unlockTime_ = System.currentTimeMillis();
                }
                SaveState.save(this, saveState);
            }

            // Returns early, so the menu listeners, review prompt and badge are not set up until a
            // later launch.
            return;
        }


        // ランダムな画像を表示して動かす
        final ImageView image = findViewById(R.id.image);
        int[] candidate = new int[] {3,4,5};
        // Math.random() * 3 is floored to 0, 1 or 2; for example 0.7 gives 2.1, then 2, which
        // picks album 5.
        int r = (int) (Math.random() * candidate.length);
        int album_id = candidate[r];

        Util.setImageAndStartAnimation(image, Album.photos[album_id].photoResource);

        // 表示回数イベント
        Util.trackEvent(this, "top_push_menu", null, null);


        // 画面遷移
        findViewById(R.id.start).setOnClickListener( v -> {
            // Start, image and title all lead to the same check screen.
            gotoCheck();
        });
        findViewById(R.id.image).setOnClickListener( v -> {
            gotoCheck();
        });
        findViewById(R.id.title).setOnClickListener( v -> {
            gotoCheck();
        });


        findViewById(R.id.to_capacity).setOnClickListener( v -> {
            gotoCapacity();
        });
        findViewById(R.id.to_present).setOnClickListener( v -> {
            gotoPresent();
        });
        findViewById(R.id.to_apps).setOnClickListener( v -> {
            gotoRecommend();
        });
        findViewById(R.id.to_other).setOnClickListener( v -> {
            gotoOther();
        });


        // 1.5秒後にレビュー促す
        checkReview();

        // Run after checkReview; its save, if any, has already happened by this point.
        updateBadge();

        // 使用アプリリスト取得にあたって権限がついてるかチェック
        if (!checkUsageStatsPermission()) {
            // 詳細設定画面へ遷移
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }



    }

    private void gotoCheck() {
        // 表示回数イベント
        Util.trackEvent(this, "top_push_menu", null, null);

        // Results come back with REQUEST_PERMISSIONS, which onActivityResult in this class does not
        // read.
        startActivityForResult(new Intent(this, CheckActivity.class), REQUEST_PERMISSIONS);
        // Slide-in animation for the next screen; the other menu methods use the same pair.
        overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);
    }

    // 自分の容量状況へ
    private void gotoCapacity() {
        Util.trackEvent(this, "capacity", null, null);
        startActivityForResult(new Intent(this, CapacityActivity.class), REQUEST_PERMISSIONS);
        overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);

    }

    // プレゼント（解除写真一覧）へ
    private void gotoPresent() {
        Util.trackEvent(this, "present", null, null);
        startActivityForResult(new Intent(this, PresentActivity.class), REQUEST_PERMISSIONS);
        overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);
    }

    // おすすめアプリを開く→インタースティシャルを表示
    private void gotoRecommend() {
        Util.trackEvent(this, "recommend", null, null);
        // No screen is opened here; this path only shows the interstitial.
        showInterstitial();

    }

    // その他へ
    private void gotoOther() {
        Util.trackEvent(this, "other", null, null);
        startActivityForResult(new Intent(this, OtherActivity.class), REQUEST_PERMISSIONS);
        overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);
    }

    // インタースティシャル広告を表示
    private void showInterstitial() {
        HasInterstitial hasInterstitial = new HasInterstitial();
        hasInterstitial.setListener(this);
        hasInterstitial.showInterstitial(this);
    }


    @Override
    public void onSuccess(AdView adview) {
        // Adds the loaded banner under the ad area.
        layoutAd.addView(adview);
    }


    private void updateBadge() {

        // 未表示がなければ隠す
        List<?> list = saveState.photoStates_.stream().filter(p -> p.unlockTime_ >= 0 && !p.shown_).collect(Collectors.toList());

        // INVISIBLE keeps the badge's layout space, so the menu does not shift when it hides.
        int visibility = list.isEmpty() ? View.INVISIBLE : View.VISIBLE;
        findViewById(R.id.badge_present).setVisibility(visibility);

    }

    // 起動3回ごとにレビューをお願いする
    private void checkReview() {
        // Prompts when launchCount_ is a multiple of 3 (0, 3, 6, …) until reviewDone_ is set;
        // "later" leaves the flag unset, so the prompt returns.
        if (!saveState.reviewDone_ && saveState.launchCount_ % 3 == 0) {

            Util.trackEvent(this, "notice_review_show", null, null);

            // The three callbacks are, in order: write a review, later, and never ask again.
            new ReviewDialog(this, true, () -> {
                Util.trackEvent(this, "notice_review_push", "review", null);
                // レビューを書く（Android）
                // URLから飛ぶ
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=jp.obtenor.app.kanahei.traffic")), REQUEST_NORMAL);

                // 評価済み
                saveState.reviewDone_ = true;

                // 評価済解除
                if (Util.tryUnlockPhoto(saveState.photoStates_, 0)) {
                    // 評価済の解除発動
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Shown one second after the store page opens; its button opens the
                            // present list.
                            new UnlockedDialog(ctx, 0, () -> {
                                startActivityForResult(new Intent(ctx, PresentActivity.class), REQUEST_PERMISSIONS);
                            }).show();
                        }
                    }, 1000);
                }

                // Saves reviewDone_ and any unlock right away, before the delayed dialog runs.
                SaveState.save(this, saveState);
            }, () -> {
                Util.trackEvent(this, "notice_review_push", "later", null);
            }, () -> {
                Util.trackEvent(this, "notice_review_push", "noshow", null);
                // もう聞かない
                saveState.reviewDone_ = true;
                // Declining for good stores the same flag as reviewing, so the prompt stops for
                // both.
                SaveState.save(this, saveState);
            }).show();

        }

    }

    // 広告作成
    private void createBanner() {
        HasAdView hasAdView = new HasAdView();
        hasAdView.setListener(this);
        hasAdView.createBannerAd(this);
    }


    // アプリごとの利用状況を取得する権限があるかどうか
    private boolean checkUsageStatsPermission() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        int mode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ uses unsafeCheckOpNoThrow, and older versions use checkOpNoThrow; both
            // return a mode without throwing.
            mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getApplication().getPackageName());
        } else {
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getApplication().getPackageName());
        }

        // Only MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED sends the user to usage-access
        // settings.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    // 権限をチェックする
    private void checkPermissions() {
        List<String> permission_list = new ArrayList<>();
        for (String permission : permissions) {
            // Skips null entries and permissions already granted, so only missing ones are
            // requested.
            if (permission != null && ContextCompat.checkSelfPermission(TopActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                permission_list.add(permission);
            }
        }

        if (permission_list.size() > 0) {
            // No request is made when the list is empty, so onRequestPermissionsResult is not
            // called in that case.
            ActivityCompat.requestPermissions(this, permission_list.toArray(new String[permission_list.size()]), REQUEST_PERMISSIONS);
        }
    }


}

/*
 * Shows this month's data usage against the monthly limit, with the used amount in MB and GB, the
 * remaining GB and the days left until the next billing day. A row of images steps forward in
 * proportion to usage. onCreate wires the buttons, the banner ad and a first-launch coach tour.
 * Each onResume refreshes the traffic figures on a worker thread, saves them and updates the stay
 * notification, then redraws on the main thread and restarts the image animation through
 * animationHandler. updateViews reads the state back from storage rather than from the worker's
 * object.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;

import jp.obtenor.app.kanahei.traffic.App;
import jp.obtenor.app.kanahei.traffic.Define;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.controller.dialog.MenuDialog;
import jp.obtenor.app.kanahei.traffic.controller.dialog.NotifyDialog;
import jp.obtenor.app.kanahei.traffic.model.AnimationInfo;
import jp.obtenor.app.kanahei.traffic.model.SaveState;
import jp.obtenor.app.kanahei.traffic.model.SaveTypeState;
import jp.obtenor.app.kanahei.traffic.traits.HasAdView;
import jp.obtenor.app.kanahei.traffic.traits.HasInterstitial;

public class CheckActivity extends BaseActivity
        implements HasAdView.AdsListener, HasInterstitial.AdsListener {
    // アニメーション情報
    static private AnimationInfo[] ANIMATION_INFOS = new AnimationInfo[]{
            new AnimationInfo(R.drawable.traffic_hotcake01, R.drawable.traffic_usagi01, R.drawable.traffic_pisuke_a, 40, 220),
            new AnimationInfo(R.drawable.traffic_hotcake02, R.drawable.traffic_usagi01, R.drawable.traffic_pisuke_a, 40, 200),
            new AnimationInfo(R.drawable.traffic_hotcake03, R.drawable.traffic_usagi01, R.drawable.traffic_pisuke_a, 40, 180),
            new AnimationInfo(R.drawable.traffic_hotcake04, R.drawable.traffic_usagi02, R.drawable.traffic_pisuke_a, 40, 160),
            new AnimationInfo(R.drawable.traffic_hotcake05, R.drawable.traffic_usagi02, R.drawable.traffic_pisuke_b, 40, 144),
            new AnimationInfo(R.drawable.traffic_hotcake06, R.drawable.traffic_usagi03, R.drawable.traffic_pisuke_b, 40, 124),
            new AnimationInfo(R.drawable.traffic_hotcake07, R.drawable.traffic_usagi03, R.drawable.traffic_pisuke_b, 40, 104),
            new AnimationInfo(R.drawable.traffic_hotcake08, R.drawable.traffic_usagi04, R.drawable.traffic_pisuke_c, 40, 90),
            new AnimationInfo(R.drawable.traffic_hotcake09, R.drawable.traffic_usagi04, R.drawable.traffic_pisuke_c, 40, 70),
            new AnimationInfo(R.drawable.traffic_hotcake10, R.drawable.traffic_usagi05, R.drawable.traffic_pisuke_c, 40, 50),
            new AnimationInfo(R.drawable.traffic_hotcake11, R.drawable.traffic_usagi05, R.drawable.traffic_pisuke_d, 15, 58),
            new AnimationInfo(R.drawable.traffic_hotcake12, R.drawable.traffic_usagi06, R.drawable.traffic_pisuke_d, 15, 38),
            new AnimationInfo(R.drawable.traffic_hotcake13, R.drawable.traffic_usagi06, R.drawable.traffic_pisuke_d, 15, 18),
            new AnimationInfo(R.drawable.traffic_hotcake13, R.drawable.traffic_usagi07, R.drawable.traffic_pisuke_e, 0, 20),
    };

    private ImageView hotcake;
    private ImageView usagi;
    private ImageView pisuke;
    private TextView mbText;
    private TextView gbText;
    private TextView stitch;
    private LinearLayout layoutAd;
    private TextView enableTypeText;
    /**
     * Page-view name sent to analytics on every onResume.
     */
    private String screenName = "pv_check";


    // 現在アニメーションしているステップ
    private int currentAnimationStep = 0;
    // 最大アニメーションステップ
    private int maxAnimationStep = 12;
    // Runs the animation chain; a new chain drops the one before.
    private final Handler animationHandler = new Handler();

    /**
     * Only binds views and listeners here; the traffic figures are filled in later by onResume and
     * updateViews, so the text views show their layout defaults until the first refresh finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);

        hotcake = findViewById(R.id.hotcake);
        usagi = findViewById(R.id.usagi);
        pisuke = findViewById(R.id.pisuke);
        mbText = findViewById(R.id.mb);
        gbText = findViewById(R.id.gb);
        stitch = findViewById(R.id.stitch);
        layoutAd = findViewById(R.id.ad_layout);
        enableTypeText = findViewById(R.id.enable_type);

        SaveTypeState saveTypeState = SaveTypeState.load(this);

        // バナー広告作成
        createBanner();

        // Kept as a final local because the coach tour below needs it as the target of its third
        // step.
        final ImageView detail = findViewById(R.id.detail);
        detail.setOnClickListener(v -> {
            // アナリティクス
            Util.trackEvent(CheckActivity.this, "check_push_detail", "push", null);

            startActivity(new Intent(CheckActivity.this, CheckDetailActivity.class));
            overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);
        });

        final ImageView menu = findViewById(R.id.menu);
        // MenuDialog gets three callbacks in this order: share, open settings and open help.
        menu.setOnClickListener(v -> new MenuDialog(CheckActivity.this, () -> {
            // アナリティクス
            Util.trackEvent(CheckActivity.this, "check_push_share", "push", null);

            // SNSシェア
            showSnsShareDialog(R.string.share_check_description, true, () -> {
            });
        }, () -> {
            startActivity(new Intent(CheckActivity.this, SettingActivity.class));
            overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);
        }, () -> {
            startActivity(new Intent(CheckActivity.this, HelpWebViewActivity.class));
            overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);
        }).show());

        // キャラクター画像
        findViewById(R.id.area).setOnClickListener(v -> {
            // The state is reloaded at click time so the photo number matches the usage most
            // recently saved by onResume.
            SaveState saveState = SaveState.load(CheckActivity.this);
            int no = currentPhotoNo(saveState);
            // アナリティクス
            Util.trackEvent(CheckActivity.this, "check_push_chara", String.valueOf(no), null);
            startActivity(PresentActivity.createIntent(CheckActivity.this, no));
            overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);
        });

        // 特別壁紙ページ
        findViewById(R.id.get_limited_wp).setOnClickListener(v -> {
            startActivity(new Intent(CheckActivity.this, ShareWpActivity.class));
            overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);
        });

        // おすすめアプリ
        findViewById(R.id.recommend_app).setOnClickListener(v -> {
            // インタースティシャル広告
            showInterstitial();
        });

        // 戻るボタン
        findViewById(R.id.back).setOnClickListener(v -> finish());

        // 接続可否タイプ
        setEnableType();

        // チュートリアル（初回のみのチュートリアル）
        final LinearLayout tv = findViewById(R.id.tv);
        // The coach tour runs only while coachDone_ is false.
        SaveState saveState = SaveState.load(this);
        if (!saveState.coachDone_) {
            // The flag is saved before the tour is shown, so the tour is not repeated even if the
            // user leaves partway through it.
            saveState.coachDone_ = true;
            SaveState.save(this, saveState);
            // チュートリアル
            ViewTreeObserver observer = getWindow().getDecorView().getViewTreeObserver();
            // Waits for a layout pass so the target views have positions for the dialog's hole.
            // The listener is never removed and fires on every layout, so the shown flag makes the
            // tour start only once.
            ViewTreeObserver.OnGlobalLayoutListener listener =
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        private boolean shown = false;

                        public void onGlobalLayout() {
                            if (!shown) {
                                shown = true;
                                // Five steps are chained through completion callbacks: step 0 has
                                // no hole, then tv, detail and menu get circles and hotcake gets a
                                // rectangle. Each step opens only after the one before it is
                                // closed.
                                showCoachDialog(null, 0,
                                        Define.HoleType.NONE, () -> showCoachDialog(
                                                tv, 1, Define.HoleType.CIRCLE, () -> showCoachDialog(
                                                        detail, 2, Define.HoleType.CIRCLE, () -> showCoachDialog(
                                                                hotcake, 3, Define.HoleType.RECT, () -> showCoachDialog(
                                                                        menu, 4, Define.HoleType.CIRCLE, () -> {
                                                                        }
                                                                        )
                                                                )
                                                )
                                        )
                                );
                            }
                        }
                    };
            observer.addOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Builds the label from the saved connection-type switches. It runs only from onCreate, so it
     * shows the switches as they were when the screen was created.
     */
    private void setEnableType() {
        SaveTypeState saveTypeState = SaveTypeState.load(this);
        ArrayList<String> types = new ArrayList<>();
        if (saveTypeState.enableMobile) {
            types.add(getString(R.string.enable_mobile));
        }
        if (saveTypeState.enableWifi) {
            types.add(getString(R.string.enable_wifi));
        }
        if (saveTypeState.enableWimax) {
            types.add(getString(R.string.enable_wimax));
        }
        // With mobile and Wi-Fi on, the result is the two localised labels joined as
        // "mobile/wifi". With none on, the list is empty and the text becomes an empty string.
        String str = String.join("/", types);
        enableTypeText.setText(str);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // アナリティクス
        Util.trackPageView(this, screenName);

        SaveState saveState = SaveState.load(CheckActivity.this);
        // dataReseted_ is a one-shot flag; it is cleared and saved before the notice is shown, so
        // the notice appears once per reset.
        if (saveState.dataReseted_) {
            saveState.dataReseted_ = false;
            SaveState.save(CheckActivity.this, saveState);
            new NotifyDialog(this, getString(R.string.startday_reset_description), null).show();
        }

        showLoadingDialog();

        final Handler handler = new Handler();
        // The traffic queries run off the main thread. The handler was created on the main thread,
        // so the posted block that touches views runs there.
        new Thread(() -> {
            saveState.trafficState_ = Util.createTrafficState(CheckActivity.this);
            saveState.appTrafficStates_ = Util.createAppTrafficStates(CheckActivity.this);
            saveState.rebooted_ = false;

            // The photo for the current usage rank is unlocked before the save, so the unlock is
            // stored along with the new traffic figures.
            Util.tryUnlockPhoto(saveState.photoStates_, currentPhotoNo(saveState));
            SaveState.save(CheckActivity.this, saveState);

            App app = (App) getApplicationContext();
            app.updateStayNotification(CheckActivity.this, saveState);

            // The loading dialog stays up until the save above has finished and the views have
            // been redrawn from it.
            handler.post(() -> {
                updateViews();
                hideLoadingDialog();
            });
        }).start();
    }

    // 表示を更新
    private void updateViews() {
        SaveState saveState = SaveState.load(CheckActivity.this);

        // 1048576 and 1073741824 are 2^20 and 2^30 bytes. For example, 1,610,612,736 bytes shows
        // as "1536.0MB" and "1.5".
        mbText.setText(String.format("%.01fMB", saveState.trafficState_.monthlyBytes_ / 1048576.0));
        gbText.setText(String.format("%.01f", saveState.trafficState_.monthlyBytes_ / 1073741824.0));

        // The remainder is clamped at 0 so going over the limit never shows a negative amount.
        Long remainBytes = Math.max(0, saveState.monthlyLimitBytes_ - saveState.trafficState_.monthlyBytes_);
        Double remainGbBytes = remainBytes / 1073741824.0;

        Calendar today = Calendar.getInstance();
        Calendar limitDate = (Calendar) today.clone();
        // The billing day is capped at the length of the current month. For example, on the 10th
        // of a 30-day month with billing day 25, the result is min(30, 25) - 10 = 15 days.
        double diffDaysDouble = Math.min(today.getActualMaximum(Calendar.DAY_OF_MONTH), saveState.startBillingDay_) - today.get(Calendar.DAY_OF_MONTH);
        int diffDays;
        // A result of 0 or below means this month's billing day is today or already past, so the
        // count moves to next month's billing day.
        if (diffDaysDouble >= 1.0) {
            diffDays = (int) diffDaysDouble;
        } else {
            // 次の残り日数
            limitDate.add(Calendar.MONTH, 1);
            // The billing day is capped again by next month's length, so billing day 31 becomes
            // the 30th in a 30-day month.
            limitDate.set(Calendar.DAY_OF_MONTH, Math.min(limitDate.getActualMaximum(Calendar.DAY_OF_MONTH), saveState.startBillingDay_));
            // limitDate is a clone of today, so it keeps the current time of day. The millisecond
            // gap is divided by one day and rounded up; for example, from the 25th to the 25th of
            // a 31-day month gives 31.
            diffDays = (int) Math.ceil((double) (limitDate.getTimeInMillis() - today.getTimeInMillis()) / (1000.0 * 60.0 * 60.0 * 24.0));
        }
        stitch.setText(String.format(getString(R.string.traffic_remain_info), diffDays, remainGbBytes));

        // アニメーション
        currentAnimationStep = 0;
        // Usage is capped at 100% and scaled over the 13 steps after step 0, then truncated. For
        // example, 50% usage gives (int) 6.5 = 6, so steps 0 to 6 play. At or over the limit the
        // value is 13, the last index of ANIMATION_INFOS.
        maxAnimationStep = (int) ((ANIMATION_INFOS.length - 1) * Math.min(1d, saveState.trafficState_.monthlyBytes_ / saveState.monthlyLimitBytes_.doubleValue()));

        animationHandler.removeCallbacksAndMessages(null);
        // Starts after 1 s, then ticks every 150 ms. Ticks alternate between moving pisuke and
        // swapping hotcake and usagi, and only the swap advances the step, so each step takes two
        // ticks. The chain stops once the step passes maxAnimationStep. Every resume resets the
        // step and starts a new chain in place of any earlier one.
        animationHandler.postDelayed(new Runnable() {
            // Starting with down = true makes each step move pisuke first, before the hotcake and
            // usagi images are swapped.
            boolean down = true;

            @Override
            public void run() {
                // Returning without reposting ends the chain for this resume.
                if (maxAnimationStep < currentAnimationStep) {
                    return;
                }

                doAnimation(down);
                down = !down;

                animationHandler.postDelayed(this, 150);
            }
        }, 1000);
    }

    /**
     * The guard repeats the stop check. maxAnimationStep is at most ANIMATION_INFOS.length - 1, so
     * the array index stays in range.
     */
    private void doAnimation(boolean down) {
        if (maxAnimationStep >= currentAnimationStep) {
            AnimationInfo ai = ANIMATION_INFOS[currentAnimationStep];
            if (!down) {
                Util.setImageAndStartAnimation(hotcake, ai.hotcakeResource);
                Util.setImageAndStartAnimation(usagi, ai.usagiResource);
                currentAnimationStep++;
            } else {
                Util.setImageAndStartAnimation(pisuke, ai.pisukeResource);
                // The margins are given in dp in ANIMATION_INFOS and are converted to pixels for
                // this device before they are applied.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pisuke.getLayoutParams();
                lp.setMargins(Util.dpToPx(this, ai.pisukeLeftMargin), 0, 0, Util.dpToPx(this, ai.pisukeBottomMargin));
                pisuke.setLayoutParams(lp);
            }
        }
    }

    /**
     * Plays the horizontal finish transition after the activity closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
    }

    @Override
    public void onSuccess(AdView adView) {
        layoutAd.addView(adView);
    }

    /**
     * バナー広告を作成する
     */
    private void createBanner() {
        // Registers this activity as the listener, so a loaded banner arrives through onSuccess.
        HasAdView adView = new HasAdView();
        adView.setListener(this);
        adView.createBannerAd(this);
    }

    /**
     * インタースティシャル広告を表示する
     */
    private void showInterstitial() {
        HasInterstitial interstitial = new HasInterstitial();
        interstitial.setListener(this);
        interstitial.showInterstitial(this);
    }

    // 使用トラフィック割合のランクに応じた写真の番号を返す
    private int currentPhotoNo(SaveState saveState) {
        // Maps the usage rank to one of the free photo numbers 17 to 23. The rank must lie from 0
        // to 6, or the array index is out of range.
        double usedTrafficRate = Util.calcUsedTrafficPer(saveState);
        int usedTrafficPerRank = Util.usedTrafficPerToRank(usedTrafficRate);
        int[] FREE_PHOTOS = new int[]{
                17,
                18,
                19,
                20,
                21,
                22,
                23,
        };
        return FREE_PHOTOS[usedTrafficPerRank];
    }
}

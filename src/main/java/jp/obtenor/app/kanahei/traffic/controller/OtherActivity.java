/*
 * Hosts a menu screen with an auto-rotating banner pager and its page indicators. Buttons lead to
 * settings, help, a review prompt, recommendations and a blog, and a banner ad sits in layoutAd.
 * onCreate builds the pager items, creates one indicator dot per item, and schedules a timer that
 * advances the pager every five seconds on the main thread. The ad helpers call back into
 * onSuccess, which places the loaded banner. The review path records the review in SaveState and
 * may unlock photo 0, then offers to open PresentActivity.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.controller.dialog.ReviewDialog;
import jp.obtenor.app.kanahei.traffic.controller.dialog.UnlockedDialog;
import jp.obtenor.app.kanahei.traffic.model.SaveState;
import jp.obtenor.app.kanahei.traffic.traits.HasAdView;
import jp.obtenor.app.kanahei.traffic.traits.HasInterstitial;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;

public class OtherActivity extends Activity implements HasAdView.AdsListener, HasInterstitial.AdsListener {

    LinearLayout layoutAd;
    /**
     * A daemon timer, so it does not keep the process alive; onDestroy cancels it so no page
     * advances are posted after the activity is gone.
     */
    private final Timer timer = new Timer(true);
    /**
     * Used inside the delayed Runnable in goReview, where this would refer to the anonymous
     * Runnable instead of the activity.
     */
    private Context ctx = this;

    @Override
    public void onSuccess(AdView ad) {
        // Called by HasAdView once a banner is ready; the banner view is appended to the ad
        // container.
        layoutAd.addView(ad);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_other);

        layoutAd = findViewById(R.id.ad_layout);
        ViewPager viewPager = findViewById(R.id.pager);

        // Holds LocalItem or NetworkItem entries. MyPagerAdapter tells them apart with instanceof,
        // and an entry of any other type would produce an empty image view.
        List<Object> items = new ArrayList<>();

        items.add(new LocalItem(R.drawable.campaign_banner_selector,
                () -> {
                    Util.trackEvent(OtherActivity.this, "other_push_header", "push", null);
                    startActivity(new Intent(OtherActivity.this, ShareWpActivity.class));
                    overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);
                }
        ));

        findViewById(R.id.back).setOnClickListener(v -> finish());

        viewPager.setAdapter(new MyPagerAdapter(items));

        // インジケーター
        LinearLayout indicatorArea = findViewById(R.id.indicator_area);
        List<ImageView> indicators = new ArrayList<>();
        // One indicator per pager item, so the indicator list and the item list have the same
        // length and share indexes.
        items.forEach(it -> {
            ImageView imageView = new ImageView(OtherActivity.this);
            imageView.setImageResource(R.drawable.indicator_gray);
            int padding = Util.dpToPx(this, 4);
            imageView.setPadding(padding, padding, padding, padding);
            indicators.add(imageView);
        });
        indicators.forEach(indicatorArea::addView);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                // Every dot is reset to gray before the selected one is set black, so exactly one
                // dot is black.
                indicators.forEach(it -> it.setImageResource(R.drawable.indicator_gray));
                indicators.get(index).setImageResource(R.drawable.indicator_black);
            }

            @Override
            public void onPageScrolled(int position,  float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The pager starts on page 0 without firing onPageSelected, so the first dot is set black
        // by hand. This requires at least one item.
        indicators.get(0).setImageResource(R.drawable.indicator_black);

        final Handler handler = new Handler();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the page change is posted to
                // the Handler created here in onCreate on the UI thread.
                handler.post(() -> {
                    // Wraps around with modulo. With 3 items the pages go 0, 1, 2, 0. With the
                    // single item added above, (0 + 1) % 1 keeps the pager on page 0.
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
                });
            }
        }, 5000, 5000);

        findViewById(R.id.review).setOnClickListener(v -> {
            goReview();
        });

        findViewById(R.id.setting).setOnClickListener(v -> {
            goPushSetting();
        });

        findViewById(R.id.help).setOnClickListener(v -> {
            goHelp();
        });

        findViewById(R.id.recommend).setOnClickListener(v -> {
            goRecommend();
        });

        findViewById(R.id.blog).setOnClickListener(v -> {
            goBlog();
        });

        createBanner();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
        overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
    }

    private void goPushSetting() {
        Util.trackEvent(this, "other_push_setting", "push", null);

        startActivity(new Intent(this, SettingActivity.class));
        overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);
    }

    private void goHelp() {
        Util.trackEvent(this, "other_push_contact", "push", null);

        startActivity(new Intent(this, HelpWebViewActivity.class));
        overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);
    }

    private void goReview() {
        Util.trackEvent(this, "other_push_review", "push", null);

        ReviewDialog reviewDialog = new ReviewDialog(this, false, () -> {
            // Loads a fresh copy of the saved state instead of reusing one held by the activity.
            SaveState saveState = SaveState.load(this);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=jp.obtenor.app.kanahei.traffic")));
            saveState.reviewDone_ = true;

            // Tries to unlock photo 0; the result decides whether the unlocked dialog is shown.
            boolean unlocked = Util.tryUnlockPhoto(saveState.photoStates_, 0);
            if (unlocked) {
                // The dialog appears 1000 ms after the store page is started. Confirming it opens
                // PresentActivity and finishes this screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new UnlockedDialog(ctx, 0, () -> {
                            Intent intent = new Intent(ctx, PresentActivity.class);
                            startActivity(intent);
                            finish();
                        }).show();
                    }
                }, 1000);
            }
            // Runs at once, before the delayed dialog, and whether or not a photo was unlocked, so
            // reviewDone_ is saved in both cases.
            SaveState.save(ctx, saveState);
        }, null, null);
        reviewDialog.show();
    }

    private void goRecommend() {
        Util.trackEvent(this, "other_push_recommend", "push", null);

        showInterstitial();
    }

    private void goBlog() {
        Util.trackEvent(this, "other_push_kanahei", "push", null);

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://kanahei.blog.jp")));
    }

    class MyPagerAdapter extends PagerAdapter {

        private final List<Object> items;

        public MyPagerAdapter(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so a page matches only its
            // own view.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is built for each page; destroyItem removes it from the container when
            // the pager drops the page.
            AspectRatioImageView imageView = new AspectRatioImageView(OtherActivity.this);
            Object item = items.get(position);
            if (item instanceof LocalItem) {
                LocalItem localItem = (LocalItem) item;
                imageView.setImageResource(localItem.imageRes);
                imageView.setOnClickListener(v -> {
                    localItem.callback.run();
                });
            }
            else if (item instanceof NetworkItem) {
                NetworkItem networkItem = (NetworkItem) item;
                // The shared ImageLoader instance fills the view from imageUrl. A tap logs the
                // click URL and hands it to ACTION_VIEW.
                ImageLoader.getInstance().displayImage(networkItem.imageUrl, imageView);
                imageView.setOnClickListener(v -> {
                    Util.trackEvent(OtherActivity.this, "other_push_header", "push", networkItem.clickUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(networkItem.clickUrl));
                    startActivity(intent);
                });
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Pager entry backed by a drawable, with an action that runs when the page is tapped.
     */
    static class LocalItem {
        Integer imageRes;
        Runnable callback;
        public LocalItem(Integer imageRes, Runnable callback) {
            this.imageRes = imageRes;
            this.callback = callback;
        }
    }

    /**
     * Pager entry whose image is fetched from imageUrl and whose tap opens clickUrl.
     */
    static class NetworkItem {
        String imageUrl;
        String clickUrl;
        public NetworkItem(String imageUrl, String clickUrl) {
            this.imageUrl = imageUrl;
            this.clickUrl = clickUrl;
        }
    }

    private void showInterstitial() {
        // A new helper is made for each request, and this activity receives its callbacks.
        HasInterstitial interstitial = new HasInterstitial();
        interstitial.setListener(this);
        interstitial.showInterstitial(this);
    }

    // 広告
    private void createBanner() {
        HasAdView ad = new HasAdView();
        ad.setListener(this);
        ad.createBannerAd(this);
    }
}

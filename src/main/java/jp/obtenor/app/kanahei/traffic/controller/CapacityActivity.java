/*
 * Screen that shows how much of the monthly data limit is left. onCreate refreshes the saved state
 * with a new traffic measurement, updates the resident notification, shows a photo picked from the
 * usage percentage, tries to unlock that photo and saves the state before requesting a banner ad.
 * A two-page ViewPager turns the remaining bytes into counts of everyday uses, and two indicator
 * images track the selected page. The banner arrives later through onSuccess.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import jp.obtenor.app.kanahei.traffic.App;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.model.Album;
import jp.obtenor.app.kanahei.traffic.model.SaveState;
import jp.obtenor.app.kanahei.traffic.traits.HasAdView;

public class CapacityActivity extends Activity implements HasAdView.AdsListener {

    private SaveState saveState;
    private String screenName = "pv_capacity";
    private LinearLayout layoutAd;
    private ImageView image;
    private ViewPager pager;
    /**
     * Remaining bytes for the month, clamped at zero when usage passes the limit; set in onCreate
     * before the adapter can read it.
     */
    private Long remainBytes_;

    /*
        OnCreate
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_capacity);

        image = findViewById(R.id.image);
        layoutAd = findViewById(R.id.ad_layout);

        // セーブデータの読み込み
        saveState = SaveState.load(this);

        // The saved traffic data is replaced with a new measurement before remaining bytes, the
        // photo and the save below are computed from it.
        saveState.trafficState_ = Util.createTrafficState(this);
        saveState.rebooted_     = false;

        // 常駐通知を更新する
        App app = (App)getApplicationContext();
        app.updateStayNotification(this, saveState);

        // 残り容量は、月間の上限から今月の使用量を引いて計算する
        remainBytes_ = Math.max(0, saveState.monthlyLimitBytes_ - saveState.trafficState_.monthlyBytes_);

        // ViewPager の初期化
        pager = findViewById(R.id.pager);

        // インジケータ画像
        final List<ImageView> indicators = new ArrayList<ImageView>();
        // The list order matches page positions 0 and 1, so onPageSelected can index it directly
        // with the page number.
        indicators.add(findViewById(R.id.indicator_1));
        indicators.add(findViewById(R.id.indicator_2));

        // ページのアダプタをセット
        pager.setAdapter(new MyPagerAdapter());

        // ページの切り替えを検知するリスナー
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int pos) {
                // Both indicators are reset to gray and then the selected one is set to black, so
                // exactly one shows as selected.
                indicators.get(0).setImageResource(R.drawable.indicator_gray);
                indicators.get(1).setImageResource(R.drawable.indicator_gray);
                indicators.get(pos).setImageResource(R.drawable.indicator_black);
            }
        });

        // 戻る
        findViewById(R.id.back).setOnClickListener((v) -> finish() );

        // 最新の容量画像に切り替え
        final float trafficPer = ((float) saveState.trafficState_.monthlyBytes_ / (float) saveState.monthlyLimitBytes_) * 100;
        // For 1.5 GB used of a 3 GB limit, trafficPer is 50.0; with float division, a zero limit
        // gives Infinity, or NaN when usage is also zero.
        int no = Util.perToPhotoNo(trafficPer);
        Util.setImageAndStartAnimation(image, Album.photos[no].photoResource);
        // This runs before the save below, so any change it makes to photoStates_ is written out
        // along with the new traffic state.
        Util.tryUnlockPhoto(saveState.photoStates_, no);

        // セーブデータを保存
        SaveState.save(this, saveState);
        // The ad request comes last, after the state is saved; its result returns through
        // onSuccess.
        createBanner();
    }

    /*
        OnResume
     */

    @Override
    protected void onResume() {
        super.onResume();

        // アクセス解析イベント
        Util.trackPageView(this, screenName);
    }

    /*
        OnSuccess
     */

    @Override
    public void onSuccess(AdView adView) {
        // 広告を追加
        layoutAd.addView(adView);
    }

    /*
        OnBackPressed
     */

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // 画面を閉じる
        finish();
        // The transition override takes effect because it is called right after finish.
        overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
    }

    /*
        広告表示
     */

    private void createBanner() {
        HasAdView hasAdView = new HasAdView();
        // The listener is set before the request so the loaded AdView reaches onSuccess.
        hasAdView.setListener(this);
        hasAdView.createBannerAd(this);
    }

    /*
        PagerAdapter
     */


    class MyPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so plain equality
            // identifies the page.
            return view.equals(obj);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v;

            // Position 0 shows web, video and music counts; every other position (only 1, given
            // getCount) shows map, comic and image-send counts.
            if (position == 0) {
                v = getLayoutInflater().inflate(R.layout.cell_capacity_1, null);

                {
                    TextView tv = v.findViewById(R.id.remain_web);
                    // Integer division truncates: 2147483648 remaining bytes divided by 307200
                    // gives 6990.
                    Long cnt = remainBytes_ / (1024 * 300);
                    tv.setText(String.format(getString(R.string.remain_web), cnt));
                }

                {
                    TextView tv = v.findViewById(R.id.remain_movie);
                    // The same 2147483648 bytes is 2048 MB, then 1024, then 17 after dividing by 2
                    // and by 60.
                    Long cnt = remainBytes_ / 1024 / 1024 / 2 / 60;
                    tv.setText(String.format(getString(R.string.remain_movie), cnt));
                }

                {
                    TextView tv = v.findViewById(R.id.remain_music);
                    // 2048 MB divided by 5 gives 409.
                    Long cnt = remainBytes_ / 1024 / 1024 / 5;
                    tv.setText(String.format(getString(R.string.remain_music), cnt));
                }
            } else {
                v = getLayoutInflater().inflate(R.layout.cell_capacity_2, null);

                {
                    TextView tv = v.findViewById(R.id.remain_map);
                    // The map, comic and image-send counts all use the same divisor, so they
                    // always show the same number: 2147483648 bytes gives 2995.
                    Long cnt = remainBytes_ / 700 / 1024;
                    tv.setText(String.format(getString(R.string.remain_map), cnt));
                }

                {
                    TextView tv = v.findViewById(R.id.remain_comic);
                    Long cnt = remainBytes_ / 700 / 1024;
                    tv.setText(String.format(getString(R.string.remain_comic), cnt));
                }

                {
                    TextView tv = v.findViewById(R.id.remain_send_image);
                    Long cnt = remainBytes_ / 700 / 1024;
                    tv.setText(String.format(getString(R.string.remain_send_image), cnt));
                }
            }

            // The page must be added to the container here; the pager only holds the returned key
            // and removes the view in destroyItem.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            // Must stay at 2 to match the two inflated layouts and the two-element indicator list
            // read in onPageSelected.
            return 2;
        }
    }
}

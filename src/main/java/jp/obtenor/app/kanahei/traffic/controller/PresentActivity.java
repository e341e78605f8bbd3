/*
 * Shows the photo collection, newest unlock first, in a horizontal strip, with the selected
 * photo's image or unlock hint in a larger area. onCreate loads SaveState and builds the sorted
 * list. It then selects the photo named by the EXTRA_PHOTO_NO extra, or the first one, through
 * onItemSelect, and shows the first of two backgrounds. Tapping a cell calls onItemSelect again.
 * For a locked photo that needs a share or a review, the tap starts that flow, and a successful
 * unlock restarts this screen on that photo. The download button passes the selected photo number
 * to WpMakeActivity.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.controller.dialog.ReviewDialog;
import jp.obtenor.app.kanahei.traffic.controller.dialog.UnlockedDialog;
import jp.obtenor.app.kanahei.traffic.model.Album;
import jp.obtenor.app.kanahei.traffic.model.Photo;
import jp.obtenor.app.kanahei.traffic.model.SaveState;
import jp.obtenor.app.kanahei.traffic.traits.HasAdView;
import jp.obtenor.app.kanahei.traffic.traits.HasInterstitial;

public class PresentActivity extends BaseActivity implements HasAdView.AdsListener, HasInterstitial.AdsListener {

    private SimpleAdapter adapter;
    private FrameLayout rightArrow;
    private FrameLayout leftArrow;
    private TextView description;
    private ImageView bg;
    private SaveState saveState;
    private LinearLayout layoutAd;
    private FrameLayout downloadArea;
    private ImageView image;
    /**
     * Set by onPageChanged to 0 or 1, one value for each of the two backgrounds.
     */
    private int currentPage;
    /**
     * Counts cell taps. onItemSelect shows an interstitial only when the count reaches exactly 5,
     * so later taps never show another one.
     */
    private int clickCount;
    /**
     * An index into adapter.photos, not a photo number; the download button and the cell frame
     * both read it.
     */
    private int currentPosition;
    private RecyclerView recyclerView;
    private View download;
    private String screenName = "pv_present";
    private Context ctx = this;

    /**
     * Intent extra key holding a photo number; createIntent writes it and onCreate reads it.
     */
    private static String EXTRA_PHOTO_NO = "EXTRA_PHOTO_NO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_present);

        download = findViewById(R.id.download);
        downloadArea = findViewById(R.id.download_area);
        bg = findViewById(R.id.bg);
        image = findViewById(R.id.image);
        leftArrow = findViewById(R.id.arrow_left);
        rightArrow = findViewById(R.id.arrow_right);
        description = findViewById(R.id.description);
        recyclerView = findViewById(R.id.list);
        saveState = SaveState.load(this);
        layoutAd = findViewById(R.id.ad_layout);

        // 広告作成
        createBanner();

        leftArrow.setOnClickListener(v -> {
            onPageChanged(0);
        });
        rightArrow.setOnClickListener(v -> {
            onPageChanged(1);
        });

        download.setOnClickListener(v -> {
            Intent intent = new Intent(PresentActivity.this, WpMakeActivity.class);
            // Looks the photo up by list position, because the sorted list order differs from
            // photo numbers.
            Photo photo = adapter.photos.get(currentPosition);
            intent.putExtra(WpMakeActivity.KEY_PHOTO_NUMBER, photo.no);
            startActivity(intent);
            overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);

            Util.trackEvent(this, "present_save_wp", String.valueOf(photo.no), null);
        });

        // 解放された順に表示
        List<Photo> photos = Arrays.stream(Album.photos)
                .sorted((a, b) -> saveState.photoStates_.get(b.no).unlockTime_.compareTo(saveState.photoStates_.get(a.no).unlockTime_)).collect(Collectors.toList());
        // The comparator compares b to a, so photos are ordered by unlockTime_ descending: times
        // 30, 10, 20 give 30, 20, 10. Locked photos, whose time is below zero, go last.
        adapter = new SimpleAdapter(this, photos);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        int position = 0;
        // -1 when the extra is absent, which skips the search and leaves position 0.
        int photoNo = getIntent().getIntExtra(EXTRA_PHOTO_NO, -1);
        if (photoNo >= 0) {
            // The loop does not break, so if several photos share a number the last match wins. If
            // none match, position stays 0.
            for (int i = 0; i < photos.size(); i++) {
                if (photoNo == photos.get(i).no) {
                    position = i;
                }
            }
        }
        // false marks a programmatic selection: no tap count, no unlock flow and no shown_ update.
        onItemSelect(position, false);

        onPageChanged(0);
    }

    private void onItemSelect(int position, boolean isClickSelf) {
        if (isClickSelf)
            if (++clickCount == 5)
                showInterstitial();
        currentPosition = position;

        Photo photo = adapter.photos.get(position);
        Util.trackEvent(this, "present_select_chara", String.valueOf(photo.no), null);

        // このキャラクターが解放されているか
        boolean unlocked = saveState.photoStates_.get(photo.no).unlockTime_ >= 0;

        // A photo counts as unlocked when unlockTime_ is 0 or more. Only then is the download area
        // visible; otherwise it is INVISIBLE and still takes up its space.
        downloadArea.setVisibility(unlocked ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });

        if (unlocked) {
            image.setVisibility(View.VISIBLE);
            image.setImageResource(photo.thumbnailResource);
            description.setText(null);
            // Tapping an unlocked cell marks it shown_, which hides its badge on the next bind,
            // and saves the state at once.
            if (isClickSelf) {
                // 画像をタップしたので次からアンロック画像へ
                saveState.photoStates_.get(photo.no).shown_ = true;
                SaveState.save(this, saveState);
            }
        }
        else {
            image.setVisibility(View.INVISIBLE);
            description.setText(photo.unlockTextResource);

            if (isClickSelf) {
                // Only SHARE and REVIEW start a flow here; any other unlock type just shows the
                // hint text.
                switch (photo.unlockType) {
                    case SHARE: {
                        showSnsShareDialog(R.string.share_check_description, false, () -> {
                            // This local copy shadows the field, so the state the adapter reads is
                            // not changed by this flow.
                            SaveState saveState = SaveState.load(this);
                            boolean photoUnlocked = Util.tryUnlockPhoto(saveState.photoStates_, photo.no);
                            if (photoUnlocked) {
                                // The dialog appears 1000 ms later. Confirming it reopens this
                                // activity on the unlocked photo through createIntent and finishes
                                // this instance.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        new UnlockedDialog(ctx, photo.no, () -> {
                                            Intent intent = PresentActivity.createIntent(PresentActivity.this, photo.no);
                                            startActivity(intent);
                                            finish();
                                        }).show();
                                    }
                                }, 1000);
                                // Saved only when the unlock succeeded.
                                SaveState.save(this, saveState);
                            }
                        });
                        break;
                    }
                    case REVIEW: {
                        ReviewDialog reviewDialog = new ReviewDialog(this, false, () -> {
                            // Unlike the share path, this reassigns the field itself, so the strip
                            // reads the reloaded state as well.
                            saveState = SaveState.load(this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=jp.obtenor.app.kanahei.traffic")));
                            saveState.reviewDone_ = true;

                            boolean photoUnlocked = Util.tryUnlockPhoto(saveState.photoStates_, photo.no);
                            if (photoUnlocked) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        new UnlockedDialog(ctx, photo.no, () -> {
                                            Intent intent = PresentActivity.createIntent(PresentActivity.this, photo.no);
                                            startActivity(intent);
                                            finish();
                                        }).show();
                                    }
                                }, 1000);
                                // Saved only when the unlock succeeded.
                                SaveState.save(this, saveState);
                            }
                        }, null, null);
                        reviewDialog.show();
                        break;
                    }
                }
            }
        }

        // Rebinds every cell so the frame moves to the new currentPosition and the badges reflect
        // shown_.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds an intent that opens this screen with the given photo preselected. A number that
     * matches no photo leaves the first one selected.
     */
    public static Intent createIntent(Context ctx, int requestParam_PhotoNumber) {
        Intent intent = new Intent(ctx, PresentActivity.class);
        intent.putExtra(EXTRA_PHOTO_NO, requestParam_PhotoNumber);
        return intent;
    }

    private void onPageChanged(int pageNum) {
        currentPage =pageNum;
        // Page 0 shows only the right arrow and page 1 only the left, so the arrows switch between
        // exactly two backgrounds.
        leftArrow.setVisibility(pageNum == 1 ? View.VISIBLE : View.INVISIBLE);
        rightArrow.setVisibility(pageNum == 0 ? View.VISIBLE : View.INVISIBLE);
        bg.setImageResource(pageNum == 0 ? R.drawable.wpbg01_cut : R.drawable.wpbg02_cut);
    }

    @Override
    public void onSuccess(AdView ad) {
        // Called by HasAdView once a banner is loaded.
        layoutAd.addView(ad);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
        overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tracked in onResume, so returning to this screen counts as another page view.
        Util.trackPageView(this, screenName);
    }

    // 広告
    private void createBanner() {
        HasAdView ad = new HasAdView();
        ad.setListener(this);
        ad.createBannerAd(this);
    }

    private void showInterstitial() {
        HasInterstitial interstitial = new HasInterstitial();
        interstitial.setListener(this);
        interstitial.showInterstitial(this);
    }

    private class SimpleAdapter extends RecyclerView.Adapter<SimpleViewHolder> {

        private List<Photo> photos;

        public SimpleAdapter(Context context, List<Photo> photos) {
            this.photos = photos;
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_album, parent, false);
            return new SimpleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder holder, int position) {
            Photo photo = photos.get(position);
            boolean unlocked = saveState.photoStates_.get(photo.no).unlockTime_ > 0;
            boolean shown = saveState.photoStates_.get(photo.no).shown_;
            // An unlocked photo shows its thumbnail, a locked NORMAL photo shows the unknown
            // placeholder, and a locked photo of any other type shows the lock icon.
            int imageResource = unlocked ? photo.thumbnailResource : !unlocked && photo.unlockType == Photo.UnlockType.NORMAL ? R.drawable.album_unknown : !unlocked && photo.unlockType != Photo.UnlockType.NORMAL ? R.drawable.album_lock : -1;

            holder.image.setImageResource(imageResource);
            holder.frame.setVisibility((position == currentPosition) ? View.VISIBLE : View.INVISIBLE);
            // The badge appears only on unlocked photos not yet marked shown_.
            holder.badge.setVisibility(shown || !unlocked ? View.INVISIBLE : View.VISIBLE);
            // Captures the position bound now; onItemSelect calls notifyDataSetChanged, which
            // rebinds every cell, so the captured positions stay current.
            holder.root.setOnClickListener(view -> onItemSelect(position, true));
            int pos =position % 3;
            // The background cycles through three fixed colours by position: cells 0, 3 and 6
            // share one, cells 1, 4 and 7 the next, and cells 2, 5 and 8 the third.
            int bgColor = pos == 0 ? 0xFFFBF5BD : pos == 1 ? 0xFFC5FFF2 : pos == 2 ? 0xFFFFE0E5 : Color.WHITE;
            holder.bg.setBackgroundColor(bgColor);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }

    /**
     * Holds the views of one cell_album cell, looked up once when the holder is created.
     */
    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout root;
        public ImageView image;
        public LinearLayout frame;
        public ImageView badge;
        public FrameLayout bg;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            image = itemView.findViewById(R.id.image);
            frame = itemView.findViewById(R.id.frame);
            badge = itemView.findViewById(R.id.badge);
            bg = itemView.findViewById(R.id.bg);
        }
    }
}

/*
 * Builds a wallpaper by drawing the chosen album photo's thumbnail, centred, over one of two
 * backgrounds picked by the current page. The photo index comes from the KEY_PHOTO_NUMBER extra,
 * and the screen closes if the extra is missing. The download button counts the tap and opens a
 * document-creation picker with request code 6000. onActivityResult then renders the image,
 * encodes it as PNG and writes it to the chosen URI. An interstitial ad appears on the 1st, 6th,
 * 11th download and so on.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.model.Album;
import jp.obtenor.app.kanahei.traffic.traits.HasInterstitial;

import org.jdeferred.android.AndroidDeferredManager;

/**
 * WP作成画面
 */

public class WpMakeActivity extends BaseActivity implements HasInterstitial.AdsListener {

    public static String KEY_PHOTO_NUMBER = "KEY_PHOTO_NUMBER";

    FrameLayout preArea, nextArea;

    TextView page;

    ImageView imageBg, image;

    View download;

    /**
     * -1 marks a missing extra. Any valid value indexes Album.photos.
     */
    private int photoNumber = -1;

    /**
     * Only 0 or 1. Page 0 uses wpbg01 and page 1 uses wpbg02, both in the preview and in the
     * rendered image.
     */
    private int currentPage = 0;

    /**
     * Counts download taps since this activity was created, including taps whose picker is later
     * cancelled.
     */
    private int wpDownloadCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp_make);

        preArea = findViewById(R.id.prev_area);
        nextArea = findViewById(R.id.next_area);
        page = findViewById(R.id.page);
        imageBg = findViewById(R.id.image_bg);
        image = findViewById(R.id.image);
        download = findViewById(R.id.download);

        photoNumber = getIntent().getIntExtra(KEY_PHOTO_NUMBER, -1);
        // Returning right after finish skips the listeners and updateViews, which would otherwise
        // index Album.photos with -1.
        if (photoNumber < 0) {
            finish();
            return;
        }

        download.setOnClickListener(v -> onClickDownloadButton());

        preArea.setOnClickListener(v -> {
            currentPage = 0;
            updateViews();
        });

        nextArea.setOnClickListener(v -> {
            currentPage = 1;
            updateViews();
        });

        findViewById(R.id.back).setOnClickListener(v -> finish());

        updateViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the picker's request code 6000 that carry a URI are handled. A
        // cancelled picker is ignored.
        if (requestCode != 6000 || data == null || data.getData() == null) return;
        if (resultCode != RESULT_OK) return;

        final Uri uri = data.getData();
        Bitmap bitmap = createImage();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 does not reduce image quality.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);

        // Try-with-resources closes the stream. A write failure is only printed, and no ad is
        // shown for it.
        try (OutputStream stream = getContentResolver().openOutputStream(uri)) {
            if (stream != null) {
                stream.write(out.toByteArray());
                // The count was already incremented when the button was tapped. Count 1 gives 0 %
                // 5 == 0, so the ad shows; counts 2–5 do not; count 6 shows it again.
                if ((wpDownloadCount - 1) % 5 == 0) {
                    showInterstitial();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectFolder() {
        // タイムスタンプをファイル名に設定しておく。
        final String fileName = System.currentTimeMillis() + ".png";

        // CREATE_DOCUMENT で出力先ファイルを選択。
        final Intent i = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        // CATEGORY_OPENABLE asks for a URI that can be opened as a stream, which openOutputStream
        // in onActivityResult needs. EXTRA_TITLE suggests the timestamp file name.
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        i.putExtra(Intent.EXTRA_TITLE, fileName);
        // The chosen location comes back through onActivityResult with this same request code.
        startActivityForResult(i, 6000);
    }

    /**
     * 背景に写真を重ねた壁紙画像を作成
     */
    private Bitmap createImage() {
        final Drawable resource = getResources().getDrawable(Album.photos[photoNumber].thumbnailResource);
        final Bitmap bg = ((BitmapDrawable)getResources().getDrawable(currentPage == 0 ? R.drawable.wpbg01 :
                R
                .drawable.wpbg02)).getBitmap();

        Bitmap img = null;
        // For an animated thumbnail, the first frame is drawn. Any other drawable type leaves img
        // null.
        if (resource instanceof BitmapDrawable) {
            img = ((BitmapDrawable)resource).getBitmap();
        } else if (resource instanceof AnimationDrawable) {
            img = ((BitmapDrawable)((AnimationDrawable)resource).getFrame(0)).getBitmap();
        }

        // The resource bitmap is copied into a mutable ARGB_8888 bitmap, because a Canvas can only
        // draw into a mutable one.
        Bitmap bitmap = bg.copy(Bitmap.Config.ARGB_8888, true);
        Canvas c = new Canvas(bitmap);
        // The photo is a square 70% of the background's width, centred. For example, a 1080 × 1920
        // background gives w = h = 756, left = 162 and top = 582.
        final int w = (int)(bitmap.getWidth() * 0.7f);
        final int h = w;

        final int left = (bitmap.getWidth() - w) / 2;
        final int top = (bitmap.getHeight() - h) / 2;

        // A null source rect means the whole photo is scaled into the destination square.
        c.drawBitmap(img, null, new Rect(left, top, left + w, top + h), null);

        return bitmap;
    }

    /**
     * 保存先の選択
     */
    private void onClickDownloadButton() {
        wpDownloadCount++;
        showLoadingDialog();
        // The loading dialog is hidden once selectFolder returns or throws, which happens when the
        // picker has been launched, not after the file is written. A thrown exception's message is
        // shown in an error dialog.
        new AndroidDeferredManager().when(() -> selectFolder())
                .fail(e -> new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.common_error))
                        .setMessage(e.getMessage())
                        .setPositiveButton(getResources().getString(R.string.common_close), null)
                        .create().show())
                .always((state, resolved, rejected) -> hideLoadingDialog());
    }

    private void updateViews() {
        // Only the tap area leading to the other page is visible. Page 0 shows "next" and page 1
        // shows "prev".
        preArea.setVisibility(currentPage == 1 ? View.VISIBLE : View.INVISIBLE);
        nextArea.setVisibility(currentPage == 0 ? View.VISIBLE : View.INVISIBLE);
        // The label reads "1/2" or "2/2".
        page.setText(String.format("%d/2", currentPage + 1));
        imageBg.setImageResource(currentPage == 0 ? R.drawable.wpbg01 : R.drawable.wpbg02);
        image.setImageResource(Album.photos[photoNumber].thumbnailResource);
    }

    private void showInterstitial() {
        HasInterstitial hasInterstitial = new HasInterstitial();
        hasInterstitial.setListener(this);
        hasInterstitial.showInterstitial(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
    }
}

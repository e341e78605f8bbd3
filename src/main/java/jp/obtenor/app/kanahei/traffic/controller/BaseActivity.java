/*
 * Base activity for full-screen screens that provides a single loading dialog, coach-mark dialogs
 * placed over a target view, and an SNS share chooser. The share flow runs inside the chooser's
 * callback: it logs the chosen service, builds a text or an image intent, and then always runs the
 * caller's onClose. Image shares render a 1024x1024 picture from the saved state (a rank photo
 * plus this month's usage in GB and MB), write it to the cache and pass it as a FileProvider URI.
 * Subclasses must call super.onCreate before setContentView, because the window feature request
 * below has to come before any content is set.
 */
package jp.obtenor.app.kanahei.traffic.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URLEncoder;

import jp.obtenor.app.kanahei.traffic.Define;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;
import jp.obtenor.app.kanahei.traffic.controller.dialog.CoachDialog;
import jp.obtenor.app.kanahei.traffic.controller.dialog.LoadingDialog;
import jp.obtenor.app.kanahei.traffic.controller.dialog.SnsShareDialog;
import jp.obtenor.app.kanahei.traffic.model.SaveState;

public class BaseActivity extends Activity {

    public static final int REQUEST_SNS_SHARE = 5000;

    /**
     * The loading dialog currently on screen, or null when none is shown; only showLoadingDialog
     * and hideLoadingDialog change it.
     */
    private Dialog mLoadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature is only accepted before the content view is set, so this must stay
        // in onCreate ahead of any subclass setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showLoadingDialog() {
        // Dismissing first keeps at most one loading dialog alive; without it, a second call would
        // overwrite the field and leave the earlier dialog on screen with nothing able to dismiss
        // it.
        hideLoadingDialog();
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    protected void showCoachDialog(View targetView, final int number, final Define.HoleType holeType, final Runnable onClose) {
        // CIRCLE and RECT cut a hole around the target view and place the text at its bottom edge;
        // any other hole type shows the dialog with no hole and a fixed 48dp top margin.
        if (holeType == Define.HoleType.CIRCLE) {
            Rect rect = getViewRect(targetView);
            int topMargin = rect.bottom;
            // For number 1 the text starts 48dp above the view's bottom edge instead of at it.
            if (number == 1) {
                topMargin -= Util.dpToPx(this, 48);
            }
            // 半径は長い辺の半分の値を倍率で変更
            double radiusScale = 1.2;
            // Math.max returns an int and / 2 is integer division, so a 200x100 view gives 100 *
            // 1.2 = 120, and a 101px-wide view gives 50 * 1.2 = 60.
            double radius = Math.max(rect.height(), rect.width()) / 2 * radiusScale;
            new CoachDialog(this, number, topMargin, onClose,
                    new CoachDialog.Circle(rect.centerX(), rect.centerY(), (int)radius)).show();
        } else if (holeType == Define.HoleType.RECT) {
            Rect rect = getViewRect(targetView);
            // The hole matches the view's visible bounds exactly, and the text starts right at the
            // view's bottom edge.
            new CoachDialog(this, number, rect.bottom, onClose,
                    new CoachDialog.Rect(rect.left, rect.top, rect.width(), rect.height(), 20)).show();
        } else {
            new CoachDialog(this, number, Util.dpToPx(this, 48), onClose).show();
        }
    }

    private Rect getViewRect(View view) {
        Rect result = new Rect();
        // The rect is in window coordinates and covers only the visible part of the view, so a
        // partly scrolled-off view yields a smaller hole.
        view.getGlobalVisibleRect(result);
        return result;
    }

    protected void showSnsShareDialog(int descriptionId, boolean check, final Runnable onClose) {
        // The lambda runs when the user picks a service; it logs the choice, then sends one intent
        // for that service, then calls onClose.
        SnsShareDialog dialog = new SnsShareDialog(this, sns -> {
                switch (sns) {
                    case TWITTER:
                        Util.trackEvent(BaseActivity.this, "share_select", "twitter", null);
                        break;
                    case INSTAGRAM:
                        Util.trackEvent(BaseActivity.this, "share_select", "instagram", null);
                        break;
                    case LINE:
                        Util.trackEvent(BaseActivity.this, "share_select", "line", null);
                        break;
                    case FACEBOOK:
                        Util.trackEvent(BaseActivity.this, "share_select", "facebook", null);
                        break;
                }
                // Only the LINE branch below reads message; the other services build their own
                // text or send an image.
                String message = "";
                if ((sns == Define.Sns.TWITTER) && !check) {
                    message = getString(R.string.share_twitter) + " http://share.example/app";
                } else if ((sns == Define.Sns.INSTAGRAM) && !check) {
                    getString(R.string.share_instagram);
                    message = String.format("http://share.example/app");
                } else if ((sns == Define.Sns.LINE) && !check) {
                    getString(R.string.share_line);
                    message = String.format("http://share.example/app");
                } else if (check) {
                    getString(R.string.share_sns_for_check);
                    message = String.format("http://share.example/app");
                }
                switch (sns) {
                    case TWITTER:
                    // Twitter and Instagram get the same intent: the rendered usage image plus the
                    // share text, targeted at the service's package, whatever check is.
                    case INSTAGRAM: {
                        Intent intent = new Intent();
                        intent.setPackage(sns.mPackageName);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("image/png");

                        File file = Util.createCacheImageFromBitmap(BaseActivity.this, createTrafficBitmap());
                        // The authority must match the FileProvider declared for this package,
                        // otherwise getUriForFile throws IllegalArgumentException.
                        Uri urlFile = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", file);

                        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_twitter) + " http://share.example/app");
                        // The grant lets the receiving app read the cached image through the
                        // content URI without storage permission.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, urlFile);
                        startActivity(intent);
                        break;
                    }
                    case LINE: {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("line://msg/text/" + URLEncoder.encode(message, "UTF-8")));
                            startActivity(intent);
                        }
                        catch (Exception e) {
                        }
                        break;
                    }
                    case FACEBOOK: {
                        // With check set, Facebook receives only the link as plain text; otherwise
                        // it receives the rendered image with the app name as title.
                        if (check) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setPackage(sns.mPackageName);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_TEXT, "http://share.example/app");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setPackage(sns.mPackageName);
                            intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                            intent.setType("image/png");

                            File file = Util.createCacheImageFromBitmap(BaseActivity.this, createTrafficBitmap());
                            Uri urlFile = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra(Intent.EXTRA_STREAM, urlFile);
                            startActivity(intent);
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Runs after every branch, including the default one, so callers get their
                // callback for any choice.
                onClose.run();
        }, descriptionId);
        dialog.show();
    }

    private Bitmap createTrafficBitmap() {
        SaveState saveState = SaveState.load(this);

        Bitmap trafficBitmap = ((BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.traffic_share)).getBitmap();
        // The copy uses ARGB_8888 with the mutable flag set; its width and height drive the
        // 1024x1024 scale factors.
        Bitmap bitmap = trafficBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // 1024x1024 の bitmapを作る
        Matrix matrix = new Matrix();
        // Separate X and Y factors stretch any source size to exactly 1024x1024; a 512x256 source
        // scales by 2.0 and 4.0.
        matrix.setScale((float) 1024 / (float)bitmap.getWidth(), (float) 1024 / (float)bitmap.getHeight());
        bitmap = Bitmap.createBitmap(trafficBitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        Canvas canvas     = new Canvas(bitmap);

        // The rank comes from the percentage of traffic used and selects one of the seven album
        // photos below.
        int rank = Util.usedTrafficPerToRank(Util.calcUsedTrafficPer(saveState));
        {
            int[] photos = new int[] {
                    R.drawable.traffic_album01_01,
                    R.drawable.traffic_album02_01,
                    R.drawable.traffic_album03_01,
                    R.drawable.traffic_album04_01,
                    R.drawable.traffic_album05_01,
                    R.drawable.traffic_album06_01,
                    R.drawable.traffic_album07_01,
            };

            // photos[rank] requires a rank from 0 to 6; any other value throws
            // ArrayIndexOutOfBoundsException.
            Bitmap rankPhoto = ((BitmapDrawable) ContextCompat.getDrawable(this, photos[rank])).getBitmap();
            canvas.drawBitmap(rankPhoto, 144, 134, null);
        }

        {
            Paint paint = new Paint();
            // The font is loaded from assets on every call, and every text drawn below is centred
            // on its x coordinate.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "MiuraLiner-Midashi.ttf") ;

            paint.setTypeface(typeface);

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);

            // GB 単位の使用量（小数第1位まで）
            Double gbValue = saveState.trafficState_.monthlyBytes_ / (1024 * 1024 * 1024.0);
            // monthlyBytes_ of 1610612736 (1.5 GiB) gives "1.5"; no unit is added to this text,
            // unlike the MB line.
            String gbDecimal = String.format("%.01f", gbValue);

            paint.setColor(Color.WHITE);
            paint.setTextSize(getResources().getInteger(R.integer.gb_text_size));
            canvas.drawText("" + gbDecimal, getResources().getInteger(R.integer.gb_text_center), getResources().getInteger(R.integer.gb_text_top), paint);

            Double mbValue = saveState.trafficState_.monthlyBytes_ / (1024 * 1024.0);
            // The same 1610612736 bytes gives "1536.0MB", drawn in black below the white GB
            // figure.
            String mbDecimal = String.format("%.01fMB", mbValue);

            paint.setColor(getResources().getColor(R.color.text_black));
            paint.setTextSize(getResources().getInteger(R.integer.mb_text_size));
            canvas.drawText("" + mbDecimal, getResources().getInteger(R.integer.mb_text_center), getResources().getInteger(R.integer.mb_text_top), paint);
        }

        // The caller writes this bitmap to a cache file for the share intents.
        return bitmap;
    }
}

/*
 * Exercises the app's custom views. The tests cover the header ratio and asset font on the other
 * screen, `CustomTextView`'s default typeface and text sizes, and `AspectRatioImageView` with no
 * drawable. They also cover what `CoachBg` paints into its bitmap and how often
 * `CustomFrameLayout` reports a measure. `exactly` builds the `EXACTLY` measure specs the tests
 * pass in. `RecordingCanvas` is a canvas shadow installed only for the `CoachBg` test. It collects
 * every canvas built on a bitmap into a static list, so the circle and round-rect draw events can
 * be inspected.
 */
package jp.obtenor.app.kanahei.traffic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.controller.OtherActivity;
import jp.obtenor.app.kanahei.traffic.controller.OtherActivityTest;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static int exactly(int px) {
        return MeasureSpec.makeMeasureSpec(px, MeasureSpec.EXACTLY);
    }

    @Test
    public void otherScreenHeaderKeepsItsRatioAndLabelsUseTheAssetFont() {
        // The controller is kept so the activity can be destroyed at the end; the idle runs posted
        // layout passes so the views have real sizes.
        ActivityController<OtherActivity> controller = OtherActivityTest.openFromTop();
        OtherActivity other = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        View header = other.findViewById(R.id.dummy);
        assertTrue(header.getWidth() > 0);
        // The placeholder campaign banner is 640x200.
        assertEquals(header.getWidth() * 200 / 640, header.getHeight());
        // The pager takes the header's height.
        assertEquals(header.getHeight(), other.findViewById(R.id.pager).getHeight());
        CustomTextView label = other.findViewById(R.id.view12);
        ShadowLegacyTypeface font = Shadow.extract(label.getTypeface());
        assertEquals("MiuraLiner-Midashi.ttf", font.getFontDescription().getFamilyName());

        // Both calls end at three times the given value: 14 without a unit gives 42, and 10 in SP
        // gives 30. A call without a unit is therefore treated like SP here.
        label.setTextSize(14);
        assertEquals(42f, label.getTextSize(), 0f);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        assertEquals(30f, label.getTextSize(), 0f);
        controller.destroy();
    }

    @Test
    public void labelsWithoutAFontPathKeepTheDefaultTypeface() {
        // Made in code, and declared in a layout without origin_font.
        Typeface plain = new AppCompatTextView(app).getTypeface();
        // Both the context-only constructor and one with an empty attribute set must leave the
        // typeface exactly as a plain `AppCompatTextView` has it.
        assertEquals(plain, new CustomTextView(app).getTypeface());
        assertEquals(plain, new CustomTextView(app, Robolectric.buildAttributeSet().build()).getTypeface());
    }

    @Test
    public void aspectRatioWithoutDrawableKeepsTheImageViewSize() {
        AspectRatioImageView view = new AspectRatioImageView(app);
        view.setMinimumHeight(52);
        // With no drawable and an unspecified height, the measured height falls back to the 52 px
        // minimum.
        view.measure(exactly(320), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(52, view.getMeasuredHeight());
    }

    /** Keeps every canvas drawn on a bitmap, so what CoachBg draws can be read back. */
    @Implements(Canvas.class)
    public static class RecordingCanvas extends ShadowLegacyCanvas {
        /**
         * The list is static and shared, so a test must clear it before the drawing it wants to
         * read.
         */
        static final List<ShadowCanvas> made = new ArrayList<>();

        @Implementation
        protected void __constructor__(Bitmap bitmap) {
            super.__constructor__(bitmap);
            made.add(this);
        }
    }

    private static void assertClear(Paint paint) {
        // The mode is compared by enum ordinal against the `porterDuffMode` field, read by
        // reflection from the paint's transfer mode.
        int clear = PorterDuff.Mode.CLEAR.ordinal();
        assertEquals(clear, (int) ReflectionHelpers.getField(paint.getXfermode(), "porterDuffMode"));
    }

    @Test
    @Config(shadows = RecordingCanvas.class)
    public void coachBgDimsAndClearsTheHoles() {
        CoachBg bg = new CoachBg(app);
        bg.setTransparentCircle(50, 60, 20);
        // The arguments are x, y, width, height and radius, so (100, 10, 40, 30, 8) becomes left
        // 100, top 10, right 140, bottom 40, radius 8.
        bg.setTransparentRect(100, 10, 40, 30, 8);
        // Clearing after the setters leaves the canvas created during measure at index 0.
        RecordingCanvas.made.clear();
        // Measuring creates `bitmap_` at the measured 200 × 120 and draws into it.
        bg.measure(exactly(200), exactly(120));
        assertEquals(200, bg.bitmap_.getWidth());
        assertEquals(120, bg.bitmap_.getHeight());

        ShadowCanvas drawn = RecordingCanvas.made.get(0);
        // The description holds the colour as a decimal int, and 0x88000000 is negative as a Java
        // int.
        assertTrue(shadowOf(bg.bitmap_).getDescription().contains("draw color " + 0x88000000));
        ShadowCanvas.CirclePaintHistoryEvent circle = drawn.getDrawnCircle(0);
        assertEquals("50.0 60.0 20.0", circle.centerX + " " + circle.centerY + " " + circle.radius);
        assertClear(circle.paint);
        ShadowCanvas.RoundRectPaintHistoryEvent rect = drawn.getDrawnRoundRect(0);
        assertEquals("100.0 10.0 140.0 40.0 8.0", rect.left + " " + rect.top + " " + rect.right + " " + rect.bottom + " " + rect.rx);
        assertClear(rect.paint);
    }

    @Test
    public void frameLayoutReportsItsFirstMeasureOnceAndKeepsTheBarWidth() {
        // The cell is inflated without a parent so that it can be measured on its own.
        ViewGroup cell = (ViewGroup) LayoutInflater.from(app).inflate(R.layout.cell_check_detail_app, null);
        CustomFrameLayout bar = cell.findViewById(R.id.progress);
        List<Integer> widths = new ArrayList<>();
        // As the check-detail adapter does: the bar takes a share of the width it was measured at.
        bar.mListener = (w, h) -> {
            widths.add(MeasureSpec.getSize(w));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bar.getLayoutParams();
            lp.width = MeasureSpec.getSize(w) / 4;
            bar.setLayoutParams(lp);
        };
        // The first measure has to call the listener exactly once, passing the width spec the bar
        // received.
        cell.measure(exactly(600), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(1, widths.size());
        int full = widths.get(0);
        // A second measure of the same cell must not call the listener again, yet the quarter
        // width it set still holds; a full width of 600 would give 150.
        cell.measure(exactly(600), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(1, widths.size());
        assertEquals(full / 4, bar.getMeasuredWidth());
    }
}

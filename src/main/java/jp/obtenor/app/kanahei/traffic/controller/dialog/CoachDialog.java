/*
 * Shows one of five coaching overlays in a transparent dialog. Each constructor stores its
 * arguments and then calls initView. initView inflates the layout, reveals the overlay chosen by
 * number, moves it down by marginTop, and makes a tap anywhere on the root dismiss the dialog and
 * then run the callback. The Circle and Rect constructors also cut a see-through hole of that
 * shape into the CoachBg backdrop.
 */
package jp.obtenor.app.kanahei.traffic.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.CoachBg;

public class CoachDialog extends Dialog {
    /**
     * Must be 0 to 4, because it indexes the five ids in initView; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int number;
    private final int marginTop;
    private final Runnable callback;
    /**
     * Assigned only by the Circle and Rect constructors; it stays null when the plain constructor
     * is used.
     */
    private CoachBg bg;


    public CoachDialog(Context context, int number, int marginTop, Runnable callback) {
        super(context, R.style.TransparentDialogThemeHolo);

        this.number = number;
        this.marginTop = marginTop;
        this.callback = callback;
        initView();
    }

    public CoachDialog(Context context, int number, int marginTop, Runnable callback, Circle circle) {
        super(context, R.style.TransparentDialogThemeHolo);

        this.number = number;
        this.marginTop = marginTop;
        this.callback = callback;
        initView();
        // Must come after initView, because findViewById finds nothing until setContentView has
        // inflated the layout.
        bg = findViewById(R.id.bg);
        bg.setTransparentCircle(circle.x, circle.y, circle.r);
    }

    public CoachDialog(Context context, int number, int marginTop, Runnable callback, Rect rect) {
        super(context, R.style.TransparentDialogThemeHolo);

        this.number = number;
        this.marginTop = marginTop;
        this.callback = callback;
        initView();
        bg = findViewById(R.id.bg);
        bg.setTransparentRect(rect.x, rect.y, rect.w, rect.h, rect.r);
    }

    private void initView() {
        setContentView(R.layout.dialog_coach);
        // The position in this array is the number argument; for example, number 2 reveals
        // coach03.
        int[] res = new int[]{
                R.id.coach01,
                R.id.coach02,
                R.id.coach03,
                R.id.coach04,
                R.id.coach05,
        };
        RelativeLayout layout = findViewById(res[number]);
        layout.setVisibility(View.VISIBLE);
        // The cast only works if each coach layout sits directly inside a FrameLayout. setMargins
        // takes pixels, so marginTop is a pixel value.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
        layout.setLayoutParams(params);

        // The dialog is dismissed before the callback runs. callback must be non-null, or the tap
        // throws.
        findViewById(R.id.root).setOnClickListener(v -> {
            dismiss();
            callback.run();
        });
    }

    public static class Circle {
        private final int x;
        private final int y;
        private final int r;

        public Circle(int x, int y, int r) {
            this.x = x;
            this.y = y;
            this.r = r;
        }
    }

    public static class Rect {
        private final int x;
        private final int y;
        private final int w;
        private final int h;
        private final int r;

        public Rect(int x, int y, int w, int h, int r) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            this.r = r;
        }
    }
}

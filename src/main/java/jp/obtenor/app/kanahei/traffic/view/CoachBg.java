/*
 * Draws a translucent dark overlay with up to one circular hole and one rounded-rectangle hole cut
 * through it. The setters only record the hole geometry. onMeasure then paints the overlay into an
 * offscreen bitmap at the measured size and erases the holes, and onDraw just copies that bitmap.
 * Holes must be set before the view is measured, because neither setter asks for a new layout or
 * redraw.
 */
package jp.obtenor.app.kanahei.traffic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CoachBg extends View {

    public CoachBg(Context context) {
        super(context);
    }

    public CoachBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoachBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onDraw(Canvas canvas){
        if (bitmap_ != null) {
            canvas.drawBitmap(bitmap_,0,0,null);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The bitmap is rebuilt on every measure pass at the full spec size, so the overlay
        // follows size changes. ARGB_4444 keeps an alpha channel, so cleared pixels stay
        // see-through.
        bitmap_ = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bitmap_);

        canvas.drawColor(0x88000000);
        if(circle_!=null) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.TRANSPARENT);
            paint.setAntiAlias(true);
            // CLEAR mode zeroes every pixel the shape covers, alpha included, so whatever is below
            // the view shows through instead of a painted color.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawCircle(circle_.x_, circle_.y_, circle_.r_, paint);
        }
        if(rect_!=null) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.TRANSPARENT);
            paint.setAntiAlias(true);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The rect is stored as origin plus size: x=10, y=20, w=100, h=50 becomes the box
            // (10,20)-(110,70), with r used as both corner radii.
            canvas.drawRoundRect(new RectF(rect_.x_,rect_.y_,rect_.x_+rect_.w_,rect_.y_+rect_.h_),
                    rect_.r_,rect_.r_,paint);
        }
    }

    /**
     * Each call replaces the previous circle; coordinates are in this view's pixels.
     */
    public void setTransparentCircle(int x, int y, int r) {
        circle_ = new Circle();
        circle_.x_ = x;
        circle_.y_ = y;
        circle_.r_ = r;
    }

    public void setTransparentRect(int x, int y, int w, int h, int r) {
        rect_ = new Rect();
        rect_.x_ = x;
        rect_.y_ = y;
        rect_.w_ = w;
        rect_.h_ = h;
        rect_.r_ = r;
    }

    class Circle {
        public int x_;
        public int y_;
        public int r_;
    }
    class Rect {
        public int x_;
        public int y_;
        public int w_;
        public int h_;
        public int r_;
    }
    Bitmap bitmap_ = null;
    Circle circle_;
    Rect rect_;

}

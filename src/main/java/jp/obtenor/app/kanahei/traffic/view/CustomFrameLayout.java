package jp.obtenor.app.kanahei.traffic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that reports its first measure with a known width to its listener. Only the first
 * one: the listener resizes this view, and a measure of the resized view would report a smaller
 * width again.
 */
public class CustomFrameLayout extends FrameLayout {

    public Listener mListener;
    private boolean measured = false;

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mListener != null && !measured && MeasureSpec.getSize(widthMeasureSpec) > 0) {
            measured = true;
            mListener.measured(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public interface Listener {
        void measured(int widthMeasureSpec, int heightMeasureSpec);
    }
}

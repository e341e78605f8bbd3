/*
 * A text view that can swap in a typeface loaded from an app asset, and that rescales every text
 * size. When the use_custom_font flag is on, the inflating constructors read the origin_font
 * attribute into mFont. init then loads that asset path through a static cache shared by all
 * instances.
 */
package jp.obtenor.app.kanahei.traffic.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.Map;

import jp.obtenor.app.kanahei.traffic.R;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getFont(context, attrs);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getFont(context, attrs);
        init();
    }

    /**
     * Static, so each asset path is loaded once and the same Typeface object is reused by every
     * instance; the map is created lazily on the first lookup.
     */
    private static Map<String, Typeface> cache;
    private String mFont = "";

    private Typeface getTypeface(String name) {
        if (cache == null) {
            cache = new HashMap<>();
        }

        if (!cache.containsKey(name)) {
            AssetManager asset = getContext().getAssets();
            Typeface tf = Typeface.createFromAsset(asset, name);
            cache.put(name, tf);
        }

        return cache.get(name);
    }

    private void getFont(Context context, AttributeSet attrs) {
        String uri = "";

        if (getResources().getBoolean(R.bool.use_custom_font)) {
            TypedArray a = context
                    .obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // getString gives null when the attribute is absent, and init's null check handles
            // that.
            uri = a.getString(R.styleable.CustomTextView_origin_font);
            a.recycle();
        }

        mFont = uri;
    }

    private void init() {
        // Without a font path (made in code, or no origin_font) the default typeface stays.
        if (getResources().getBoolean(R.bool.use_custom_font) && mFont != null && !mFont.isEmpty()) {
            Typeface tf = getTypeface(mFont);
            setTypeface(tf);
        }
    }

    @Override
    public void setTextSize(float size) {
        // Routes to the two-argument form, so one-argument calls get the same scaling.
        setTextSize(-1, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // The unit is ignored and the size is taken as pixels times three: setTextSize(14) and
        // setTextSize(TypedValue.COMPLEX_UNIT_SP, 14) both give 42 px.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 3f);
    }
}

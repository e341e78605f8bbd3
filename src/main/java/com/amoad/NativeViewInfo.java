/*
 * Pairs an image URL with a weakly held ImageView and an optional load listener. Its constructor
 * tags the view with the URL, so hitUrl can later tell whether the view still wants this URL, and
 * getViewPriority ranks pending loads.
 */
package com.amoad;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

class NativeViewInfo
{
	final WeakReference<ImageView> mRef;
	final String mUrl;
	// 画像読み込み先にこのリスナーの実装を渡します。
	final AMoAdNativeInfo.ImageLoadListener mListener;

	NativeViewInfo(final ImageView v,
		final String url,
		final AMoAdNativeInfo.ImageLoadListener listener)
	{
		if (v != null) {
			// A later NativeViewInfo for the same view overwrites this tag, so hitUrl turns false
			// for the older one.
			v.setTag(Integer.MAX_VALUE, url);
		}
		mRef = new WeakReference<ImageView>(v);
		mUrl = url;
		mListener = listener;
	}

	// 0: 対象外, 1: 非表示, 2: 表示中だが画面外, 3: 画面内
	int getViewPriority()
	{
		ImageView v = mRef.get();
		return ((v != null && hitUrl()) ?
			(!v.isShown() ? 1 : (hitScreen(v) ? 3 : 2)) : 0);
	}

	boolean hitUrl()
	{
		final View v = mRef.get();
		// A request with no view, or whose view has been collected, counts as wanted only when it
		// has a listener.
		return v != null ?
			TextUtils.equals(v.getTag(Integer.MAX_VALUE).toString(), mUrl)
			: mListener != null; // when null-view
	}


	private static boolean hitScreen(final View v)
	{
		int[] xy = new int[2];
		v.getLocationInWindow(xy);
		final Rect location = new Rect();
		v.getWindowVisibleDisplayFrame(location);
		return location.contains(xy[0], xy[1]);
	}


}

// EOF

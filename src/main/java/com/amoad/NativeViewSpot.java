/*
 * Builds or reuses a template view for one sid and tag, and starts asynchronous ad loading for it
 * through NativeViewUtil. The spot keeps the last template view only through a weak reference,
 * along with the last failure listener.
 */
package com.amoad;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

class NativeViewSpot
{
	private static final String TAG = NativeViewSpot.class.getSimpleName();

	private final Context mContext;

	private final String mSid;
	private final String mTag;

	private WeakReference<View> mTemplateViewRef;
	private AMoAdNativeFailureListener mFailureListener;


	NativeViewSpot(final Context context, final String sid, final String tag)
	{
		mContext = context;
		mSid = sid;
		mTag = tag;

		Logger.d(TAG, "NativeViewAdapter was created successfully sid=" + mSid + " tag=" + mTag);
	}


	View createView(final int viewResourceId,
		final AMoAdNativeFailureListener failureListener)
	{
		// レイアウトの生成
		View templateView = NativeViewUtil.inflate(mContext, viewResourceId);

		// 広告レンダリング
		renderAd(templateView, failureListener);
		return templateView;
	}

	/**
	 * Each call replaces the stored view and listener, so only the most recent template is
	 * tracked; the weak reference keeps this spot from holding the view in memory.
	 */
	void renderAd(final View templateView,
		final AMoAdNativeFailureListener failureListener)
	{
		mFailureListener = failureListener;
		mTemplateViewRef = new WeakReference<View>(templateView);
		// 広告情報の非同期読み込み
		NativeViewUtil.asyncLoadInfo(mContext, mSid, mTag, mTemplateViewRef, failureListener);
	}


}

// EOF

/*
 * Keeps a per-sid cache of native ads fetched from the ad server and hands them out one at a time.
 * prepareAd validates and stores the format and layout settings, and only its first call starts a
 * fetch. requestAd drops expired ads and polls one: if one is cached it goes to the listener at
 * once and a refill is queued; otherwise the listener waits for the fetch. Every fetch runs on one
 * executor thread, in this order: requestAd(), checkResponse, updateResponse, toList, then
 * pushAds. The ad queue is shared between the caller thread and that executor thread.
 */
package com.amoad;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.amoad.api.ApiHelper;
import com.amoad.api.NativeAdRequest;
import com.amoad.api.NativeAdResponse;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class NativeSpot
{
	private static final String TAG = NativeSpot.class.getSimpleName();

	private final String mSid;
	private final Context mContext;
	private final Handler mHandler;

	/**
	 * A concurrent queue, because requestAd polls it on the caller thread while pushAds adds to it
	 * and the executor polls it on the executor thread.
	 */
	private ConcurrentLinkedQueue<AMoAdNativeInfo> mAds
		= new ConcurrentLinkedQueue<AMoAdNativeInfo>();

	/**
	 * One worker thread runs queued fetches one after another, so each task's needAds check sees
	 * the ads pushed by the task before it.
	 */
	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

	/**
	 * Stays 1 until updateResponse replaces it with the server's ad count; fetches happen only
	 * while the queue holds fewer ads than this.
	 */
	private int mPoolSize = 1;
	private String mFrequency;
	private int mBeginIndex;
	private int mInterval;

	private String mDisplayFormat;
	private int mCreativeTypeId;
	private boolean mIconPreloading;
	private boolean mImagePreloading;


	/**
	 * Only the first successful prepareAd starts a fetch; later calls just replace the settings.
	 */
	private boolean mPrepared;


	/**
	 * The handler is bound to the main looper, so callbacks sent through invokeOnAdResponse run on
	 * the main thread.
	 */
	NativeSpot(final Context context, final String sid)
	{
		mSid = sid;
		mFrequency = AMoAdPreference.getFrequency(context, sid);
		mContext = context.getApplicationContext();
		mHandler = new Handler(context.getMainLooper());
	}

	private static boolean isValidBeginIndex(final int beginIndex)
	{
		// -9 is accepted as well as 0 to 1024, so beginIndex 1025 or -1 fails.
		return ((0 <= beginIndex && beginIndex <= 1024)
			|| (beginIndex == -9));
	}

	private static boolean isValidInterval(final int interval)
	{
		// Rejects 1, so interval 1 fails while 0, 2 and 1024 pass.
		return ((2 <= interval && interval <= 1024)
			|| (interval == 0));
	}

	/**
	 * With old 0 any new id passes; with old 11, new 11 passes and new 5 fails.
	 */
	private static boolean isValidCreativeTypeId(final int oldCreativeTypeId,
		final int newCreativeTypeId)
	{
		// 初回
		// 以降は変更不可
		return oldCreativeTypeId == 0
			|| oldCreativeTypeId == newCreativeTypeId;
	}

	private static boolean isValidDisplayFormat(final String oldDisplayFormat,
		final String newDisplayFormat)
	{
		// An unset (null) old format accepts any value; after that, a null new value fails because
		// equals is false.
		return oldDisplayFormat == null
			|| oldDisplayFormat.equals(newDisplayFormat);
	}


	void prepareAd(final boolean iconPreloading, final boolean imagePreloading)
	{
		prepareAd(
			"nativeApp",
			11,
			0,
			0,
			iconPreloading,
			imagePreloading);
	}


	/**
	 * Every check runs before any field is written, so a rejected call leaves the earlier settings
	 * untouched; the stored begin index and interval come from AMoAdPreference, given the sid and
	 * the argument.
	 */
	private void prepareAd(final String displayFormat,
		final int creativeTypeId,
		int beginIndex, int interval,
		boolean iconPreloading, boolean imagePreloading)
		throws IllegalArgumentException
	{
		// 引数の検証.
		if (!isValidDisplayFormat(mDisplayFormat, displayFormat)
			|| !isValidCreativeTypeId(mCreativeTypeId, creativeTypeId)) {
			throw new IllegalArgumentException(MessageFormat.format(
				"同一sidに対して複数の広告形式を要求しています。（sid={0}）",
				mSid));
		}
		if (!isValidBeginIndex(beginIndex)) {
			throw new IllegalArgumentException(MessageFormat.format(
				"広告の開始位置は0~1024の値を入れてください。(beginIndex={0})",
				beginIndex));
		}
		if (!isValidInterval(interval)) {
			throw new IllegalArgumentException(MessageFormat.format(
				"広告の表示間隔は0または、2~1024の値を入れてください。(interval={0})",
				interval));
		}

		mBeginIndex = AMoAdPreference.getBeginIndex(mContext, mSid, beginIndex);
		mInterval = AMoAdPreference.getInterval(mContext, mSid, interval);

		mDisplayFormat = displayFormat;
		mCreativeTypeId = creativeTypeId;
		mIconPreloading = iconPreloading;
		mImagePreloading = imagePreloading;

		if (!mPrepared) {
			mPrepared = true;
			executePrepare(null);
		}
	}


	void requestAd(final AMoAdNativeResponseListener listener)
	{
		// Without prepareAd there is nothing to fetch, so the listener gets null at once on the
		// caller's thread.
		if (!mPrepared) {
			AMoAdLogger.getInstance().w(TAG,
				"先にAMoAdNativeManager#prepareAd()を呼んでください。");
			if (listener != null) {
				listener.onAdResponse(null);
			}
			return;
		}

		// Drops expired ads from the queue in place before taking one. The queue is never
		// swapped, so ads that a fetch adds meanwhile on the executor thread stay in it.
		mAds = removeExpireAds(System.currentTimeMillis(), mAds);

		// In this branch the listener runs on the caller's thread, not through the handler.
		AMoAdNativeInfo ad = mAds.poll();
		if (ad != null) {
			if (listener != null) {
				listener.onAdResponse(ad);
			}
			// 利用したのでキャッシュを補充する.
			executePrepare(null);
		} else {
			// キャッシュが空なので取得後に通知する.
			executePrepare(listener);
		}
	}


	/**
	 * With a pool size of 3 and one cached ad this returns true.
	 */
	private boolean needAds()
	{
		return mAds.size() < mPoolSize;
	}


	private void pushAds(final List<AMoAdNativeInfo> ads)
	{
		mAds.addAll(ads);

		// Ads are queued before preloading starts, so requestAd can hand them out while downloads
		// are still pending.
		preloadImages(ads);
	}


	/**
	 * Callers check that the listener is not null before calling this, since the posted runnable
	 * uses it directly.
	 */
	private void invokeOnAdResponse(final AMoAdNativeInfo ad,
		final AMoAdNativeResponseListener listener)
	{
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onAdResponse(ad);
			}
		});
	}


	private void executePrepare(final AMoAdNativeResponseListener listener)
	{
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				if (needAds()) {
					// A failed request or a format mismatch adds nothing, but the listener below
					// is still answered.
					NativeAdResponse res = requestAd();
					if (res != null && checkResponse(res)) {
						updateResponse(res);
						final List<AMoAdNativeInfo> ads = toList(mContext, res);
						pushAds(ads);
					}
					// 失敗してもよい（最悪null）
				}

				if (listener != null) {
					// Polls after the fetch, so the waiting listener gets null when nothing was
					// fetched.
					AMoAdNativeInfo ad = mAds.poll();
					invokeOnAdResponse(ad, listener);
				}
			}
		});
	}


	/**
	 * The queue's iterator tolerates removal during iteration, so removing inside the loop does
	 * not throw. An ad expiring at 1000 is dropped when now is 1000.
	 */
	private static ConcurrentLinkedQueue<AMoAdNativeInfo> removeExpireAds(
		final long nowMillis,
		final ConcurrentLinkedQueue<AMoAdNativeInfo> ads)
	{
		for (AMoAdNativeInfo ad : ads) {
			// not equals !!!
			if (ad.mExpireTimeMillis <= nowMillis) {
				ads.remove(ad);
			}
		}
		return ads;
	}


	/**
	 * Each download is given no view and no listener, so it only fills the download manager.
	 */
	private void preloadImages(final List<AMoAdNativeInfo> ads)
	{
		boolean iconPre = mIconPreloading;
		boolean imagePre = mImagePreloading;
		if (!iconPre && !imagePre) {
			return;
		}

		BitmapDownloadManager downloader
			= BitmapDownloadManager.getInstance(mContext);

		for (AMoAdNativeInfo ad : ads) {
			if (iconPre) {
				NativeViewInfo info
					= new NativeViewInfo(null, ad.getIconUrl(), null);
				downloader.download(info);
			}
			if (imagePre) {
				NativeViewInfo info
					= new NativeViewInfo(null, ad.getImageUrl(), null);
				downloader.download(info);
			}
		}
	}


	/**
	 * Builds the request from the id, id type, opt-out flag and current frequency. Any result that
	 * is not a NativeAdResponse is logged with the request URL and returned as null; an exception
	 * while logging is ignored.
	 */
	private NativeAdResponse requestAd()
	{
		final Context context = mContext;
		final AMoAdGlobal global = AMoAdGlobal.getInstance(context);

		final boolean optout = AdvertisingIdInfoUtils
			.getAdvertisingIdInfoOrUuidInfo(context).isOptout();

		final NativeAdRequest r = new NativeAdRequest(
			context, mSid,
			global.getIdfa(), global.getIdType(),
			optout,
			mFrequency);

		ApiHelper.IResponse res
			= ApiHelper.sendRequest(r, global.getUserAgent());
		if (res instanceof NativeAdResponse) {
			res = (NativeAdResponse)res;
		} else {
			try {
				AMoAdLogger.getInstance().w(TAG,
					MessageFormat.format("広告取得に失敗しました。(url={0})",
						r.getHttpRequest().getURI()));
			} catch (Exception e) {
				// ログ出力の失敗は無視する
			}
			res = null;
		}
		return (NativeAdResponse)res;
	}

	/**
	 * Applies the same format and creative-type rules as prepareAd to the server's answer; a
	 * mismatch is logged and the whole response is dropped.
	 */
	private boolean checkResponse(final NativeAdResponse res)
	{
		boolean isTypeOk = isValidDisplayFormat(mDisplayFormat, res.mDisplayFormat)
			&& isValidCreativeTypeId(mCreativeTypeId, res.mCreativeTypeId);

		if (!isTypeOk) {
			AMoAdLogger.getInstance().e(TAG,
				MessageFormat.format(
				"指定のsidの広告形式とサーバーから取得した広告形式が一致しません。（sid={0}）",
				mSid));
		}

		return isTypeOk;
	}


	/**
	 * Frequency is replaced and saved only when the server sends a non-empty value. Begin index
	 * and interval are saved only when both are valid, and only to preferences: mBeginIndex and
	 * mInterval stay as they are until the next prepareAd.
	 */
	private void updateResponse(final NativeAdResponse res)
	{
		mPoolSize = res.mNumOfAd;

		if (!TextUtils.isEmpty(res.mFq)) {
			mFrequency = res.mFq;
			AMoAdPreference.setFrequency(mContext, mSid, mFrequency);
		}

		if (isValidBeginIndex(res.mBeginIndex) && isValidInterval(res.mInterval)) {
			AMoAdPreference.setBeginIndex(mContext, mSid, res.mBeginIndex);
			AMoAdPreference.setInterval(mContext, mSid, res.mInterval);
		}
	}


	private static List<AMoAdNativeInfo> toList(final Context context,
		final NativeAdResponse response)
	{
		// 1時間キャッシングする
		long expireTimeMillis = System.currentTimeMillis() + 3600000L;

		List<AMoAdNativeInfo> result = new ArrayList<AMoAdNativeInfo>();
		Iterator<NativeAdResponse.Native> it = response.mList.iterator();
		while (it.hasNext()) {
			NativeAdResponse.Native ad = it.next();
			AMoAdNativeInfo n = new AMoAdNativeInfo(context);
			n.mIconUrl = ad.mIconUrl;
			n.mImageUrl = ad.mImageUrl;
			n.mLink = ad.mLink;
			n.mServiceName = ad.mServiceName;
			n.mTitleShort = ad.mTitleShort;
			n.mTitleLong = ad.mTitleLong;
			n.mImpressionUrl = ad.mImpUrl;
			n.mAppId = ad.mAppId;
			n.mUseDirectStore = ad.mUseDirectStore;

			n.mExpireTimeMillis = expireTimeMillis;

			result.add(n);
		}
		return result;
	}


}

// EOF

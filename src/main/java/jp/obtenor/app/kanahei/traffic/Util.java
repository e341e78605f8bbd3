/*
 * Static helpers, mostly for measuring data use through NetworkStatsManager. createTrafficState
 * adds received and sent bytes over the network types enabled in SaveTypeState, for the billing
 * period that billingPeriodBegin derives from SaveState's startBillingDay_ and for today,
 * yesterday and two days ago. createAppTrafficStates does the same per app UID and sorts apps by
 * bytes. A failed query yields null and is skipped, so totals leave that type out. Other helpers
 * map used percentages to picture numbers and ranks, compute the next daily alarm time, log
 * Firebase Analytics events, check installed packages and write shared images to the cache.
 */
package jp.obtenor.app.kanahei.traffic;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import jp.obtenor.app.kanahei.traffic.model.AppInfo;
import jp.obtenor.app.kanahei.traffic.model.SaveState;
import jp.obtenor.app.kanahei.traffic.model.SaveTypeState;

public class Util {

    /**
     * Scales by half the screen density and rounds to the nearest pixel: 100 dp at density 3.0
     * gives 150 px.
     */
    static public int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density * 0.5f);
    }

    /**
     * Null or empty names log nothing. Any other name goes out as a SCREEN_VIEW event that carries
     * the name.
     */
    static public void trackPageView(Context context, String screenName) {
        if (TextUtils.isEmpty(screenName)) {
            return;
        }
        // Firebase Analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Logs under the caller's event name, with content and content type as given. Unlike
     * trackPageView, it checks no value.
     */
    static public void trackEvent(Context context, String eventName, String contentType, String content) {
        // Firebase Analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT, content);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Any exception is swallowed, such as a drawable that is not an AnimationDrawable. The image
     * may then be set but not animate.
     */
    static public void setImageAndStartAnimation(ImageView imageView, int res) {
        try {
            imageView.setImageResource(res);
            AnimationDrawable ad = (AnimationDrawable) imageView.getDrawable();
            ad.start();
        } catch (Exception e) {

            // 落ちないように
        }
    }

    /**
     * A negative unlockTime_ marks a locked photo. Returns true only when this call unlocks the
     * photo by stamping the current time, and false when it is already unlocked. An empty list
     * gives false, but a nonempty list must hold index id.
     */
    static public boolean tryUnlockPhoto(ArrayList<SaveState.PhotoState> photos, int id) {
        if (photos.isEmpty()) {
            return false;
        }

        if (photos.get(id).unlockTime_ < 0) {
            photos.get(id).unlockTime_ = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds one entry per Define.Sns constant, true when that package is installed.
     */
    static public Map<Define.Sns, Boolean> getSnsInstallState(Context context) {
        Map<Define.Sns, Boolean> ret = new EnumMap<>(Define.Sns.class);
        for (Define.Sns sns : Define.Sns.values()) {
            ret.put(sns, isAppInstalled(context, sns.mPackageName));
        }
        return ret;
    }

    /**
     * A package counts as installed when the package manager finds it. NameNotFoundException gives
     * false.
     */
    static public boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * The random name keeps shares from overwriting each other. PNG is lossless, so quality 0 is
     * ignored. Write errors are swallowed, and the returned file may be missing or partial; the
     * stream is closed either way.
     */
    static public File createCacheImageFromBitmap(Context context, Bitmap bitmap) {
        final String FILE_PATH = "tmp_" + UUID.randomUUID().toString().replace("-", "") + ".png";
        File file = new File(context.getExternalCacheDir(), FILE_PATH);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // The whole PNG is built in memory and then written to the file in one call.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
            fos.write(out.toByteArray());
        } catch (Exception e) {
        }
        return file;
    }

    /**
     * Percent of the limit used, e.g. 1.5 GiB of 3 GiB gives 50.0. A zero limit gives Infinity, or
     * NaN when usage is also zero, and usedTrafficPerToRank maps both to 6.
     */
    static public double calcUsedTrafficPer(SaveState state) {
        return (double) state.trafficState_.monthlyBytes_ / (double) state.monthlyLimitBytes_ * 100;
    }

    static public boolean isJapan(Context context) {
        return context.getResources().getBoolean(R.bool.is_japan);
    }

    /**
     * Builds a fresh TrafficState from system statistics. Four passes run over
     * Define.NETWORK_TYPES, each adding received and sent bytes for the enabled types: first the
     * billing period up to now, then today, yesterday and two days ago.
     */
    static public SaveState.TrafficState createTrafficState(Context context) {
        Long monthlyBytes = 0l;
        // The billing day is read once and used only by the period pass; the daily passes use
        // calendar days.
        int startBillingDay = SaveState.load(context).startBillingDay_;
        for (int type : Define.NETWORK_TYPES) {
            if (checkTypeEnable(context, type)) {
                NetworkStats.Bucket bucket = Util.getMobileDataUsage(context, startBillingDay, type);
                // A null bucket means the query failed, and it adds nothing.
                if (bucket != null) {
                    monthlyBytes += bucket.getRxBytes();
                    monthlyBytes += bucket.getTxBytes();
                }
            }
        }
        Long today = 0l;
        for (int type : Define.NETWORK_TYPES) {
            if (checkTypeEnable(context, type)) {
                NetworkStats.Bucket bucket = Util.getMobileDataUsageByDay(context, type, 0);
                if (bucket != null) {
                    today += bucket.getRxBytes();
                    today += bucket.getTxBytes();
                }
            }
        }

        Long yesterday = 0l;
        for (int type : Define.NETWORK_TYPES) {
            if (checkTypeEnable(context, type)) {
                NetworkStats.Bucket bucket = Util.getMobileDataUsageByDay(context, type, -1);
                if (bucket != null) {
                    yesterday += bucket.getRxBytes();
                    yesterday += bucket.getTxBytes();
                }
            }
        }
        Long twoDaysAgo = 0l;
        for (int type : Define.NETWORK_TYPES) {
            if (checkTypeEnable(context, type)) {
                NetworkStats.Bucket bucket = Util.getMobileDataUsageByDay(context, type, -2);
                if (bucket != null) {
                    twoDaysAgo += bucket.getRxBytes();
                    twoDaysAgo += bucket.getTxBytes();
                }
            }
        }


        SaveState.TrafficState trafficState = new SaveState.TrafficState();
        // The last-seen counters start at zero. The historyBytes_ index is the number of days ago,
        // 0 being today.
        trafficState.lastMobileRxBytes_ = 0l;
        trafficState.lastMobileTxBytes_ = 0l;
        trafficState.monthlyBytes_ = monthlyBytes;
        trafficState.historyBytes_[0] = today;
        trafficState.historyBytes_[1] = yesterday;
        trafficState.historyBytes_[2] = twoDaysAgo;
        return trafficState;
    }

    /**
     * Loads SaveTypeState on every call, so a settings change applies at the next measurement.
     * Types other than mobile, Wi-Fi and WiMAX give false.
     */
    private static boolean checkTypeEnable(Context context, int type) {
        SaveTypeState saveTypeState = SaveTypeState.load(context);
        if (type == ConnectivityManager.TYPE_MOBILE) {
            if (saveTypeState.enableMobile) {
                return true;
            }
            return false;
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            if (saveTypeState.enableWifi) {
                return true;
            }
            return false;
        } else if (type == ConnectivityManager.TYPE_WIMAX) {
            if (saveTypeState.enableWimax) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Gives per-app usage for the current billing period. Each installed app's UID is queried for
     * every enabled type and the bucket bytes are summed. Apps with no bytes are dropped, and the
     * rest are returned as AppTrafficState sorted by monthlyBytes_ from most to least.
     */
    static public ArrayList<SaveState.AppTrafficState> createAppTrafficStates(Context context) {

        int startBillingDay = SaveState.load(context).startBillingDay_;
        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(0);

        // Keyed by UID because statistics are kept per UID. Packages sharing a UID get the same
        // totals, and the last one processed names the entry.
        Map<Integer, AppInfo> summary = new HashMap<>();

        packages.forEach(packageInfo -> {
            Long bytes = 0l;
            Long rx = 0l;
            Long tx = 0l;
            for (int type : Define.NETWORK_TYPES) {
                if (checkTypeEnable(context, type)) {
                    NetworkStats networkStats = Util.getMobileDataUsageByUid(context, packageInfo.uid, startBillingDay, type);
                    // This one Bucket object is refilled by each getNextBucket call.
                    NetworkStats.Bucket bucket = new NetworkStats.Bucket();

                    if (networkStats != null) {
                        // One bucket for each time span of the period: all of them count.
                        while (networkStats.getNextBucket(bucket)) {
                            rx += bucket.getRxBytes();
                            tx += bucket.getTxBytes();
                            bytes += bucket.getRxBytes() + bucket.getTxBytes();
                        }
                        // Closing releases the statistics cursor once all buckets are read.
                        networkStats.close();
                    }
                }
            }

            // bytes is rx plus tx, so this drops apps with no traffic at all.
            if (bytes > 0L) {
                AppInfo appInfo = new AppInfo(packageInfo.packageName, rx, tx, bytes);
                summary.put(packageInfo.uid, appInfo);
            }
        });
        final ArrayList<SaveState.AppTrafficState> app_items = new ArrayList<SaveState.AppTrafficState>();

        summary.forEach((key, value) -> {
            final SaveState.AppTrafficState trafficState = new SaveState.AppTrafficState();
            trafficState.uid_ = key;
            trafficState.packageName = value.packageName;
            trafficState.lastMobileRxBytes_ = value.rxBytes;
            trafficState.lastMobileTxBytes_ = value.txBytes;
            trafficState.monthlyBytes_ = value.bytes;
            app_items.add(trafficState);
        });
        // Sorts in descending order: totals 5, 300 and 120 come out as 300, 120, 5.
        List<SaveState.AppTrafficState> list = app_items.stream()
                .sorted((o1, o2) -> (o2.monthlyBytes_.compareTo(o1.monthlyBytes_)))
                .collect(Collectors.toList());
        return new ArrayList<SaveState.AppTrafficState>(list);
    }

    /**
     * Reports the active network's first matching transport in the order Wi-Fi, Bluetooth,
     * cellular, Ethernet, so a network with both Wi-Fi and cellular reads WIFI. No active network,
     * or one with none of these transports, gives OFFLINE.
     */
    static public Define.NetworkStatus getConnectedState(Context context) {

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities cap = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (cap == null) {
            return Define.NetworkStatus.OFFLINE;
        }
        if (cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return Define.NetworkStatus.WIFI;
        }
        if (cap.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return Define.NetworkStatus.BLUETOOTH;
        }
        if (cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return Define.NetworkStatus.MOBILE;
        }
        if (cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return Define.NetworkStatus.ETHERNET;
        }

        return Define.NetworkStatus.OFFLINE;
    }

    /**
     * Five bands of 20 points map to picture numbers 6 to 10, with inclusive lower bounds: 45
     * gives 8 and 80 gives 10. Negative values and NaN fail every test and give 6. A null argument
     * throws when it is unboxed.
     */
    static public int perToPhotoNo(Float per) {
        if (per >= 80.0f) {
            return 10;
        } else if (per >= 60.0f) {
            return 9;
        } else if (per >= 40.0f) {
            return 8;
        } else if (per >= 20.0f) {
            return 7;
        } else {
            return 6;
        }
    }

    /**
     * 0:00 of the billing period's first day. A billing day beyond the month's length is capped to
     * its last day, as CheckActivity counts the days left. A day still ahead starts the window a
     * month earlier. Milliseconds are not cleared.
     */
    static Calendar billingPeriodBegin(int limited_day) {
        Calendar begin_date = Calendar.getInstance();
        // Caps the day to this month's length, so billing day 31 in April becomes the 30th.
        begin_date.set(Calendar.DAY_OF_MONTH, Math.min(begin_date.getActualMaximum(Calendar.DAY_OF_MONTH), limited_day));
        begin_date.set(Calendar.HOUR_OF_DAY, 0);
        begin_date.set(Calendar.MINUTE, 0);
        begin_date.set(Calendar.SECOND, 0);
        // If that start is still ahead, the period began last month. On the 10th with billing day
        // 25, the period starts on the 25th of the previous month. The day is capped again for
        // that month's length, e.g. 31 becomes 28 or 29 in February.
        if (begin_date.after(Calendar.getInstance())) {
            begin_date.add(Calendar.MONTH, -1);
            begin_date.set(Calendar.DAY_OF_MONTH, Math.min(begin_date.getActualMaximum(Calendar.DAY_OF_MONTH), limited_day));
        }
        return begin_date;
    }

    /**
     * Device-wide summary for one network type from the start of the billing period to now,
     * queried with a null subscriber ID. Any exception from the query gives null.
     */
    static public NetworkStats.Bucket getMobileDataUsage(Context context, int limited_day, int networkType) {
        NetworkStatsManager mNetworkStatsManager;

        mNetworkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        Calendar begin_date = billingPeriodBegin(limited_day);
        Long begin = begin_date.getTime().getTime();
        Long terminated = Calendar.getInstance().getTime().getTime();
        // 当月の請求開始日0時から現在まで

        try {

            return mNetworkStatsManager.querySummaryForDevice(networkType, null, begin, terminated);

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * nowday is a day offset from today (0 today, -1 yesterday, -2 two days ago). The window runs
     * from 0:00 to 23:59:59 of that day.
     */
    static public NetworkStats.Bucket getMobileDataUsageByDay(Context context, int networkType, int nowday) {
        Calendar begin_date = Calendar.getInstance();
        // Adding to DAY_OF_MONTH crosses month ends: -1 on the 1st gives the last day of the
        // previous month. The current milliseconds remain in both bounds.
        begin_date.add(Calendar.DAY_OF_MONTH, nowday);
        begin_date.set(Calendar.HOUR_OF_DAY, 0);
        begin_date.set(Calendar.MINUTE, 0);
        begin_date.set(Calendar.SECOND, 0);

        Calendar terminated = Calendar.getInstance();
        terminated.add(Calendar.DAY_OF_MONTH, nowday);
        terminated.set(Calendar.HOUR_OF_DAY, 23);
        terminated.set(Calendar.MINUTE, 59);
        terminated.set(Calendar.SECOND, 59);
        return Util.getMobileDataUsageByTerm(context, begin_date, terminated, networkType);

    }

    /**
     * Same query as getMobileDataUsage, but over the window the caller passes. Exceptions give
     * null.
     */
    static public NetworkStats.Bucket getMobileDataUsageByTerm(Context context, Calendar begin_date, Calendar terminated, int networkType) {
        NetworkStatsManager mNetworkStatsManager;
        mNetworkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        Long begin = begin_date.getTime().getTime();
        Long tend = terminated.getTime().getTime();
        try {

            return mNetworkStatsManager.querySummaryForDevice(networkType, null, begin, tend);

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns a per-UID detail cursor over the billing period, which the caller must read and
     * close. Any exception gives null.
     */
    static public NetworkStats getMobileDataUsageByUid(Context context, int uid, int limited_day, int networkType) {
        NetworkStatsManager mNetworkStatsManager;

        mNetworkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        Calendar begin_date = billingPeriodBegin(limited_day);

        Long begin = begin_date.getTime().getTime();
        Long terminated = Calendar.getInstance().getTime().getTime();
        // 当月の請求開始日0時から現在まで
        try {
            return mNetworkStatsManager.queryDetailsForUid(networkType, null, begin, terminated, uid);

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns today at Define.END_HOUR, END_MINUTE and END_SECOND, or that time tomorrow once it
     * has passed; a time equal to now stays today. With a set time of 23:55:00, a call at 23:58
     * returns tomorrow's 23:55:00.
     */
    static public Long nextDailyMillis() {
        Calendar now = Calendar.getInstance();
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, Define.END_HOUR);
        next.set(Calendar.MINUTE, Define.END_MINUTE);
        next.set(Calendar.SECOND, Define.END_SECOND);
        next.set(Calendar.MILLISECOND, 0);

        if (now.getTimeInMillis() > next.getTimeInMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTimeInMillis();
    }

    /**
     * Each bound is inclusive. For example, 50 gives 3. Above 99 (the limit reached) and NaN
     * return 6, the last of the seven ranks.
     */
    static public int usedTrafficPerToRank(double usedTrafficPer) {

        int rank;

        // Bands are about one sixth of 100 wide: 16.0 gives 0, 16.1 gives 1, and negative values
        // give 0.
        if (usedTrafficPer <= 16.0) {
            rank = 0;

        } else if (usedTrafficPer <= 33.2) {
            rank = 1;

        } else if (usedTrafficPer <= 49.8) {
            rank = 2;

        } else if (usedTrafficPer <= 66.3) {
            rank = 3;

        } else if (usedTrafficPer <= 83.0) {
            rank = 4;

        } else if (usedTrafficPer <= 99.0) {
            rank = 5;

        } else {
            rank = 6;
        }
        return rank;
    }
}

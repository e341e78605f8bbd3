/*
 * Constants shared across the app. The daily update time is kept as separate hour, minute and
 * second fields. The other constants are the connectivity types that are measured, help pages
 * keyed by language code, and small enums for coach-mark holes, connection status and share
 * targets.
 */
package jp.obtenor.app.kanahei.traffic;

import android.net.ConnectivityManager;

import java.util.Arrays;
import java.util.List;

import jp.obtenor.app.kanahei.traffic.model.HelpUrl;

/**
 * 定数定義
 */
public class Define {

    // 日次の通信量更新時刻 (23:59:59)
    public static final int END_HOUR = 23;
    public static final int END_MINUTE = 59;
    public static final int END_SECOND = 59;

    // 計測する通信の種類 (Util.checkTypeEnable が知るもの)
    public static final int[] NETWORK_TYPES = {
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_WIFI,
            ConnectivityManager.TYPE_WIMAX,
    };

    // ヘルプページ (lang_code ごと)
    public static final List<HelpUrl> HELP_URLS = Arrays.asList(
            new HelpUrl("ja", "https://www.traffic-wallpaper.example/help/ja/")
    );

    // コーチマークの穴の形
    public enum HoleType {
        NONE, CIRCLE, RECT
    }

    public enum NetworkStatus {
        OFFLINE, WIFI, MOBILE, BLUETOOTH, ETHERNET
    }

    /**
     * The order is the slot order of SnsShareDialog's buttons.
     */
    public enum Sns {
        LINE("jp.naver.line.android"),
        TWITTER("com.twitter.android"),
        INSTAGRAM("com.instagram.android"),
        FACEBOOK("com.facebook.katana");

        /**
         * The package name of the target app. Tests install a package under exactly this name, and
         * doing so enables that target's button in the share dialog.
         */
        public final String mPackageName;

        Sns(String packageName) {
            mPackageName = packageName;
        }
    }
}

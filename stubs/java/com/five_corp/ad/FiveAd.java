// Stand-in for the Five ad SDK (an ad service, not served here): records that it was set up.
package com.five_corp.ad;

import android.content.Context;
import android.util.Log;

public class FiveAd {
    private static FiveAdConfig config;

    public static boolean isInitialized() {
        return config != null;
    }

    public static void initialize(Context context, FiveAdConfig fiveAdConfig) {
        config = fiveAdConfig;
        Log.i("FiveAd", "initialized " + fiveAdConfig.appId + (fiveAdConfig.isTest ? " (test)" : ""));
    }
}

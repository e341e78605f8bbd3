// Stand-in for Google Mobile Ads (an ad service, not served here): told when set-up is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

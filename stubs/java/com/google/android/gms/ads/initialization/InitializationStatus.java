// Stand-in for Google Mobile Ads (an ad service, not served here): the state of set-up.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

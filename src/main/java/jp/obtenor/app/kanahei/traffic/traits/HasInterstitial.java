/*
 * Loads an interstitial ad on demand and shows it as soon as it arrives, unless AdSetting.adBlock
 * is set. A toast covers the wait. mInterstitialAd holds the last ad that loaded and goes back to
 * null when a load fails.
 */
package jp.obtenor.app.kanahei.traffic.traits;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import jp.obtenor.app.kanahei.traffic.model.AdSetting;

public class HasInterstitial {

    public HasInterstitial() {
    }

    private InterstitialAd mInterstitialAd;

    public interface AdsListener{
    }

    private AdsListener listener;

    public void setListener(AdsListener listener) {
        this.listener = listener;
    }

    public void showInterstitial(Activity activity) {
        // With adBlock true the call does nothing: no toast and no request.
        if(!AdSetting.adBlock) {
            Toast.makeText(activity, "Loading・・・", Toast.LENGTH_LONG).show();
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(activity, AdSetting.getInsteId(activity), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Showing happens inside the load callback, so nothing appears until
                            // the request completes, and each call starts a fresh load rather than
                            // reusing this ad.
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.show(activity);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
        }
    }
}

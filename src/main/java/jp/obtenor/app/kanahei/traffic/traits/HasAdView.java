package jp.obtenor.app.kanahei.traffic.traits;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import jp.obtenor.app.kanahei.traffic.model.AdSetting;

public class HasAdView {

    public void setListener(AdsListener listener) {
        this.listener = listener;
    }

    private AdsListener listener;

    public HasAdView() {
    }

    /**
     * context must be an Activity, because the consent calls cast it; any other Context throws
     * ClassCastException. The view reaches the listener before any ad is loaded, so the caller can
     * place it while consent is still pending.
     */
    public void createBannerAd(Context context) {
        final AdView adView = new AdView(context);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }
        });
        adView.setAdUnitId(AdSetting.getBannerId(context));

        adView.setAdSize(getAdSize(context));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Without a listener the view is still created and loaded but never reaches the screen.
        if(listener != null){
            listener.onSuccess(adView);
        }
        checkGDPRMessage(context,adView,adRequest);
    }

    private AdSize getAdSize(Context context) {
        // Use the full screen width in dp as the ad width.
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        // Pixels divided by density give dp: a 1080 px wide screen at density 2.625 yields 411.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Get ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    private void checkGDPRMessage(Context context, AdView adView, AdRequest adRequest) {
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Kept in a field because the form callback reads it later to check canRequestAds.
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
        consentInformation.requestConsentInfoUpdate(
                (Activity)context,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            (Activity)context,
                            loadAndShowError -> {
                                // Even after a form error the ad still loads when earlier consent
                                // allows requests.
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.w("GDPR", String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }

                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    adView.loadAd(adRequest);
                                }
                            }
                    );

                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w("GDPR", String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });
    }
    private ConsentInformation consentInformation ;

    public interface AdsListener{
        void onSuccess(AdView bannerAdview);
    }
}

// Stand-in for the ad SDK's interstitial auto-load listener.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoadFail(String placementId, AdError adError);

    void onInterstitialAutoLoaded(String placementId);
}

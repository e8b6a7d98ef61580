// Stand-in for the ad SDK's auto-loading interstitial: init loads every placement at once, and a
// shown ad stays ready, as if reloaded. It plays nothing: show reports the ad shown, then closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATInterstitialAutoAd {
    private static final Map<String, Map<String, Object>> localExtras = new HashMap<>();
    private static final Set<String> ready = new HashSet<>();

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
        localExtras.put(placementId, localExtra);
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        for (String placementId : placementIds) {
            ready.add(placementId);
            listener.onInterstitialAutoLoaded(placementId);
        }
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (!isAdReady(placementId)) {
            return;
        }
        ATAdInfo adInfo = new ATAdInfo(placementId, localExtras.get(placementId));
        listener.onInterstitialAdShow(adInfo);
        listener.onInterstitialAdClose(adInfo);
    }
}

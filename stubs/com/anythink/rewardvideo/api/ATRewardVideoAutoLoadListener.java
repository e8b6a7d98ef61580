// Stand-in for the ad SDK's reward video auto-load listener.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoadFail(String placementId, AdError adError);

    void onRewardVideoAutoLoaded(String placementId);
}

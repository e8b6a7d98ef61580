/*
 * Checks the fallback order of showRewardVideo in one test, since each init leaves its ad ready
 * for the rest of the run. With nothing ready the game gets noRewardAds. With only the
 * interstitial ready, the interstitial is shown instead. Once the reward video is ready it wins
 * and the game gets onReward.
 */
package com.zenvenor.toponsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

// The ads' ready state is static; surefire runs each test class in a fresh JVM.
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    @Test
    public void fallsBackFromRewardVideoToInterstitialToNoRewardAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToponAdsManager ads = new ToponAdsManager(activity, new FrameLayout(activity));

        ads.showRewardVideo();
        assertEquals(Collections.singletonList("noRewardAds"), UnityMessages.methods());

        ads.initInterstitial();
        // Clearing the log empties UnityMessages, so each following assert sees only the messages
        // from the next show.
        ShadowLog.clear();
        ads.showRewardVideo();
        assertEquals(Arrays.asList("onInterstitialAdClose", "adsClose"), UnityMessages.methods());

        ads.initRewardVideo();
        assertTrue(ads.isRewardVideoReady());
        ShadowLog.clear();
        ads.showRewardVideo();
        assertEquals(Arrays.asList("onReward", "adsClose"), UnityMessages.methods());
    }
}

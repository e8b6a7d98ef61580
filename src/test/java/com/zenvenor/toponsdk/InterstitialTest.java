/*
 * Checks that showInterstitial sends nothing to the game until initInterstitial has run, and that
 * one show then yields a close message followed by adsClose, with the full screen size as extras.
 */
package com.zenvenor.toponsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

// The interstitial's ready state is static; surefire runs each test class in a fresh JVM.
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Test
    public void showsOnlyAfterInitWithTheScreenSizeAndTellsUnity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToponAdsManager ads = new ToponAdsManager(activity, new FrameLayout(activity));

        assertFalse(ads.isInterstitialReady());
        // While the ad is not ready there is no UnitySendMessage at all, only the fixed log line
        // checked below under Topon_Ads.
        ads.showInterstitial();
        assertEquals(Collections.emptyList(), UnityMessages.methods());
        assertTrue(ShadowLog.getLogsForTag("Topon_Ads").stream().anyMatch(l -> l.msg.equals("广告还没加载完成!")));

        ads.initInterstitial();
        assertTrue(ads.isInterstitialReady());
        ads.showInterstitial();
        // The SDK's show reports shown and then closed inside the same call, so both messages have
        // already arrived, in this order, when it returns.
        assertEquals(Arrays.asList("onInterstitialAdClose", "adsClose"), UnityMessages.methods());
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // Index 0 is the first UnityPlayer message, the close, whose text has the form "<object>
        // <method> <message>" with UnityAdsObj as the object.
        String payload = ShadowLog.getLogsForTag("UnityPlayer").get(0).msg;
        assertTrue(payload, payload.startsWith("UnityAdsObj onInterstitialAdClose "));
        assertTrue(payload, payload.contains("key_width=" + screen.widthPixels + ", key_height=" + screen.heightPixels));
    }
}

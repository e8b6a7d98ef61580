/*
 * Checks the banner lifecycle of ToponAdsManager on a Robolectric activity whose content view is
 * the same container the manager is given. setUp builds a fresh activity, container and manager
 * for each test. The tests always call setupBanner before loadBanner and expect the banner as the
 * container's first child. removeBanner only hides the banner, so a later loadBanner reuses the
 * same view, and Topon_Ads log lines are used to count loads.
 */
package com.zenvenor.toponsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private FrameLayout container;
    private ToponAdsManager ads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        ads = new ToponAdsManager(activity, container);
    }

    @Test
    public void loadBannerPutsAFullWidthBannerAtTheBottomAndLoadsIt() {
        ads.setupBanner();
        ads.loadBanner();

        ATBannerView banner = (ATBannerView) container.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        int w = container.getResources().getDisplayMetrics().widthPixels;
        assertEquals(w, params.width);
        // Height keeps a 320:50 ratio using integer division, so a 320 px wide screen gives 50 and
        // a 480 px one gives 75.
        assertEquals(w * 50 / 320, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The key_width and key_height pair reaches the log through ATAdInfo's text, so this
        // checks the extras the banner was requested with, not just its layout.
        assertTrue(lastLog().contains("key_width=" + w + ", key_height=" + (w * 50 / 320)));
        assertEquals(Color.WHITE, ((ColorDrawable) banner.getBackground()).getColor());
    }

    @Test
    public void removeBannerHidesItAndLoadBannerShowsItAgainWithoutANewLoad() {
        ads.setupBanner();
        ads.loadBanner();
        View banner = container.getChildAt(0);

        ads.removeBanner();
        assertEquals(View.GONE, banner.getVisibility());
        // The banner is still attached, because removeBanner hides it rather than detaching it,
        // which lets the next loadBanner show the same view.
        assertSame(container, banner.getParent());

        ads.loadBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, container.getChildCount());
        // Every loadAd call reports onBannerLoaded, so a count of exactly one proves that the
        // second loadBanner only made the view visible again.
        assertEquals(1, ShadowLog.getLogsForTag("Topon_Ads").stream().filter(l -> l.msg.equals("onBannerLoaded")).count());
    }

    @Test
    public void removeBannerBeforeSetupOrLoadDoesNothing() {
        // Called first with no banner and then with a banner that was never loaded, removeBanner
        // must not throw or add a view.
        ads.removeBanner();
        ads.setupBanner();
        ads.removeBanner();
        assertEquals(0, container.getChildCount());
    }

    /**
     * Returns the newest Topon_Ads message, and fails with an index error if nothing was logged
     * under that tag.
     */
    private static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Topon_Ads");
        return logs.get(logs.size() - 1).msg;
    }
}

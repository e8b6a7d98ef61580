/*
 * Drives ToponAdsManager through the calls a game makes, in order, and prints what happens to
 * standard output instead of asserting. The banner is loaded, hidden and loaded again as the same
 * view. A reward is requested before any init to reach the noRewardAds path, and again after each
 * init. The loading dialog and the popup anchor are exercised last.
 */
package com.zenvenor.toponsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvenor.toponsdk.popup.PopupPositioner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the Unity game's part on Robolectric, with the stand-ins from stubs/, and prints
 * what the game would see. Run it with {@code mvn -q test -Dtest=UnityHostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    private FrameLayout container;

    @Test
    public void playAsTheGame() {
        // Echoes every android.util.Log line, including the UnityPlayer messages, to standard
        // output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        ToponAdsManager ads = new ToponAdsManager(activity, container);

        // Called before setupBanner to show that a removal with no banner in place has no effect.
        ads.removeBanner();
        ads.setupBanner();
        ads.loadBanner();
        printBanner("loadBanner");
        ads.removeBanner();
        printBanner("removeBanner");
        ads.loadBanner();
        printBanner("loadBanner again");

        ads.showRewardVideo();
        ads.initInterstitial();
        System.out.println("isInterstitialReady: " + ads.isInterstitialReady());
        ads.showInterstitial();
        ads.initRewardVideo();
        System.out.println("isRewardVideoReady: " + ads.isRewardVideoReady());
        ads.showRewardVideo();

        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        System.out.println("LoadingDialog showing: " + dialog.isShowing());
        dialog.dismiss();
        System.out.println("LoadingDialog showing after dismiss: " + dialog.isShowing());

        // Uses the banner as the anchor, since after loadBanner it is the container's first child.
        PopupPositioner.getInstance(activity).setAnchorViews(container.getChildAt(0), container);
    }

    private void printBanner(String after) {
        // Runs pending main-looper work so the banner has been measured and laid out before its
        // size and top are read; without this call they may print as 0.
        shadowOf(Looper.getMainLooper()).idle();
        View banner = container.getChildAt(0);
        System.out.println("banner after " + after + ": " + banner.getWidth() + "x" + banner.getHeight()
                + " at top " + banner.getTop() + " of a " + container.getWidth() + "x" + container.getHeight()
                + " container, " + (banner.getVisibility() == View.VISIBLE ? "visible" : "gone"));
    }
}

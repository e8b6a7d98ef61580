/*
 * Connects AnyThink banner, interstitial and rewarded video ads to a Unity game on Android. A
 * caller builds one manager with an Activity context and a FrameLayout. It calls setupBanner
 * before loadBanner or removeBanner, and calls initInterstitial and initRewardVideo so the SDK
 * auto-loads those placements. The show methods check readiness first. The instance event
 * listeners log SDK callbacks and forward close, show and reward events to a Unity GameObject
 * through UnityPlayer.UnitySendMessage, while the two static load listeners only log and are
 * shared by every instance.
 */
package com.zenvenor.toponsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.unity3d.player.UnityPlayer;
import com.zenvenor.toponsdk.popup.DimensionUtil;

import java.util.HashMap;
import java.util.Map;

// Topon sdk 管理类
public class ToponAdsManager {
    /**
     * Name of the Unity GameObject that receives every UnitySendMessage call in this class; Unity
     * invokes the named method on that object with the string payload.
     */
    String unityObjectName = "UnityAdsObj";
    /**
     * Used to build the banner and cast to Activity by the show calls, so it must be an Activity
     * whenever showInterstitial or showRewardVideo runs, or the cast throws ClassCastException.
     */
    private Context  context;
    /**
     * Parent the banner is added to by loadBanner, pinned to its bottom edge.
     */
    private FrameLayout container;
    /**
     * Null until setupBanner runs; loadBanner dereferences it without a check, so setupBanner has
     * to be called first.
     */
    private ATBannerView bannerView;


    /**
     * Static, so every manager passes the same object to ATInterstitialAutoAd.init; it only logs,
     * so a failed load sends nothing to Unity.
     */
    private static ATInterstitialAutoLoadListener interstitialLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i("Topon_Ads", "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
        }

        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i("Topon_Ads", "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }
    };
    /**
     * Plays the same role for ATRewardVideoAutoAd.init and likewise only logs load results.
     */
    public static ATRewardVideoAutoLoadListener rewardVideoLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
            Log.i("Topon_Ads", "PlacementId:" + placementId + ": onRewardVideoAutoLoadFail:\n" + adError.getFullErrorInfo());
        }

        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            Log.i("Topon_Ads", "PlacementId:" + placementId + ": onRewardVideoAutoLoaded");
        }
    };

    /**
     * Only stores the references; no SDK call happens until setupBanner or one of the init methods
     * runs.
     */
    public ToponAdsManager(Context context, FrameLayout container)
    {
        this.context = context;
        this.container = container;
    }

    public void setupBanner(){
        Log.i("Topon_Ads", "setup Banner ads!");
        // Builds a new banner view on each call and overwrites the field; the view stays
        // unattached until loadBanner adds it to container.
        bannerView = new ATBannerView(context);
        bannerView.setPlacementId("YOUR_BANNER_PLACEMENT_ID");

        // The listener toggles the banner background, white while an ad is shown and transparent
        // after a close or a failure, so an empty slot is not painted white.
        bannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i("Topon_Ads", "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                Log.i("Topon_Ads", "onBannerAutoRefreshed:" + atAdInfo.toString());

            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                Log.i("Topon_Ads", "onBannerClicked:" + atAdInfo.toString());
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                Log.i("Topon_Ads", "onBannerClose:" + atAdInfo.toString());
                bannerView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i("Topon_Ads", "onBannerFailed: " + adError.getFullErrorInfo());
                bannerView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onBannerLoaded() {
                Log.i("Topon_Ads", "onBannerLoaded");
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.i("Topon_Ads", "onBannerShow:" + atAdInfo.toString());
                bannerView.setBackgroundColor(Color.WHITE);
            }

            @Override
            public void onDeeplinkCallback(boolean isRefresh, ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i("Topon_Ads", "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }
        });
    }


    /**
     * The first call sizes, attaches and loads the banner; later calls only make it visible again,
     * which pairs with removeBanner hiding the view instead of detaching it.
     */
    public void loadBanner() {
        Log.i("Topon_Ads", "Load banner ads!");

        //Banner 还未加入容器时才加入并加载，否则只重新显示
        if (bannerView.getParent() == null) {
            // The height keeps a 320:50 ratio to the screen width using integer division: a
            // 1080-pixel width gives 1080 * 50 / 320 = 168, with 168.75 truncated.
            int w = context.getResources().getDisplayMetrics().widthPixels;
            int h = w * 50 / 320;

            // The same width and height go to the SDK as local extras and to the layout params
            // below, so the requested ad size matches its slot.
            Map<String, Object> bannerLocalExtra = new HashMap<>();
            bannerLocalExtra.put("key_width", w);
            bannerLocalExtra.put("key_height", h);
            bannerView.setLocalExtra(bannerLocalExtra);

            bannerView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(w, h);
            bannerLayoutParams.gravity = Gravity.BOTTOM;
            // Once added, the view has a parent, which sends every later loadBanner call to the
            // else branch.
            container.addView(bannerView, bannerLayoutParams);

            bannerView.loadAd();
        } else {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets GONE but keeps the view in container, so a later loadBanner shows it again without a
     * new loadAd; does nothing before setupBanner or before the first loadBanner.
     */
    public void removeBanner() {
        Log.i("Topon_Ads", "Remove banner ads!");
        if (bannerView != null && bannerView.getParent() != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the SDK readiness check as a boxed Boolean; showRewardVideo uses it to choose its
     * fallback.
     */
    public Boolean isInterstitialReady()
    {
        return ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID");
    }


    public void showInterstitial()
    {
        // The log text defaults to "ad not loaded yet" and changes to "playing ad" only when show
        // is actually called.
        String logMessage = "广告还没加载完成!";
        if (ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
            // Callbacks for this show go to the instance field interstitialEventListener, which
            // field initialization sets before the constructor body runs, so it is non-null here.
            ATInterstitialAutoAd.show((Activity)context, "YOUR_INTERSTITIAL_PLACEMENT_ID", interstitialEventListener);
            logMessage = "播放广告!";
        }
        Log.i("Topon_Ads", logMessage);
    }
    public void initInterstitial(){

        //初始化插屏
        Map<String, Object> interstitialLocalExtra = new HashMap<>();
        // Unlike the banner, the interstitial requests the full screen size from DimensionUtil.
        interstitialLocalExtra.put("key_width", DimensionUtil.getScreenWidth(context)); //广告宽度
        interstitialLocalExtra.put("key_height", DimensionUtil.getScreenHeight(context)); //广告高度
        // The size map is registered for the placement before init, so it is already in place when
        // init starts auto loading.
        ATInterstitialAutoAd.setLocalExtra("YOUR_INTERSTITIAL_PLACEMENT_ID", interstitialLocalExtra);
        ATInterstitialAutoAd.init(context, new String[]{"YOUR_INTERSTITIAL_PLACEMENT_ID"}, interstitialLoadListener);
    }

    public Boolean isRewardVideoReady()
    {
        return ATRewardVideoAutoAd.isAdReady("YOUR_REWARD_VIDEO_PLACEMENT_ID");
    }
    /**
     * Unlike initInterstitial, this sets no size extras for rewarded video.
     */
    public void initRewardVideo(){
        ATRewardVideoAutoAd.init(context, new String[]{"YOUR_REWARD_VIDEO_PLACEMENT_ID"}, rewardVideoLoadListener);
    }
    /**
     * Tries each option in order: rewarded video if ready, then an interstitial if ready, then a
     * noRewardAds message to Unity with an empty payload. The interstitial fallback never sends
     * onReward, because only the rewarded listener sends it, but Unity still gets adsClose when
     * that interstitial closes.
     */
    public void showRewardVideo()
    {
        if (ATRewardVideoAutoAd.isAdReady("YOUR_REWARD_VIDEO_PLACEMENT_ID")) {
            ATRewardVideoAutoAd.show((Activity) context, "YOUR_REWARD_VIDEO_PLACEMENT_ID", rewardVideoEventListener);
        } else {
            if (isInterstitialReady()) {
                showInterstitial();
            } else {
                // 没有广告
                UnityPlayer.UnitySendMessage(unityObjectName, "noRewardAds", "");
            }
        }
    }
    /**
     * Close and show callbacks send messages to Unity; the remaining callbacks only log.
     */
    ATInterstitialAutoEventListener interstitialEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            Log.i("Topon_Ads", "onDeeplinkCallback:\n" + atAdInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i("Topon_Ads", "onDownloadConfirm:\n" + atAdInfo.toString());
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i("Topon_Ads", "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i("Topon_Ads", "onInterstitialAdClose:" + entity.toString());
            // Uses the same adsClose method name as the rewarded listener, so Unity cannot tell by
            // name which ad type closed; the payload is the ad info's toString text.
            UnityPlayer.UnitySendMessage(unityObjectName, "adsClose", entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i("Topon_Ads", "onInterstitialAdShow:" + entity.toString());
            UnityPlayer.UnitySendMessage(unityObjectName, "onInterstitialAdClose", entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i("Topon_Ads", "onInterstitialAdVideoEnd:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError error) {
            Log.i("Topon_Ads", "onInterstitialAdVideoError:" + error.getFullErrorInfo());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i("Topon_Ads", "onInterstitialAdVideoStart:" + entity.toString());
        }


    };

    /**
     * Sends onReward when the SDK grants the reward and adsClose when the video closes. A Unity
     * handler that grants rewards should listen for onReward, because adsClose also fires after
     * interstitials, including the fallback in showRewardVideo.
     */
    ATRewardVideoAutoEventListener rewardVideoEventListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onAgainReward(ATAdInfo entity) {
            Log.i("Topon_Ads", "onAgainReward:\n" + entity.toString());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            Log.i("Topon_Ads", "onDeeplinkCallback:\n" + atAdInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i("Topon_Ads", "onDownloadConfirm:\n" + atAdInfo.toString());
        }

        @Override
        public void onReward(ATAdInfo entity) {
            //Reward Callback
            Log.e("Topon_Ads", "onReward:\n" + entity.toString());
            // The payload is entity.toString(), which Unity receives as plain text rather than a
            // structured value.
            UnityPlayer.UnitySendMessage(unityObjectName, "onReward", entity.toString());


        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
            Log.i("Topon_Ads", "onRewardedVideoAdAgainPlayClicked:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
            Log.i("Topon_Ads", "onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError error, ATAdInfo entity) {
            Log.i("Topon_Ads", "onRewardedVideoAdAgainPlayFailed:\n" + entity.toString() + "｜error：" + error.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
            Log.i("Topon_Ads", "onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            Log.i("Topon_Ads", "onRewardedVideoAdClosed:\n" + entity.toString());
            UnityPlayer.UnitySendMessage(unityObjectName, "adsClose", entity.toString());


        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

            Log.i("Topon_Ads", "onRewardedVideoAdPlayClicked:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            Log.i("Topon_Ads", "onRewardedVideoAdPlayEnd:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo entity) {


            // Only the ad info is logged here; the AdError argument is not included.
            Log.i("Topon_Ads", "onRewardedVideoAdPlayFailed:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {

            Log.i("Topon_Ads", "onRewardedVideoAdPlayStart:\n" + entity.toString());
        }
    };


}

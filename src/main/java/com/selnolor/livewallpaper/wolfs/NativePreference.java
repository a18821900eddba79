/*
 * Turns a settings-screen preference row into a host for a large ad block. It follows the same
 * path as the sticky banner row: build the normal preference view, start the ad SDK, append a
 * BannerAdView, log load results and request an ad. The difference is the ad unit, which comes
 * from yandex_mediation_big_banner_id, and the size, which is a flexible size rather than a sticky
 * one. Every call to onCreateView repeats the setup and the request.
 */
package com.selnolor.livewallpaper.wolfs;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

public class NativePreference extends Preference {

    public NativePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";

    public NativePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativePreference(Context context) { super(context); }
    public Activity activity;

    @Override
    protected View onCreateView(ViewGroup parent) {
        View container = super.onCreateView(parent);
        // The context must be an Activity, or this cast throws ClassCastException; the SDK, the
        // banner and the ad unit string are all taken from it.
        final Activity act = (Activity)getContext();
        // Initialization only reports completion to the log; the ad view is configured and loaded
        // without waiting for that callback.
        MobileAds.initialize(act, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
                Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized");
            }
        });
        // The view is appended to the row's own view, which must be a LinearLayout for the cast
        // that adds it to succeed.
        BannerAdView nativeBanner = new BannerAdView(act);
        nativeBanner.setAdUnitId(act.getString(R.string.yandex_mediation_big_banner_id));
        // The flexible size takes the width from G.getAdWidth and a height argument of 300, giving
        // a taller block than the sticky banner row.
        nativeBanner.setAdSize(AdSize.flexibleSize(G.getAdWidth(act), 300));
        ((LinearLayout) container).addView(nativeBanner);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Set an AdEventListener implementation to track banner state change
        nativeBanner.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Called when an ad is loaded
                Log.d(YANDEX_MOBILE_ADS_TAG,"Banner Loaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError error) {
                Log.d(YANDEX_MOBILE_ADS_TAG,"Error: "+error.getDescription());
            }

            // Other required methods
            @Override
            public void onLeftApplication() {}
            @Override
            public void onReturnedToApplication() {}
            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {}
            @Override
            public void onAdClicked() {}
        });
        // The load starts after the listener is attached, so its outcome is logged by onAdLoaded
        // or onAdFailedToLoad.
        nativeBanner.loadAd(adRequest);

        return  container;
    }
}

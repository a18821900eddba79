/*
 * Turns a settings-screen preference row into a host for a sticky ad banner. When the preference
 * list asks for the row's view, onCreateView builds the normal preference view and starts the ad
 * SDK. It then appends a BannerAdView sized from G.getAdWidth, attaches a listener that only logs
 * load results, and requests an ad. All of this runs each time the view is created, so each
 * rebuild of the row adds a new banner and sends a new request.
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

public class BannerPreference extends Preference {
    /**
     * Log tag used by both the SDK-initialized message and the banner load messages, so they can
     * be filtered together.
     */
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";

    public BannerPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BannerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerPreference(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View container = super.onCreateView(parent);
        // The preference's context must be an Activity because the SDK and the banner are built
        // from it; any other context makes this cast throw ClassCastException.
        final Activity act = (Activity)getContext();
        // The completion callback only logs, and the banner setup below goes ahead without waiting
        // for it.
        MobileAds.initialize(act, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
                Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized");
            }
        });

        // The banner is appended to the row's own view, which must be a LinearLayout for the cast
        // that adds it to succeed.
        BannerAdView banner = new BannerAdView(act);
        banner.setAdUnitId(act.getString(R.string.yandex_mediation_banner_id));
        // Only a width is supplied here, so the sticky size leaves the banner height to the SDK.
        banner.setAdSize(AdSize.stickySize(G.getAdWidth(act)));
        ((LinearLayout) container).addView(banner);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Set an AdEventListener implementation to track banner state change
        banner.setBannerAdEventListener(new BannerAdEventListener() {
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
        // The ad is requested only after the listener is set, so success or failure of this load
        // reaches the log calls above.
        banner.loadAd(adRequest);
        return container;
    }
}

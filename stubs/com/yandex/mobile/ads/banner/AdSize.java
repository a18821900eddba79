// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only the members that the app calls.
package com.yandex.mobile.ads.banner;

public class AdSize {
    /** A banner as wide as given, of the height that the ad network picks. */
    public static AdSize stickySize(int width) {
        // Width ignored here, unlike the SDK.
        return new AdSize();
    }

    public static AdSize flexibleSize(int width, int maxHeight) {
        return new AdSize();
    }
}

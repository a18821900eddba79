// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only the members that the app calls.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    /** Nothing to set up here: the listener is called back at once. */
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}

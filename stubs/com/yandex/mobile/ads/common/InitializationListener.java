// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: only the members that the app calls.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}

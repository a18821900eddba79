// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the app calls.
package com.google.android.gms.ads;

public class AdSize {
    /** Full screen width, height picked by the screen's size. */
    public static final AdSize SMART_BANNER = new AdSize();
}

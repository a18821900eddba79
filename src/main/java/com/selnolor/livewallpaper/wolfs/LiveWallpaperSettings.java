package com.selnolor.livewallpaper.wolfs;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen that the wallpaper chooser opens; it writes the default preferences that
 * the wallpaper's engine reads.
 */
public class LiveWallpaperSettings extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its keys, such as timeout, duration_time and parallax, are the ones that the engine's
        // painting reads.
        addPreferencesFromResource(R.xml.settings);
    }
}

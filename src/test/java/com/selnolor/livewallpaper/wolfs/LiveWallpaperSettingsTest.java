/*
 * Opens the settings activity under Robolectric and checks its rows and the banners in two of
 * them. It then starts an engine on a fake surface and shows that turning parallax off with a
 * click on the screen stops offsets from moving the picture.
 */
package com.selnolor.livewallpaper.wolfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.yandex.mobile.ads.banner.BannerAdView;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingsTest {
    private final LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);

    @Test
    public void opensWithItsRowsAndTheBannersHoldTheirAds() {
        PreferenceScreen screen = settings.getPreferenceScreen();
        // Six rows in all: four preferences found by key, plus the two rows checked below for
        // banners.
        assertEquals(6, screen.getPreferenceCount());
        assertTrue(settings.findPreference("duration_time") instanceof ListPreference);
        assertTrue(settings.findPreference("timeout") instanceof ListPreference);
        assertTrue(settings.findPreference("parallax") instanceof CheckBoxPreference);
        assertTrue(settings.findPreference("random") instanceof CheckBoxPreference);
        ListView list = settings.getListView();
        // List positions 4 and 5 are the banner rows; the first child of each row's view must be a
        // banner view.
        for (int row = 4; row < 6; row++) {
            ViewGroup view = (ViewGroup) list.getAdapter().getView(row, null, list);
            assertTrue(view.getChildAt(0) instanceof BannerAdView);
        }
    }

    @Test
    public void aValueSetOnTheScreenReachesTheRunningWallpaper() {
        // Every surface call returns null; this test reads only preferences and G.xPixelOffset,
        // never pixels.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> null);
        WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceChanged(holder, 0, 20, 30);
        // Reset after the engine is set up, so that only the offset call below can change it.
        G.xPixelOffset = 0;

        // Parallax is on by default; a click on its row turns it off.
        ListView list = settings.getListView();
        ListAdapter rows = list.getAdapter();
        // A click on row 2, the parallax checkbox, flips its stored value from the default true to
        // false.
        list.performItemClick(rows.getView(2, null, list), 2, rows.getItemId(2));
        // A default of true here means that a missing key would fail the check as well.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("parallax", true));
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        // With parallax on, the same call gives -5 in the other test; with it off, the offset
        // stays 0.
        assertEquals(0f, G.xPixelOffset, 0f);
        // There is no @After here, so the engine is destroyed by hand, which unregisters its
        // listener and stops its painting.
        engine.onDestroy();
    }
}

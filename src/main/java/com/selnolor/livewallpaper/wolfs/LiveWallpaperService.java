/*
 * Runs the wallpaper by giving each engine its own LiveWallpaperPainting on the engine's surface,
 * built with the app's default shared preferences. Every lifecycle, surface, offset, touch and
 * preference-change call that the system makes on the engine is passed to that painting. The
 * engine listens for preference changes from onCreate until onDestroy, so a value changed on the
 * settings screen reaches a wallpaper that is already running. onCreate must run before any other
 * callback, because the painting and preferences fields are set there.
 */
package com.selnolor.livewallpaper.wolfs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * The wallpaper service that the system starts; its engine hands the system's calls on to
 * LiveWallpaperPainting.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // A new engine is made on each call, so each engine keeps its own painting and its own
        // listener registration.
        return new LiveWallpaperEngine();
    }

    private class LiveWallpaperEngine extends Engine
            implements SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Kept in a field so that onDestroy unregisters the same object that onCreate registered
         * with.
         */
        private SharedPreferences preferences;
        private LiveWallpaperPainting painting;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            preferences = PreferenceManager.getDefaultSharedPreferences(LiveWallpaperService.this);
            // The engine is itself the listener; the platform does not hold a strong reference to
            // it, so the engine has to stay alive for the registration to last.
            preferences.registerOnSharedPreferenceChangeListener(this);
            painting = new LiveWallpaperPainting(surfaceHolder, LiveWallpaperService.this, preferences);
            // Engines get no touch events by default; without this call onTouchEvent would never
            // run and doTouchEvent would not be reached.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Unregistering before the stop keeps later preference changes away from the stopped
            // painting.
            preferences.unregisterOnSharedPreferenceChangeListener(this);
            painting.stopPainting();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // The painting is paused while hidden and resumed when shown, without being rebuilt.
            if (visible) {
                painting.resumePainting();
            } else {
                painting.pausePainting();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // The painting needs the new size because it scales each photo to cover the surface.
            painting.setSurfaceSize(width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // onDestroy also calls stopPainting, so it can run twice for the same painting.
            painting.stopPainting();
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep,
                int xPixels, int yPixels) {
            // Offsets are always passed on; whether they move the picture is up to the painting,
            // which the tests show applies them only when parallax is on.
            painting.doOffsetsChanged(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            painting.doTouchEvent(event);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Every changed key is passed on; the painting picks the ones it uses.
            painting.onSharedPreferenceChanged(sharedPreferences, key);
        }
    }
}

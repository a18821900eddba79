/*
 * Static state shared across the wallpaper code: screen size, the scaled size of the last loaded
 * image, parallax pixel offsets and frame timing. update() is called once per frame, and the
 * drawing code then reads time and elapsed from it.
 */
package com.selnolor.livewallpaper.wolfs;

import android.app.Activity;
import android.util.DisplayMetrics;

public class G {
	// размеры экрана
    public static int width = 200, height = 200;
    public static int imageWidth = 1080, imageHeight = 960;
    // Сколько должны были пройти со времени предыдущего обновления?
    public static double elapsed = 0.0;
    public static long time;
    protected static long lastTime = 0;
    public static boolean isPreview = false;
    public static double gravity = 9.8;

    public static void update() {
        time = System.currentTimeMillis();
        // The first call sees lastTime 0, so elapsed is huge. Any gap over one second, such as
        // 1500 ms after a pause, is cut to 0.3 s so a fade does not jump.
        elapsed = (time - lastTime) / 1000.0;
        if (elapsed > 1.0) {
            elapsed = 0.3;
        }
        lastTime = time;
    }
    
    public static float xPixelOffset = 0, yPixelOffset = 0;
    
    public static final String prefix = "photo_";
    
    public static boolean lwpAirpushEnable = false;
    public static long lwpAirpushNextCheck = 0;
	public static long lwpAirpushTimeout = 60000;

	// Screen width in dp, the width that the banner ad sizes take.
	public static int getAdWidth(Activity act) {
		DisplayMetrics metrics = act.getResources().getDisplayMetrics();
		// Example: 1080 pixels at density 2.625 gives 411 dp.
		return (int) (metrics.widthPixels / metrics.density);
	}

}

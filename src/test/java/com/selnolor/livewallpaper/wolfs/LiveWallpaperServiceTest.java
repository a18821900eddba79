/*
 * Starts the wallpaper engine on a fake SurfaceHolder whose lockCanvas returns a canvas on a 20 by
 * 30 bitmap. Frames are produced by sleeping real time and then idling the main looper. Each test
 * reads the pixel at the centre of the screen and maps it to a photo number by finding the
 * drawable named G.prefix plus a number whose top-left pixel has that colour. An @After method
 * destroys the engine, so each test must have started one.
 */
package com.selnolor.livewallpaper.wolfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Plays the system's part: starts the service's engine on a surface that draws into a bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServiceTest {
    /**
     * Tests share the default preferences file, so each test writes the three keys it needs before
     * starting.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * The screen every frame is drawn into; photo() reads its centre pixel at (10, 15).
     */
    private final Bitmap screen = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
    private WallpaperService.Engine engine;

    @After
    public void destroyEngine() {
        engine.onDestroy();
    }

    /** Sets the preferences, then creates the engine, sizes its surface and shows it. */
    private void startEngine(String timeout, String durationTime, boolean parallax) {
        preferences.edit().putString("timeout", timeout).putString("duration_time", durationTime)
                .putBoolean("parallax", parallax).commit();
        // G.xPixelOffset is static and outlives a test, so it is reset before the engine can move
        // it.
        G.xPixelOffset = 0;
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
                    // Every other SurfaceHolder call returns null, unlockCanvasAndPost included,
                    // so drawing goes only into the bitmap.
                    if (!method.getName().equals("lockCanvas")) {
                        return null;
                    }
                    // Clearing first means that a frame which draws nothing leaves transparent
                    // pixels, so photo() fails rather than matching the previous frame.
                    screen.eraseColor(Color.TRANSPARENT);
                    return new Canvas(screen);
                });
        // The same order the system uses: create, size the surface, then make it visible.
        engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceChanged(holder, 0, screen.getWidth(), screen.getHeight());
        engine.onVisibilityChanged(true);
    }

    /** Lets real time pass (the painting times its fades by the clock), then draws the next frame. */
    private int nextFrame() throws InterruptedException {
        // The sleep lets the wall clock move for the fades; idleFor then advances the looper by
        // 1000 / 24 = 41 ms, about one frame at 24 frames a second.
        Thread.sleep(40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 / 24));
        return screen.getPixel(10, 15);
    }

    /** The number of the photo that the colour shows. */
    private int photo(int colour) {
        // The loop ends either by a match or by the assertion failing once getIdentifier returns 0
        // for a name that has no drawable.
        for (int i = 0; ; i++) {
            int id = context.getResources().getIdentifier(G.prefix + i, "drawable", context.getPackageName());
            assertNotEquals("no photo drawn: " + Integer.toHexString(colour), 0, id);
            if (BitmapFactory.decodeResource(context.getResources(), id).getPixel(0, 0) == colour) {
                return i;
            }
        }
    }

    /**
     * With an 800 ms timeout and a 1 ms fade, photos change quickly; only changes are recorded, up
     * to four within ten seconds.
     */
    @Test
    public void drawsThePhotosInOrderAndBackToTheFirst() throws InterruptedException {
        startEngine("800", "1", false);
        List<Integer> shown = new ArrayList<>();
        shown.add(photo(screen.getPixel(10, 15)));
        long end = System.currentTimeMillis() + 10000;
        while (shown.size() < 4 && System.currentTimeMillis() < end) {
            int photo = photo(nextFrame());
            if (photo != shown.get(shown.size() - 1)) {
                shown.add(photo);
            }
        }
        assertEquals(4, shown.size());
        for (int i = 1; i < 4; i++) {
            // With three photos, four steps of plus one mod 3, such as 1, 2, 0, 1, show the order
            // and the wrap back to the first.
            assertEquals((shown.get(i - 1) + 1) % 3, (int) shown.get(i));
        }
    }

    @Test
    public void aFinishedFadeDoesNotHoldUpTheDrawingThread() throws InterruptedException {
        // A 2000 ms timeout: frames are drawn until the photo changes or five seconds pass, and
        // frameStart marks the start of the last frame drawn.
        startEngine("2000", "1", false);
        int first = photo(screen.getPixel(10, 15));
        long end = System.currentTimeMillis() + 5000;
        long frameStart;
        do {
            frameStart = System.currentTimeMillis();
        } while (photo(nextFrame()) == first && frameStart < end);
        // The frame that shows the next photo must not first wait out the timeout.
        assertNotEquals(first, photo(screen.getPixel(10, 15)));
        // The frame that changed the photo took under a second, well below the 2000 ms timeout.
        assertTrue(System.currentTimeMillis() - frameStart < 1000);
    }

    @Test
    public void aChangedPreferenceReachesTheRunningWallpaper() throws InterruptedException {
        // A ten-minute fade: long past the timeout, the first photo still shows.
        startEngine("800", "600000", true);
        int first = photo(screen.getPixel(10, 15));
        // 1200 ms is past the 800 ms timeout, yet the ten-minute fade keeps the first photo
        // showing.
        long end = System.currentTimeMillis() + 1200;
        while (System.currentTimeMillis() < end) {
            assertEquals(first, photo(nextFrame()));
        }
        // Changing the fade to 1 ms while the engine runs must reach the painting through the
        // engine's listener, so the very next frame shows the next photo.
        preferences.edit().putString("duration_time", "1").commit();
        assertEquals((first + 1) % 3, photo(nextFrame()));
    }

    @Test
    public void offsetsShiftThePictureOnlyWithParallaxOn() throws InterruptedException {
        startEngine("800", "1", true);
        // The photo is scaled to cover 20x30, so it is 30 px wide: 10 px to shift across.
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        assertEquals(-5f, G.xPixelOffset, 0.01f);
        preferences.edit().putBoolean("parallax", false).commit();
        // With parallax off, an offset of 1 would have given -10; the value stays at -5.
        engine.onOffsetsChanged(1f, 0, 0.25f, 0, 0, 0);
        assertEquals(-5f, G.xPixelOffset, 0.01f);
    }
}

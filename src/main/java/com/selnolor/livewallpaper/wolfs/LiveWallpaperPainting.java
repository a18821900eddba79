/*
 * Cross-fades through drawable resources named by the prefix plus a running index, each scaled to
 * cover the screen and shifted horizontally by the parallax offset. setSurfaceSize loads the first
 * image and preloads the next. doDraw then reposts itself on a Handler while visible, raising the
 * overlay alpha by elapsed time during a fade. When a fade completes, the preloaded image becomes
 * current and another is loaded. Timing, screen size and offsets come from the shared static state
 * in G. Drawing runs on the Handler's looper thread, not in run().
 */
package com.selnolor.livewallpaper.wolfs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class LiveWallpaperPainting extends Thread {
	private Context context;
    private SurfaceHolder surfaceHolder;
    private boolean mVisible;
    /**
     * The Handler binds to the looper of the thread that constructs this object, so every draw
     * runs there.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mDraw = new Runnable() {
        public void run() {
            doDraw();
        }
    };
    private Paint paint, paintDefault;
    private Bitmap currentBitmap, nextBitmap;
    /**
     * Fade progress per second; a 2000 ms duration gives 0.5, so a full fade takes 2 s.
     */
    public double alphaSpeed;
    public double alpha;
    private boolean changing;
    /**
     * Time in ms at which the next fade starts; 0 means not yet scheduled.
     */
    private long nextChange;
    private long changingTimeout;
    /**
     * A one-shot extra delay for the next frame after a fade ends; doDraw resets it to 0 once
     * used.
     */
    private long frameDelay;
    /**
     * imageMaxId is the number of consecutive images found.
     */
    private int imageId, imageMinId = 0, imageMaxId;
    private Rect src, dst;
    private boolean parallaxEffect;
    private boolean randomOrder;

    public LiveWallpaperPainting(SurfaceHolder surfaceHolder, Context context, SharedPreferences preferences) {
        this.surfaceHolder = surfaceHolder;
        this.context = context;

        loadPreferences(preferences);

        changing = false;
        imageId = 0;
        imageMinId = 0;
        
    	paint = new Paint();
    	paintDefault = new Paint();
    	alpha = 1.0;
		nextChange = 0;
		// Needs context, which is assigned above.
		imageMaxId = findMaxId();

		src = new Rect();
		dst = new Rect();
    }

    public void pausePainting() {
        mVisible = false;
        mHandler.removeCallbacks(mDraw);
    }

    public void resumePainting() {
        mVisible = true;
        // Draws at once and restarts the self-posting loop.
        doDraw();
    }

    public void stopPainting() {
        mVisible = false;
        mHandler.removeCallbacks(mDraw);
    }

    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        loadPreferences(preferences);
    }

    public void doDraw() {
        Canvas c = null;
        try {
            // update frame timing
            G.update();

            // schedule the first image change
            if (nextChange == 0)
                nextChange = G.time + changingTimeout;

            c = surfaceHolder.lockCanvas();
            if (c != null) {
                doDraw(c);
            }
        } finally {
            if (c != null) {
                try {
                	surfaceHolder.unlockCanvasAndPost(c);
	            } catch (Exception ignore) { 
	            }
            }
        }

    	// Removing first leaves at most one pending draw when resumePainting or setSurfaceSize
    	// call in while a draw is already queued.
    	mHandler.removeCallbacks(mDraw);
        if (mVisible) {
            // 1000 / 24 is 41 ms. With a 5000 ms timeout, frameDelay is 4200, so the frame after a
            // fade waits 4.2 s.
            mHandler.postDelayed(mDraw, Math.max(1000 / 24, frameDelay)); // 24 frames per second is enough...
            frameDelay = 0;
        }
    }

    public void setSurfaceSize(int width, int height) {
        G.width = width;
        G.height = height;

        // With images photo_0 to photo_2 in sequential order, current becomes photo_1 and next
        // becomes photo_2, because imageId starts at 0 and is incremented first.
        loadNextImage();
        currentBitmap = nextBitmap;
        loadNextImage();
        doDraw();
    }

    public void doOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
        if (parallaxEffect) {
            // xOffset runs 0 to 1. With a 2160-wide image on a 1080 screen, 0.5 gives -540.
            G.xPixelOffset = (-xOffset * (G.imageWidth - G.width));
            G.yPixelOffset = (-yOffset * (G.imageHeight - G.height));
        }
    }

    public void doTouchEvent(MotionEvent event) {
    }

    private void doDraw(Canvas c) {
    	try {
	    	// Any exception in a frame is caught below, so a missing bitmap skips drawing without
	    	// stopping the loop.
	    	if (c != null && G.width > 0 && G.height > 0) {
		        if (nextChange < G.time && !changing) {
		            changing = true;
		            this.alpha = 0.0;
		        }
	
		        // recalculate background alpha value if needed
		        if (changing) {
		            // Example: speed 0.5 and a 41 ms frame add about 0.02 per frame.
		            this.alpha += alphaSpeed * G.elapsed;
	
		            // The preloaded image now becomes the current one: the old bitmap is recycled,
		            // then the next one is loaded for the following fade.
		            if (alpha > 1.0) {
		                changing = false;
		                this.alpha = 1.0;
		                nextChange = G.time + changingTimeout;
	
		                // if surface is moving we must sleep less
		                if (!parallaxEffect) {
							// The next frame waits the timeout minus 800 ms, without blocking
							// the drawing thread; a shorter timeout keeps 24 frames per second.
							frameDelay = changingTimeout - 800;
		                }
	
		                if (currentBitmap != null) {
		                    currentBitmap.recycle();
		                    currentBitmap = null;
		                }
		                currentBitmap = nextBitmap;
	
		                loadNextImage();
		            }
		        }
	
		        setupRects(currentBitmap);
	
		        c.drawBitmap(currentBitmap, src, dst, paintDefault);
	
		        if (changing && nextBitmap != null) {
		            // Alpha 0.5 gives 127.
		            paint.setAlpha((int) (255 * this.alpha));
	
		            setupRects(nextBitmap);
		            c.drawBitmap(nextBitmap, src, dst, paint);
		        }
	    	}
        } catch (Exception e) {
        }
    }

    /**
     * Scale that makes the bitmap b cover the screen. Example: 1080x1920 screen over a 2160x1920
     * bitmap gives max(0.5, 1.0) = 1.0.
     */
    private double getScale(Bitmap b) {
        double bw = b.getWidth();
        double bh = b.getHeight();
        return Math.max(G.width / bw, G.height / bh);
    }

    /**
     * Source rect is a full-height, screen-wide window of the bitmap shifted by the parallax
     * offset.
     */
    private void setupRects(Bitmap b) {
        double scale = getScale(b);

        // Converts the screen offset to bitmap pixels. At scale 1.0, an offset of -540 starts the
        // window at x 540, and right is 540 + 1080 = 1620.
        int xOffset = (int) (-G.xPixelOffset / scale);

        int top = 0;
        int bottom = b.getHeight();
        int left = xOffset;
        int right = (int) (xOffset + G.width / scale);
        src.set(left, top, right, bottom);
        dst.set(0, 0, G.width, G.height);
    }

    private void loadPreferences(SharedPreferences preferences) {
        String durationTime = preferences.getString("duration_time", context.getResources().getString(R.string.settingsDurationTimeDefault));
        String timeout = preferences.getString("timeout", context.getResources().getString(R.string.settingsTimeoutDefault));

        // Duration is in ms; "2000" gives 1 / 2.0 = 0.5 per second.
        alphaSpeed = 1.0 / (Double.parseDouble(durationTime) / 1000);
        // Time in ms that each image stays before the next fade.
        changingTimeout = Integer.parseInt(timeout);
        parallaxEffect = preferences.getBoolean("parallax", context.getResources().getBoolean(R.bool.settingsParallaxDefault));
        randomOrder = preferences.getBoolean("random", context.getResources().getBoolean(R.bool.settingsRandomDefault));
    }
    
	private int findMaxId() {
		int nextImageId = 0;
		int result = 0;
		int resourceId;
		
		// getIdentifier returns 0 when no resource matches, which ends the count.
		resourceId = context.getResources().getIdentifier(G.prefix + nextImageId, "drawable", context.getPackageName());

		// Counts consecutive indices only: photo_0 to photo_4 gives 5, but a gap at photo_2 stops
		// the count at 2.
		while (resourceId > 0) {
			++result;
			++nextImageId;
			resourceId = context.getResources().getIdentifier(G.prefix + nextImageId, "drawable", context.getPackageName());
		}
		return result;
	}

    private void loadNextImage()
    {
    	try {
	        if (!randomOrder) {
	            imageId++;
	
	            // imageMaxId is the count, one above the last index, so it wraps to the first.
	            if (imageId >= imageMaxId) {
	            	imageId = imageMinId;
	            }
	        } else {
	        	// Picks uniformly from imageMinId to the last index, imageMaxId - 1; the same image
	        	// may repeat.
	        	imageId = imageMinId + (int)(Math.random() * (imageMaxId - imageMinId));
	        }
			
			// If the lookup or decode fails, the catches below leave nextBitmap null, and doDraw
			// then skips the overlay.
			int resource = context.getResources().getIdentifier("drawable/" + G.prefix + imageId, "drawable", context.getPackageName());
	       	nextBitmap = BitmapFactory.decodeResource(context.getResources(), resource);
	
	        double scale = getScale(nextBitmap);
	
	        // Stores the covering size, which doOffsetsChanged uses to compute the parallax range.
	        G.imageWidth = (int) (scale * nextBitmap.getWidth());
	        G.imageHeight = (int) (scale * nextBitmap.getHeight());
    	} catch (OutOfMemoryError e) {
    		// Frees memory after a failed decode before the next load attempt.
    		Runtime.getRuntime().gc();
    		nextBitmap = null;
    	} catch (Exception e) {
    		Runtime.getRuntime().gc();
    		nextBitmap = null;
    	}
    }

}

/*
 * An instructions screen with four buttons: close, open the system live wallpaper chooser with a
 * hint toast, open a market search, and show the terms dialog. On creation it also builds a terms
 * dialog and appends a smart banner ad to the layout. The ad SDK is initialized with the app id
 * before the banner loads its first request.
 */
package com.selnolor.livewallpaper.wolfs;

import java.util.List;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class HowToActivity extends Activity {

	/**
	 * Assigned in onCreate after the listeners are attached; the take-me listener reads it only on
	 * click, after onCreate has returned.
	 */
	Context context;

	protected int APP_NAME = R.string.app_name;

	private class ButtonCloseListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			HowToActivity.this.finish();
		}
	}

	private class ButtonTakeMeListener implements View.OnClickListener {
		@SuppressLint("ShowToast")
		@Override
		public void onClick(View view) {
			Resources resources = context.getResources();
			// The message is the first fragment, the app name in quotes, then the second fragment.
			String text = resources.getString(R.string.howto_toast1)
					+ " \"" + resources.getString(HowToActivity.this.APP_NAME) + "\" "
					+ resources.getString(R.string.howto_toast2);
			Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
			// Keeps half the toast's default horizontal offset and moves it 200 pixels vertically
			// from the centre.
			toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2,
					200);
			toast.show();
			// The toast is shown before the chooser starts, so its hint appears as the chooser
			// opens.
			startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		}
	}

	private class ButtonUpgradeListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:ExampleDeveloper")));
		}
	}

	private class ButtonTermsListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			new TermsDialog(HowToActivity.this, true);
		}
	}

	/**
	 * Only activities that handle the default category count.
	 */
	public static boolean isIntentAvailable(Context context,
			String action) {
		// An empty result means nothing can handle the action, so the method returns false.
		List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(
				new Intent(action), PackageManager.MATCH_DEFAULT_ONLY);
		return activities.size() > 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView or the call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.howto);
		findViewById(R.id.button_close).setOnClickListener(new ButtonCloseListener());
		findViewById(R.id.button_takeme).setOnClickListener(new ButtonTakeMeListener());
		findViewById(R.id.button_upgrade).setOnClickListener(new ButtonUpgradeListener());
		findViewById(R.id.button_terms).setOnClickListener(new ButtonTermsListener());
		// Built with false here, while the terms button passes true.
		new TermsDialog(this, false);
		this.context = getBaseContext();

		// Must run before the banner's loadAd below.
		MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
		LinearLayout layout = findViewById(R.id.howto_linearlayout);
		AdView adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.admob_banner_id));
		// A smart banner sizes itself to the screen width.
		adView.setAdSize(AdSize.SMART_BANNER);
		layout.addView(adView);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Load failures are only logged; the banner stays in the layout with no ad.
				Log.i("ADS_BANNER_ERROR", "Code: "+errorCode);
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
}

package com.selnolor.livewallpaper.wolfs;

import java.util.List;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class HowToActivity extends Activity {

	Context context;

	protected int APP_NAME = R.string.app_name;

	private class ButtonCloseListener implements View.OnClickListener {
		@Override
		public void onClick(View paramView) {
			HowToActivity.this.finish();
		}
	}

	private class ButtonTakeMeListener implements View.OnClickListener {
		@SuppressLint("ShowToast")
		@Override
		public void onClick(View paramView) {
			Resources localResources = context.getResources();
			// Toast text is the first string, the quoted app name, then the second string.
			String str1 = (new StringBuilder(String.valueOf(localResources.getString(R.string.howto_toast1))))
					.append(" \"")
					.append(localResources.getString(HowToActivity.this.APP_NAME))
					.append("\" ")
					.append(localResources.getString(R.string.howto_toast2))
					.toString();
			// 1 is Toast.LENGTH_LONG.
			Toast localToast = Toast.makeText(context, str1, 1);
			localToast.setGravity(Gravity.CENTER, localToast.getXOffset() / 2,
					200);
			localToast.show();
			// Opens the system live wallpaper picker; devices without one make startActivity
			// throw.
			Intent localIntent = new Intent(
					"android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
			startActivity(localIntent);
		}
	}

	private class ButtonUpgradeListener implements View.OnClickListener {
		@Override
		public void onClick(View paramView) {
			Intent localIntent = new Intent(
					"android.intent.action.VIEW",
					Uri.parse("market://search?q=pub:ExampleDeveloper") );
			startActivity(localIntent);
		}
	}

	private class ButtonTermsListener implements View.OnClickListener {
		@Override
		public void onClick(View paramView) {
			new TermsDialog(HowToActivity.this, true);
		}
	}

	/**
	 * 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that handle the default
	 * category count.
	 */
	public static boolean isIntentAvailable(Context paramContext,
			String paramString) {
		PackageManager localPackageManager = paramContext.getPackageManager();
		Intent localIntent = new Intent(paramString);
		List localList = localPackageManager.queryIntentActivities(localIntent,
				65536);
		return localList.size() > 0;
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// 1 is Window.FEATURE_NO_TITLE; it must come before setContentView or the call throws.
		requestWindowFeature(1);
		setContentView(R.layout.howto);
		Button localButton1 = (Button) findViewById(R.id.button_close);
		ButtonCloseListener localButtonCloseListener = new ButtonCloseListener();
		localButton1.setOnClickListener(localButtonCloseListener);
		Button localButton2 = (Button) findViewById(R.id.button_takeme);
		ButtonTakeMeListener localButtonTakeMeListener = new ButtonTakeMeListener();
		localButton2.setOnClickListener(localButtonTakeMeListener);
		Button localButton3 = (Button) findViewById(R.id.button_upgrade);
		ButtonUpgradeListener localButtonUpgradeListener = new ButtonUpgradeListener();
		localButton3.setOnClickListener(localButtonUpgradeListener);
		Button localButton4 = (Button) findViewById(R.id.button_terms);
		ButtonTermsListener localButtonTermsListener = new ButtonTermsListener();
		localButton4.setOnClickListener(localButtonTermsListener);
		new TermsDialog(this, false);
		// Set after the listeners are attached, but they only read it on a click, which comes
		// later.
		this.context = getBaseContext();

		MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
		LinearLayout layout = (LinearLayout) findViewById(R.id.howto_linearlayout);
		// The banner is added to the layout in code, so howto_linearlayout must exist in
		// R.layout.howto.
		AdView adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.admob_banner_id));
		adView.setAdSize(AdSize.SMART_BANNER);
		layout.addView(adView);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.i("ADS_BANNER_ERROR", "Code: "+errorCode);
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
}

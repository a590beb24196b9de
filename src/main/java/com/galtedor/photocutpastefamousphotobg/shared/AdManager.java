/*
 * Keeps one shared interstitial ad and adds banner ads to layouts, using the Google Mobile Ads
 * listener callbacks. getInstance builds the singleton once, which creates the interstitial and
 * starts its first load. showInterstitial shows the ad only when it has loaded and is not already
 * on screen. Closing the ad starts the next load, while a failed load clears both static fields so
 * the next getInstance call rebuilds the ad and loads again.
 */
package com.galtedor.photocutpastefamousphotobg.shared;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.galtedor.photocutpastefamousphotobg.R;

public class AdManager extends AdListener {
	private static AdManager instance;
	private static InterstitialAd interstitialAd;
	
	/**
	 * Set when show() is called and cleared on close or failure, so a repeated showInterstitial
	 * call while the ad is up does nothing.
	 */
	private boolean isShowing = false;
	
	private AdManager(Context context) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(context.getResources().getString(R.string.ad_mob_id_interstial));
		interstitialAd.setAdListener(this);
	}
	
	public static AdManager getInstance(Context context) {
		// The context is used only when the instance is built, on the first call or after a failed
		// load.
		if(instance == null) {
			instance = new AdManager(context);
			loadInterstitial();
		}
		return instance;
	}
	
	public static void showBanner(Context context, View view) {
		AdView mAdView = new AdView(context);
	    mAdView.setAdUnitId(context.getResources().getString(R.string.ad_mob_id_banner));
		mAdView.setAdSize(AdSize.SMART_BANNER);
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    ((ViewGroup) view).addView(mAdView, params);
	    AdRequest adParam = new AdRequest.Builder().build();
	    mAdView.loadAd(adParam);
	    // The view must be a ViewGroup; this listener makes it visible once the banner loads and
	    // removes the banner if loading fails.
	    mAdView.setAdListener(new BannerAdListener(view, mAdView));
	}
	
	private static void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		Log.e("ad", "start loading ad");
	}

	@Override
	public void onAdLoaded() {
		Log.e("ad", "on ad loaded");
		super.onAdLoaded();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		instance = null;
		interstitialAd = null;
		isShowing = false;
		Log.e("ad", "on ad failed");
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public void onAdOpened() {
		Log.e("ad", "on ad open");
		super.onAdOpened();
	}

	@Override
	public void onAdClosed() {
		isShowing = false;
		loadInterstitial();
		super.onAdClosed();
	}

	public void showInterstitial(Context context) {
		
		if(interstitialAd != null && interstitialAd.isLoaded() && !isShowing) {
			interstitialAd.show();
			isShowing = true;
			Log.e("ad", "ad showing");
		}
	}
	
}

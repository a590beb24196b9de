/*
 * Reacts to one banner's load result: it shows the container view when the ad arrives and removes
 * that banner from the container if loading fails.
 */
package com.galtedor.photocutpastefamousphotobg.shared;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class BannerAdListener extends AdListener {
	final View view;
	final AdView adView;
	
	BannerAdListener(View view, AdView adView) {
		this.view = view;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded() {
		view.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		((ViewGroup) view).removeView(adView);
		super.onAdFailedToLoad(errorCode);
	}
	
	
	
}

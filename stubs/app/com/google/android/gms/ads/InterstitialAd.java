// Stand-in for the Google Mobile Ads InterstitialAd (the ad service is not rebuilt here): never loaded, never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		// Always false here, unlike the SDK once an ad has loaded.
		return false;
	}

	public void show() {
	}
}

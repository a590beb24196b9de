// Stand-in for the Google Mobile Ads AdListener (the ad service is not rebuilt here): callbacks that are never called.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}

// Stand-in for the Google Mobile Ads AdListener (the ad service is not rebuilt here): callbacks that are never called.
package com.google.android.gms.ads;

public class AdListener {
	public void a() {
	}

	public void b() {
	}

	public void c() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}

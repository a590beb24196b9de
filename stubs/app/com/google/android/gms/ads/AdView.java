// Stand-in for the Google Mobile Ads AdView (the ad service is not rebuilt here): an empty view that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Does nothing in this stub; the SDK's loadAd fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}

// Stand-in for Google Mobile Ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stub: load ignores the request and uses no network; on the next main-looper turn it fails only
 * for a null or empty unit id. Show opens a blue dialog.
 */
public class InterstitialAd {

	private FullScreenContentCallback callback;
	private boolean shown;

	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
		new Handler(context.getMainLooper()).post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) callback.onAdFailedToLoad(new LoadAdError());
			else callback.onAdLoaded(new InterstitialAd());
		});
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		if (shown) {
			callback.onAdFailedToShowFullScreenContent(new AdError());
			return;
		}
		shown = true;
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		View ad = new View(activity);
		ad.setBackgroundColor(Color.BLUE);
		ad.setOnClickListener(v -> callback.onAdClicked());
		dialog.setContentView(ad);
		dialog.setOnDismissListener(d -> callback.onAdDismissedFullScreenContent());
		dialog.show();
		callback.onAdShowedFullScreenContent();
		callback.onAdImpression();
	}
}

/*
 * Declares how to load an interstitial ad for a unit id into an activity, then show or destroy it,
 * with a listener that receives the loader back on each outcome.
 */
package com.tappx.internal.sdk.android.mediation.google;

import android.app.Activity;

public interface GoogleInterstitialLoader {

	void load(Activity activity, String unitId, Listener listener);

	void show();

	void destroy();

	interface Listener {

		void onInterstitialLoaded(GoogleInterstitialLoader loader);

		void onInterstitialFailed(GoogleInterstitialLoader loader);

		void onInterstitialShown(GoogleInterstitialLoader loader);

		void onInterstitialDismissed(GoogleInterstitialLoader loader);

		void onInterstitialClicked(GoogleInterstitialLoader loader);
	}
}

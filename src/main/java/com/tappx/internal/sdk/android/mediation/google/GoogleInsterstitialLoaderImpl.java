/*
 * Wraps the Google Mobile Ads interstitial API behind GoogleInterstitialLoader and forwards its
 * load and full-screen callbacks to a Listener. load keeps a weak activity reference and the
 * listener, and the SDK later fills in the ad asynchronously. show needs both the activity and the
 * ad, and attaches the full-screen callback before showing. After destroy clears the ad and
 * listener, the null checks drop any later callbacks.
 */
package com.tappx.internal.sdk.android.mediation.google;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class GoogleInsterstitialLoaderImpl implements GoogleInterstitialLoader {

	private static final boolean VERBOSE_MODE = false;

	/**
	 * Determine if all necessary dependencies exist.
	 */
	public static boolean hasValidDependencies() {
		boolean hasValid = false;

		// A missing SDK class surfaces as an Error rather than an Exception, so catching Throwable
		// covers both that and a missing or changed load signature.
		try {
			Method memberMethod =
					InterstitialAd.class.getMethod(
							"load",
							Context.class,                 // List parameter Types, in same order
							String.class,
							AdRequest.class,
							InterstitialAdLoadCallback.class);

			hasValid = memberMethod != null; // Method was found

		} catch (final Throwable t) {
			hasValid = false;
		}

		return hasValid;
	}


	/**
	 * Starts empty so show returns early if called before load.
	 */
	private WeakReference<Activity> activityRef = new WeakReference<>(null);
	private InterstitialAd mInterstitialAd;
	private Listener mListener;


	@Override
	public void load(Activity activity, String unitId, Listener listener) {
		// Held weakly so a pending ad does not keep a finished activity alive.
		activityRef = new WeakReference<>(activity);
		mListener = listener;

		try {
			AdRequest adRequest = new AdRequest.Builder().build();

			InterstitialAd.load(activity, unitId, adRequest, new InterstitialAdLoadCallback() {

				@Override
				public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
					super.onAdFailedToLoad(loadAdError);
					if (mListener != null) mListener.onInterstitialFailed(GoogleInsterstitialLoaderImpl.this);

				}
				@Override
				public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
					super.onAdLoaded(interstitialAd);
					// The ad is stored before the listener hears of it, so the listener may call
					// show straight from onInterstitialLoaded.
					mInterstitialAd = interstitialAd;
					if (mListener != null) mListener.onInterstitialLoaded(GoogleInsterstitialLoaderImpl.this);

				}
			});

		} catch (Throwable t) {
			// Failures thrown synchronously, such as an absent SDK, are reported the same way as
			// an asynchronous load failure.
			mListener.onInterstitialFailed(this);
		}
	}

	@Override
	public void show() {
		try {
			Activity activity = activityRef.get();
			// show silently does nothing if the activity was collected or no ad has loaded yet.
			if (activity == null) return;
			if (mInterstitialAd == null) return;

			mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

				@Override
				public void onAdImpression() {
					super.onAdImpression();
					// Shown is reported on impression, not on onAdShowedFullScreenContent.
					if (mListener != null) mListener.onInterstitialShown(GoogleInsterstitialLoaderImpl.this);
				}

				@Override
				public void onAdDismissedFullScreenContent() {
					super.onAdDismissedFullScreenContent();
					if (mListener != null) mListener.onInterstitialDismissed(GoogleInsterstitialLoaderImpl.this);
				}

				@Override
				public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
					super.onAdFailedToShowFullScreenContent(adError);
					if (mListener != null) mListener.onInterstitialFailed(GoogleInsterstitialLoaderImpl.this);
				}

				@Override
				public void onAdShowedFullScreenContent() {
					super.onAdShowedFullScreenContent();
				}

				@Override
				public void onAdClicked() {
					super.onAdClicked();
					if (mListener != null) mListener.onInterstitialClicked(GoogleInsterstitialLoaderImpl.this);
				}
			});

			mInterstitialAd.show(activity);

		} catch (Throwable t) {
		}
	}

	@Override
	public void destroy() {
		mInterstitialAd = null;
		mListener = null;
	}
}

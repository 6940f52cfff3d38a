package com.tappx.internal.sdk.android.mediation.google;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The ad SDK's part: loads on an Activity, shows the ad once loaded and prints each event. */
class AdSdk implements GoogleInterstitialLoader.Listener {

	final GoogleInsterstitialLoaderImpl loader = new GoogleInsterstitialLoaderImpl();
	String seen = "";

	void load(String unitId) {
		loader.load(Robolectric.buildActivity(Activity.class).setup().get(), unitId, this);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the shown ad and closes it, as the app's user would. */
	static void tapAndClose() {
		Dialog ad = ShadowDialog.getLatestDialog();
		((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
		ad.dismiss();
		idle();
	}

	private void record(String event) {
		seen += event + " ";
		System.out.println(event);
	}

	@Override
	public void onInterstitialLoaded(GoogleInterstitialLoader loader) {
		record("loaded");
		loader.show();
	}

	@Override
	public void onInterstitialFailed(GoogleInterstitialLoader loader) {
		record("failed");
	}

	@Override
	public void onInterstitialShown(GoogleInterstitialLoader loader) {
		record("shown");
	}

	@Override
	public void onInterstitialDismissed(GoogleInterstitialLoader loader) {
		record("dismissed");
		loader.destroy();
	}

	@Override
	public void onInterstitialClicked(GoogleInterstitialLoader loader) {
		record("clicked");
	}
}

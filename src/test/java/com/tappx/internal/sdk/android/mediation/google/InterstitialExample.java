/*
 * Acts as the listener for GoogleInsterstitialLoaderImpl under Robolectric. It loads into a newly
 * built activity, runs the main looper so posted work completes, and appends each callback's name
 * to a log. Its callbacks drive the flow: show once loaded, destroy once dismissed.
 */
package com.tappx.internal.sdk.android.mediation.google;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ad SDK's part, which the tests share. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialExample implements GoogleInterstitialLoader.Listener {

	final GoogleInsterstitialLoaderImpl loader = new GoogleInsterstitialLoaderImpl();
	String seen = "";

	@Test
	public void run() {
		System.out.println("hasValidDependencies: " + GoogleInsterstitialLoaderImpl.hasValidDependencies());
		// The property may be unset, and a null unit makes the stub report a failed load.
		play(System.getProperty("unit"));
	}

	/** Loads the unit, then taps and closes the ad as a user would. */
	void play(String unitId) {
		load(unitId);
		idle();
		// Only onInterstitialLoaded calls show, so "shown" appears only after a successful load;
		// otherwise there is no dialog to click.
		if (!seen.contains("shown")) return;
		Dialog ad = ShadowDialog.getLatestDialog();
		((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
		ad.dismiss();
		// Dialog sends its dismiss listener through a handler message, so the looper must run
		// again before "dismissed" is logged.
		idle();
	}

	void load(String unitId) {
		loader.load(Robolectric.buildActivity(Activity.class).setup().get(), unitId, this);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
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

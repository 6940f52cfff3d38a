/*
 * Robolectric tests that run GoogleInsterstitialLoaderImpl against the stub ad SDK through the
 * shared InterstitialExample, then compare its space-separated event log with the expected
 * callbacks.
 */
package com.tappx.internal.sdk.android.mediation.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleInsterstitialLoaderImplTest {

	/**
	 * JUnit builds a new test instance for each method, so every test starts with a new loader and
	 * an empty log.
	 */
	private final InterstitialExample sdk = new InterstitialExample();

	@Test
	public void findsGoogleMobileAds() {
		assertTrue(GoogleInsterstitialLoaderImpl.hasValidDependencies());
	}

	@Test
	public void loadsShowsAndReportsTheAd() {
		sdk.play("unit-a");
		assertEquals("loaded shown clicked dismissed ", sdk.seen);
	}

	@Test
	public void destroyLeavesTheListenerSilent() {
		// Without an idle, the load is only posted to the main looper, so destroy comes first; the
		// late result and the show after it must both stay unreported.
		sdk.load("unit-a");
		sdk.loader.destroy();
		InterstitialExample.idle();
		sdk.loader.show();
		assertEquals("", sdk.seen);
	}

	@Test
	public void reportsWhatFails() {
		sdk.loader.show();
		sdk.play("");
		sdk.loader.show();
		sdk.load("unit-a");
		InterstitialExample.idle();
		sdk.loader.show();
		assertEquals("failed loaded shown failed ", sdk.seen);
	}
}

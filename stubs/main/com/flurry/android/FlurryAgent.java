/*
 * Both methods ignore their arguments and have empty bodies; the library's methods start and end
 * an analytics session.
 */
package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the Flurry analytics service, which is not rebuilt here: the two members that the
 * app calls, sending nothing.
 */
public final class FlurryAgent {

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}

package com.pgyersdk.update;

import android.app.Activity;

/**
 * Stand-in for the Pgyer update service: no update is ever available.
 */
public class PgyUpdateManager {
	public interface Listener {
		void onNoUpdateAvailable();
	}

	/**
	 * Calls the listener at once, without checking any server.
	 */
	public static void register(Activity activity, Listener listener) {
		listener.onNoUpdateAvailable();
	}
}

// Stand-in for the Parse SDK, whose hosted service is gone: the one member that Splash calls, doing nothing.
package com.parse;

import android.content.Context;

public class Parse {
	/**
	 * Ignores the id and key, which the real Parse.initialize registers for later calls.
	 */
	public static void initialize(Context context, String applicationId, String clientKey) {
	}
}

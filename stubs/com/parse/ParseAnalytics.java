// Stand-in for Parse analytics, whose hosted service is gone: the one member that Splash calls, doing nothing.
package com.parse;

import android.content.Intent;

public class ParseAnalytics {
	/**
	 * The real call reports an app-open event; this stub sends nothing.
	 */
	public static void trackAppOpened(Intent intent) {
	}
}

// Stand-in for Parse push, whose hosted service is gone: the two members that Splash calls, doing nothing.
package com.parse;

import android.app.Activity;
import android.content.Context;

public class PushService {
	/**
	 * The real subscribe joins the push channel so its notifications open cls; this stub ignores
	 * all three.
	 */
	public static void subscribe(Context context, String channel, Class<? extends Activity> cls) {
	}

	public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
	}
}

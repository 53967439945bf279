/*
 * Drives the app as a user would: it starts the manifest's launch intent and prints every TextView
 * on each screen. It then waits through AppTest.next for the activity that screen starts, and if
 * none comes it taps the next word and waits once more. The loop ends when nothing starts or an
 * intent names no component, such as the browser view a detail link opens, and that intent's URI
 * is printed.
 */
package com.meldevia.otakuconecction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start, doing the host's part under Robolectric: it starts the launcher activity that the
 * manifest names and each activity that the app then asks for, printing the words on each screen.
 * A screen that waits for the user gets the next word of -Dtap=word,word,... tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Taps are used one per waiting screen. Once they run out, poll gives null, which matches
		// no text, so the run stops there.
		Deque<String> taps = new ArrayDeque<String>(Arrays.asList(System.getProperty("tap", "").split(",")));
		while (next != null && next.getComponent() != null) {
			Activity shown = AppTest.run(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
			View screen = shown.getWindow().getDecorView();
			print(screen);
			next = AppTest.next(shown);
			if (next == null && tap(screen, taps.poll())) {
				next = AppTest.next(shown);
			}
		}
		System.out.println(next == null ? "" : next.toUri(0));
	}

	static void print(View v) {
		if (v instanceof TextView) {
			System.out.println(((TextView) v).getText());
		}
		// Depth first, parents before children, so button labels print as well, in layout order.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			print(((ViewGroup) v).getChildAt(i));
		}
	}

	/** Clicks the view that shows the word, or the list row that holds it. */
	static boolean tap(View v, String word) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(word)) {
			// Walks up from the matching text to the ancestor whose parent is an AdapterView. That
			// way a word inside a list row taps the row at its adapter position rather than the
			// text.
			for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
				if (row.getParent() instanceof AdapterView) {
					AdapterView<?> list = (AdapterView<?>) row.getParent();
					return list.performItemClick(row, list.getPositionForView(row), 0);
				}
			}
			return v.performClick();
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (tap(((ViewGroup) v).getChildAt(i), word)) {
				return true;
			}
		}
		return false;
	}
}

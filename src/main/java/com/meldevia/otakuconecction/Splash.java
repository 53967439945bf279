package com.meldevia.otakuconecction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.parse.Parse;
import com.parse.ParseAnalytics;
import com.parse.PushService;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends Activity {
 /**
  * Delay in milliseconds before the one-shot task below runs.
  */
 private long splashDelay = 2000; //splash screen delay 2 seconds
 private Timer timer;

 /**
  * Parse is initialized first because the analytics and push calls below depend on it.
  */
 @Override
 public void onCreate(Bundle savedInstanceState) {
	 /**
    * YOUR Parse Development App ID and Parse Client Key
    */
   Parse.initialize(this, "YOUR_PARSE_APP_ID", "YOUR_PARSE_CLIENT_KEY");

	 super.onCreate(savedInstanceState);
  setContentView(R.layout.splash);
  /**
   * Let's keep track of our app installs
   */
  ParseAnalytics.trackAppOpened(getIntent());

  /**
   * This is where we register the device for push notifications.  The default push callback will use the Activity
   * below if the incoming payload does not contain a custom Activity to open when a Push Notification is opened.
   */
  PushService.subscribe(this, "", Splash.class);
  /**
   * Default Push Callback will use the Activity set below if the incoming payload does not contain a specific Activity
   * to open with the Notification is tapped.
   */
  PushService.setDefaultPushCallback(this, Splash.class);
    // The task runs on the Timer's own thread. It finishes this activity before opening Menu, so
    // Back from Menu does not return to the splash.
    TimerTask task = new TimerTask()
    {
     @Override
     public void run() {
      // Close the activity so the user won't able to go back this
      // activity pressing Back button
      finish();

      // Start the next activity
      Intent mainIntent = new Intent().setClass(
              Splash.this, Menu.class);
      startActivity(mainIntent);
     }
    };
  
    // Show the splash screen for splashDelay milliseconds
    timer = new Timer();
    timer.schedule(task, splashDelay);
   }

 // Back during the splash destroys it: the menu must not open, and the Timer's thread ends.
 @Override
 protected void onDestroy() {
  super.onDestroy();
  timer.cancel();
 }
}

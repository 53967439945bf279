package com.meldevia.otakuconecctionanimeymanga;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.meldevia.otakuconecction.R;
import com.meldevia.otakuconecctionparser.DOMParser;
import com.meldevia.otakuconecctionparser.RSSFeed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Random;

/**
 * Shows a random message, then loads the anime and manga feed from the network or, when offline,
 * from the cached file, and opens the list.
 */
public class SplashActivityanimeymanga extends Activity {

	// Each section's subclass sets its own RSSFEEDURL, fileName and alertTitle.
	protected String RSSFEEDURL = "http://anime.es/category/manga/feed/"; // The url of our RSS feed
	protected String alertTitle = "Otaku Conecction Anime y Manga";
	RSSFeed feed; // Define RSSFeed variable named feed
	private static final Random rgenerator = new Random();
	private String[] myString;

	protected String fileName = "ANIMEYMANGA.td"; // Used in WriteFeed and ReadFeed methods
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash2);
		/* Show a random message from the array */
		myString = getResources().getStringArray(R.array.myArray);
		// nextInt(length) gives 0 to length-1; an empty myArray makes nextInt throw.
		String q = myString[rgenerator.nextInt(myString.length)];
		TextView tv = (TextView)findViewById(R.id.textView);
		tv.setText(q);
		
		 // Cache file in the app's private storage, shared by WriteFeed and ReadFeed.
		File feedFile = getBaseContext().getFileStreamPath(fileName); // Detect the device’s file directory

		// Detect if no connection
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only a null active network counts as offline; any active network goes to the download
		// path.
		if (conMgr.getActiveNetworkInfo() == null)
		{
		 // No connection to the internet
		 if (!feedFile.exists()) // If feed file not found, show alert dialog
		 {
		// Alert dialog
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setMessage("No tienes conexion, \nConectate a un lugar con Wi-fi.")
		 .setTitle(alertTitle)
		 .setCancelable(false)
		 .setPositiveButton("Exit",
		 new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int id) {
		 SplashActivityanimeymanga.this.finish();
		 }
		 });
		 AlertDialog alert = builder.create();
		 alert.show();
		 }
		 else // If feed file is found, show notice and then load listActivity with stored feed data
		 {
		 Toast toast = Toast.makeText(this,"Opps No hay Conectividad, Mostrando informacion guardada",Toast.LENGTH_LONG);
		 toast.show();
		 // ReadFeed returns null if the file cannot be read, and that null is passed on.
		 feed = ReadFeed(fileName);
		 startListActivity(feed); // Load ListActivity
		 }
		}
		else
		{
		 // Connected to the internet
		 new AsyncLoadXMLFeed().execute(); // Run asyncLoadXMLFeed Asynctask to load feed
		}
	}

	private class AsyncLoadXMLFeed extends AsyncTask<Void, Void, Void> {
	 @Override
	 protected Void doInBackground(Void... params) {
	 // Create RSS reader
	 DOMParser myParser = new DOMParser();
	 // Parse RSS, get items
	 feed = myParser.parseXml(RSSFEEDURL);
	 // Only a non-null feed with items overwrites the cache, so a failed fetch keeps the last
	 // stored copy.
	 if(feed != null && feed.getItemCount() > 0){
	 WriteFeed(feed); // Write feed data to file
	 }
	 return null;
	 }
	 @Override
	 protected void onPostExecute(Void result) {
	 super.onPostExecute(result);
	 // Runs on the UI thread after doInBackground; feed may be null or empty here.
	 startListActivity(feed); // Load ListActivity
	 }
	 }
	private void startListActivity(RSSFeed feed) {
		 Bundle bundle = new Bundle();
		 bundle.putSerializable("feed", feed);
		 Intent intent = new Intent(this, ListActivityanimeymanga.class);
		 intent.putExtras(bundle);
		 startActivity(intent); // Start ListActivityanimeymanga
		 // Finishing here keeps Back from the list from returning to this splash.
		 finish(); // This will stop very first Splash Screen from appearing when user presses the back button
		}
	   private void WriteFeed(RSSFeed data) {
		   FileOutputStream fOut = null;
		   ObjectOutputStream osw = null;
		   try { // Write feed data to file for later use.
		   // MODE_PRIVATE replaces the whole file on each write.
		   fOut = openFileOutput( fileName, MODE_PRIVATE );
		   osw = new ObjectOutputStream( fOut );
		   osw.writeObject( data );
		   osw.flush();
		    }
		   catch (Exception e) {
		   e.printStackTrace();
		   } // Failed to write feed data to file
		   finally {
		   try {
		   fOut.close();
		         } catch (IOException e) {
		         e.printStackTrace();
		         }
		         }
		         }

	   /**
	    * Returns null when the cache file is missing or cannot be deserialized.
	    */
	   private RSSFeed ReadFeed(String fName) {
		   RSSFeed _feed = null;
		   FileInputStream fIn = null;
		   ObjectInputStream isr = null;
		   File feedFile = getBaseContext().getFileStreamPath(fileName); // Detect the device’s file directory
			if (!feedFile.exists())
			{
			 return _feed;
			}else{ //deserialize object to RSSFeed
				 try { 
				 fIn = openFileInput( fName );
				 isr = new ObjectInputStream( fIn );
				 // RSSFeed must still match the class that WriteFeed stored; a mismatch makes
				 // readObject throw and null is returned.
				 _feed = (RSSFeed) isr.readObject();
				}
				 catch (Exception e) {
				 e.printStackTrace();
				 } // Failed to deserialize feed object
				 finally {
				 try {
				 fIn.close();
				         } catch (IOException e) {
				         e.printStackTrace();
				         }
				 }
	   }
		 return _feed;
	}
}

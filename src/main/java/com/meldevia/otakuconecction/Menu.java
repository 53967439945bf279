/*
 * Shows the menu layout and gives each of its seven buttons a click listener that starts one
 * section's splash activity, which then loads that section's feed. The listeners share no state,
 * and each builds a new explicit Intent on every click. Splash opens this menu after its delay and
 * finishes itself first, so Back from the menu leaves the app.
 */
package com.meldevia.otakuconecction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.meldevia.otakuconecctionanimeymanga.SplashActivityanimeymanga;
import com.meldevia.otakuconecctioncine.SplashActivitycine;
import com.meldevia.otakuconecctionjapon.SplashActivityjapon;
import com.meldevia.otakuconecctionnoticias.SplashActivitynoticias;
import com.meldevia.otakuconecctionotakuygeek.SplashActivityotakuygeek;
import com.meldevia.otakuconecctionresenasanime.SplashActivityresenasyanime;
import com.meldevia.otakuconecctionvideojuegos.SplashActivityvideojuegos;

public class Menu extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below. Without it they return null,
		// and setOnClickListener then throws.
		setContentView(R.layout.menu);
		// Locate the button in menu.xml
		Button noticias = (Button) findViewById(R.id.button1);
		// Capture button clicks
		noticias.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View arg0) {
				// This uses Menu.this rather than this, because inside the anonymous listener this
				// is the listener, which is not a Context.
				Intent myIntent = new Intent(Menu.this, SplashActivitynoticias.class);
				// Menu is not finished here, so it stays on the back stack. The anime y manga
				// splash finishes itself after starting its list, so Back from that list comes
				// straight back to this menu.
				startActivity(myIntent);
	}

});
		// Locate the button in menu.xml
		Button animeymanga = (Button) findViewById(R.id.button2);
		// Capture button clicks
		animeymanga.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View arg0) {
				Intent myIntent = new Intent(Menu.this, SplashActivityanimeymanga.class);
				startActivity(myIntent);
	}

});
		// Locate the button in menu.xml
		Button videojuegos = (Button) findViewById(R.id.button3);
		// Capture button clicks
		videojuegos.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View arg0) {
				Intent myIntent = new Intent(Menu.this, SplashActivityvideojuegos.class);
				startActivity(myIntent);
	}

});
		// Locate the button in menu.xml
		Button japon = (Button) findViewById(R.id.button4);
		// Capture button clicks
		japon.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View arg0) {
				Intent myIntent = new Intent(Menu.this, SplashActivityjapon.class);
				startActivity(myIntent);
	}

});
		// Locate the button in menu.xml
		Button otakuygeek = (Button) findViewById(R.id.button5);
		// Capture button clicks
		otakuygeek.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View arg0) {
				Intent myIntent = new Intent(Menu.this, SplashActivityotakuygeek.class);
				startActivity(myIntent);
	}

});
		// Locate the button in menu.xml
		Button cine = (Button) findViewById(R.id.button6);
		// Capture button clicks
		cine.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View arg0) {
				Intent myIntent = new Intent(Menu.this, SplashActivitycine.class);
				startActivity(myIntent);
	}

});
		// Locate the button in menu.xml
		Button resenasanime = (Button) findViewById(R.id.button7);
		// Capture button clicks
		resenasanime.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View arg0) {
				Intent myIntent = new Intent(Menu.this, SplashActivityresenasyanime.class);
				startActivity(myIntent);
	}

});
}
}

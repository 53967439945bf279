/*
 * Reads the RSSItem serialized into the launching intent and fills the title, description and link
 * button from it. The item is a final local, so the click listener can still reach it after
 * onCreate returns.
 */
package com.meldevia.otakuconecctionanimeymanga;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.meldevia.otakuconecction.R;
import com.meldevia.otakuconecctionparser.RSSItem;

/**
 * Shows the item handed on in the "item" extra: its title, its description's HTML as text, and a
 * button that opens its link in the browser.
 */
public class DetailActivityanimeymanga extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_fragmentanimeymanga);
		final RSSItem item = (RSSItem) getIntent().getSerializableExtra("item");
		((TextView) findViewById(R.id.title)).setText(item.getTitle());
		((TextView) findViewById(R.id.desc)).setText(Html.fromHtml(item.getDescription()));
		findViewById(R.id.botonlink).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
			}
		});
	}
}

/*
 * Receives a whole RSSFeed through the intent and keeps it in a field that both the adapter and
 * the click listener read. On a tap it passes the item at the tapped position to the detail
 * activity as that activity's own serialized extra.
 */
package com.meldevia.otakuconecctionanimeymanga;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevia.otakuconecction.R;
import com.meldevia.otakuconecctionparser.RSSFeed;

/**
 * Lists the feed that a section's splash hands on in the "feed" extra, a row per item with its
 * title and date. A null feed shows an empty list. Tapping a row opens that item's detail.
 */
public class ListActivityanimeymanga extends Activity {

	/**
	 * Null when the intent has no feed extra; the adapter then reports zero rows, so no row can be
	 * tapped.
	 */
	RSSFeed feed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_listaanimeymanga);
		feed = (RSSFeed) getIntent().getSerializableExtra("feed");
		ListView lv = (ListView) findViewById(R.id.listView);
		lv.setAdapter(new ListAdapter());
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ListActivityanimeymanga.this, DetailActivityanimeymanga.class);
				// The position is the feed index, since the adapter maps row n to item n and no
				// headers are added.
				intent.putExtra("item", feed.getItem(position));
				startActivity(intent);
			}
		});
	}

	private class ListAdapter extends BaseAdapter {

		public int getCount() {
			return feed == null ? 0 : feed.getItemCount();
		}

		public Object getItem(int position) {
			return feed.getItem(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused and only its texts are reset. A new row is inflated against
			// the parent for its layout params but is not attached, because the ListView attaches
			// it.
			View listItem = convertView != null ? convertView
					: getLayoutInflater().inflate(R.layout.lista_item, parent, false);
			((TextView) listItem.findViewById(R.id.title)).setText(feed.getItem(position).getTitle());
			((TextView) listItem.findViewById(R.id.date)).setText(feed.getItem(position).getDate());
			return listItem;
		}
	}
}

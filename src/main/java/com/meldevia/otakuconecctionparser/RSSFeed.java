/*
 * Keeps the items in an ArrayList that only grows through addItem, so index order is the order in
 * which the parser met them.
 */
package com.meldevia.otakuconecctionparser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The items of one feed, in the feed's order. Serializable because the splash caches it to a file.
 */
public class RSSFeed implements Serializable {

	private static final long serialVersionUID = 1L;
	private final List<RSSItem> _itemlist = new ArrayList<RSSItem>();

	public void addItem(RSSItem item) {
		_itemlist.add(item);
	}

	public RSSItem getItem(int location) {
		// Valid indexes run from 0 to getItemCount() - 1; anything else throws
		// IndexOutOfBoundsException.
		return _itemlist.get(location);
	}

	public int getItemCount() {
		return _itemlist.size();
	}
}

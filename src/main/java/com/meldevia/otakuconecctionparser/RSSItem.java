/*
 * Immutable value holding four strings fixed in the constructor; DOMParser passes an empty string
 * for any tag that an item lacks.
 */
package com.meldevia.otakuconecctionparser;

import java.io.Serializable;

/**
 * One item of a feed. Serializable because the splash caches the whole feed.
 */
public class RSSItem implements Serializable {

	/**
	 * Kept fixed so that a feed cached to a file can still be read back while the field layout
	 * stays the same.
	 */
	private static final long serialVersionUID = 1L;
	private final String _title;
	private final String _link;
	private final String _date;
	private final String _description;

	public RSSItem(String title, String link, String date, String description) {
		_title = title;
		_link = link;
		_date = date;
		_description = description;
	}

	public String getTitle() {
		return _title;
	}

	public String getLink() {
		return _link;
	}

	public String getDate() {
		return _date;
	}

	public String getDescription() {
		return _description;
	}
}

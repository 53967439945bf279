/*
 * Opens the url and builds a whole DOM from the stream. It then turns each item element into an
 * RSSItem in document order, reading four child tags through text.
 */
package com.meldevia.otakuconecctionparser;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Downloads an RSS feed and reads it with the DOM.
 */
public class DOMParser {

	/**
	 * Returns the feed at the url with each item's title, link, pubDate and description. A download
	 * or parse that fails gives an empty feed, which the splash does not cache.
	 */
	public RSSFeed parseXml(String url) {
		RSSFeed _feed = new RSSFeed();
		try (InputStream in = new URL(url).openStream()) {
			// The DOM is built completely before the loop, so a malformed feed fails here and
			// leaves the feed empty rather than half filled.
			NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("item");
			for (int i = 0; i < items.getLength(); i++) {
				Element item = (Element) items.item(i);
				_feed.addItem(new RSSItem(text(item, "title"), text(item, "link"), text(item, "pubDate"),
						text(item, "description")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _feed;
	}

	private static String text(Element item, String tag) {
		NodeList nodes = item.getElementsByTagName(tag);
		// Searches all descendants and takes the first match, and a missing tag gives an empty
		// string. CDATA text keeps its markup, so a description comes back as <p>Dos</p>.
		return nodes.getLength() > 0 ? nodes.item(0).getTextContent() : "";
	}
}

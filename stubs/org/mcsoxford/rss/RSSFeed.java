/*
 * Stand-in for the org.mcsoxford.rss library's feed: the items that RSSReader read.
 */
package org.mcsoxford.rss;

import java.util.List;

public class RSSFeed {

	private final List<RSSItem> items;

	RSSFeed(List<RSSItem> items) {
		this.items = items;
	}

	public List<RSSItem> getItems() {
		return items;
	}
}

/*
 * Stand-in for the org.mcsoxford.rss library's item: one <item> of an RSS 2.0 feed.
 */
package org.mcsoxford.rss;

import android.net.Uri;

import java.util.Date;

public class RSSItem {

	private final String title;
	private final Uri link;
	private final String description;
	private final Date pubDate;

	RSSItem(String title, String link, String description, Date pubDate) {
		this.title = title;
		this.link = link == null ? null : Uri.parse(link);
		this.description = description;
		this.pubDate = pubDate;
	}

	public String getTitle() {
		return title;
	}

	public Uri getLink() {
		return link;
	}

	public String getDescription() {
		return description;
	}

	public Date getPubDate() {
		return pubDate;
	}
}

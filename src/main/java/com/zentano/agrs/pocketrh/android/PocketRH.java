package com.zentano.agrs.pocketrh.android;

import android.app.Application;

import org.mcsoxford.rss.RSSFeed;

/**
 * 
 * Classe permettant de conserver les information de la
 * connexion RSS et d'éviter de recharger ces informations
 * à chaque lancement de l'activity Blog.
 *
 */
public class PocketRH extends Application {
	
	/**
	 * Stays null until Blog's task loads a feed. It lives only as long as the process, so a new
	 * process fetches the feed again.
	 */
	private RSSFeed feed = null;

	public RSSFeed getFeed() {
		return feed;
	}

	public void setFeed(RSSFeed feed) {
		this.feed = feed;
	}
}

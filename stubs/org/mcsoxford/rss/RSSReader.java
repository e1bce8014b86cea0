/*
 * Stand-in for the org.mcsoxford.rss library, which no registry here serves: only the members
 * that the app calls. It fetches a feed over HTTP and reads the items of an RSS 2.0 document.
 */
package org.mcsoxford.rss;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RSSReader {

	private HttpURLConnection connection;

	/**
	 * Throws when the address cannot be fetched or its document is not RSS.
	 */
	public RSSFeed load(String uri) throws IOException {
		connection = (HttpURLConnection) new URL(uri).openConnection();
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException(uri + ": HTTP " + connection.getResponseCode());
		}
		InputStream in = connection.getInputStream();
		try {
			Element rss = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement();
			if (!"rss".equals(rss.getTagName())) {
				throw new IOException(uri + ": not an RSS document");
			}
			SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
			NodeList nodes = rss.getElementsByTagName("item");
			List<RSSItem> items = new ArrayList<RSSItem>();
			for (int i = 0; i < nodes.getLength(); i++) {
				Element item = (Element) nodes.item(i);
				String pubDate = text(item, "pubDate");
				items.add(new RSSItem(text(item, "title"), text(item, "link"),
						text(item, "description"), pubDate == null ? null : rfc822.parse(pubDate)));
			}
			return new RSSFeed(items);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(uri + ": " + e.getMessage(), e);
		} finally {
			in.close();
		}
	}

	private static String text(Element item, String tag) {
		NodeList nodes = item.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}

	public void close() {
		if (connection != null) {
			connection.disconnect();
		}
	}
}

/*
 * Robolectric tests of the Blog screen against a local HTTP server that is started before each
 * test, stopped after it, counts requests and answers every path with the current feed string.
 * They check the grid filled from the feed, a second Blog reusing the first fetch, item clicks
 * into BlogWeb, an unreachable server and an empty channel.
 */
package com.zentano.agrs.pocketrh.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Blog's feed address is fixed: Java's HTTP proxy settings send its request to a server on this
 * machine, which serves a feed made here.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogTest {

	/**
	 * Two items, the first one newer; its description holds escaped HTML so the test can check
	 * that only the plain text "Le premier" is shown.
	 */
	private static final String FEED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<rss version=\"2.0\"><channel><title>Blog</title>"
			+ "<item><title>Premier article</title><link>http://www.company-blog.example/premier</link>"
			+ "<description>&lt;b&gt;Le&lt;/b&gt; premier</description>"
			+ "<pubDate>Tue, 05 Mar 2013 10:00:00 +0000</pubDate></item>"
			+ "<item><title>Second article</title><link>http://www.company-blog.example/second</link>"
			+ "<description>Le second</description>"
			+ "<pubDate>Mon, 04 Mar 2013 10:00:00 +0000</pubDate></item>"
			+ "</channel></rss>";

	/**
	 * The handler reads this on each request, so a test can replace it before starting Blog, as
	 * the empty-channel test does.
	 */
	private String feed = FEED;
	private HttpServer server;
	/**
	 * Incremented on the server thread and read on the test thread, hence atomic.
	 */
	private final AtomicInteger requests = new AtomicInteger();

	@Before
	public void serveFeed() throws Exception {
		// Port 0 lets the system pick a free port, read back below for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			byte[] body = feed.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// These JVM-wide properties are cleared in stop so they do not carry over into other
		// tests.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void feedFillsTheGridOnceAndItemsOpenInBlogWeb() throws Exception {
		Blog blog = Robolectric.setupActivity(Blog.class);
		GridView grid = (GridView) blog.findViewById(R.id.blog_list);
		// The feed is fetched off the main thread, so the grid turns visible only once await has
		// run the posted results.
		await(() -> grid.getVisibility() == View.VISIBLE);
		assertEquals(2, grid.getAdapter().getCount());
		View first = grid.getAdapter().getView(0, null, grid);
		assertEquals("Premier article", text(first, R.id.blog_item_title));
		assertEquals("Le premier", text(first, R.id.blog_item_desc));
		assertEquals("05-03-2013", text(first, R.id.blog_item_date));
		// The first item's title is stored in MainActivity's preferences file under the "last"
		// key.
		assertEquals("Premier article", blog.getSharedPreferences(
				"com.zentano.agrs.pocketrh.android.MainActivity.pref", Context.MODE_PRIVATE)
				.getString("com.zentano.agrs.pocketrh.android.MainActivity.last", null));

		Blog again = Robolectric.setupActivity(Blog.class);
		assertEquals(View.VISIBLE, again.findViewById(R.id.blog_list).getVisibility());
		// Still one request: the second Blog showed its grid without fetching again.
		assertEquals(1, requests.get());

		// Position 1 is the second, older article.
		grid.performItemClick(null, 1, 1);
		Intent article = shadowOf(blog).getNextStartedActivity();
		assertEquals(BlogWeb.class.getName(), article.getComponent().getClassName());
		ActivityController<BlogWeb> blogWeb = Robolectric.buildActivity(BlogWeb.class, article).setup();
		assertEquals("http://www.company-blog.example/second", loadedUrl(blogWeb.get()));
		// The intent is emptied before recreate, so the URL loaded afterwards has to come from
		// saved state rather than from the intent.
		blogWeb.get().setIntent(new Intent());
		blogWeb.recreate();
		assertEquals("http://www.company-blog.example/second", loadedUrl(blogWeb.get()));
	}

	@Test
	public void unreachableFeedLeavesTheGridHidden() throws Exception {
		// The proxy properties still point at the stopped server's port, so the request fails.
		server.stop(0);
		Blog blog = Robolectric.setupActivity(Blog.class);
		TextView info = (TextView) blog.findViewById(R.id.blog_no_data);
		String noData = blog.getString(R.string.noDataBlog);
		await(() -> noData.equals(info.getText().toString()));
		assertEquals(blog.getString(R.string.erreurBlog), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, blog.findViewById(R.id.blog_list).getVisibility());
	}

	@Test
	public void feedWithoutItemsShowsNoArticles() throws Exception {
		// The greedy .* spans from the first <item> to the last </item>, removing both items in
		// one match.
		feed = FEED.replaceAll("<item>.*</item>", "");
		Blog blog = Robolectric.setupActivity(Blog.class);
		TextView info = (TextView) blog.findViewById(R.id.blog_no_data);
		String noData = blog.getString(R.string.noDataBlog);
		await(() -> noData.equals(info.getText().toString()));
		assertEquals(View.GONE, blog.findViewById(R.id.blog_list).getVisibility());
	}

	/**
	 * Runs what Blog's task posts to the main thread until the condition holds.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		// At most 400 rounds of 25 ms, about ten seconds: each round sleeps to give the fetch
		// time, then idles the main looper so its posted results run; the final assert fails the
		// test if the condition never held.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	private static String loadedUrl(BlogWeb blogWeb) {
		return shadowOf((WebView) blogWeb.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}

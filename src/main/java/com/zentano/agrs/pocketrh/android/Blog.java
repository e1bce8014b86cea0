/*
 * Shows a blog's RSS feed as a grid and opens the tapped article in BlogWeb. On create it takes
 * the feed cached in the PocketRH application object; if there is none, it shows the placeholder
 * text and the progress spinner and starts NetworkTask, which loads the feed off the UI thread. A
 * loaded feed with items is stored back in the application so later visits skip the network, then
 * initAdapter binds the items to the grid and saves the first item's title in shared preferences.
 * A load error replaces the grid with a toast and an error message.
 */
package com.zentano.agrs.pocketrh.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentano.agrs.pocketrh.android.adapter.BlogGridAdapter;

import org.mcsoxford.rss.RSSFeed;
import org.mcsoxford.rss.RSSReader;

public class Blog extends ActionBarActivity {
	
	/**
	 * Set from the application cache or from the loader's result, and read by initAdapter to fill
	 * the grid.
	 */
	private RSSFeed feed = null;
	/**
	 * Created in initAdapter; the click listener looks up the tapped article's link through it.
	 */
	BlogGridAdapter adapter;
	private TextView blogInfoTV;
	private GridView blogItemList;

	// clés de préférence
	private static final String SHARED_PREF_KEY = "com.zentano.agrs.pocketrh.android.MainActivity.pref";
	/**
	 * These are the same strings as in MainActivity, so the title written here lands under the
	 * file and key that MainActivity declares.
	 */
	private static final String SHARED_LAST_KEY = "com.zentano.agrs.pocketrh.android.MainActivity.last";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/* Active la barre de progression indéterminée
		   de l'activity.
		 */
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		// The window feature is requested before super.onCreate and setContentView, because window
		// features must be set before any content is added.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blog);
		
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.titreBlog);
		
		blogInfoTV = (TextView) findViewById(R.id.blog_no_data);
		blogItemList = (GridView) findViewById(R.id.blog_list);
		
		// The feed lives in the Application object, so it outlives this activity and is loaded at
		// most once per process unless loading fails.
		feed = ((PocketRH) getApplication()).getFeed();
		
		if(feed == null) {
			
			blogInfoTV.setVisibility(View.VISIBLE);
			blogItemList.setVisibility(View.GONE);
			setProgressBarIndeterminateVisibility(true);

			NetworkTask task = new NetworkTask();
			// The argument is ignored; doInBackground loads from its own fixed address.
			task.execute("");			
		}
		else {
			initAdapter();
		}
		blogItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent(getApplicationContext(), BlogWeb.class);
				// BlogWeb reads this string extra under URL_KEY in its onCreate.
				i.putExtra(BlogWeb.URL_KEY, adapter.getItem(position).getLink().toString());
				startActivity(i);

			}
		});
	}

	/**
	 * Precondition: feed is non-null and has at least one item, because the first item's title is
	 * read below.
	 */
	private void initAdapter()
	{
		blogInfoTV.setVisibility(View.GONE);
		blogItemList.setVisibility(View.VISIBLE);
		adapter = new BlogGridAdapter(this, 0, feed.getItems());
		blogItemList.setAdapter(adapter);
		SharedPreferences pref = getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// The first item is taken as the latest article.
		String dernierArticle = feed.getItems().get(0).getTitle();
		editor.putString(SHARED_LAST_KEY, dernierArticle);
		editor.commit();
	}
	
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	  boolean consumed = false;
	  // The up arrow enabled in onCreate simply finishes this activity, returning to whatever
	  // screen is below it.
	  if(item.getItemId() == android.R.id.home) {
	   finish();
	   consumed = true;
	  }
	  else {
	   consumed = super.onOptionsItemSelected(item);
	  }
	  return consumed;
	 }


	private class NetworkTask extends
			AsyncTask<String, Void, RSSFeed> {

		@Override
		protected RSSFeed doInBackground(String... params) {

			RSSReader reader = new RSSReader();
			String  url = "http://www.company-blog.example/feed/";
			
			try {
								
				// The task only runs when no feed was cached, so on failure the field stays null
				// and the null result leads onPostExecute to the no-data branch.
				feed = reader.load(url);
			}
			
			catch(Exception e) {		
				 

				// Views may only be changed on the main thread, so the error display is posted
				// there from the worker thread.
				runOnUiThread(new Runnable() {
					public void run() {						
						Toast.makeText(getApplicationContext(),
								getApplication().getString(R.string.erreurBlog),
								Toast.LENGTH_LONG).show();
						
						blogItemList.setVisibility(View.GONE);
						blogInfoTV.setVisibility(View.VISIBLE);
						blogInfoTV.setText(R.string.erreurBlog);						
					}
				});
				e.printStackTrace();
			} finally {
				// This runs on both success and failure, so the spinner started in onCreate is
				// always hidden; closing the reader releases its resources.
				runOnUiThread(new Runnable() {
					public void run() {
						setProgressBarIndeterminateVisibility(false);
					}
				});
				reader.close();
			}
			return feed;
		
		}

		@Override
		protected void onPostExecute(RSSFeed result) {
			// A feed without items is shown as no data, since initAdapter needs a first item.
			if(result != null && !result.getItems().isEmpty()) {
				feed = result;
				((PocketRH)getApplication()).setFeed(feed);
				runOnUiThread(new Runnable() {
					public void run() {
						initAdapter();						
					}
				});
			}
			else {
				runOnUiThread(new Runnable() {
					public void run() {					
						blogItemList.setVisibility(View.GONE);
						blogInfoTV.setVisibility(View.VISIBLE);
						blogInfoTV.setText(R.string.noDataBlog);
					}
				});
			}
		}
	}

}

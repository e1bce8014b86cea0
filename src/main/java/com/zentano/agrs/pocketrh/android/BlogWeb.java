/*
 * Displays one web page in a WebView, normally the article link that Blog passes under URL_KEY.
 * The address comes from the saved state after a recreation and from the launching intent
 * otherwise, and onSaveInstanceState stores it again so a rotation reloads the same page. The
 * progress spinner is shown as loading starts and hidden by the WebViewClient once the page
 * finishes.
 */
package com.zentano.agrs.pocketrh.android;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BlogWeb extends ActionBarActivity {
	
	private String url;
	/**
	 * Used both as the intent extra key and as the saved-state key for the page address.
	 */
	public static final String URL_KEY = "com.zentano.agrs.pocketrh.android.BlogWeb.url";
	WebView webview;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		/* Active la barre de progression indéterminée
		   de l'activity.
		 */
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);

		// After a recreation such as a rotation, the saved address takes precedence over the
		// intent.
		if(savedInstanceState != null) {
			url = savedInstanceState.getString(URL_KEY);
		}
		else {
		    url = getIntent().getStringExtra(URL_KEY);
		}
		
		setContentView(R.layout.activity_blog_web);
		webview = (WebView) findViewById(R.id.webView1);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		

		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setUseWideViewPort(true);

		// With a WebViewClient set, followed links open inside this WebView instead of another
		// app; onPageFinished stops the spinner started below.
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				setProgressBarIndeterminateVisibility(false);

			}

		});

		Log.i(BlogWeb.class.getName(), url);
		setProgressBarIndeterminateVisibility(true);
		webview.loadUrl(url);
		
	}
	
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	  boolean consumed = false;
	  if(item.getItemId() == android.R.id.home) {
	   finish();
	   consumed = true;
	  }

	  else {
	   consumed = super.onOptionsItemSelected(item);
	  }
	  return consumed;
	 }
	 
		@Override
		protected void onSaveInstanceState(Bundle outState) {
			// The address is saved so that the branch at the top of onCreate can restore it.
			outState.putString(URL_KEY, url);
			super.onSaveInstanceState(outState);
		}

	 
	 


}

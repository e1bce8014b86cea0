/*
 * Shows a bundled HTML page in a full-screen WebView, with an Up arrow that closes the activity;
 * links followed in the page open in a modal dialog while the page stays loaded.
 */
package com.zentano.agrs.pocketrh.android;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.webkit.WebView;

import com.zentano.agrs.pocketrh.android.common.ui.ModalInformationPratiqueWebViewClient;

/**
 * Shows the bundled information page. Its links open in the modal dialog, as in the sections.
 */
public class Information extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		webView.loadUrl("file:///android_asset/LocalHTML/6-Informations.html");
		webView.setWebViewClient(new ModalInformationPratiqueWebViewClient());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		// Up (android.R.id.home) finishes the activity rather than opening a parent screen; any
		// other item goes to the default handling.
		if (item.getItemId() == android.R.id.home) {
			finish();
			consumed = true;
		} else {
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}
}

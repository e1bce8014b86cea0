/*
 * Base for the tabbed section screens: onCreate inflates activity_section, enables Up in the
 * action bar and prepares the FragmentTabHost, after which subclasses call addTab and addHeader.
 * Up finishes the activity.
 */
package com.zentano.agrs.pocketrh.android;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zentano.agrs.pocketrh.android.common.ui.TabWidgetAnimation;

/**
 * Tabbed section screen: each subclass adds its fragments with addTab, in order. Up closes it.
 */
public abstract class SectionActivity extends ActionBarActivity {

	private FragmentTabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_section);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before any addTab, so subclasses call super.onCreate first; pages are
		// swapped inside android.R.id.tabcontent.
		tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		new TabWidgetAnimation(this, tabHost.getTabWidget());
	}

	protected void addTab(String label, Class<?> fragment) {
		// The label serves both as the tab tag, by which the shown fragment is found again, and as
		// its indicator text, so labels in one section need to differ.
		tabHost.addTab(tabHost.newTabSpec(label).setIndicator(label), fragment, null);
	}

	/**
	 * Shows the view above the tabs.
	 */
	protected void addHeader(View view) {
		((ViewGroup) findViewById(R.id.section)).addView(view, 0);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		if (item.getItemId() == android.R.id.home) {
			finish();
			consumed = true;
		} else {
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}
}

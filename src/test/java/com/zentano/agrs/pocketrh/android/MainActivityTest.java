/*
 * Checks the home screen buttons in view-tree order: collect walks the content view depth first,
 * the first eight buttons must start the listed screens in that order, and the last one must start
 * an ACTION_VIEW intent for the news page.
 */
package com.zentano.agrs.pocketrh.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachHomeButtonStartsItsScreen() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		List<Button> buttons = new ArrayList<Button>();
		collect(activity.findViewById(android.R.id.content), buttons);
		List<Class<?>> expected = Arrays.<Class<?>>asList(PeriodeEssai.class, Preavis.class,
				Indemnite.class, Representant.class, Seuils.class, Procedure.class,
				Information.class, Decouvrir.class);
		// One button more than the listed screens, so adding or removing a home button fails here.
		assertEquals(expected.size() + 1, buttons.size());
		for (int i = 0; i < expected.size(); i++) {
			buttons.get(i).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(expected.get(i).getName(), started.getComponent().getClassName());
		}
		buttons.get(expected.size()).performClick();
		Intent news = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, news.getAction());
		assertEquals("http://www.company-blog.example/actualites", news.getDataString());
	}

	/**
	 * Depth first, children in index order; a Button is taken without looking inside it, and views
	 * that are neither buttons nor groups are skipped.
	 */
	static void collect(View view, List<Button> buttons) {
		if (view instanceof Button) {
			buttons.add((Button) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), buttons);
			}
		}
	}
}

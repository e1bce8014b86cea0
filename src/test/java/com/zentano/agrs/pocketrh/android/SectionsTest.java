/*
 * Checks that each section builds its tabs in order with the expected fragment classes and that
 * every WebView on those pages and on Information loaded an asset that exists; also that the
 * header views of Decouvrir and Procedure start Blog and ClinOeilZoom. Tabs are shown through
 * CalculatorsTest.tab, which idles the main looper so the fragment exists before its class and
 * views are read.
 */
package com.zentano.agrs.pocketrh.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zentano.agrs.pocketrh.android.decouvrir.DecouvrirMission;
import com.zentano.agrs.pocketrh.android.decouvrir.DecouvrirRejoindre;
import com.zentano.agrs.pocketrh.android.periode_essai.PeriodeEssaiCdd;
import com.zentano.agrs.pocketrh.android.periode_essai.PeriodeEssaiCdi;
import com.zentano.agrs.pocketrh.android.periode_essai.PeriodeEssaiInformations;
import com.zentano.agrs.pocketrh.android.periode_essai.PeriodeEssaiRupture;
import com.zentano.agrs.pocketrh.android.preavis.PreavisDemission;
import com.zentano.agrs.pocketrh.android.preavis.PreavisInformations;
import com.zentano.agrs.pocketrh.android.preavis.PreavisLicenciement;
import com.zentano.agrs.pocketrh.android.procedure.ProcedureConvocation;
import com.zentano.agrs.pocketrh.android.procedure.ProcedureCph;
import com.zentano.agrs.pocketrh.android.procedure.ProcedureEntretien;
import com.zentano.agrs.pocketrh.android.procedure.ProcedureNotification;
import com.zentano.agrs.pocketrh.android.representant.RepresentantCe;
import com.zentano.agrs.pocketrh.android.representant.RepresentantChsct;
import com.zentano.agrs.pocketrh.android.representant.RepresentantDp;
import com.zentano.agrs.pocketrh.android.representant.RepresentantDsrss;
import com.zentano.agrs.pocketrh.android.seuils.SeuilsEffectifs1;
import com.zentano.agrs.pocketrh.android.seuils.SeuilsEffectifs11;
import com.zentano.agrs.pocketrh.android.seuils.SeuilsEffectifs20;
import com.zentano.agrs.pocketrh.android.seuils.SeuilsEffectifs25;
import com.zentano.agrs.pocketrh.android.seuils.SeuilsEffectifs50;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

	@Test
	public void eachSectionShowsItsTabsWithTheirPages() throws IOException {
		// Fragments are listed in tab index order, which must match the order of the addTab calls
		// in each subclass.
		assertTabs(PeriodeEssai.class, PeriodeEssaiInformations.class, PeriodeEssaiCdd.class,
				PeriodeEssaiRupture.class, PeriodeEssaiCdi.class);
		assertTabs(Preavis.class, PreavisInformations.class, PreavisLicenciement.class,
				PreavisDemission.class);
		assertTabs(Representant.class, RepresentantDp.class, RepresentantCe.class,
				RepresentantChsct.class, RepresentantDsrss.class);
		assertTabs(Seuils.class, SeuilsEffectifs1.class, SeuilsEffectifs11.class,
				SeuilsEffectifs20.class, SeuilsEffectifs25.class, SeuilsEffectifs50.class);
		assertTabs(Procedure.class, ProcedureConvocation.class, ProcedureEntretien.class,
				ProcedureNotification.class, ProcedureCph.class);
		assertTabs(Decouvrir.class, DecouvrirMission.class, DecouvrirRejoindre.class);
	}

	@Test
	public void informationShowsItsPage() throws IOException {
		Information information = Robolectric.setupActivity(Information.class);
		// Information has no tabs; its WebView is searched from the content root.
		assertPagesExist(information.findViewById(android.R.id.content));
	}

	@Test
	public void decouvrirButtonOpensBlog() {
		Decouvrir decouvrir = Robolectric.setupActivity(Decouvrir.class);
		((ViewGroup) decouvrir.findViewById(R.id.section)).getChildAt(0).performClick();
		assertEquals(Blog.class.getName(),
				shadowOf(decouvrir).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void illustrationOpensClinOeilZoomWhichATapCloses() {
		Procedure procedure = Robolectric.setupActivity(Procedure.class);
		((ViewGroup) procedure.findViewById(R.id.section)).getChildAt(0).performClick();
		assertEquals(ClinOeilZoom.class.getName(),
				shadowOf(procedure).getNextStartedActivity().getComponent().getClassName());

		// Started on its own, since Robolectric only records the started intent without launching
		// it; a tap on the zoomed image must finish the activity.
		ClinOeilZoom zoom = Robolectric.setupActivity(ClinOeilZoom.class);
		zoom.findViewById(R.id.imageViewIllustrationZoom).performClick();
		assertTrue(zoom.isFinishing());
	}

	private static void assertTabs(Class<? extends SectionActivity> section, Class<?>... fragments)
			throws IOException {
		// One activity is reused for all of its tabs, switching by index.
		SectionActivity activity = Robolectric.setupActivity(section);
		for (int i = 0; i < fragments.length; i++) {
			Fragment fragment = CalculatorsTest.tab(activity, i);
			assertEquals(fragments[i], fragment.getClass());
			assertPagesExist(fragment.getView());
		}
	}

	/**
	 * Every WebView under the view has loaded a page that the assets hold.
	 */
	static void assertPagesExist(View view) throws IOException {
		if (view instanceof WebView) {
			String url = shadowOf((WebView) view).getLastLoadedUrl();
			assertTrue(url, url.startsWith("file:///android_asset/"));
			view.getContext().getAssets().open(url.substring("file:///android_asset/".length())).close();
		} else if (view instanceof ViewGroup) {
			// Any ViewGroup is searched recursively, so WebViews nested at any depth are checked.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				assertPagesExist(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

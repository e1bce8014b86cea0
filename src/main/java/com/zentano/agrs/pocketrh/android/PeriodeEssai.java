/*
 * Trial-period section: four tab pages on top of SectionActivity, added after super.onCreate
 * because the tab host exists only once the base class has set up its layout.
 */
package com.zentano.agrs.pocketrh.android;

import android.os.Bundle;

import com.zentano.agrs.pocketrh.android.periode_essai.PeriodeEssaiCdd;
import com.zentano.agrs.pocketrh.android.periode_essai.PeriodeEssaiCdi;
import com.zentano.agrs.pocketrh.android.periode_essai.PeriodeEssaiInformations;
import com.zentano.agrs.pocketrh.android.periode_essai.PeriodeEssaiRupture;

/**
 * Période d'essai: informations, fixed-term and permanent contract calculators, termination.
 */
public class PeriodeEssai extends SectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Call order fixes the tab indices: CDD is 1 and CDI is 3.
		addTab("Informations", PeriodeEssaiInformations.class);
		addTab("CDD", PeriodeEssaiCdd.class);
		addTab("Rupture", PeriodeEssaiRupture.class);
		addTab("CDI", PeriodeEssaiCdi.class);
	}
}

/*
 * Notice section: three tab pages added after SectionActivity has prepared the tab host.
 */
package com.zentano.agrs.pocketrh.android;

import android.os.Bundle;

import com.zentano.agrs.pocketrh.android.preavis.PreavisDemission;
import com.zentano.agrs.pocketrh.android.preavis.PreavisInformations;
import com.zentano.agrs.pocketrh.android.preavis.PreavisLicenciement;

/**
 * Préavis: informations, dismissal and resignation notice.
 */
public class Preavis extends SectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTab("Informations", PreavisInformations.class);
		addTab("Licenciement", PreavisLicenciement.class);
		addTab("D\u00e9mission", PreavisDemission.class);
	}
}

/*
 * Staff-representatives section: four tab pages, one per body, added after SectionActivity has
 * prepared the tab host.
 */
package com.zentano.agrs.pocketrh.android;

import android.os.Bundle;

import com.zentano.agrs.pocketrh.android.representant.RepresentantCe;
import com.zentano.agrs.pocketrh.android.representant.RepresentantChsct;
import com.zentano.agrs.pocketrh.android.representant.RepresentantDp;
import com.zentano.agrs.pocketrh.android.representant.RepresentantDsrss;

/**
 * Représentants du personnel: one page for each body.
 */
public class Representant extends SectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTab("DP", RepresentantDp.class);
		addTab("CE", RepresentantCe.class);
		addTab("CHSCT", RepresentantChsct.class);
		addTab("DSRSS", RepresentantDsrss.class);
	}
}

/*
 * Workforce-threshold section: five tab pages added after SectionActivity has prepared the tab
 * host.
 */
package com.zentano.agrs.pocketrh.android;

import android.os.Bundle;

import com.zentano.agrs.pocketrh.android.seuils.SeuilsEffectifs1;
import com.zentano.agrs.pocketrh.android.seuils.SeuilsEffectifs11;
import com.zentano.agrs.pocketrh.android.seuils.SeuilsEffectifs20;
import com.zentano.agrs.pocketrh.android.seuils.SeuilsEffectifs25;
import com.zentano.agrs.pocketrh.android.seuils.SeuilsEffectifs50;

/**
 * Seuils d'effectifs: what applies from 1, 11, 20, 25 and 50 employees.
 */
public class Seuils extends SectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Labels are the employee counts themselves, in ascending order.
		addTab("1", SeuilsEffectifs1.class);
		addTab("11", SeuilsEffectifs11.class);
		addTab("20", SeuilsEffectifs20.class);
		addTab("25", SeuilsEffectifs25.class);
		addTab("50", SeuilsEffectifs50.class);
	}
}

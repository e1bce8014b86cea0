/*
 * Disciplinary-procedure section with four tabs in the order of the procedure, and the
 * illustration shown above them through addHeader; tapping it starts ClinOeilZoom.
 */
package com.zentano.agrs.pocketrh.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zentano.agrs.pocketrh.android.procedure.ProcedureConvocation;
import com.zentano.agrs.pocketrh.android.procedure.ProcedureCph;
import com.zentano.agrs.pocketrh.android.procedure.ProcedureEntretien;
import com.zentano.agrs.pocketrh.android.procedure.ProcedureNotification;

/**
 * Procédure disciplinaire, with its illustration above the tabs: tapping it shows it
 * full screen in ClinOeilZoom.
 */
public class Procedure extends SectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTab("Convocation", ProcedureConvocation.class);
		addTab("Entretien", ProcedureEntretien.class);
		addTab("Notification", ProcedureNotification.class);
		addTab("CPH", ProcedureCph.class);

		// The view is built in code and placed by addHeader at index 0 of the section container,
		// above the tab host.
		ImageView illustration = new ImageView(this);
		illustration.setImageResource(R.drawable.illustration);
		illustration.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Procedure.this, ClinOeilZoom.class));
			}
		});
		addHeader(illustration);
	}
}

/*
 * Shows an enlarged illustration; tapping the image finishes the activity and returns to the
 * previous screen.
 */
package com.zentano.agrs.pocketrh.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class ClinOeilZoom extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	setContentView(R.layout.procedure_oeil_zoom);
	
	ImageView imageViewIllustrationZoom = (ImageView) findViewById(R.id.imageViewIllustrationZoom);
	imageViewIllustrationZoom.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View v){
			finish();
		}
	});
	}
}

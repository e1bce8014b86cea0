/*
 * Home screen: it replaces the action bar title with a custom centred view and offers one public
 * handler per menu entry. Each handler has the void(View) shape that onClick attributes in layouts
 * require, and each starts its activity on top of this one, so Back returns here. ouvrirUrl
 * instead hands a web address to whichever app handles ACTION_VIEW.
 */
package com.zentano.agrs.pocketrh.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.Window;

public class MainActivity extends ActionBarActivity {

	// clés de préférence
	private static final String SHARED_PREF_KEY = "com.zentano.agrs.pocketrh.android.MainActivity.pref";
	/**
	 * These are the same strings as in Blog, which stores the latest article title under them.
	 */
	private static final String SHARED_LAST_KEY = "com.zentano.agrs.pocketrh.android.MainActivity.last";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		// Window features must be requested before super.onCreate and setContentView add any
		// content.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		// setDisplayOptions with a single flag replaces the whole option mask, so only the custom
		// view stays enabled; the calls that follow restate home and logo as off.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(R.layout.center_action_bar);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		
		
		

	}

	//Ouvrir l'activité PeriodeEssai
	public void ouvrirPeriodeEssai(View view){
		Intent intent = new Intent(this, PeriodeEssai.class);
		startActivity(intent);
	}

	//Ouvrir l'activité Preavis
	public void ouvrirPreavis(View view){
		Intent intent = new Intent(this, Preavis.class);
		startActivity(intent);
	}
	
	//Ouvrir l'activité Indemnite
	public void ouvrirIndemnite(View view){
		Intent intent = new Intent(this, Indemnite.class);
		startActivity(intent);
	}

	//Ouvrir l'activité Representant
	public void ouvrirRepresentant(View view){
		Intent intent = new Intent(this, Representant.class);
		startActivity(intent);
	}

	//Ouvrir l'activité Seuils
	public void ouvrirSeuils(View view){
		Intent intent = new Intent(this, Seuils.class);
		startActivity(intent);
	}

	//Ouvrir l'activité Procedure
	public void ouvrirProcedure(View view){
		Intent intent = new Intent(this, Procedure.class);
		startActivity(intent);
	}

	//Ouvrir l'activité Information
	public void ouvrirInformation(View view){
		Intent intent = new Intent(this, Information.class);
		startActivity(intent);
	}

	//Ouvrir l'activité Decouvrir
	public void ouvrirBlog(View view){
		// Despite its name, this handler opens Decouvrir, not Blog.
		Intent intent = new Intent(this, Decouvrir.class);
		startActivity(intent);
		
	}

	public void ouvrirUrl(View v){
		Uri uriUrl = Uri.parse("http://www.company-blog.example/actualites");

		Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
		// If no installed app handles ACTION_VIEW for this address, startActivity throws
		// ActivityNotFoundException.
		v.getContext().startActivity(intent);		
	}

}

package com.zentano.agrs.pocketrh.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zentano.agrs.pocketrh.android.decouvrir.DecouvrirMission;
import com.zentano.agrs.pocketrh.android.decouvrir.DecouvrirRejoindre;

/**
 * Découvrir: missions and how to join, with a button above the tabs that opens the
 * Blog feed.
 */
public class Decouvrir extends SectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTab("Missions", DecouvrirMission.class);
		addTab("Rejoindre", DecouvrirRejoindre.class);

		Button blog = new Button(this);
		blog.setText(R.string.titreBlog);
		blog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Decouvrir.this, Blog.class));
			}
		});
		addHeader(blog);
	}
}

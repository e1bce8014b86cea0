/*
 * A dialog with no title bar, built on the tootltip layout. The layout holds a title text, a left
 * icon, a dialog_content container that callers fill through addView and removeView, and an
 * ok/cancel button pair whose container showButtons makes visible. The cancel button dismisses the
 * dialog until setOnClickListenersButtons gives it another listener. Each method looks its view up
 * by id on every call, so the layout must contain all of these ids.
 */
package com.zentano.agrs.pocketrh.android.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentano.agrs.pocketrh.android.R;

public class CustomizeDialog extends Dialog implements View.OnClickListener  {
	Button okButton;
	/**
	 * Refers to this instance once the constructor has finished.
	 */
	public CustomizeDialog shared = null;
	public CustomizeDialog(Context context) {
		super(context);
		// The window feature must be requested before setContentView adds content, or Android
		// rejects the request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.tootltip);
		Button buttonCancel = (Button) findViewById(R.id.button_cancel);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CustomizeDialog.this.dismiss();
				
			}
		});
		
		shared = this;
	}
	
	public void showButtons( ){
		findViewById(R.id.buttons_content ).setVisibility(View.VISIBLE);
	}
	
	/**
	 * Both arguments are string resource ids for the ok and cancel labels.
	 */
	public void setTextButtons( int onClick , int onCancel ){
		((Button)findViewById(R.id.button_ok)).setText(onClick);
		((Button)findViewById(R.id.button_cancel)).setText(onCancel);
	}
	
	/**
	 * A null argument keeps that button's current listener, so passing null for onCancel keeps the
	 * default dismiss.
	 */
	public void setOnClickListenersButtons( View.OnClickListener onClick , View.OnClickListener onCancel ){
		if(onClick != null )
		findViewById(R.id.button_ok).setOnClickListener(onClick);
		if(onCancel != null )
		findViewById(R.id.button_cancel).setOnClickListener(onCancel);
		
	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			dismiss();
		}
	}

	public void addView(View v) {
		((LinearLayout) findViewById(R.id.dialog_content)).addView(v);
	}

	/**
	 * Takes literal text, while the overload below takes a string resource id.
	 */
	public void setTitle(String text) {
		((TextView) findViewById(R.id.title_tooltip)).setText(text);
	}
	public void setTitle(int resource) {
		((TextView) findViewById(R.id.title_tooltip)).setText(resource);
	}
	/**
	 * The three setIcon variants all fill the same left image from a resource id, a Bitmap or a
	 * Uri.
	 */
	public void setIcon(int resource) {
		((ImageView) findViewById(R.id.title_image_left)).setImageResource(resource);
	}
	public void setIconBitmap(Bitmap resource) {
		((ImageView) findViewById(R.id.title_image_left)).setImageBitmap(resource);
	}
	public void setIconUri(Uri resource) {
		((ImageView) findViewById(R.id.title_image_left)).setImageURI(resource);
	}

	public void removeAllView() {
			((LinearLayout) findViewById(R.id.dialog_content)).removeAllViews();
	}
	
	public void removeView(View v) {
		((LinearLayout) findViewById(R.id.dialog_content)).removeView(v);
}
}

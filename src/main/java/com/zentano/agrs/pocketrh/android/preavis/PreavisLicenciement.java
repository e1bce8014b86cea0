/*
 * Builds the dismissal-notice screen from three parts. A main WebView with JavaScript shows a
 * bundled page, and a footer WebView shows a shared footer page through a
 * ModalInformationPratiqueWebViewClient. A radio group switches the text of a TextView among three
 * string resources. The listener is an anonymous class that reads the textView field, so that
 * field must be set before any check change can fire.
 */
package com.zentano.agrs.pocketrh.android.preavis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zentano.agrs.pocketrh.android.R;
import com.zentano.agrs.pocketrh.android.common.ui.ModalInformationPratiqueWebViewClient;

public class PreavisLicenciement extends Fragment {
	/**
	 * Held as a field rather than a local so that the anonymous radio listener can update it.
	 */
	TextView textView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.preavis_licenciement, container, false);

		WebView webView = (WebView)mainView.findViewById(R.id.webViewPreavisLicenciement);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/LocalHTML/2-CalculerUnPreavis-2-Licenciement.html");

		WebView webViewFooter = (WebView)mainView.findViewById(R.id.webViewPreavisLicenciementFooter);
		webViewFooter.loadUrl("file:///android_asset/LocalHTML/Footer.html");
		webViewFooter.setWebViewClient(new ModalInformationPratiqueWebViewClient());
		
		// Changement du texte en fonction du choix dans le radiogroup
		textView = (TextView)mainView.findViewById(R.id.textViewPreavisLicenciement);
		// Preset to the first option's text so that the label matches before the user touches the
		// radio group.
		textView.setText(R.string.TextRadio0);
		RadioGroup radioGroup = (RadioGroup)mainView.findViewById(R.id.radioGroupPreavis);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch(checkedId)
				{
					case R.id.radio0:
						textView.setText(R.string.TextRadio0);
						break;
					case R.id.radio1:
						textView.setText(R.string.TextRadio1);
						break;
					case R.id.radio2:
						textView.setText(R.string.TextRadio2);
						break;
					// An id not listed above leaves the current text in place.
					default:
						break;
				}
			}
		});
		
		return mainView;
	}
}

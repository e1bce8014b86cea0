/*
 * Presents a static information page inside a fragment: the WebView in the inflated layout gets
 * JavaScript enabled, is pointed at a bundled asset HTML file and receives a
 * ModalInformationPratiqueWebViewClient, and the inflated view is returned with no other state
 * kept.
 */
package com.zentano.agrs.pocketrh.android.preavis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zentano.agrs.pocketrh.android.R;
import com.zentano.agrs.pocketrh.android.common.ui.ModalInformationPratiqueWebViewClient;

public class PreavisInformations extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.preavis_informations, container, false);
		
		WebView webView = (WebView)mainView.findViewById(R.id.webViewPreavisInformations);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/LocalHTML/2-CalculerUnPreavis-1-Infos.html");
        webView.setWebViewClient(new ModalInformationPratiqueWebViewClient());

		return mainView;
	}

}

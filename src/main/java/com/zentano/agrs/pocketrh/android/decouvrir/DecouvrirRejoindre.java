/*
 * A fragment that shows the bundled page 8-DecouvrirRejoindre.html from the app assets in a
 * WebView with JavaScript enabled. Navigation inside the page is handed to a
 * ModalInformationPratiqueWebViewClient.
 */
package com.zentano.agrs.pocketrh.android.decouvrir;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zentano.agrs.pocketrh.android.R;
import com.zentano.agrs.pocketrh.android.common.ui.ModalInformationPratiqueWebViewClient;

public class DecouvrirRejoindre extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is not attached to the container here, because the fragment manager attaches
		// the returned view itself.
		View mainView = inflater
				.inflate(R.layout.decouvrir_rejoindre, container, false);

		WebView webView = (WebView) mainView
				.findViewById(R.id.webViewDecouvrirRejoindre);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/LocalHTML/8-DecouvrirRejoindre.html");
		webView.setWebViewClient(new ModalInformationPratiqueWebViewClient());

		return mainView;
	}
}

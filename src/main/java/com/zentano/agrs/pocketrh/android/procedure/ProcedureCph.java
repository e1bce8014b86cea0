/*
 * Fragment showing the page about referral to the labour court: it inflates its layout, enables
 * JavaScript on the WebView, loads a local asset page and then sets a
 * ModalInformationPratiqueWebViewClient. It keeps no state and, unlike the convocation screen, has
 * no footer WebView.
 */
package com.zentano.agrs.pocketrh.android.procedure;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zentano.agrs.pocketrh.android.R;
import com.zentano.agrs.pocketrh.android.common.ui.ModalInformationPratiqueWebViewClient;

/**
 * Procédure de saisine du Conseil des Prud'hommes
 */
public class ProcedureCph extends Fragment{
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.procedure_cph, container, false);
		
		WebView webView = (WebView)mainView.findViewById(R.id.webViewProcedureCph);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/LocalHTML/7-ProcedureDisciplinaire-4-CPH.html");

		webView.setWebViewClient(new ModalInformationPratiqueWebViewClient());
		
		return mainView;
	}
	
}

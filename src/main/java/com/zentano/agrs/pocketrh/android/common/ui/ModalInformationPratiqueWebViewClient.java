package com.zentano.agrs.pocketrh.android.common.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens a link followed in a page in a modal CustomizeDialog holding a WebView that loads it. The
 * page itself stays where it is.
 */
public class ModalInformationPratiqueWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		CustomizeDialog dialog = new CustomizeDialog(view.getContext());
		WebView webView = new WebView(view.getContext());
		webView.loadUrl(url);
		dialog.addView(webView);
		dialog.show();
		return true;
	}
}

/*
 * Displays the bundled page 4-RepresentantsDuPersonnel-4-DSRSS.html in a WebView. onCreateView
 * inflates representant_dsrss, enables JavaScript, starts the asset load and installs
 * ModalInformationPratiqueWebViewClient.
 */
package com.zentano.agrs.pocketrh.android.representant;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zentano.agrs.pocketrh.android.R;
import com.zentano.agrs.pocketrh.android.common.ui.ModalInformationPratiqueWebViewClient;

public class RepresentantDsrss extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.representant_dsrss, container, false);

        // The cast requires webViewRepresentantDsrss to be a WebView in this layout. A view of
        // another type throws ClassCastException, and a missing id makes the next line throw
        // NullPointerException.
        final WebView webView = (WebView) mainView.findViewById(R.id.webViewRepresentantDsrss);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("file:///android_asset/LocalHTML/4-RepresentantsDuPersonnel-4-DSRSS.html");
        webView.setWebViewClient(new ModalInformationPratiqueWebViewClient());

        return mainView;
    }

}

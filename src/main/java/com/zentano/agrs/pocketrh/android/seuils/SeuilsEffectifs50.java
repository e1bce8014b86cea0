/*
 * onCreateView inflates seuils_effectifs_50, finds webViewSeuilsEffectifs50, enables JavaScript,
 * and loads 5-LesSeuilsDEffectifs-5-DesLe50eme.html from the assets. It then attaches
 * ModalInformationPratiqueWebViewClient and returns the inflated view.
 */
package com.zentano.agrs.pocketrh.android.seuils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zentano.agrs.pocketrh.android.R;
import com.zentano.agrs.pocketrh.android.common.ui.ModalInformationPratiqueWebViewClient;

/**
 * Fragment showing the local HTML page for this staff threshold in a WebView.
 */

public class SeuilsEffectifs50 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.seuils_effectifs_50, container, false);

        // The cast assumes webViewSeuilsEffectifs50 is a WebView in this layout. Another view type
        // throws ClassCastException, and a missing id makes the next line throw
        // NullPointerException.
        final WebView webView = (WebView) mainView.findViewById(R.id.webViewSeuilsEffectifs50);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("file:///android_asset/LocalHTML/5-LesSeuilsDEffectifs-5-DesLe50eme.html");
        webView.setWebViewClient(new ModalInformationPratiqueWebViewClient());

        return mainView;
    }

}

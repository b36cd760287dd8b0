/*
 * Keeps link clicks inside the same WebView: it loads the URL itself and returns true, so the
 * system does not send the link elsewhere.
 */
package com.bravatia.box;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class Anzhuo365ViewClient extends WebViewClient {
	final bravatia_8267659 activity;

    Anzhuo365ViewClient(bravatia_8267659 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view,String url){
        view.loadUrl(url);
        return true;
    }
}

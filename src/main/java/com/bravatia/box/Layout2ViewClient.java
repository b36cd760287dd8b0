/*
 * Keeps navigation inside Layout2's WebView by loading each requested URL there and returning true
 * to mark it as handled.
 */
package com.bravatia.box;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class Layout2ViewClient extends WebViewClient {
    final Layout2 layout;

    Layout2ViewClient(Layout2 layout) {
        super();
        this.layout=layout;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

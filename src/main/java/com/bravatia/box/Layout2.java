/*
 * Hosts a WebView that opens the store page with JavaScript on and an emptied cache. It sends
 * downloads to Layout2DownloadListener and keeps link clicks inside the view through
 * Layout2ViewClient.
 */
package com.bravatia.box;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

public class Layout2 extends Activity {

	private TextView textView=null;
	private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState){

    	super.onCreate(savedInstanceState);
        setContentView(R.layout.layout2);
       webView = (WebView) findViewById(R.id.webView);
	   
        textView=(TextView)this.findViewById(R.id.text2);
	webView.getSettings().setJavaScriptEnabled(true);
	webView.clearCache(true);
	webView.setDownloadListener(new Layout2DownloadListener(this));
	webView.loadUrl("http://www.appstore.example/");
	webView.setWebViewClient(new Layout2ViewClient(this));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back steps through the WebView's history first; only when there is no history does the
    	// key fall through to normal activity handling.
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
    		webView.goBack();
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }

}

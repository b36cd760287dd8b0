/*
 * In-app browser. A WebView opens the store page with JavaScript on and the cache cleared, and
 * keeps clicked links inside itself through Anzhuo365ViewClient. The back key goes through the
 * page history before leaving.
 */
package com.bravatia.box;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.WebView;

/**
 * 内嵌网页浏览页面
 *
 */
public class bravatia_8267659 extends Activity
{
	private WebView webView;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bravatia_8267659);
		
		webView=(WebView) findViewById(R.id.bravatia_web);
	
		//网页设置	
		webView.getSettings().setJavaScriptEnabled(true);
		webView.clearCache(true);
		//下载设置
		webView.setDownloadListener(new WebDownloadListener());
		//加载网页地址
		webView.loadUrl("http://www.appstore.example/");
		webView.setWebViewClient(new Anzhuo365ViewClient(this));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is consumed only while the WebView has history; otherwise the default handling,
	    // normally finishing the activity, runs.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	    	webView.goBack();
	    	return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	 private class WebDownloadListener implements DownloadListener {

	        @Override
	        public void onDownloadStart(String url, String userAgent,
	                String contentDisposition, String mimetype, long contentLength) {//对下载请求做出的处理方式
	        }

	    }
}

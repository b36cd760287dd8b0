/*
 * Turns a WebView download request into a DownloadService start, passing along the URL, a file
 * name and a numeric id.
 */
package com.bravatia.box;

import android.content.Intent;
import android.webkit.DownloadListener;

import com.bravatia.box.service.DownloadService;

import java.text.SimpleDateFormat;
import java.util.Date;

final class Layout2DownloadListener implements DownloadListener {
    final Layout2 layout;

    Layout2DownloadListener(Layout2 layout) {
        this.layout=layout;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                String[] segments = url.split("/");
                // The file name is the text after the last slash, e.g. a URL ending in
                // /files/app.apk gives app.apk.
                String fileName = segments[segments.length-1];
                Date date= new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmmss");
                String format = simpleDateFormat.format(date);
                
                
                Intent intent = new Intent(layout.getBaseContext(),DownloadService.class);//获取携带详细信息的Intent对象
                intent.putExtra("path", url);
                // The id is the current time as HHmmss read as an integer: 14:30:05 gives 143005,
                // so two requests made in the same second get the same id.
                intent.putExtra("softId", Integer.parseInt(format));
                intent.putExtra("name", fileName);
                layout.startService(intent);
        
    }
}

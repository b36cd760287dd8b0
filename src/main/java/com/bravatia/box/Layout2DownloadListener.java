package com.bravatia.box;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.bravatia.box.service.DownloadService;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class Layout2DownloadListener implements DownloadListener {
    final Layout2 layout;

    Layout2DownloadListener(Layout2 layout) {
        this.layout=layout;
    }

    @Override
    public final void onDownloadStart(String url, String s1, String s2, String s3,long l) {
        Uri uri = Uri.parse(url);
                String str = url;
                String[] spstr = str.split("/");
                String fileName = spstr[spstr.length-1];
                Date date= new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmmss");
                String format = simpleDateFormat.format(date);
                
                
                Intent dui = new Intent(layout.getBaseContext(),DownloadService.class);//获取携带详细信息的Intent对象
                dui.putExtra("path", url);
                dui.putExtra("softId", Integer.parseInt(format));
                dui.putExtra("name", fileName);
                layout.startService(dui);
        
    }
}

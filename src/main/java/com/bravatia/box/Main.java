/*
 * Top-level tab screen. It checks the display size, builds three tabs (toolbox, app store, app
 * management) backed by box, Layout2 and ActivitySystem, styles the tab buttons and creates
 * storage folders. MainTabChangeListener reads the tabHost and tabWidget fields to restyle the
 * tabs after each switch, so onCreate must set both before it attaches the listener. The options
 * menu offers one item, which opens the about screen.
 */
package com.bravatia.box;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.bravatia.box.toolbox.StorageUtil;
import com.bravatia.box.toolbox.box;

import java.io.File;

/**
 *  安卓市场主Activity用来装载TabActivity<br/>
 */
public class Main extends TabActivity {

	TabHost tabHost;
	TabWidget tabWidget;
	  
		@Override
	    public void onCreate(Bundle savedInstanceState) {

	        super.onCreate(savedInstanceState);
	        
	        // 主界面布局文件.
	        setContentView(R.layout.main );
	        
	        // 主Tab.
	        this.tabHost = this.getTabHost();
	        
	        // HD 分辨率检查
	        DisplayMetrics dm = new DisplayMetrics();
	       
	        /**
	         * 获取屏幕分辨率
	         */
	        getWindowManager().getDefaultDisplay().getMetrics(dm);
	        int widthPixels = dm.widthPixels;
	        int heightPixels = dm.heightPixels;
	        
	        // The size test uses width plus height: 720x1280 sums to 2000 and passes, while
	        // 480x800 sums to 1280, which opens the non-HD page, shows a toast and finishes.
	        if(widthPixels+heightPixels<1900){ 
	        	Uri uri = Uri.parse("http://www.appstore.example/thread-428048-1-1.html");
	        	startActivity(new Intent(Intent.ACTION_VIEW, uri));
	        	Toast.makeText(this, "你的手机不是HD屏幕的，请下载非HD版本", Toast.LENGTH_SHORT).show();
	            finish();
	    	}
	        //Set margin.
	        tabHost.setPadding(tabHost.getPaddingLeft(), tabHost.getPaddingTop(),
	        		   tabHost.getPaddingRight(), tabHost.getPaddingBottom() - 5);
	        
	        Resources res = getResources();
			Intent intent;
			TabHost.TabSpec spec;
	        // 工具箱.
	        intent = new Intent();
	        intent.setClass(this, box.class);
	        // Each tab pairs a tag, a label with an icon, and an Intent for the activity shown as
	        // its content; tabs are added in the order toolbox, store, app management.
	        spec = this.tabHost.newTabSpec("layout1");
	        spec.setIndicator("工具箱", res.getDrawable(R.drawable.tab_toolbox));
	        spec.setContent(intent);
	        this.tabHost.addTab(spec);
	         
	        // 商店.
	        intent = new Intent();
	        intent.setClass(this, Layout2.class);
	        spec = this.tabHost.newTabSpec("layout2");
	        spec.setIndicator("应用市场", res.getDrawable(R.drawable.tab_vending));
	        spec.setContent(intent);
	        this.tabHost.addTab(spec);
	        
	        // 程序管理.
	        intent = new Intent();
	        intent.setClass(this, ActivitySystem.class);
	        spec = this.tabHost.newTabSpec("layout3");
	        spec.setIndicator("程序管理", res.getDrawable(R.drawable.tab_install));
	        spec.setContent(intent);
	        this.tabHost.addTab(spec);

	        tabWidget = tabHost.getTabWidget();
	        
	        // 初始化按钮的背景图片
	        for(int i=0; i < tabWidget.getChildCount(); i++) {

	        	View v = tabWidget.getChildAt(i);
	        	// Sets the starting backgrounds: the current tab gets tab_up and the rest get
	        	// tab_down, the same rule MainTabChangeListener applies after later switches.
	        	if(tabHost.getCurrentTab() == i) {
	        		v.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_up));
	        	} else {
	        		v.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_down));
	        	}

	        	// 设置高度.
	        	tabWidget.getChildAt(i).getLayoutParams().height =  120;

			//任选一子窗口，导出其内部的文字组件，然后设置其样式
			final TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
			//设置字体颜色
			tv.setTextColor(Color.WHITE);
	        }
	        tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
	        
	      //检查磁盘创建本程序存放文件的目录
	        
	        
	        try {

	        	// Folders are made only while the SD card is mounted; mkdirs also creates missing
	        	// parent folders, and any exception is printed and ignored so startup goes on.
	        	if(StorageUtil.isSdCardMounted()){

	        		final File backupDir = new File("/sdcard/Android/bravatia_8267659/Backup/");
	        		if(!backupDir.exists()){
	        			backupDir.mkdirs();
	        		}

					final File apkDir = new File("/sdcard/Android/bravatia_8267659/apk/");
	        		if(!apkDir.exists()){
	        			apkDir.mkdirs();
	        		}
	        	}
	        } catch (Exception e) {

			
			e.printStackTrace();
			
		}
	}
	
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Group 0, id 3, order 3; the id must match the case in onOptionsItemSelected.
	        menu.add(0,3,3,"关于");
	        return super.onCreateOptionsMenu(menu);
	    }


	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {

	    	switch (item.getItemId()) {
	         
	        // Opening about does not consume the event; every item still returns the superclass
	        // result.
	        case 3:
	        	Intent intent=new Intent();
	        	intent.setClass(this,about.class);
	        	startActivity(intent);
	        }
	       
	      
			return super.onOptionsItemSelected(item);
	    }
	     
	  
	
}

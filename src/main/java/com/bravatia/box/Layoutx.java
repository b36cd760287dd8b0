/*
 * Activity that shows the software-info footer layout and looks up its six buttons into fields.
 */
package com.bravatia.box;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

/**
 * Bottom content of Software Info Page.<br/>
 * Holds the download, open, uninstall, go, cancel and paste buttons.<br/>
 */
public class Layoutx extends Activity {
	/**
	 * Each field is filled in onCreate from the footer layout; the paste button is looked up under
	 * the id btn_pase.
	 */
	private Button downloadButton,openButton,uninstallButton,goButton,cancelButton,pasteButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_software_info_footer);
	  
		downloadButton = (Button) findViewById(R.id.btn_download);
		openButton = (Button) findViewById(R.id.btn_open);
		
		uninstallButton= (Button) findViewById(R.id.btn_uninstall);

		goButton= (Button) findViewById(R.id.btn_go);
		cancelButton= (Button) findViewById(R.id.btn_cancel);
		
		pasteButton= (Button) findViewById(R.id.btn_pase);
	}
}

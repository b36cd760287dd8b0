/*
 * The path chosen in the picker comes back into pathText, and FlashWriteListener writes that file
 * to partition. picker, partition and missingMessage are plain fields so that flash_logo can
 * replace them.
 */
package com.bravatia.box.toolbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bravatia.box.R;

/**
 * 刷入SD卡中的RECOVERY镜像；flash_logo 以同样的方式刷入LOGO
 */
public class flash_img extends Activity {
	Class picker = file_recovery.class;
	String partition = "recovery";
	String missingMessage = "请选择IMG文件";
	TextView pathText;
	TextView statusText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flash);
		pathText = (TextView) findViewById(R.id.pathText);
		statusText = (TextView) findViewById(R.id.statusText);
		findViewById(R.id.btn_pick).setOnClickListener(new FlashFilePickListener(this));
		findViewById(R.id.btn_flash).setOnClickListener(new FlashWriteListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The pickers return code 2 on confirm, and a cancel leaves pathText unchanged.
		if (resultCode == 2) {
			pathText.setText(data.getStringExtra("file"));
		}
	}
}

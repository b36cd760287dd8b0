/*
 * ROM update screen. The picked ROM path comes back through onActivityResult into romPathText,
 * writeExtendedCommand stores command text in the app's private files, and Back asks for
 * confirmation before leaving.
 */
package com.bravatia.box.toolbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bravatia.box.R;

import java.io.FileOutputStream;
import java.io.IOException;

public class update extends Activity {
	TextView romPathText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update);
		romPathText = (TextView) findViewById(R.id.romPathText);
		findViewById(R.id.btn_pick).setOnClickListener(new UpdateFilePickListener(this));
		findViewById(R.id.btn_flash).setOnClickListener(new UpdateFlashListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 2) {
			romPathText.setText(data.getStringExtra("file"));
		}
	}

	void writeExtendedCommand(String command) {
		try {
			// MODE_PRIVATE replaces any earlier contents, so the file holds only the last command
			// written. getBytes uses the platform default charset.
			FileOutputStream out = openFileOutput("extendedcommand", MODE_PRIVATE);
			out.write(command.getBytes());
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setMessage("确定要退出吗")
					.setPositiveButton("确定", new UpdateExitListener(this))
					.setNegativeButton("取消", null).show();
			// Returning true consumes Back, so the activity stays open until the dialog's confirm
			// button is pressed, and cancel only dismisses the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

/*
 * Cache clearing screen. prepareRemove moves removeState from 20 to 21 and shows progress, and
 * showRemoveResult reports completion in the status text and in a dialog.
 */
package com.bravatia.box.toolbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.bravatia.box.R;

public class remove extends Activity {
	int removeState = 20;
	private TextView statusText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remove);
		statusText = (TextView) findViewById(R.id.statusText);
		findViewById(R.id.btn_remove).setOnClickListener(new RemoveConfirmListener(this));
		findViewById(R.id.btn_exit).setOnClickListener(new RemoveExitListener(this));
	}

	void prepareRemove() {
		removeState = 21;
		statusText.setText("正在清除缓存...");
	}

	void showRemoveResult() {
		statusText.setText("缓存清除完成");
		// The dialog's only button goes to RemoveCancelListener.
		new AlertDialog.Builder(this).setMessage("缓存清除完成")
				.setPositiveButton("确定", new RemoveCancelListener(this)).show();
	}
}

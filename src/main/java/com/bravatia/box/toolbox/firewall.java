/*
 * Screen with on and off buttons, both FirewallSwitchListener instances that differ only in the
 * enable flag. The listener reports the result in statusText.
 */
package com.bravatia.box.toolbox;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bravatia.box.R;

public class firewall extends Activity {
	TextView statusText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firewall);
		statusText = (TextView) findViewById(R.id.statusText);
		findViewById(R.id.btn_on).setOnClickListener(new FirewallSwitchListener(this, true));
		findViewById(R.id.btn_off).setOnClickListener(new FirewallSwitchListener(this, false));
	}
}

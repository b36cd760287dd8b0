/*
 * Activity that shows the layout3 screen and writes a fixed third-page message into its text view;
 * it keeps no other state.
 */
package com.bravatia.box;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Layout3 extends Activity {

	private TextView titleView=null;

    @Override
    public void onCreate(Bundle savedInstanceState){

    	super.onCreate(savedInstanceState);
        setContentView(R.layout.layout3);

        titleView=(TextView)this.findViewById(R.id.text3);
	titleView.setText("我是第三页！");
    }
    
}

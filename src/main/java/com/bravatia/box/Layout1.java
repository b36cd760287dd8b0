/*
 * Activity that shows the layout1 screen and puts a fixed first-page message in its text view; it
 * keeps no other state.
 */
package com.bravatia.box;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Layout1 extends Activity {

	private TextView titleView=null;

    @Override
    public void onCreate(Bundle savedInstanceState){

    	super.onCreate(savedInstanceState);
        setContentView(R.layout.layout1);

        titleView=(TextView)this.findViewById(R.id.text1);
	titleView.setText("我是第一页！");
    }
    
}

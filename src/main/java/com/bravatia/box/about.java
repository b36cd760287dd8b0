/*
 * Shows the about layout and wires its OK button to an AboutCloseListener, which finishes this
 * activity when the button is clicked.
 */
package com.bravatia.box;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class about extends Activity {

	private Button okButton=null;
	private TextView textView=null;
	
    @Override
    public void onCreate(Bundle savedInstanceState){

    	super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
	okButton=(Button)this.findViewById(R.id.about_ok);
	okButton.setOnClickListener(new AboutCloseListener(this));
	textView=(TextView)this.findViewById(R.id.fm996);
    }
    
}

package com.dorvolin.swamisamarthkathamrut;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one button per entry and opens ReadActivity for whichever one is clicked.
 */
public class ListActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_list);
		
		/*
		 * Display customized action bar title
		 */
		setTitle(Html.fromHtml("<b><font color=\"white\">\u0936\u094d\u0930\u0940 \u0938\u094d\u0935\u093e\u092e\u0940 \u0938\u092e\u0930\u094d\u0925 \u0915\u0925\u093e\u092e\u0943\u0924</font></b>"));
		ActionBar ab = getSupportActionBar();
		ab.setDisplayShowHomeEnabled(true);
		ab.setIcon(R.mipmap.ic_launcher);

		// all the button IDs

		int[] BID = { R.id.btn_Prathana, R.id.btn_Adhyay1, R.id.btn_Adhyay2,
				R.id.btn_Adhyay3, R.id.btn_Adhyay4, R.id.btn_Adhyay5,
				R.id.btn_Adhyay6, R.id.btn_Adhyay7, R.id.btn_Adhyay8,
				R.id.btn_Adhyay9, R.id.btn_Adhyay10, R.id.btn_Adhyay11,
				R.id.btn_Adhyay12, R.id.btn_Adhyay13, R.id.btn_Adhyay14,
				R.id.btn_Adhyay15, R.id.btn_Adhyay16, R.id.btn_Adhyay17,
				R.id.btn_Adhyay18, R.id.btn_Adhyay19, R.id.btn_Adhyay20,
				R.id.btn_Adhyay21, R.id.btn_falshruti, R.id.btn_Aarti1,
				R.id.btn_Aarti2 };

		// set on click listener for the Buttons

		Button button;

		// Loop through buttons and attach event listeners
		for (int pos = 0; pos < BID.length; pos++) {
			// Every id in BID must be a Button in activity_list, or the cast or the listener call
			// fails.
			button = findViewById(BID[pos]);
			// Attach event listener to button
			button.setOnClickListener(myhandler);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.list, menu);
		return true;
	}

	/*
	 * Opens the reading screen for the clicked button, using its tag as the selection.
	 */
	View.OnClickListener myhandler = new View.OnClickListener() {
		public void onClick(View v) {
			Intent i = new Intent(getBaseContext(), ReadActivity.class);
			// The tag must be a String of decimal digits, because Integer.valueOf throws
			// NumberFormatException otherwise.
			i.putExtra("Selection", Integer.valueOf((String) v.getTag()));
			// The button's own label is passed on, so the reading screen can show the text that
			// was tapped.
			i.putExtra("AdhyayName", ((Button) v).getText());
			startActivity(i);
		}
	};
}

/*
 * The launch screen shows a styled action-bar title, a button whose label is set in code in a font
 * loaded from assets, and an image button; both buttons open ListActivity, the text button through
 * the shared myhandler field and the image through its own listener. The options menu, inflated
 * from R.menu.main, shows an about dialog, opens web pages in a browser or shares a plain-text
 * message through a chooser. onCreate must run before any click, because myhandler compares
 * against the btnMain it assigns.
 */
package com.dorvolin.swamisamarthkathamrut;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

	Button btnMain;
	ImageButton imgBtnMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find nothing.
		setContentView(R.layout.activity_main);

		/*
		 * Display customized action bar title
		 */
		setTitle(Html.fromHtml("<b><font color=\"white\">\u0936\u094d\u0930\u0940 \u0938\u094d\u0935\u093e\u092e\u0940 \u0938\u092e\u0930\u094d\u0925 \u0915\u0925\u093e\u092e\u0943\u0924</font></b>"));
		// The result is used without a null check, so the activity's theme must supply an action
		// bar.
		ActionBar ab = getSupportActionBar();
		ab.setDisplayShowHomeEnabled(true);
		ab.setIcon(R.mipmap.ic_launcher);

		imgBtnMain = findViewById(R.id.imgbtn_Swami);
		btnMain = findViewById(R.id.btnMain);

		// Create typeface Object
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/Sanskrit2003.ttf");

		// Set typeface for Button
		btnMain.setTypeface(font, Typeface.BOLD);
		btnMain.setText("\u0936\u094d\u0930\u0940 \u0938\u094d\u0935\u093e\u092e\u0940 \u0938\u092e\u0930\u094d\u0925 \u0915\u0925\u093e\u092e\u0943\u0924");
		btnMain.setOnClickListener(myhandler);

		// Attach Click listener to ImageButton
		imgBtnMain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getBaseContext(), ListActivity.class);
				startActivity(i);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The field is created with the activity, before onCreate, but it reads btnMain only when a
	 * click arrives; a view whose id differs from btnMain's is ignored.
	 */
	View.OnClickListener myhandler = new View.OnClickListener() {
		public void onClick(View v) {
			if (btnMain.getId() == v.getId()) {
				Intent i = new Intent(getBaseContext(), ListActivity.class);
				startActivity(i);
			}
		}
	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		// Items are matched by id in turn; an id that matches none still falls through to return
		// true, so every menu selection is reported as handled.
		if (id == R.id.action_about) {
			AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
					.create();

			// Setting Dialog Title
			alertDialog.setTitle("About");

			// Text View
			TextView textView = new TextView(MainActivity.this);
			textView.setTextColor(Color.parseColor("#000000"));
			textView.setTextSize(20);
			textView.setText("Shri Swami Samarth Kathamrut\n(Version 2.1)"
					+ "\n\n\nCopyright@2015-19\nDevapp");
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			alertDialog.setView(textView);

			// Setting OK Button
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
					new DialogInterface.OnClickListener() {
						// The listener does nothing, and an AlertDialog button press dismisses the
						// dialog on its own.
						public void onClick(DialogInterface dialog,
								int which) {
						}
					});

			// Showing Alert Message
			alertDialog.show();
			return true;
		} else if (id == R.id.action_more) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en"));
			startActivity(browserIntent);
			return true;
		} else if (id == R.id.action_share) {
			shareIt();
		} else if (id == R.id.action_privacy) {
			Intent browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://privacypolicy.example/p/privacy-policy-swami-samarth-kathamrut.html"));
			startActivity(browserIntent);
		}
		return true;
	}

	/**
	 * Wrapping the ACTION_SEND intent in a chooser makes the user pick the receiving app each
	 * time.
	 */
	private void shareIt() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		String msg = "I love this \"Shri Swami Samarth Kathamrut\""
				+ "\n\nGet it FREE at "
				+ "https://short.example/app";
		sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share via"));
	}
}

/*
 * Shows one text resource picked by the launching intent, rendered as HTML in a bundled font, with
 * colors and size restored from this activity's preferences. onCreate chooses the string, styles
 * the view, and loads a banner ad and an interstitial ad. The back key shows the interstitial if
 * it is ready and then closes the screen. Two menu actions write the same preference keys that
 * onCreate reads: a board list stores a background and text color pair, and ShowDialog stores a
 * text size from a seek bar. Each action also applies its change to the open views.
 */
package com.dorvolin.swamisamarthkathamrut;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ReadActivity extends AppCompatActivity {

    /**
     * The reading view: onCreate sets its typeface, size and color, and both menu dialogs change
     * it while it is shown.
     */
    TextView txtRead;
    private AdView mAdView;
    /**
     * Root layout whose background color carries the chosen board.
     */
    LinearLayout mScreen;
    /**
     * Created and loaded in onCreate, and shown only from the back key handler.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the size picked in the open size dialog; the seek listener writes it and the Set
     * button reads it, so both anonymous classes need one shared field.
     */
    int MasterProgress = 0;

    /**
     * Resource ids in reading order: index 0 is the prayer, 1 to 21 the chapters, 22 the closing
     * text, and 23 and 24 the two aartis, 25 entries in all.
     */
    int[] AdhyayArray = {R.string.prathana,R.string.adhyay_1, R.string.adhyay_2, R.string.adhyay_3, R.string.adhyay_4,
            R.string.adhyay_5, R.string.adhyay_6, R.string.adhyay_7, R.string.adhyay_8,
            R.string.adhyay_9, R.string.adhyay_10, R.string.adhyay_11, R.string.adhyay_12,
            R.string.adhyay_13, R.string.adhyay_14, R.string.adhyay_15, R.string.adhyay_16,
            R.string.adhyay_17, R.string.adhyay_18, R.string.adhyay_19, R.string.adhyay_20,
            R.string.adhyay_21,R.string.falshruti,R.string.aarti_1,R.string.aarti_2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);

        // The initialization result is ignored, and the ad requests below are sent straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.ic_launcher);

        // Loaded at creation so it has time to become ready before the back key handler checks
        // isLoaded.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mAdView = findViewById(R.id.adView3);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mScreen = findViewById(R.id.myScreen);

        txtRead = findViewById(R.id.txtRead1);

        // The bundled font is set before any text, so the HTML below renders in it.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Sanskrit2003.ttf");
        txtRead.setTypeface(font);
        // This size and the white color below are replaced a few steps later by the stored values
        // or their defaults.
        txtRead.setTextSize(18);
        txtRead.setTextColor(Color.WHITE);

        // The extras must carry Selection, which picks the text, and AdhyayName, which becomes the
        // title.
        Bundle bundle=getIntent().getExtras();
        int selection=bundle.getInt("Selection");
        String s=bundle.getString("AdhyayName");
        this.setTitle(s);
        // Selections 22 to 24 read the same slot the general branch would, and 25 is sent to index
        // 0, so both 0 and 25 show the prayer; any other value is used directly as an index and
        // must lie in 0 to 24.
        if(selection == 22) {
            txtRead.setText(Html.fromHtml(getString(AdhyayArray[22])));
        }
        else if(selection == 23) {
            txtRead.setText(Html.fromHtml(getString(AdhyayArray[23])));
        }
        else if(selection == 24) {
            txtRead.setText(Html.fromHtml(getString(AdhyayArray[24])));
        }
        else if(selection == 25) {
            txtRead.setText(Html.fromHtml(getString(AdhyayArray[0])));
        }else {
            txtRead.setText(Html.fromHtml(getString(AdhyayArray[selection])));
        }

        // getPreferences uses a file private to this activity, the same file both dialogs write
        // to, so an earlier board or size is restored here; the defaults match the Original board
        // and size 20.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        mScreen.setBackgroundColor(Color.parseColor(preferences.getString("BGColor","#8b7b8b")));
        txtRead.setTextColor(Color.parseColor(preferences.getString("TXColor","#ffffff")));

        // The size is stored as a string: the default "20" parses to 20.0, which setTextSize
        // treats as scaled pixels.
        txtRead.setTextSize(Float.valueOf(preferences.getString("FTSize","20")));

        // The listener only logs load success or failure; the other callbacks do nothing.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("TAG", "Add loaded.");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.d("TAG", "Ad load failed.");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event)
    {
        // Only the back key is handled here; every other key goes to the superclass.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                // The interstitial is shown if it is ready, and the activity finishes either way;
                // returning true consumes the key, so the default back handling does not also run.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.read, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_size) {
            // Opens the seek bar dialog; the size is saved only if the user presses Set.
            ShowDialog();
            return true;
        }
        if (id==R.id.action_board)
        {
            // The label order matches the case numbers below, from 0 for Original to 5 for White
            // On Brown.
            CharSequence[] boards = {"Original","Black On White","White On Black","White On Navy Blue","Yellow On Navy Blue",
                    "White On Brown"};
            AlertDialog.Builder boardDialog=new AlertDialog.Builder(ReadActivity.this);
            boardDialog.setTitle("Select Board :");

            boardDialog.setItems(boards,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int which) {
                    // Each case applies its pair to the views at once and queues the same strings
                    // under BGColor and TXColor for onCreate to parse on the next launch; for
                    // example, "White On Black" is which 2 and gives a black background with white
                    // text.
                    SharedPreferences preferences = getPreferences(MODE_PRIVATE);

                    SharedPreferences.Editor editor=preferences.edit();
                    switch (which){
                        case 0:
                            mScreen.setBackgroundColor(Color.parseColor("#8b7b8b"));
                            txtRead.setTextColor(Color.parseColor("#ffffff"));
                            editor.putString("BGColor", "#8b7b8b");
                            editor.putString("TXColor", "#ffffff");
                            break;
                        case 1:
                            mScreen.setBackgroundColor(Color.parseColor("#ffffff"));
                            txtRead.setTextColor(Color.parseColor("#000000"));
                            editor.putString("BGColor", "#ffffff");
                            editor.putString("TXColor", "#000000");
                            break;
                        case 2:
                            mScreen.setBackgroundColor(Color.parseColor("#000000"));
                            txtRead.setTextColor(Color.parseColor("#ffffff"));
                            editor.putString("BGColor", "#000000");
                            editor.putString("TXColor", "#ffffff");
                            break;
                        case 3:
                            mScreen.setBackgroundColor(Color.parseColor("#16365d"));
                            txtRead.setTextColor(Color.parseColor("#ffffff"));
                            editor.putString("BGColor", "#16365d");
                            editor.putString("TXColor", "#ffffff");
                            break;
                        case 4:
                            mScreen.setBackgroundColor(Color.parseColor("#16365d"));
                            txtRead.setTextColor(Color.parseColor("#fff211"));
                            editor.putString("BGColor", "#16365d");
                            editor.putString("TXColor", "#fff211");
                            break;
                        case 5:
                            mScreen.setBackgroundColor(Color.parseColor("#7A5230"));
                            txtRead.setTextColor(Color.parseColor("#ffffff"));
                            editor.putString("BGColor", "#7A5230");
                            editor.putString("TXColor", "#ffffff");
                            break;
                    }
                    // commit writes synchronously, so the choice is stored before the dialog
                    // closes; an index outside 0 to 5 matches no case and writes nothing.
                    editor.commit();
                }
            });
            AlertDialog alertDialog=boardDialog.create();
            alertDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a dialog whose seek bar starts at the stored size and whose message follows the bar;
     * only the Set button stores and applies the value.
     */
    public void ShowDialog(){

        SharedPreferences preferences = getPreferences(MODE_PRIVATE);

        AlertDialog.Builder sizedialog= new AlertDialog.Builder(ReadActivity.this);
        AlertDialog alertDialog;
        final SeekBar seek = new SeekBar(ReadActivity.this);
        // The progress value is the text size, so sizes range from 1 to 40. The lowest position
        // gives 1, so a zero size that hides the text is never applied or saved.
        seek.setMax(40);
        sizedialog.setTitle("Set Size");
        // The message starts with the stored string, and the seek listener rewrites it as the bar
        // moves.
        sizedialog.setMessage("Size : "+preferences.getString("FTSize","20"));
        sizedialog.setView(seek);
        // Set always stores a whole number, so Integer.valueOf parses what was written.
        seek.setProgress(Integer.valueOf(preferences.getString("FTSize","20")));
        // Start from the stored size so "Set" without moving the bar keeps it
        MasterProgress=seek.getProgress();
        sizedialog.setPositiveButton("Set", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences preferences = getPreferences(MODE_PRIVATE);
                SharedPreferences.Editor editor=preferences.edit();
                // Stored as a string to match how onCreate and this method read FTSize.
                editor.putString("FTSize",String.valueOf(MasterProgress));
                editor.commit();
                // Applied at once, so the reader sees the new size without reopening the screen.
                txtRead.setTextSize(MasterProgress);
                dialog.dismiss();
            }
        });
        // The dialog is created before the listener is attached because the listener rewrites this
        // dialog's message.
        alertDialog=sizedialog.create();
        // The listener is attached after setProgress, so setting the starting position does not
        // fire it.
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, dragging to 0 gives 1 and shows "Size : 1", while dragging to 32
                // gives 32.
                MasterProgress=Math.max(progress,1);
                alertDialog.setMessage("Size : "+MasterProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Closing the dialog without Set leaves the earlier size in preferences and on screen.
        alertDialog.show();
    }
}

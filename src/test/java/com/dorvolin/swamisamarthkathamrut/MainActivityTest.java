/*
 * Exercises the start screen as the launcher reaches it, and holds helpers that the list and
 * reader tests build on. launch resolves the launcher activity from the manifest, nextStarted
 * takes the intent Robolectric recorded instead of starting it, and openList chains the two to
 * build the list screen from that intent. Each test inspects recorded intents or the latest dialog
 * rather than following them, so clicks and nextStarted calls must come in the same order.
 */
package com.dorvolin.swamisamarthkathamrut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String TITLE = "श्री स्वामी समर्थ कथामृत";

    /** Starts the activity that the manifest declares for the launcher, as the launcher does. */
    static MainActivity launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Asks the package manager for the manifest's launcher intent, so the test follows
        // whatever activity is declared there; if none is declared this gives null and the next
        // line throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through creation to resumed and visible; the cast throws
        // ClassCastException if the launcher is not MainActivity.
        return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Each call removes and returns the oldest recorded intent not yet read, or null when none is
     * left.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Goes from the launcher to the list through the start screen's button. */
    static ListActivity openList() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.btnMain).performClick();
        // Builds the list from the intent the button produced, so any extras the start screen adds
        // reach it as they would in the app.
        return Robolectric.buildActivity(ListActivity.class, nextStarted(main)).setup().get();
    }

    @Test
    public void startShowsTitleIconAndButtons() throws Exception {
        MainActivity activity = launch();
        // The cast requires a styled title; a plain String title fails here, before the bold
        // check.
        Spanned title = (Spanned) activity.getSupportActionBar().getTitle();
        assertEquals(TITLE, title.toString());
        assertEquals(Typeface.BOLD, title.getSpans(0, title.length(), StyleSpan.class)[0].getStyle());
        assertTrue((activity.getSupportActionBar().getDisplayOptions()
                & androidx.appcompat.app.ActionBar.DISPLAY_SHOW_HOME) != 0);
        Button button = activity.findViewById(R.id.btnMain);
        assertEquals(TITLE, button.getText().toString());
        // Masking with BOLD lets a bold-italic typeface pass as well.
        assertEquals(Typeface.BOLD, button.getTypeface().getStyle() & Typeface.BOLD);
        assertTrue(activity.findViewById(R.id.imgbtn_Swami).isShown());
    }

    @Test
    public void bothButtonsOpenTheList() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnMain).performClick();
        assertEquals(ListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.imgbtn_Swami).performClick();
        // The first intent was consumed above, so this one can only come from the image button.
        assertEquals(ListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionAndOkCloses() throws Exception {
        MainActivity activity = launch();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_about));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // R.id.custom is AppCompat's frame for a dialog's custom view; the message is expected to
        // be its first child.
        TextView text = (TextView) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        assertTrue(text.getText().toString().contains("(Version 2.1)"));
        assertTrue(text.getText().toString().contains("Copyright"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismissal is posted to the main looper, so the looper must run before isShowing can
        // turn false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreAppsAndPrivacyOpenTheirPages() throws Exception {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_more);
        Intent more = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().contains("store/apps/developer"));
        shadowOf(activity).clickMenuItem(R.id.action_privacy);
        Intent privacy = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().endsWith("privacy-policy-swami-samarth-kathamrut.html"));
    }

    @Test
    public void shareOffersTheAppLinkInAChooser() throws Exception {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The send intent travels inside the chooser under EXTRA_INTENT, so its action, type and
        // text are checked there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://short.example/app"));
    }
}

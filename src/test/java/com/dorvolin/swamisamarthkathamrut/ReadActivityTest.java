/*
 * Tests the reader screen, opened either along the app's path from the launcher or directly with
 * the two extras the list sends. Text checks parse the string resource's HTML before comparing,
 * and size checks convert sp to pixels. Size and board settings are set through the menu dialogs
 * and checked again on a freshly built reader, which shows they were saved and not only applied.
 * Robolectric gives each test a fresh application, so a setting saved in one test does not reach
 * the default checks of another.
 */
package com.dorvolin.swamisamarthkathamrut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    /** Goes from the launcher to the list and taps the button with the given id. */
    static ReadActivity openFromList(int buttonId) throws Exception {
        ListActivity list = MainActivityTest.openList();
        list.findViewById(buttonId).performClick();
        return Robolectric.buildActivity(ReadActivity.class, MainActivityTest.nextStarted(list)).setup().get();
    }

    static ReadActivity open(int selection) {
        // Skips the list and sends the same two extras directly; the tests that use this never
        // assert the label.
        Intent intent = new Intent().putExtra("Selection", selection).putExtra("AdhyayName", "name");
        return Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
    }

    static String text(ReadActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtRead1)).getText().toString();
    }

    static String entry(ReadActivity activity, int id) {
        // The resource holds HTML, so it is parsed to the plain text a TextView shows before the
        // comparison.
        return Html.fromHtml(activity.getString(id)).toString();
    }

    static float sp(ReadActivity activity, float size) {
        // getTextSize reports pixels, so sizes are converted from sp; for example, 20 sp becomes
        // 40 px at a density scale of 2 with the default font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                activity.getResources().getDisplayMetrics());
    }

    static int background(ReadActivity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.myScreen).getBackground()).getColor();
    }

    /**
     * Searches depth first, checking the view itself before its children in order, and returns the
     * first match, or null when there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static AlertDialog menuDialog(ReadActivity activity, int itemId) {
        assertTrue(shadowOf(activity).clickMenuItem(itemId));
        // Idling runs anything the menu handler posted before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void readShowsTheTappedEntryWithItsLabel() throws Exception {
        ReadActivity activity = openFromList(R.id.btn_Adhyay7);
        assertEquals("अध्याय ७", activity.getTitle().toString());
        assertEquals(entry(activity, R.string.adhyay_7), text(activity));
        assertTrue(text(activity).startsWith("अध्याय ७"));
        // Layout finishes only after the main looper idles, so the height check must come after
        // this line.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((View) activity.findViewById(R.id.txtRead1).getParent()).getHeight() > 0);
    }

    @Test
    public void firstOpenUsesOriginalBoardAndSize20() {
        ReadActivity activity = open(1);
        // With nothing saved, the reader is expected to show white text at 20 sp on #8b7b8b.
        assertEquals(Color.parseColor("#8b7b8b"), background(activity));
        TextView txt = activity.findViewById(R.id.txtRead1);
        assertEquals(Color.WHITE, txt.getCurrentTextColor());
        assertEquals(sp(activity, 20), txt.getTextSize(), 0.01f);
    }

    @Test
    public void selectionsPast21MapToTheirEntriesAnd25ToThePrayer() {
        // The two arrays are read in pairs: 22 maps to falshruti, 23 to aarti_1, 24 to aarti_2,
        // and both 25 and 0 map to the prayer.
        int[] selections = { 22, 23, 24, 25, 0 };
        int[] entries = { R.string.falshruti, R.string.aarti_1, R.string.aarti_2, R.string.prathana,
                R.string.prathana };
        for (int i = 0; i < selections.length; i++) {
            ReadActivity activity = open(selections[i]);
            assertEquals(entry(activity, entries[i]), text(activity));
        }
    }

    @Test
    public void textSizeSetSavesAndAppliesTheSlider() {
        ReadActivity activity = open(3);
        AlertDialog dialog = menuDialog(activity, R.id.action_size);
        SeekBar seek = find(dialog.getWindow().getDecorView(), SeekBar.class);
        // The slider spans 0 to 40 and starts at the default size of 20.
        assertEquals(40, seek.getMax());
        assertEquals(20, seek.getProgress());
        seek.setProgress(32);
        assertEquals("Size : 32",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(sp(activity, 32), ((TextView) activity.findViewById(R.id.txtRead1)).getTextSize(), 0.01f);
        // A fresh reader for the same entry also shows 32, so the size was saved.
        assertEquals(sp(activity, 32), ((TextView) open(3).findViewById(R.id.txtRead1)).getTextSize(), 0.01f);

        // The lowest position gives size 1, so the text never becomes invisible
        dialog = menuDialog(activity, R.id.action_size);
        find(dialog.getWindow().getDecorView(), SeekBar.class).setProgress(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sp(activity, 1), ((TextView) activity.findViewById(R.id.txtRead1)).getTextSize(), 0.01f);
        assertEquals(sp(activity, 1), ((TextView) open(3).findViewById(R.id.txtRead1)).getTextSize(), 0.01f);
    }

    @Test
    public void textSizeCancelSavesNothing() {
        ReadActivity activity = open(3);
        AlertDialog dialog = menuDialog(activity, R.id.action_size);
        find(dialog.getWindow().getDecorView(), SeekBar.class).setProgress(5);
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Only a fresh reader is checked, because the saved value is what must stay at 20.
        assertEquals(sp(activity, 20), ((TextView) open(3).findViewById(R.id.txtRead1)).getTextSize(), 0.01f);
    }

    @Test
    public void boardAppliesAndKeepsBothColours() {
        ReadActivity activity = open(2);
        AlertDialog dialog = menuDialog(activity, R.id.action_board);
        // Clicks the fifth board, with position and id both 4; the click reaches the listener
        // without an item view.
        dialog.getListView().performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.parseColor("#16365d"), background(activity));
        assertEquals(Color.parseColor("#fff211"),
                ((TextView) activity.findViewById(R.id.txtRead1)).getCurrentTextColor());
        // Opening a different entry shows that the board is kept for the reader as a whole and not
        // for one entry.
        ReadActivity reopened = open(5);
        assertEquals(Color.parseColor("#16365d"), background(reopened));
        assertEquals(Color.parseColor("#fff211"),
                ((TextView) reopened.findViewById(R.id.txtRead1)).getCurrentTextColor());
    }

    @Test
    public void backClosesTheReader() {
        ReadActivity activity = open(1);
        // Only key-down is sent, so the reader is expected to finish without waiting for key-up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}

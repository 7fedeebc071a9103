/*
 * Checks that the list screen, reached from the launcher through the start screen, holds 25
 * buttons, and that tapping each one starts the reader with the button's position and label as
 * extras.
 */
package com.dorvolin.swamisamarthkathamrut;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    @Test
    public void eachOfThe25ButtonsOpensItsEntryWithItsLabel() throws Exception {
        ListActivity activity = MainActivityTest.openList();
        // The parent of the first button is taken as the container of all of them, so any other
        // child placed there would change the count and break the cast to Button.
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.btn_Prathana).getParent();
        assertEquals(25, buttons.getChildCount());
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            button.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());
            // Position i must arrive as Selection, so the order of buttons in the layout sets each
            // index; -1 only marks a missing extra.
            assertEquals(i, intent.getIntExtra("Selection", -1));
            assertEquals(button.getText().toString(), intent.getStringExtra("AdhyayName"));
        }
        assertEquals("आरती २", ((Button) buttons.getChildAt(24)).getText().toString());
    }
}

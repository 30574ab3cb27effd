/*
 * Drives one list popup from start to finish. It builds the popup from two plain strings and one
 * ListItem, records what the listener reports on item clicks, and advances the main looper so the
 * dismiss animation can finish.
 */
package com.brivitro.families.ztofamilies.res.widget;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The list popup: a text row tells its position, a valued row tells its value, and dismissing
 * closes the popup once its animation has run.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPopupTest {

    @Test
    public void rowsTellTheirPositionOrValueAndThePopupCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListPopup.ListItem weekly = new ListPopup.ListItem();
        weekly.text = "weekly";
        weekly.value = 7;
        ListPopup popup = new ListPopup.Builder(activity).addItems(Arrays.asList("cash", "monthly", weekly)).create();
        List<Integer> told = new ArrayList<>();
        popup.setListener(told::add);
        popup.show();
        assertTrue(popup.isShowing());

        ListView list = popup.listView;
        assertEquals("weekly", list.getAdapter().getItem(2));
        // Row 1 is the plain string "monthly", so its position 1 is reported. Row 2 is the
        // ListItem, so its value 7 is reported rather than 2, which gives [1, 7].
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        assertEquals(Arrays.asList(1, 7), told);

        popup.dismiss(true);
        // Right after dismiss(true) the popup still shows. Advancing the looper 700 ms lets the
        // animation run, after which it has closed.
        assertTrue(popup.isShowing());
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertFalse(popup.isShowing());
    }
}

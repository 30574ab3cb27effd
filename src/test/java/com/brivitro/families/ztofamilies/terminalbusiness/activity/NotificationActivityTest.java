/*
 * Builds NotificationActivity through its full setup and checks the tag of the first view placed
 * in the window's content.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notification screen shows page 122 in the container its layout gives. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void opensWithPage122InItsContainer() {
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // 122 is boxed to an Integer, so a tag of the string "122" would fail.
        assertEquals(122, content.getChildAt(0).getTag());
    }
}

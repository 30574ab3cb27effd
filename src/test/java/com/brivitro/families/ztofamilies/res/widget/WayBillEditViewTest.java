/*
 * Builds a WayBillEditView in a fresh activity for each case, with the wbEditBoxMode attribute
 * chosen per test, and records its callbacks as strings in the heard list. The tests type phone
 * digits one character at a time, as a keyboard would. They check when the change and completion
 * callbacks fire, and which code fields show under the lading code mode held by BusinessTypeUtils.
 * That mode is process-wide, so the test that changes it sets it back to 0 in a finally block.
 */
package com.brivitro.families.ztofamilies.res.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.WayBillEditCallback;
import com.brivitro.families.ztofamilies.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WayBillEditViewTest {

    /**
     * JUnit creates a new instance of the class for each test method, so this list starts empty in
     * every test.
     */
    public final List<String> heard = new ArrayList<>();

    public WayBillEditView box(int mode) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The box mode travels as a string attribute, the way an XML layout would supply it.
        WayBillEditView view = new WayBillEditView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.wbEditBoxMode, String.valueOf(mode)).build());
        activity.setContentView(view);
        view.setEditBoxCallBack(new WayBillEditCallback() {
            @Override
            public void onPhoneNumComplete() {
                heard.add("complete");
            }

            @Override
            public void onPhoneNumChanged(String phone) {
                heard.add("changed " + phone);
            }
        });
        view.setInputActive(true);
        return view;
    }

    /**
     * Appending one character at a time fires the text watchers once per character, so the view
     * sees every partial number rather than one whole-text change.
     */
    public static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    @Test
    public void typedMobileIsLookedUpOnceComplete() {
        WayBillEditView view = box(1);
        EditText phone = view.findViewById(R.id.edit_phone_num);
        type(phone, "1381");
        // After four digits, running the looper for 600 ms yields exactly one "changed 1381"
        // report, not one per digit.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("changed 1381"), heard);
        // Seven more digits bring the number to eleven. "complete" is then reported without any
        // idle, and no further change report appears in the list.
        type(phone, "2345678");
        assertEquals(List.of("changed 1381", "complete"), heard);
        assertEquals(15, view.getWayBillInfo().getPhoneNumInputChannel());
    }

    @Test
    public void segmentedMobileMovesOnAfterItsPrefixAndCompletesWithItsEnd() {
        WayBillEditView view = box(2);
        view.setPhoneInputStyle(WayBillEditView.getMODE_SUBSECTION());
        EditText prefix = view.findViewById(R.id.edit_phone_prefix);
        EditText end = view.findViewById(R.id.edit_back_four);
        prefix.requestFocus();
        // The seven digits 1381234 fill the prefix field, and focus has moved to the end field by
        // the time they are in. Four more digits there complete the number, which reads back as
        // prefix plus end: 1381234 + 5678 = 13812345678.
        type(prefix, "1381234");
        assertTrue(end.hasFocus());
        type(end, "5678");
        assertEquals(List.of("complete"), heard);
        assertEquals("13812345678", view.getPhoneNum());
    }
    @Test
    public void theBoxShowsTheCodeFieldsOfTheStationsPickUpCodeMode() {
        WayBillEditView plain = box(1);
        assertEquals(View.VISIBLE, plain.findViewById(R.id.edit_pick_up_code).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.edit_shelf_code).getVisibility());
        // A box built after switching to mode 2 hides the plain pick-up code and shows the shelf
        // code and shelf pick-up code fields.
        BusinessTypeUtils.setLadingCodeMode(2);
        try {
            WayBillEditView shelf = box(1);
            assertEquals(View.GONE, shelf.findViewById(R.id.edit_pick_up_code).getVisibility());
            assertEquals(View.VISIBLE, shelf.findViewById(R.id.edit_shelf_code).getVisibility());
            assertEquals(View.VISIBLE, shelf.findViewById(R.id.edit_shelf_pick_up_code).getVisibility());
            shelf.setDeliveryCode("0012");
            // The delivery code comes back from getWayBillInfo unchanged, leading zeros included.
            assertEquals("0012", shelf.getWayBillInfo().getDeliveryCode());
            // the week modes (5 to 7, one radio in the settings) are shelf modes with their week field
            BusinessTypeUtils.setLadingCodeMode(7);
            WayBillEditView week = box(1);
            assertEquals(View.VISIBLE, week.findViewById(R.id.edit_shelf_pick_up_code).getVisibility());
            assertEquals(View.VISIBLE, week.findViewById(R.id.edit_self_pick_up_week).getVisibility());
            week.setDeliveryCode("0001");
            assertEquals("0001", week.getWayBillInfo().getDeliveryCode());
        } finally {
            // Runs even when an assertion fails, so later tests do not start with mode 7 set.
            BusinessTypeUtils.setLadingCodeMode(0);
        }
    }
}

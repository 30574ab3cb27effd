/*
 * Builds the custom input widgets in a bare activity and checks their state directly: the mobile
 * input's masked and full modes both yield the joined eleven-digit number, and the radio group
 * unchecks one row when another is checked.
 */
package com.brivitro.families.ztofamilies.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioGroup;
import com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class InputWidgetsTest {

    public Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every listener method is left empty; the tests read the view's own state rather than these
     * callbacks.
     */
    public MobileNumInputView mobileInput() {
        MobileNumInputView input = new MobileNumInputView(activity());
        input.setOnMobileInputListener(new MobileNumInputView.OnMobileInputListener() {
            public void onInputComplete(MobileNumInputView v) { }
            public void onMaskedTextApplied() { }
            public void onExtraButtonClicked(View v) { }
            public void onMobileChanged(String newText) { }
            public void onSuffixEntered(String suffix) { }
            public void onModeChanged(int newMode) { }
            public void onInputReset() { }
        });
        return input;
    }

    public CustomRadioView radioRow(Activity activity) {
        // Rows are built from an attribute set made in code that gives only radio0Background.
        return new CustomRadioView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.radio0Background, "@color/colorWhite").build());
    }

    @Test
    public void maskedMobileAsksForTheMiddleDigitsAndJoinsThem() {
        MobileNumInputView input = mobileInput();
        // A number with four asterisks in the middle switches the view to its masked layout, with
        // a separate field for the hidden digits.
        input.setText("138****5678");
        assertEquals(View.VISIBLE, input.findViewById(R.id.layout_mobile_masked).getVisibility());
        ((EditText) input.findViewById(R.id.edit_masked_mobile_mid)).setText("1234");
        // The digits typed into the middle field take the asterisks' place: 138 plus 1234 plus
        // 5678 gives 13812345678.
        assertEquals("13812345678", input.getMobileText());
    }

    @Test
    public void fullMobileFillsTheSingleField() {
        MobileNumInputView input = mobileInput();
        input.setText("13800001111");
        // With no asterisks the whole number is taken as entered and handed back unchanged.
        assertEquals("13800001111", input.getMobileText());
    }

    @Test
    public void radioGroupKeepsOneRowChecked() {
        Activity activity = activity();
        CustomRadioGroup group = new CustomRadioGroup(activity);
        CustomRadioView first = radioRow(activity);
        CustomRadioView second = radioRow(activity);
        group.addView(first);
        group.addView(second);
        group.check(first.getId());
        // Checking the second row after the first must leave only the second checked.
        group.check(second.getId());
        assertTrue(second.isChecked());
        assertFalse(first.isChecked());
    }
}

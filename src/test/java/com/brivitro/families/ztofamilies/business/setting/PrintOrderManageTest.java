/*
 * Adds the print order fragment to a bare FragmentActivity, with no backend started, and checks
 * the order spec that the PrintTemplateManager singleton holds after a radio tap. The singleton is
 * read twice: once right after the tap, and again after initPrintTemplateData reloads it. A value
 * held only in memory would therefore fail the second check.
 */
package com.brivitro.families.ztofamilies.business.setting;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintOrderManageFragment;
import com.brivitro.families.ztofamilies.manager.print.PrintTemplateManager;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The order template picked on the print order page is the one that printing then takes, kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class PrintOrderManageTest {

    @Test
    public void thePickedOrderTemplateIsTheOnePrintingTakes() throws Exception {
        Boot.application();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrintOrderManageFragment screen = new PrintOrderManageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        RadioGroup group = screen.binding.radioGroup;
        // Before any tap, the page shows rb_template_3 checked.
        assertEquals(R.id.rb_template_3, group.getCheckedRadioButtonId());
        assertEquals("打单管理", ((android.widget.TextView) screen.rootView.findViewById(R.id.tv_title)).getText().toString());

        ((RadioButton) screen.rootView.findViewById(R.id.rb_template_1)).performClick();

        // After tapping rb_template_1, the manager is expected to report PRINT_ORDER_SPEC_THIRD.
        assertEquals(PrintTemplateManager.PRINT_ORDER_SPEC_THIRD, PrintTemplateManager.getInstance().getOrderSpec());
        // Reloading the template data must leave the spec as the tap set it, which shows that the
        // value was stored.
        PrintTemplateManager.getInstance().initPrintTemplateData();
        assertEquals(PrintTemplateManager.PRINT_ORDER_SPEC_THIRD, PrintTemplateManager.getInstance().getOrderSpec());
    }
}

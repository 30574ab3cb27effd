/*
 * Inflates two data-binding layouts without an activity and sets a bean on each binding. It then
 * runs the main looper so the pending bindings execute, and reads the bound views to check how the
 * binding adapters turn status codes and numbers into text, colour and visibility. Each test sets
 * new values on the same binding to compare states. The order helper varies only the print status
 * and the fail reason.
 */
package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.brivitro.families.ztofamilies.databinding.MailFragAddCourierApplyStatusBindingImpl;
import com.brivitro.families.ztofamilies.databinding.MailFragMailDetailBindingImpl;
import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;
import com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the mail bindings show their values by. */
@RunWith(RobolectricTestRunner.class)
public class CourierBindingAdaptersTest {

    /**
     * Inflating with a null parent is enough here, since only the bound views' values are read.
     */
    private static View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    /**
     * Fills MailInfoResultBean's long constructor by position: 1L, the sender, the print status,
     * the fail reason, weight 1.5 and user fee 12.5, with the rest null.
     */
    private static MailInfoResultBean order(String printStatus, String failReason) {
        return new MailInfoResultBean(1L, "寄件人", null, null, null, null, null, null, null, printStatus, failReason,
                1.5, null, null, null, null, null, 12.5, null, null, null, null, null, null, null, null);
    }

    /** A print status gives the order's words, its buttons and its fail reason; fee and weight their units. */
    @Test
    public void mailOrderShowsItsPrintStatus() {
        // Built directly with a null binding component, the Impl binds to the views of the given
        // root.
        MailFragMailDetailBindingImpl binding = new MailFragMailDetailBindingImpl(null, inflate(R.layout.mail_frag_mail_detail));

        binding.setBean(order("-2", "缺纸"));
        // Data binding applies values on a later main-thread pass, so the looper is idled before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("打印失败", binding.statusText.getText().toString());
        assertEquals(View.VISIBLE, binding.thirdButton.getVisibility());
        assertEquals(View.VISIBLE, binding.firstButton.getVisibility());
        assertEquals(View.GONE, binding.secondButton.getVisibility());
        assertEquals("缺纸", binding.failReasonText.getText().toString());
        // The fee shows two decimals, so 12.5 becomes 12.50 with the 元 suffix. The weight 1.5
        // keeps its one decimal and takes kg.
        assertEquals("12.50元", binding.userFeeText.getText().toString());
        assertEquals("1.5kg", binding.weightText.getText().toString());

        // Print status 2 swaps the buttons, hiding the third and showing the second. It also hides
        // the fail reason even though one is still set.
        binding.setBean(order("2", "缺纸"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已打印", binding.statusText.getText().toString());
        assertEquals(View.GONE, binding.thirdButton.getVisibility());
        assertEquals(View.VISIBLE, binding.secondButton.getVisibility());
        assertEquals(View.GONE, binding.failReasonText.getVisibility());

        // Print status 3 hides the whole button row.
        binding.setBean(order("3", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.buttonLayout.getVisibility());
    }

    /** An application shows its audit status in words and colour, its day count and settlement way as the options that the form offers. */
    @Test
    public void courierApplicationShowsItsStatusAndOptions() {
        MailFragAddCourierApplyStatusBindingImpl binding =
                new MailFragAddCourierApplyStatusBindingImpl(null, inflate(R.layout.mail_frag_add_courier_apply_status));
        // The adapters map audit status 7, 500 orders a day and settlement way 10 to the strings
        // asserted below.
        MailCourierBean courier = new MailCourierBean();
        courier.setAuditStatus(7);
        courier.setDayCount(500);
        courier.setAccountWay(10);

        binding.setCourier(courier);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("审核未通过", binding.subtitleText.getText().toString());
        assertEquals(Color.parseColor("#FFFF8F04"), binding.subtitleText.getCurrentTextColor());
        assertEquals("500单/天", binding.remarkInfoItem.getMiddleText());
        assertEquals("现结", binding.sizeInfoItem.getMiddleText());
        // The weight item has no value on this bean, so it shows the adapters' NO_VALUE text.
        assertEquals(CourierBindingAdapters.NO_VALUE, binding.weightInfoItem.getMiddleText());

        courier.setAuditStatus(8);
        courier.setAccountWay(20);
        // The same bean object is changed and set again. Setting it again marks the binding dirty,
        // so the new values appear after idling.
        binding.setCourier(courier);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已开通", binding.subtitleText.getText().toString());
        assertEquals("月结", binding.sizeInfoItem.getMiddleText());
    }
}

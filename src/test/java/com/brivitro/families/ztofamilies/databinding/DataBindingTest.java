package com.brivitro.families.ztofamilies.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SmsBalanceImpl;
import com.brivitro.marketdomin.entity.result.SmsBalanceResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** A bound value set on the binding reaches the views' text and click listeners on the next frame. */
    @Test
    public void boundValuesReachTheViews() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.sms_management_frag_sms_balance, null);
        SmsBalanceImpl binding = new SmsBalanceImpl(null, root);
        List<View> clicked = new ArrayList<>();
        SmsBalanceResult balance = new SmsBalanceResult();
        balance.setFreeSmsCount(12);
        balance.setChargeSmsCount(30);

        binding.setBalanceResult(balance);
        binding.setViewModel(new ClickHandler<>(clicked::add));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("12", binding.activityItem1Value.getText().toString());
        assertEquals("30", binding.activityItem2Value.getText().toString());
        binding.activityActionTv.performClick();
        assertEquals(1, clicked.size());
        assertSame(binding.activityActionTv, clicked.get(0));
    }
}

package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The workbench's inbound entries wait for the store's real-name certification. */
@RunWith(RobolectricTestRunner.class)
public class RealNameGateTest {

    @Test
    public void anUncertifiedStoreIsStoppedAndOfferedCertificationACertifiedOneGoesOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        RealNameHelper gate = RealNameHelper.getInstance();

        NewApproveStatusResult status = new Gson().fromJson("{\"isShowApprove\":1,\"approveStatus\":0}",
                NewApproveStatusResult.class);
        gate.updateApproveStatus(status);
        assertTrue(gate.checkAndShow(activity, manager));
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.findFragmentByTag(RealNameHelper.PromptFragment.TAG));

        status.approveStatus = 1;
        gate.updateApproveStatus(status);
        assertFalse(gate.checkAndShow(activity, manager));

        status.approveStatus = 0;
        status.isShowApprove = 0;
        assertFalse(gate.needVerify());
        gate.updateApproveStatus(null);
        assertFalse(gate.needVerify());
    }
}

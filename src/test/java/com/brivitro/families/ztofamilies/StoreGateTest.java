package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Taking parcels in and recharging wait on the store's state; the gate shows the server's tip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StoreGateTest {

    private final DialogHelper gate = DialogHelper.getInstance();

    @After
    public void forget() {
        gate.updateApproveStatus(null);
    }

    private FragmentManager screen() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
    }

    /** The state as the server sends it. */
    private static NewApproveStatusResult status(String json) {
        return new Gson().fromJson(json, NewApproveStatusResult.class);
    }

    @Test
    public void storeThatMayNotTakeParcelsInIsStoppedWithTheTip() {
        FragmentManager manager = screen();
        assertTrue("nothing known yet, nothing stopped", gate.canProceed(manager));

        gate.updateApproveStatus(status("{\"canEnterStock\":1}"));
        assertTrue(gate.canProceed(manager));
        manager.executePendingTransactions();
        assertNull(manager.findFragmentByTag("DialogHelper"));

        gate.updateApproveStatus(status("{\"canEnterStock\":0,\"tipMessage\":\"门店未认证，暂不能入库\"}"));
        assertFalse(gate.canProceed(manager));
        manager.executePendingTransactions();
        assertNotNull(manager.findFragmentByTag("DialogHelper"));
    }

    @Test
    public void tipThatTheServerAsksForShowsOnTheScreenGivenToInit() {
        FragmentManager manager = screen();
        gate.init(manager);
        gate.updateApproveStatus(status("{\"canEnterStock\":1,\"isShowTip\":1,\"tipMessage\":\"请于月底前完成年检\"}"));
        manager.executePendingTransactions();
        assertNotNull(manager.findFragmentByTag("DialogHelper"));
    }
}

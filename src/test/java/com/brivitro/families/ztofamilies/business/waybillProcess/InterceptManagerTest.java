/*
 * Drives the intercept management screen under Robolectric. The test points the application at a
 * newly started backend, saves a user with a depot code, and opens the screen through the fragment
 * navigator. It then adds two bills through the add dialog, checks that the newer one lists first,
 * and cancels it through its row's button and a confirmation dialog. After each action,
 * Boot.waitFor polls the adapter's data count, so the assertions run only once the list has
 * changed.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.setting.ui.SettingMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.intercept.InterceptManagerFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbAddInterceptDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.wb.intercept.InterceptWbResult;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Intercept management: a bill added with its remark comes into the station's intercepted list,
 * newest first, and a cancelled one leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptManagerTest {

    @Test
    public void anAddedBillIsInterceptedAndACancelledOneLeavesTheList() throws Exception {
        Boot.application();
        Boot.pointAt(BackendServer.start(0).baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        // The user is saved before navigating, so the screen opens with this depot code already
        // set.
        user.setDepotCode("D-INTERCEPT");
        UserManager.getInstance().saveUser(user);
        // the mine page's 拦截管理 opens it in the settings host
        ZRouterManager.getInstance().setTopActivity(null);
        // The top activity is cleared first, so Boot.follow(null) picks up the settings host that
        // the navigator starts.
        new FragmentNavigator().openFragment(InterceptManagerFragment.TAG);
        SettingMainActivity host = (SettingMainActivity) Boot.follow(null);
        InterceptManagerFragment screen = (InterceptManagerFragment) host.getTopFragment();

        // The add prompt opens with the page: a bill code and its remark.
        WbAddInterceptDialog add = (WbAddInterceptDialog) host.getSupportFragmentManager().findFragmentByTag("WbAddInterceptDialog");
        add.binding.firstEditText.setText("7312000000001");
        add.binding.secondEditText.setText("收件人拒收");
        // The second button confirms the dialog, sending the bill and remark typed above.
        add.binding.secondButton.performClick();
        Boot.waitFor(() -> screen.adapter.getData().size() == 1);
        // Tapping 添加 opens the dialog again, so it is looked up by tag once more rather than
        // reusing the earlier instance.
        assertTrue(Boot.tap(host, "添加"));
        Boot.idle();
        add = (WbAddInterceptDialog) host.getSupportFragmentManager().findFragmentByTag("WbAddInterceptDialog");
        // The second bill is added without a remark.
        add.binding.firstEditText.setText("7312000000002");
        add.binding.secondButton.performClick();
        Boot.waitFor(() -> screen.adapter.getData().size() == 2);
        // Newest first: the bill added last sits at index 0, and the first bill with its remark
        // moves to index 1.
        assertEquals("7312000000002", ((InterceptWbResult) screen.adapter.getData().get(0)).getBillCode());
        assertEquals("收件人拒收", ((InterceptWbResult) screen.adapter.getData().get(1)).getRemark());

        RecyclerView list = screen.recyclerView;
        // A RecyclerView has no view holders until it is measured and laid out, so without these
        // calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Position 0 is the newer bill, so its cancel is what the confirmation removes, leaving
        // only the first bill.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btCancel).performClick();
        Boot.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.waitFor(() -> screen.adapter.getData().size() == 1);
        assertEquals("7312000000001", ((InterceptWbResult) screen.adapter.getData().get(0)).getBillCode());
    }
}

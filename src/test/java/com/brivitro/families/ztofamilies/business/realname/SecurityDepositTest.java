/*
 * Drives the deposit screens in a Robolectric host activity against a freshly started stub
 * backend. One test opens the recharge fragment as a first recharge and checks that a paid
 * recharge replaces it with the deposit page. The other opens the deposit page, recharges part of
 * the amount and checks the page again after a pause and resume. Each test boots the app, points
 * it at its own server and saves a user with its own depot code before any fragment is added. A
 * successful payment needs both the payment helper's canned result and the server's PAID flag to
 * be set before the confirm tap.
 */
package com.brivitro.families.ztofamilies.business.realname;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.AlipayAuthHelper;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.realname.view.SecurityDepositFragment;
import com.brivitro.families.ztofamilies.business.realname.view.SecurityDepositRechargeFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.brivitro.stub.server.DepositRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The deposit page shows what the station owes and holds; a paid recharge of part of it is what the page shows next. */
@RunWith(RobolectricTestRunner.class)
public class SecurityDepositTest {

    /**
     * The canned pay result is set through a static call, so it is cleared after every test;
     * otherwise a later test would see a payment succeed that it never set up.
     */
    @After
    public void unpaid() {
        AlipayAuthHelper.setPayResult(null);
    }

    /** A first recharge, once paid, gives way to the deposit page, which shows it. */
    @Test
    public void aPaidFirstRechargeOpensTheDepositPage() throws Exception {
        Boot.application();
        // Port 0 asks for any free port, so tests don't clash over a fixed one, and baseUrl()
        // gives the address the app is then pointed at.
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-FIRST");
        // The user is saved before any fragment is built, so the screens' first requests already
        // carry this depot code; the second test uses a different code.
        UserManager.getInstance().saveUser(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        // Marks this as a first recharge, which the test expects to show the 保证金缴纳 title and the
        // agreement that must be ticked before paying.
        args.putBoolean("isFirstRecharge", true);
        SecurityDepositRechargeFragment recharge = (SecurityDepositRechargeFragment) new FragmentNavigator().byPathWithArgs("/realname/security_deposit_recharge/fragment", args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, recharge).commitNow();
        assertEquals("保证金缴纳", ((android.widget.TextView) recharge.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        // The amount field is filled only after the screen has loaded, so nothing is tapped until
        // the preset 500.00 is shown.
        Boot.waitFor(() -> "500.00".contentEquals(recharge.binding.etAmount.getText()));
        assertTrue(Boot.tap(host, "我已阅读并同意"));
        // The client-side pay result and the server's PAID flag are set together before the
        // confirm tap, so the payment and the backend's record of it agree.
        AlipayAuthHelper.setPayResult("9000");
        server.state.put(DepositRoutes.PAID, true);
        assertTrue(Boot.tap(host, "确认缴纳"));
        // The deposit page is looked up by its class name used as the fragment tag, and the wait
        // covers the switch that follows a payment.
        Boot.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(SecurityDepositFragment.class.getName()) != null);
        SecurityDepositFragment home = (SecurityDepositFragment) host.getSupportFragmentManager().findFragmentByTag(SecurityDepositFragment.class.getName());
        Boot.waitFor(() -> home.binding != null && "500.00".contentEquals(home.binding.tvBalance.getText()));
        assertEquals("保证金已缴足", home.binding.tvMarginTip.getText().toString());
        // The recharge fragment is removed outright, not merely covered by the deposit page.
        assertFalse(recharge.isAdded());
    }

    @Test
    public void theDepositPageShowsTheAmountAndARechargeChangesIt() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-DEPOSIT");
        UserManager.getInstance().saveUser(user);
        // The controller is kept so that the host can later be paused and resumed, and the deposit
        // page read again afterwards.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        SecurityDepositFragment screen = (SecurityDepositFragment) new FragmentNavigator().byPath("/realname/security_deposit/fragment");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // A new station starts with 0.00 held against a 500.00 total.
        Boot.waitFor(() -> "0.00".contentEquals(screen.binding.tvBalance.getText()));
        assertEquals("应缴总额：￥500.00", screen.binding.tvTotalAmount.getText().toString());

        assertTrue(Boot.tap(host, "去缴纳"));
        Boot.idle();
        SecurityDepositRechargeFragment recharge = (SecurityDepositRechargeFragment) host.getSupportFragmentManager()
                .findFragmentByTag(SecurityDepositRechargeFragment.class.getName());
        Boot.waitFor(() -> "500.00".contentEquals(recharge.binding.etAmount.getText()));
        // a later recharge asks for no agreement again
        assertFalse(Boot.visibleTexts(host).contains("我已阅读并同意"));
        // Only part of the amount is paid: 200 of 500, so the tip is expected to read 300.00 still
        // owed (500 − 200).
        recharge.binding.etAmount.setText("200");
        AlipayAuthHelper.setPayResult("9000");
        server.state.put(DepositRoutes.PAID, true);
        assertTrue(Boot.tap(host, "确认缴纳"));
        // Either condition counts as closed, because the removal may still be under way when the
        // check runs.
        Boot.waitFor(() -> recharge.isRemoving() || !recharge.isAdded());

        // The balance is checked only after the host has been paused and resumed, and that is when
        // the page is expected to show the new 200.00.
        controller.pause().resume();
        Boot.waitFor(() -> "200.00".contentEquals(screen.binding.tvBalance.getText()));
        assertEquals("还需缴纳￥300.00", screen.binding.tvMarginTip.getText().toString());
    }
}

/*
 * Checks account settings flows against a stub backend under Robolectric, at a fixed screen size
 * and density. The first test registers two stations through the backend's own HTTP endpoints,
 * gives the first station a parcel, logs out from the settings fragment, then logs the second
 * station in and compares the workbench's in-stock figure. The second changes the password through
 * the verification-code screen opened from settings, the third opens the line switch page, and the
 * fourth taps the expired-login dialog's button. The server field is set in each test that starts
 * a server, because station() and post() read its URL and state.
 */
package com.brivitro.families.ztofamilies.business.setting;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.account.ui.LoginActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.router.ZRouterManager;
import com.brivitro.families.ztofamilies.business.login.ForgotPwdTest;
import com.brivitro.families.ztofamilies.business.login.view.ForgotPwdActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.AccountSettingFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeTest;
import com.brivitro.families.ztofamilies.business.setting.ui.SettingMainActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.SwitchDomainFragment;
import com.brivitro.families.ztofamilies.databinding.SettingsItemFragSwitchDomainBinding;
import com.brivitro.families.ztofamilies.res.widget.dialog.TokenNoValidateDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.sso.Sso;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Logging out on the account settings ends the session (the user and its token forgotten, the
 * label printer in use let go) and brings up the login screen, as does the next start; another
 * station logged in there sees its own workbench figures, none of the first station's. The
 * expired-login dialog's button logs out to the login screen too; the line switch shows the server
 * line in use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountSettingTest {

    /**
     * Set by each test that starts a server; the registration helpers read it.
     */
    private BackendServer server;

    @Test
    public void logOutEndsTheSessionAndAnotherStationSeesOnlyItsOwn() throws Exception {
        Application app = Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // station() sets each password as Pass plus the phone's last four digits, and the test
        // expects each depot code to be D followed by the phone number.
        station("13700002501");
        station("13700002502");
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "75312345672501");
        // The parcel belongs to the first station's depot, so only that station counts it in
        // stock.
        parcel.addProperty("depotCode", "D13700002501");
        parcel.addProperty("inboundTime", System.currentTimeMillis());
        stock.put("75312345672501", parcel);
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13700002501", "Pass2501");
        assertTrue(main instanceof MainActivity);
        Boot.settle();
        // its parcel besides those that no station holds (which count for every station)
        int inStock = Integer.parseInt(figure(main, "在库件"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountSettingFragment screen = new AccountSettingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Boot.idle();
        assertEquals("账号设置", ((android.widget.TextView) screen.requireView().findViewById(R.id.tv_title)).getText().toString());
        // the label printer in use is let go with the session
        PrintLadingCodeTest.connectLabelPrinter("00:11:22:33:25:01");
        screen.rootView.findViewById(R.id.account_set_logout).performClick();

        assertFalse(DeviceManager.getInstance().isConnected("00:11:22:33:25:01"));
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(new Sso().getTokenInfo());
        // The login screen is started from the host that held the settings fragment.
        assertTrue(Boot.follow(host) instanceof LoginActivity);
        // After logout a fresh launch is expected to reach the login screen with no guide step
        // pressed.
        Activity login = Boot.launch(app);
        assertTrue(login instanceof LoginActivity);
        main = Boot.logIn(login, "13700002502", "Pass2502");
        assertTrue(main instanceof MainActivity);
        Boot.settle();
        assertEquals("D13700002502", UserManager.getInstance().getUser().getDepotCode());
        // The second station sees one parcel fewer: the first station's own. For example, 3 for
        // the first station becomes 2, while parcels no station holds still count for both.
        assertEquals(inStock - 1, Integer.parseInt(figure(main, "在库件")));
        // The parcel is removed from the server's stock map so that later tests do not count it.
        stock.remove("75312345672501");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void thePasswordChangedFromTheAccountSettingsIsTheOneThatLogsIn() throws Exception {
        Application app = Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        String phone = "13700002503";
        station(phone);
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), phone, "Pass2503");
        assertTrue(main instanceof MainActivity);

        // the mine page's 设置 opens the account settings in the settings host
        ZRouterManager.getInstance().setTopActivity(null);
        new FragmentNavigator().openFragment("AccountSettingFragment");
        Activity settings = Boot.follow(main);
        assertTrue(settings instanceof SettingMainActivity);
        // an entry row shows its arrow
        assertTrue(((com.brivitro.componentlib.widget.SettingActionTab) settings.findViewById(R.id.space2)).imgNav.isShown());
        settings.findViewById(R.id.space2).performClick();
        ForgotPwdActivity change = (ForgotPwdActivity) Boot.follow(settings);
        EditText mobile = change.findViewById(R.id.et_mobile);
        // The mobile field is filled with the logged-in phone and cannot be edited.
        assertEquals(phone, mobile.getText().toString());
        assertFalse(mobile.isEnabled());

        Map<String, String> codes = (Map<String, String>) server.state.get("codes");
        // Any code left over from registration is removed, so the wait below sees only the code
        // this screen asks for.
        codes.remove(phone);
        change.findViewById(R.id.btn_send_code).performClick();
        Boot.waitFor(() -> codes.containsKey(phone));
        ((EditText) change.findViewById(R.id.et_verifyCode)).setText(codes.get(phone));
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("Pass2503b");
        change.findViewById(R.id.btn_submit_reset).performClick();
        // The reset screen finishing marks the change as done, after which the settings screen is
        // on top again.
        Boot.waitFor(change::isFinishing);

        assertSame(settings, Boot.top(change));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Checked against the backend outside the app: the new password logs in and the old one
        // gets the refusal message.
        assertEquals("ok", ForgotPwdTest.logIn(phone, "Pass2503b"));
        assertEquals("账号或密码错误，请重新输入", ForgotPwdTest.logIn(phone, "Pass2503"));
    }

    /**
     * The account settings' 切换环境 shows the server line in use, checked, and its speed once the
     * line's gateway has answered; tapping its box leaves it the line in use.
     */
    @Test
    public void theLineSwitchShowsTheLineInUseAndItsSpeed() throws Exception {
        Application app = Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
        ZRouterManager.getInstance().setTopActivity(null);
        new FragmentNavigator().openFragment("AccountSettingFragment");
        Activity settings = Boot.follow(main);
        assertTrue(Boot.tap(settings, "切换环境"));
        SettingMainActivity lines = (SettingMainActivity) Boot.follow(settings);
        // The line switch page is the top fragment of the new settings host.
        SwitchDomainFragment page = (SwitchDomainFragment) lines.getTopFragment();
        // 当前网络良好, 一般 or 较差 by the time measured (检测中 until then, 检测超时 with no answer)
        Boot.waitFor(() -> page.binding.networkState.getText().toString().startsWith("当前网络"));

        // The message argument reports the actual text if the check fails.
        assertTrue(page.binding.networkState.getText().toString(), page.binding.networkState.getText().toString().startsWith("当前网络"));
        assertEquals("local", page.binding.currentLine.getText().toString());
        // findViewByPosition returns null for a row that is not laid out, so the first row has to
        // be on screen for its binding to be read.
        SettingsItemFragSwitchDomainBinding row = DataBindingUtil.getBinding(page.binding.lineList.getLayoutManager().findViewByPosition(0));
        assertTrue(row.checkbox.isChecked());

        // tapping the line in use keeps its box checked and changes nothing
        row.checkbox.performClick();
        assertTrue(row.checkbox.isChecked());
        // No toast announces the line as newly chosen, so the tap switched nothing.
        assertNotEquals("已选中local", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExpiredLoginDialogLogsOutToTheLoginScreen() throws Exception {
        Boot.application();
        // A user is saved so that there is a session for the dialog's button to end.
        UserManager.getInstance().saveUser(new CurrentUserInfo());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TokenNoValidateDialog dialog = new TokenNoValidateDialog(host);
        dialog.show();
        Boot.idle();

        dialog.findViewById(R.id.btnConfirm).performClick();

        assertFalse(dialog.isShowing());
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(Boot.follow(host) instanceof LoginActivity);
    }

    /** What the workbench shows above the metric's name, once the figures have come. */
    private static String figure(Activity main, String name) throws InterruptedException {
        // Waits until the text above the name is all digits, which is when the figures have
        // arrived.
        Boot.waitFor(() -> shown(main, name).matches("\\d+"));
        return shown(main, name);
    }

    private static String shown(Activity main, String name) {
        List<String> texts = Boot.visibleTexts(main);
        // The figure is the visible text just before the name; if the name is missing or comes
        // first, the index falls below zero and get() throws.
        return texts.get(texts.indexOf(name) - 1);
    }

    /** A station of the test's own, registered at the backend with the code it sent. */
    @SuppressWarnings("unchecked")
    private void station(String phone) throws Exception {
        // Asks for a registration code; the stub keeps every code it sends in its codes map, which
        // is read right after.
        post("account/sendSmsCode", "{\"mobile\":\"" + phone + "\",\"scene\":\"regist\"}");
        String code = ((Map<String, String>) server.state.get("codes")).get(phone);
        // The password is Pass plus the phone's last four digits and the store name is those
        // digits followed by 店, so a phone ending 2502 registers Pass2502.
        post("account/regist", "{\"loginMobile\":\"" + phone + "\",\"mobileCode\":\"" + code + "\",\"password\":\"Pass"
                + phone.substring(7) + "\",\"adminName\":\"店长\",\"middleName\":\"" + phone.substring(7) + "店\"}");
    }

    private void post(String path, String json) throws Exception {
        // A plain OkHttp call outside the app's network stack; its response is closed unread, so
        // only an exception from execute() would show a failure.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().close();
    }
}

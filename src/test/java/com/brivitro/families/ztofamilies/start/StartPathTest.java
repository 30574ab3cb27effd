/*
 * Runs the app's start path as a device would, through Boot helpers that launch the app, press
 * buttons, type, tap texts and follow started activities. A BackendServer is started fresh before
 * each test, and its state map is read directly for SMS codes sent and for registered operators.
 * Each test starts from a launch and walks forward, so later steps rely on the screens that
 * earlier steps reached. Tests that press the login button twice sleep past its one-second guard
 * in between.
 */
package com.brivitro.families.ztofamilies.start;

import android.app.Activity;
import android.app.Application;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.AppComponentProvider;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.account.ui.LoginActivity;
import com.brivitro.families.ztofamilies.business.account.ui.LoginFragment;
import com.brivitro.families.ztofamilies.business.guide.view.GuideActivity;
import com.brivitro.families.ztofamilies.business.login.view.RegistActivity;
import com.brivitro.families.ztofamilies.business.login.view.RegistFragment;
import com.brivitro.families.ztofamilies.business.login.view.RegistGuideActivity;
import com.brivitro.families.ztofamilies.business.login.view.RegistInfoFragment;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The start path as a device runs it: the manifest's hot-fix stub hands over to the real
 * application; a first run shows the guide, whose start button leads to the login screen, where a
 * login at the backend stand-in reaches the main screen (or stays with the message that refuses
 * it), and the next start goes straight to the main screen; the login screen's agreement links open
 * their pages, and its link leads to the registration of a new station, which then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private Application app;
    private BackendServer server;

    @Before
    public void boot() throws Exception {
        // The application is obtained first, then a new server is started and the app is pointed
        // at its base URL before any screen is launched, so every request in a test reaches this
        // test's server.
        app = Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
    }

    @Test
    public void theHotFixStubHandsOverToTheApp() {
        // The application Boot returns is both an AppComponentProvider and the instance
        // App.getInstance() reports.
        assertTrue(app instanceof AppComponentProvider);
        assertSame(app, App.getInstance());
    }

    @Test
    public void theGuideLeadsToLoginWhereAGoodLoginReachesMainWhereTheNextStartGoesStraight() throws Exception {
        // A first run lands on the guide; after a successful login the same launch goes straight
        // to main, as the last line checks.
        Activity guide = Boot.launch(app);
        assertTrue(guide instanceof GuideActivity);
        Activity login = Boot.pressGuideStart(guide);
        assertTrue(login instanceof LoginActivity);

        // logIn returns the activity the attempt ends on: main for a good pair, and the login
        // screen itself when the attempt is refused.
        assertTrue(Boot.logIn(login, "13800000000", "Station2024") instanceof MainActivity);
        assertEquals("13800000000", UserManager.getInstance().getUser().getMobile());
        assertTrue(Boot.launch(app) instanceof MainActivity);
    }

    @Test
    public void theLoginScreenStaysWithTheServersRefusalOrItsOwnForAMalformedPhone() throws Exception {
        Activity login = Boot.pressGuideStart(Boot.launch(app));

        // A wrong password keeps the same activity and leaves the server's refusal as the latest
        // toast.
        assertSame(login, Boot.logIn(login, "13800000000", "wrong1234"));
        assertEquals("账号或密码错误，请重新输入", ShadowToast.getTextOfLatestToast());

        // Resetting the toasts means the count below covers only the malformed-phone attempt.
        ShadowToast.reset();
        Thread.sleep(1100); // the login button takes one press a second
        // "1380000" has seven digits, short of the eleven used elsewhere, so the screen refuses it
        // with phone_invalid. Exactly one toast is shown and no user is logged in.
        assertSame(login, Boot.logIn(login, "1380000", "Station2024"));
        // The pause and idle let any posted work run before the toasts are counted.
        Thread.sleep(500);
        Boot.idle();
        assertEquals(login.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void theLoginScreensAgreementLinksOpenTheirPages() throws Exception {
        Activity login = Boot.pressGuideStart(Boot.launch(app));

        // tap finds a view by its visible text, and follow returns the activity that tap started.
        // The URL need only start with the constant, so anything appended after it is accepted.
        assertTrue(Boot.tap(login, "《用户协议》"));
        Activity page = Boot.follow(login);
        assertTrue(page instanceof ZtoWebActivity);
        assertTrue(((ZtoWebActivity) page).getUrl().startsWith(UrlConstants.USER_AGREEMENT_URL));

        // Going back must return to the same login instance before the second link is tapped.
        assertSame(login, Boot.back(page));
        assertTrue(Boot.tap(login, "《隐私政策》"));
        page = Boot.follow(login);
        assertTrue(page instanceof ZtoWebActivity);
        assertTrue(((ZtoWebActivity) page).getUrl().startsWith(UrlConstants.PRIVACY_POLICY_URL));
    }

    @Test
    public void theBoxBesideThePasswordShowsItAndHidesItAgain() throws Exception {
        LoginActivity login = (LoginActivity) Boot.pressGuideStart(Boot.launch(app));
        // Field index 0 takes the phone and index 1 the password.
        Boot.type(login, 0, "13800000000");
        Boot.type(login, 1, "Station2024");
        EditText password = ((LoginFragment) login.getTopFragment()).binding.passwordInput;
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Tapping the box's text drops the password transformation, and tapping it again restores
        // it.
        assertTrue(Boot.tap(login, "显示密码"));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        Boot.tap(login, "显示密码");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCodeSentToThePhoneLogsInWhereAnotherCodeIsRefused() throws Exception {
        Activity login = Boot.pressGuideStart(Boot.launch(app));
        Boot.tap(login, "验证码登录");
        Boot.type(login, 0, "13800000000");
        Boot.tap(login, "我已阅读并同意");
        // The server's map of codes sent per phone, fetched before the send tap; waitFor then
        // polls it until this phone's entry appears.
        Map<String, String> codes = (Map<String, String>) server.state.get("codes");
        Boot.tap(login, "获取验证码");
        Boot.waitFor(() -> codes.containsKey("13800000000"));
        String code = codes.get("13800000000");

        // The wrong code can never equal the sent one: 000000, or 111111 when 000000 was the code
        // sent.
        assertSame(login, Boot.logIn(login, "13800000000", "000000".equals(code) ? "111111" : "000000"));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the login button takes one press a second
        assertTrue(Boot.logIn(login, "13800000000", code) instanceof MainActivity);
        assertEquals("13800000000", UserManager.getInstance().getUser().getMobile());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNewStationRegistersWithItsSmsCodeThenItsDetails() throws Exception {
        Activity login = Boot.pressGuideStart(Boot.launch(app));
        View agree = login.findViewById(R.id.agreementCheck);
        agree.setPressed(true);
        // The agreement box is checked before the register link is clicked.
        agree.performClick();
        login.findViewById(R.id.tv_register).performClick();
        RegistActivity regist = (RegistActivity) Boot.follow(login);

        RegistFragment step1 = (RegistFragment) regist.registFragment;
        String phone = "13900000001";
        // Step one's fields are filled through the fragment's binding, and the code is copied from
        // the server's state once it has been sent.
        step1.mDataBinding.accountEdit.setText(phone);
        step1.mDataBinding.sendCodeText.performClick();
        Map<String, String> codes = (Map<String, String>) server.state.get("codes");
        Boot.waitFor(() -> codes.containsKey(phone));
        step1.mDataBinding.confirmEdit.setText(codes.get(phone));
        step1.mDataBinding.passwordEdit.setText("Station2025");
        // What the H5 map page keeps of the place that the operator picked on it.
        SpHelper.put("web_cache_mapLocation", "{\"latitude\":\"30.27\",\"longitude\":\"120.13\","
                + "\"address\":\"浙江省杭州市西湖区文三路1号\",\"shortAdd\":\"文三路1号\",\"province\":\"浙江省\"}");
        // Confirming step one leads to the details step.
        regist.findViewById(R.id.button).performClick();
        Boot.idle();

        RegistInfoFragment step2 = (RegistInfoFragment) regist.registInfoFragment;
        // Waits for the province list to load before filling step two.
        Boot.waitFor(() -> !step2.provinces.isEmpty());
        step2.mDataBinding.nameEdit.setText("王店长");
        step2.mDataBinding.phoneEdit.setText("13900000002");
        step2.mDataBinding.emailEdit.setText("文新");
        step2.mDataBinding.sendCodeText.performClick();
        regist.findViewById(R.id.tv_finish).performClick();
        // After these clicks and an idle, picking the first type row fills sendCodeText with the
        // province, city and district of the address saved above.
        step2.mDataBinding.hintText.performClick();
        Boot.idle();
        RecyclerView types = step2.recyclerView;
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("浙江省 - 杭州市 - 西湖区", step2.mDataBinding.sendCodeText.getText().toString());
        regist.findViewById(R.id.button).performClick();

        // The latest toast is the assertion message, so a failure shows why step three was not
        // reached.
        Boot.waitFor(() -> regist.currentStep == RegistActivity.RegistStep.step3);
        assertEquals(ShadowToast.getTextOfLatestToast(), RegistActivity.RegistStep.step3, regist.currentStep);
        // The server now has an operator stored under the phone that registered.
        assertTrue(((Map<String, ?>) server.state.get("operators")).containsKey(phone));
        assertEquals("新门店必看教程", ((TextView) regist.findViewById(R.id.button)).getText().toString());

        // the guide's button goes back to the login screen, where the new account logs in
        regist.findViewById(R.id.button).performClick();
        // The guide's button brings back the original login instance on top, where the new phone
        // and its password log in to main.
        Activity guide = Boot.follow(regist);
        assertTrue(guide instanceof RegistGuideActivity);
        guide.findViewById(R.id.button).performClick();
        Activity back = Boot.top(guide);
        assertSame(login, back);
        assertTrue(Boot.logIn(back, phone, "Station2025") instanceof MainActivity);
    }
}

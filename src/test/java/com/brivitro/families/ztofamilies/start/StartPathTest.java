package com.brivitro.families.ztofamilies.start;

import android.app.Application;

import com.brivitro.families.ztofamilies.AppComponentProvider;
import com.brivitro.families.ztofamilies.LoginViewModel;
import com.brivitro.families.ztofamilies.PhoneModifyContract;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdomin.entity.result.LoginWithVerifySnCodeResult;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The start path: the manifest's hot-fix stub hands over to the real application, and a login
 * through the login screens' view model with the backend stand-in stores the user or shows the
 * server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /** The login screen's side, as the view model tells it. */
    private static final class Screen implements PhoneModifyContract {
        final List<String> messages = new ArrayList<>();
        boolean loggedIn;

        @Override
        public void showToast(String message) {
            messages.add(message);
        }

        @Override
        public void onLoginSuccess() {
            loggedIn = true;
        }

        @Override
        public void showLoading(boolean isShow) {
        }

        @Override
        public void onCaptchaRequired(int type) {
        }

        @Override
        public void onTwoFactorRequired(String snToken) {
        }

        @Override
        public void onSnCodeVerified(LoginWithVerifySnCodeResult result, String type, int loginType) {
        }

        @Override
        public void onVerifyError(int retryCount, String msg) {
        }

        @Override
        public void onSerialNumber(String value, String codeType) {
        }

        @Override
        public void startCountDown() {
        }
    }

    private Application app;

    @Before
    public void boot() throws Exception {
        app = Boot.application();
        Boot.pointAt(BackendServer.start(0).baseUrl());
    }

    @Test
    public void theHotFixStubHandsOverToTheApp() {
        assertTrue(app instanceof AppComponentProvider);
        assertSame(app, App.getInstance());
    }

    @Test
    public void aGoodLoginStoresTheUserAndAWrongPasswordShowsTheServersMessage() throws Exception {
        Screen screen = new Screen();
        LoginViewModel model = new LoginViewModel(screen, new OkHttpClient());

        model.loginWithPassword("13800000000", "wrong1234", null);
        Boot.waitFor(() -> !screen.messages.isEmpty());
        assertEquals("账号或密码错误，请重新输入", screen.messages.get(0));
        assertFalse(screen.loggedIn);
        assertFalse(UserManager.getInstance().isLogin());

        model.loginWithPassword("13800000000", "Station2024", null);
        Boot.waitFor(() -> screen.loggedIn);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("13800000000", UserManager.getInstance().getUser().getMobile());
    }
}

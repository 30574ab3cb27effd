/*
 * Runs the forgot-password screen against a local BackendServer. Each test first registers its own
 * phone through the server's HTTP endpoints, then requests a reset code from the screen and
 * submits it with a new password. The helpers are public or static because ModifyPhoneTest builds
 * this class by hand to call boot, post and sentCode, and it also reuses logIn. logIn drives
 * LoginViewModel directly and returns its first report. sentCode reads the codes the server
 * recorded, so a test can type the real code or one chosen to differ from it.
 */
package com.brivitro.families.ztofamilies.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brivitro.families.ztofamilies.LoginViewModel;
import com.brivitro.families.ztofamilies.PhoneModifyContract;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.login.view.ForgotPwdActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Forgot password: the code that the backend sends resets the password, and the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPwdTest {

    /**
     * Public so that another test holding this instance reaches the same server through sentCode.
     */
    public BackendServer server;

    @Before
    public void boot() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        // Points the app's network calls at this server, so every request the screens make below
        // reaches it.
        Boot.pointAt(server.baseUrl());
    }

    /** An operator of the test's own, registered at the backend, so the seeded one keeps its password. */
    public ForgotPwdActivity operator(String phone) throws Exception {
        // Registration needs a code sent under the regist scene first. That code is read back from
        // the server's state and passed to account/regist together with the old password.
        post("account/sendSmsCode", "{\"mobile\":\"" + phone + "\",\"scene\":\"regist\"}");
        post("account/regist", "{\"loginMobile\":\"" + phone + "\",\"mobileCode\":\"" + sentCode(phone)
                + "\",\"password\":\"Old12345\",\"adminName\":\"李店长\",\"middleName\":\"二号店\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPwdActivity.class).putExtra("extra_mobile", phone);
        return Robolectric.buildActivity(ForgotPwdActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    public String sentCode(String phone) {
        // The server keeps its codes in a map keyed by phone; the result is null until a code has
        // been sent to that phone.
        return ((Map<String, String>) server.state.get("codes")).get(phone);
    }

    public void post(String path, String json) throws Exception {
        // A blocking call; the response is closed so its connection is released, and its body is
        // never read.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().close();
    }

    /** Logs in with the login screens' view model; the message it shows, or "ok". */
    public static String logIn(String phone, String password) throws InterruptedException {
        List<String> said = new ArrayList<>();
        // The contract only records what the model reports: a toast message, or ok on success.
        LoginViewModel model = new LoginViewModel(new PhoneModifyContract() {
            @Override
            public void showToast(String message) {
                said.add(message);
            }

            @Override
            public void onLoginSuccess() {
                said.add("ok");
            }
        }, new OkHttpClient());
        model.loginWithPassword(phone, password, null);
        // The model reports back after the call returns, so the wait ends at the first report, and
        // that report is the result.
        Boot.waitFor(() -> !said.isEmpty());
        return said.get(0);
    }

    @Test
    public void theSentCodeResetsThePasswordAndTheNewOneLogsIn() throws Exception {
        String phone = "13911112222";
        ForgotPwdActivity screen = operator(phone);
        screen.findViewById(R.id.btn_send_code).performClick();
        Boot.waitFor(() -> sentCode(phone) != null);
        ((EditText) screen.findViewById(R.id.et_verifyCode)).setText(sentCode(phone));
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("New54321");
        screen.findViewById(R.id.btn_submit_reset).performClick();
        Boot.waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
        // A good reset finishes the screen and starts MainActivity; after that the new password
        // logs in and the old one gets the login refusal message.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ok", logIn(phone, "New54321"));
        assertEquals("账号或密码错误，请重新输入", logIn(phone, "Old12345"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsThePassword() throws Exception {
        String phone = "13911113333";
        ForgotPwdActivity screen = operator(phone);
        screen.findViewById(R.id.btn_send_code).performClick();
        Boot.waitFor(() -> sentCode(phone) != null);
        ((EditText) screen.findViewById(R.id.et_verifyCode)).setText("000000".equals(sentCode(phone)) ? "111111" : "000000");
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("New54321");
        screen.findViewById(R.id.btn_submit_reset).performClick();
        Boot.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // The refused reset leaves the screen open and the old password still valid.
        assertFalse(screen.isFinishing());
        assertEquals("ok", logIn(phone, "Old12345"));
    }
}

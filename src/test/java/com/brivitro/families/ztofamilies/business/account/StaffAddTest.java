package com.brivitro.families.ztofamilies.business.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.account.ui.AccountMainActivity;
import com.brivitro.families.ztofamilies.business.account.ui.StaffManagerAddFragment;
import com.brivitro.families.ztofamilies.business.account.ui.StaffManagerDetailInfoFragment;
import com.brivitro.families.ztofamilies.business.account.ui.StaffManagerFragment;
import com.brivitro.families.ztofamilies.business.login.ForgotPwdTest;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Adding a staff member, from the staff list's add button (AccountHelper's page): the picture code
 * typed lets the SMS code go to the member's phone, and the member saved with that code and a post
 * is on the station's staff at the backend, and logs in with the password given until the manager
 * switches the member off or deletes the member.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffAddTest {

    @Test
    public void aMemberWithTheCodeSentToThePhoneJoinsTheStationsStaff() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        StaffManagerAddFragment add = openAddPage();
        Boot.waitFor(() -> add.graphCode != null && !add.postIds.isEmpty());
        assertEquals("添加员工", ((android.widget.TextView) add.requireView().findViewById(R.id.tv_title)).getText().toString());

        Map<String, String> imageCodes = server.getState("imageCodes", ConcurrentHashMap::new);
        Map<String, String> smsCodes = server.getState("codes", ConcurrentHashMap::new);
        add.binding.nameEdit.setText("李店员");
        add.binding.phoneEdit.setText("13900000071");
        add.binding.graphCodeEdit.setText(imageCodes.get(add.graphCode.getSecretKey()));
        add.binding.sendCodeButton.performClick();
        Boot.waitFor(() -> smsCodes.containsKey("13900000071"));

        add.binding.smsCodeEdit.setText(smsCodes.get("13900000071"));
        add.binding.passwordEdit.setText("Staff2024");
        add.binding.confirmPasswordEdit.setText("Staff2024");
        add.binding.operatorCheckBox.setChecked(true);
        add.binding.saveButton.performClick();

        List<JsonObject> staff = server.<Map<String, List<JsonObject>>>getState("staff", ConcurrentHashMap::new).get("D0001");
        Boot.waitFor(() -> member(staff, "13900000071") != null);
        JsonObject member = member(staff, "13900000071");
        assertEquals("李店员", member.get("fullName").getAsString());
        assertEquals("快递操作员", member.getAsJsonArray("posts").get(0).getAsJsonObject().get("postName").getAsString());
        assertTrue(!smsCodes.containsKey("13900000071"));
        // the member logs in with the phone and password given, at the station
        assertEquals("ok", ForgotPwdTest.logIn("13900000071", "Staff2024"));
        assertEquals("D0001", UserManager.getInstance().getUser().getDepotCode());
        assertFalse(UserManager.getInstance().getUser().isStoreManager());

        // switched off, then deleted, by the manager on the member's page, the member no longer logs in
        assertEquals("ok", ForgotPwdTest.logIn("13800000000", "Station2024"));
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new AccountHelper().openPage(host, StaffManagerFragment.TAG);
        AccountMainActivity account = (AccountMainActivity) Boot.follow(host);
        Boot.waitFor(() -> Boot.visibleTexts(account).contains("李店员"));
        Boot.tap(account, "李店员");
        Boot.idle();
        StaffManagerDetailInfoFragment detail = (StaffManagerDetailInfoFragment) account.getCurrentFragment();
        // the member's page has loaded the member (its post ticked) before the switch is pressed
        Boot.waitFor(() -> detail.binding.operatorCheckBox.isChecked());
        StaffListTest.press(detail.binding.statusTab.switchControl);
        Boot.waitFor(() -> member(staff, "13900000071").get("status").getAsInt() == 0);
        assertEquals("该账号已停用，请联系店长", ForgotPwdTest.logIn("13900000071", "Staff2024"));
        assertTrue(Boot.tap(account, "删除"));
        Boot.settle();
        assertTrue(Boot.tap(account, "确定"));
        Boot.waitFor(() -> member(staff, "13900000071") == null);
        assertEquals("该手机号未注册", ForgotPwdTest.logIn("13900000071", "Staff2024"));
    }

    /** The posts' load refused (no backend answers) is told, and the page stays (its refusal reads its picture code's failure texts by their numbers). */
    @Test
    public void aRefusedLoadOfThePostsIsToldOnThePage() throws Exception {
        Boot.application();
        Boot.pointAt("http://127.0.0.1:1/");
        StaffManagerAddFragment add = openAddPage();
        Boot.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isAdded());
        // Saved with a post ticked but no post ids loaded, the form asks for its inputs.
        add.binding.operatorCheckBox.setChecked(true);
        add.binding.saveButton.performClick();
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
    }

    private static StaffManagerAddFragment openAddPage() throws Exception {
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D0001");
        UserManager.getInstance().saveUser(user);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme_NoActionBar);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.content_layout);
        activity.setContentView(container);
        SupportFragment list = new SupportFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content_layout, list).commitNow();
        AccountHelper helper = new AccountHelper();
        helper.openPage(list, helper.staffAddIntent());
        Boot.idle();
        return (StaffManagerAddFragment) list.getTopFragment();
    }

    private static JsonObject member(List<JsonObject> staff, String phone) {
        for (JsonObject member : staff) {
            if (phone.equals(member.get("phone").getAsString())) {
                return member;
            }
        }
        return null;
    }
}

package com.brivitro.families.ztofamilies.business.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import com.brivitro.families.ztofamilies.MailDetailLauncher;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.mail.ui.MailSearchFragment;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsManagementActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * The mail search page (its opener, the mail list, is not in the build yet), started by the mail
 * launcher over a page of a screen that is in: the station's orders that hold the keyword typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MailSearchTest {

    @Test
    public void theKeywordTypedFindsTheStationsOrdersThatHoldIt() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D0001");
        UserManager.getInstance().saveUser(user);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SmsManagementActivity.start(home);
        SupportActivity screen = (SupportActivity) Boot.follow(home);
        MailDetailLauncher launcher = new MailDetailLauncher();
        launcher.start((SupportFragment) screen.getTopFragment(), launcher.createRequest());
        Boot.idle();
        Boot.waitFor(() -> screen.getTopFragment() instanceof MailSearchFragment);
        MailSearchFragment search = (MailSearchFragment) screen.getTopFragment();

        search.binding.searchInput.setText("1390000222");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Boot.waitFor(() -> search.adapter.getData().size() == 1);
        Boot.idle();
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("寄件搜索", "李四", "13900002222", "已打印", "M0002")));

        search.binding.searchInput.setText("");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Boot.waitFor(() -> search.adapter.getData().size() == 3);
        assertEquals("M0003", search.adapter.getData().get(0).uniqueCode);
    }
}

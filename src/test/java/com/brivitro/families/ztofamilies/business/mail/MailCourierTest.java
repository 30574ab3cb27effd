/*
 * Opens the mail screen for station D0911 with MailListTest.openList, then launches the courier
 * form with MailDetailLauncher.buildUrl(0, null) on the top fragment. It fills every form field,
 * accepts the agreement and taps the submit label. It then reads the backend's mailCouriers state
 * to find the application stored under the station's depot code. Finally it opens the status page
 * from the form and checks that the page loads the same courier.
 */
package com.brivitro.families.ztofamilies.business.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivitro.families.ztofamilies.MailDetailLauncher;
import com.brivitro.families.ztofamilies.business.mail.ui.MailAddCourierFragment;
import com.brivitro.families.ztofamilies.business.mail.ui.MailAddCourierStatusFragment;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * A courier's application to the station (the test opens the form through MailDetailLauncher
 * as the mailing settings' courier list does; MailManagerTest taps that list): the form filled and the
 * agreement accepted, the application is kept under audit and its status page reads it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MailCourierTest {

    @Test
    public void aCourierAppliedForIsKeptAndItsStatusReadBack() throws Exception {
        SupportActivity screen = MailListTest.openList("D0911");
        MailDetailLauncher launcher = new MailDetailLauncher();
        launcher.launch((SupportFragment) screen.getTopFragment(), launcher.buildUrl(0, null));
        // Launching happens after this call returns, so the form is used only once it is on top
        // and its binding exists.
        Boot.waitFor(() -> screen.getTopFragment() instanceof MailAddCourierFragment
                && ((MailAddCourierFragment) screen.getTopFragment()).binding != null);
        MailAddCourierFragment form = (MailAddCourierFragment) screen.getTopFragment();
        assertEquals("添加快递员", ((android.widget.TextView) form.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        form.binding.itemExpress.setMiddleText("赵六");
        form.binding.itemExpressMobile.setMiddleText("13900006666");
        form.binding.itemExpressCode.setMiddleText("E0911");
        form.binding.itemSiteName.setMiddleText("西湖网点");
        form.binding.itemAdminName.setMiddleText("钱七");
        form.binding.itemAdminMobile.setMiddleText("13900007777");
        form.binding.itemIdentify.setMiddleText("330106199001011234");
        form.binding.itemExpressName.setMiddleText("浙江省-杭州市-西湖区");
        form.binding.itemAdminAddress.setMiddleText("文三路1号");
        form.binding.checkBox.setChecked(true);
        // labelG submits the application. labelB, which leads to its status, shows only after the
        // server accepts it, and the submit bar is hidden by then.
        form.binding.labelG.performClick();
        Boot.waitFor(() -> form.binding.labelB.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.binding.getRoot().findViewById(com.brivitro.componentlib.R.id.submitLayout).getVisibility());

        // start(0) is expected to reach the same state the app posted to, where couriers are
        // listed per depot code and the first one is this application, kept with auditStatus 5.
        Map<String, List<JsonObject>> couriers = BackendServer.start(0).getState("mailCouriers", ConcurrentHashMap::new);
        JsonObject kept = couriers.get("D0911").get(0);
        assertEquals("E0911", kept.get("expressCode").getAsString());
        // Of the area text 浙江省-杭州市-西湖区, only the last dash-separated part is expected as the
        // stored district.
        assertEquals("西湖区", kept.get("adminDist").getAsString());
        assertEquals(5, kept.get("auditStatus").getAsInt());

        form.binding.labelB.performClick();
        Boot.waitFor(() -> screen.getTopFragment() instanceof MailAddCourierStatusFragment
                && ((MailAddCourierStatusFragment) screen.getTopFragment()).binding != null);
        MailAddCourierStatusFragment status = (MailAddCourierStatusFragment) screen.getTopFragment();
        assertEquals("申请状态", ((android.widget.TextView) status.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        // The status page loads its data after it opens, so the wait is for the courier's name to
        // appear in its title.
        Boot.waitFor(() -> status.binding.titleText.getText().toString().contains("赵六"));
        assertTrue(status.binding.senderInfoItem.getMiddleText().contains("钱七"));
    }
}

package com.brivitro.families.ztofamilies.business.jpush;

import android.app.Application;

import com.brivitro.families.ztofamilies.terminalbusiness.manager.MessageManager;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The JPush receivers as the SDK reaches them: the app's start starts JPush, whose registration id
 * reaches the declared CustomMsgReceiver; an alias that the terminal sets is reported to the
 * declared MyJPushMessageReceiver, whose handler logs it.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiversTest {

    static boolean logged(String text) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("JIGUANG");
        for (ShadowLog.LogItem item : items) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theAppsStartRegistersTheDeviceWithJPush() throws Exception {
        Boot.application();
        Boot.idle();
        assertTrue(logged("[MyReceiver] 接收Registration Id : ") && !logged("接收Registration Id : null"));
    }

    @Test
    public void anAliasSetIsReportedToTheDeclaredReceiver() throws Exception {
        Application app = Boot.application();
        MessageManager.setAlias(app, "shop-1601");
        Boot.idle();
        assertTrue(logged("alias shop-1601 done"));
    }
}

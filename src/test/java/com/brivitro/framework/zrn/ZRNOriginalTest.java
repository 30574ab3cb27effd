/*
 * Drives ZRNOriginal through the calls that the app's start makes, in order: init with a level,
 * then login, then addRNCachePolicy. Each step is checked against shared state it reaches: LRNLog,
 * LegoJSBundleManager and ZRN.
 */
package com.brivitro.framework.zrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivitro.framework.original.core.IOriginal;
import com.brivitro.framework.original.core.bean.ZOriginalUserInfo;
import com.brivitro.framework.original.core.config.ZOriginalRNCachePolicy;
import com.brivitro.framework.zrn.cache.LegoJSBundleManager;
import com.brivitro.start.Boot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The RN container's library entry, as the app's start sets it up: logs only off release, the
 * signed-in user's code for the bundle queries, and an app's bundle cache policy.
 */
@RunWith(RobolectricTestRunner.class)
public class ZRNOriginalTest {

    /**
     * Whether LRNLog is on is shared across tests, and init with level 2 turns it off, so it is
     * turned back on after each test.
     */
    @After
    public void logAgain() {
        LRNLog.setEnabled(true);
    }

    @Test
    public void entryLogsOffReleaseOnlyKeepsTheUserAndTakesCachePolicies() throws Throwable {
        IOriginal original = new ZRNOriginal();
        // Level 2 stands for the release case and silences the LRN tag; a later init with level 0
        // turns it back on.
        original.init(Boot.application(), null, 2);
        ShadowLog.clear();
        LRNLog.d("release line");
        assertTrue(ShadowLog.getLogsForTag("LRN").isEmpty());
        original.init(Boot.application(), null, 0);
        LRNLog.d("test line");
        assertEquals("test line", ShadowLog.getLogsForTag("LRN").get(0).msg);

        ZOriginalUserInfo user = new ZOriginalUserInfo();
        user.userCode = "S-RN-7";
        original.login(user);
        // A later login with an empty user code leaves the stored code alone, so S-RN-7 from the
        // first login is still what the bundle queries use.
        user.userCode = "";
        original.login(user);
        assertEquals("S-RN-7", LegoJSBundleManager.getInstance().getUserCode());

        // Policies are kept per app key on ZRN, so the two keys keep their own settings.
        original.addRNCachePolicy("rn.first", ZOriginalRNCachePolicy.CachePolicyFirst, "/rn/first");
        original.addRNCachePolicy("rn.normal", ZOriginalRNCachePolicy.CachePolicyNormal, "/rn/normal");
        assertTrue(ZRN.INSTANCE.getCachePolicy("rn.first").isCachePolicyFirst());
        assertFalse(ZRN.INSTANCE.getCachePolicy("rn.normal").isCachePolicyFirst());
    }
}

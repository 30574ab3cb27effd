package com.brivitro.sso;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.sso.utils.UserAgentUtil;
import com.brivitro.start.Boot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sso layer's helpers reach the app's service, which the app registers at its start: the user
 * agent that the layer sends names the app's version, and a PDA as a PDA.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoServiceTest {

    private final String model = DeviceManagerMy.DEVICE_ID;

    @After
    public void restoreModel() {
        DeviceManagerMy.DEVICE_ID = model;
    }

    @Test
    public void theUserAgentNamesThePdaAndTheAppsVersion() throws Exception {
        Application app = Boot.application();
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        String phone = UserAgentUtil.getUserAgent();
        assertTrue(phone, phone.endsWith(" ;Android; Version " + version));

        DeviceManagerMy.DEVICE_ID = "520";
        String pda = UserAgentUtil.getUserAgent();
        assertTrue(pda, pda.endsWith(" ;PDA; Version " + version));
    }
}

/*
 * Drives the terminal's web tabs through their JavaScript bridge inside a bare host activity, with
 * a station logged in first so the bridge has a user to answer from. The goods test follows one
 * page through three round trips: a call answered inline, a call answered later by script
 * evaluated on the page, and a scan handed to ScanActivity whose result returns through activity
 * results. A long press then opens EnvActivity, and an EventBus message reloads the page under a
 * new base. The cash test prints a receipt over a simulated Bluetooth printer, first with none
 * connected and then with one.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.DefaultUserInfo;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.terminalbusiness.CashierTest;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.BluetoothActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.BluetoothActivityTest;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.EnvActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.ScanActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.BluetoothManager;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.EventMsg;
import com.brivitro.libscanner.zbar.ZBarView;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.start.Boot;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.PipedInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The terminal's web tabs (BaseDJFragment): the goods tab shows its page, answers the page's calls
 * for the station logged in, and hands a code that its scan page read back to the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTabTest {

    @Test
    public void theGoodsTabScansForItsPageAndSwitchesItsEnvironment() throws Exception {
        CashierTest.logInStation();
        // The scan step below opens the camera scanner, so the permission is granted before the
        // tab is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsFragment tab = GoodsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        android.webkit.WebView page = (android.webkit.WebView) tab.webView.getView();
        // The loaded address is the environment's base followed by the goods route, and the same
        // route reappears after the environment switch at the end.
        assertEquals("https://terminal.example/#/items/shopEnquiry", shadowOf(page).getLastLoadedUrl());

        // shopNo answers at once: the string the bridge returns carries the logged-in user's depot
        // code.
        assertTrue(tab.webView.call("shopNo", "{\"data\":\"\"}").contains(UserManager.getInstance().getUser().getDepotCode()));
        // the page asks for the token again; the answer reaches the callback that its call names
        tab.webView.call("refreshToken", "{\"data\":\"{}\",\"_dscbstub\":\"dscb3\"}");
        // refreshToken answers later rather than in its return value, so pending work is drained
        // before the evaluated script is read.
        Boot.idle();
        String token = new DefaultUserInfo().getToken();
        assertTrue(token != null && !token.isEmpty());
        // The reply wraps code 0 and the token in a call to window.<stub>, where the stub name is
        // the _dscbstub value sent with the request.
        assertEquals("window.dscb3({\"code\":0,\"data\":\"" + token + "\"})", shadowOf(page).getLastEvaluatedJavascript());

        // the page asks for a scan on its goods tab; the code read comes back to its callback
        tab.webView.call("scanCode", "{\"data\":\"{\\\"type\\\":2,\\\"callBack\\\":\\\"setGoods\\\"}\"}");
        // The scan call starts ScanActivity for a result instead of scanning in place, so the test
        // builds that activity from the same intent and plays its part.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), asked.intent.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, asked.intent).setup().get();
        // onCodeRead returning true means the scanner took the code; the activity's result is then
        // passed back to the host by hand, since Robolectric does not deliver results between
        // activities.
        assertTrue(((ZBarView) scan.findViewById(R.id.scanner_view)).onCodeRead("6901234567892"));
        shadowOf(host).receiveResult(asked.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The callback named in the request gets the code and the requested type joined by a
        // comma: code 6901234567892 with type 2 becomes "6901234567892,2".
        assertEquals("setGoods(\"6901234567892,2\")", shadowOf(page).getLastEvaluatedJavascript());

        // a long press opens the environment switch, whose pick reloads the tab's page there
        tab.webView.performLongClick();
        assertEquals(EnvActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The message the environment screen would send is posted directly; its second field
        // becomes the new base while the tab keeps its route.
        EventBus.getDefault().post(new EventMsg(886086, "https://test.terminal.example"));
        assertEquals("https://test.terminal.example/#/items/shopEnquiry", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theCashTabsReceiptAsksForAPrinterThenPrintsOnTheOneConnected() throws Exception {
        CashierTest.logInStation();
        // The finally block calls forgetTheManager even when an assertion fails, so the state
        // these helpers set up does not carry into other tests.
        BluetoothActivityTest printers = new BluetoothActivityTest();
        printers.bluetoothOn();
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            CashFragment tab = CashFragment.newInstance();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            // Unlike the goods calls above, the list object sits directly under data rather than
            // as an encoded JSON string.
            String receipt = "{\"data\":{\"type\":1,\"list\":{\"shopName\":\"驿站二号店\",\"totalAmount\":\"9.00\","
                    + "\"item\":[{\"name\":\"毛巾\",\"barcode\":\"6900000000543\",\"qty\":2,\"amount\":\"9.00\"}]}}}";

            // no printer connected: the tab asks for one
            tab.webView.call("printTicket", receipt);
            // The request for a printer is not there at once after the call, so the test polls
            // until it appears.
            Boot.waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
            Intent ask = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(BluetoothActivity.class.getName(), ask.getComponent().getClassName());
            // The key and the value of this extra are the same string.
            assertEquals("link4print", ask.getStringExtra("link4print"));

            // connectPrinter returns the reading end of a pipe that receives what is sent to the
            // printer connected at that address.
            PipedInputStream paper = BluetoothActivityTest.connectPrinter("00:11:22:33:44:77");
            tab.webView.call("printTicket", receipt);
            // The ticket is read up to four line feeds in a row and decoded as GBK before its
            // lines are searched.
            String text = BluetoothActivityTest.readUntil(paper, "\n\n\n\n").toString("GBK");
            assertTrue(text, text.contains("《驿站二号店》"));
            assertTrue(text, text.contains("毛巾"));
            assertTrue(text, text.contains("合计金额:9.00"));
            assertTrue(BluetoothManager.getInstance().isConnect());
        } finally {
            printers.forgetTheManager();
        }
    }
}

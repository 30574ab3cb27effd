package com.tx.lib.tvoip.calling;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.zrn.ZRNTVoip;
import com.brivitro.framework.voip.VoipManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The VoIP call screen: the RN page's call request opens it over the main screen, the voice
 * service at the backend stand-in opens the call (taking one from the operator's call balance) and
 * the engine dials it; hanging up ends the call and closes the screen. Minimized, the call goes on
 * behind its floating window. With no calls left, the screen closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class VoipCallTest {

    private Application app;
    private BackendServer server;
    private Activity main;

    @Before
    public void logIn() throws Exception {
        app = Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
        main = Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
        // The VoIP library is one per process and refuses a call request less than a second (of
        // the wall clock) after the last one: the call of the test before must not count here.
        Field lastRequest = VoipManager.class.getDeclaredField("verifyTime");
        lastRequest.setAccessible(true);
        lastRequest.setLong(VoipManager.getInstance(), 0L);
    }

    private Activity call() throws InterruptedException {
        ReactApplicationContext page = new ReactApplicationContext(app);
        page.onHostResume(main);
        WritableNativeMap request = new WritableNativeMap();
        request.putString("calledPhone", "13900000001");
        request.putString("contact", "李四");
        request.putString("billCode", "75312345678901");
        new ZRNTVoip(page).callOnlineMobile(request);
        // The page opens once its answer comes; under load that is after the next idle.
        Boot.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Boot.follow(main);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Integer> balance() {
        return (Map<String, Integer>) server.state.get("voipBalance");
    }

    @Test
    public void aCallRequestOpensTheCallScreenAndHangingUpEndsIt() throws Exception {
        balance().put("13800000000", 10);
        Activity screen = call();
        assertTrue(screen instanceof VoipCallActivity);
        assertSame(screen, App.getInstance().getTopActivity());
        assertEquals("运单号：75312345678901", ((TextView) screen.findViewById(R.id.tvBillCode)).getText().toString());

        TextView status = screen.findViewById(R.id.tvCallingStatus);
        Boot.waitFor(() -> "正在呼叫".contentEquals(status.getText()));
        assertEquals("正在呼叫", status.getText().toString());
        assertEquals(9, (int) balance().get("13800000000"));
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.ibEndCall).performClick();
        Boot.idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vShade).getVisibility());
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void minimizingPutsTheCallBehindItsFloatingWindowUntilItEnds() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        balance().put("13800000000", 10);
        Activity screen = call();
        TextView status = screen.findViewById(R.id.tvCallingStatus);
        Boot.waitFor(() -> "正在呼叫".contentEquals(status.getText()));
        assertEquals("正在呼叫", status.getText().toString());

        screen.findViewById(R.id.ibMinimize).performClick();
        assertTrue(shadowOf(screen).isTaskMovedToBack());
        assertTrue(floatingTexts().contains("正在呼叫"));

        screen.findViewById(R.id.ibEndCall).performClick();
        Boot.idle();
        assertFalse(floatingTexts().contains("正在呼叫"));
    }

    private static List<String> floatingTexts() {
        List<String> texts = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void withNoCallsLeftTheScreenClosesAtOnce() throws Exception {
        balance().put("13800000000", 0);
        Activity screen = call();
        Boot.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(0, (int) balance().get("13800000000"));
    }
}

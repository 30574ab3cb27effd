/*
 * Exercises the video watcher fragment shown inside the settings activity against a local backend
 * that also serves the video platform. Setup saves a user for one depot, registers one camera
 * device with one channel under it, and keeps handles on the backend's monitor and platform
 * recording maps, which teardown empties. Each test opens the page with intent extras (fragName,
 * device and channel serials, watchType, and optionally a span or a bill code), then reads the
 * fragment's private player by reflection and checks which camera it holds and whether slot 0
 * plays. In these tests watchType "2" yields a live camera and "1" a playback camera.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.adapter.DataAdapterInterface;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.UserInfo;
import com.android.business.exception.BusinessException;
import com.android.dahua.dhplaycomponent.camera.PBCamera.ExpressPBCameraParam;
import com.android.dahua.dhplaycomponent.camera.PBCamera.ExpressPbCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.ExpressRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.ExpressRTCameraParam;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.VideoPlayer;
import com.brivitro.families.ztofamilies.VideoWatcher;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Dahua video page: a station's Dahua camera opened from the monitor manager plays its channel
 * live from the video platform; played back over a span, the page asks the platform for the
 * channel's recordings and plays them, its play button pausing and playing on; an order's playback
 * plays the day of the backend's record of it; another of the device's channels tapped plays live
 * in its place; the platform refuses a login with a wrong password.
 */
@RunWith(RobolectricTestRunner.class)
public class DHVideoWatcherTest {

    /**
     * Started anew in each setup; tests read and change its state maps to shape what the page is
     * served.
     */
    private BackendServer server;
    /**
     * Monitor devices per depot code, as the backend serves them; setup puts the single device
     * here.
     */
    private Map<String, List<JsonObject>> monitors;
    /**
     * Platform recordings keyed by channel serial, filled by the playback test before the page
     * asks for them.
     */
    private Map<String, List<JsonObject>> records;
    /**
     * The one device registered in setup; the backend list holds this same object, so a test can
     * append channels to it before opening the page.
     */
    private JsonObject device;
    /**
     * Only the live monitor-manager test builds this bare host; teardown pauses, stops and
     * destroys it when it is set.
     */
    private ActivityController<FragmentActivity> host;

    @Before
    public void start() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-DH");
        UserManager.getInstance().saveUser(user);
        device = new JsonObject();
        device.addProperty("snCode", "SN-DH-1");
        device.addProperty("deviceNickname", "收银台摄像头");
        device.addProperty("deviceFactoryCode", "dahua");
        device.addProperty("customType", 0);
        JsonObject channel = new JsonObject();
        channel.addProperty("snCode", "SN-DH-1");
        // This channel serial is what the live camera later reports as its camera ID.
        channel.addProperty("channelSn", "SN-DH-1$1$0$0");
        channel.addProperty("channelSnName", "通道1");
        JsonArray channels = new JsonArray();
        channels.add(channel);
        device.add("monitorChannelList", channels);
        monitors = server.getState("monitors", null);
        // A CopyOnWriteArrayList lets the list be read while the test is still changing backend
        // state.
        monitors.put("D-DH", new CopyOnWriteArrayList<>(Collections.singletonList(device)));
        records = server.getState("platformRecords", null);
    }

    @After
    public void close() {
        // Both maps are cleared in teardown so that one test's device and recordings are not seen
        // by the next.
        monitors.clear();
        records.clear();
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    @Test
    public void aDahuaCameraOfTheStationPlaysItsChannelLive() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MonitorManagerFragment manager = new MonitorManagerFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, manager).commitNow();
        // The manager's list must hold the one device from the backend before its watch button can
        // be clicked.
        Boot.waitFor(() -> manager.adapter.getData().size() == 1);
        Boot.idle();
        manager.recyclerView.findViewById(R.id.item_camera_device_watch_tv).performClick();
        // The watch button starts the settings activity; that intent is taken from the application
        // shadow and used below to build the page.
        Intent opened = shadowOf(Boot.application()).getNextStartedActivity();
        assertEquals("DHVideoWatcher", opened.getStringExtra("fragName"));
        // The first host is paused, as it would be when the new activity covers it.
        host.pause();

        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class, opened).setup().get();
        DHVideoWatcherFragment page = page(settings);
        VideoWatcher binding = DataBindingUtil.getBinding(page.getView());
        // The channel list fills from the device's channel list, which has one entry here.
        Boot.waitFor(() -> binding.rvChannel.getAdapter().getItemCount() == 1);
        assertEquals("(当前通道:通道1)", binding.tvCurrentChannel.getText().toString());
        Boot.waitFor(() -> player(page) != null && player(page).isPlaying(0));
        assertTrue(player(page).isPlaying(0));
        ExpressRTCameraParam camera = (ExpressRTCameraParam) ((ExpressRTCamera) player(page).getCamera(0)).getCameraParam();
        assertEquals("SN-DH-1$1$0$0", camera.getCameraID());
        // The live camera's server port equals the video platform port that the backend keeps in
        // its state.
        assertEquals((int) (Integer) server.getState("videoPlatformPort", null), camera.getServerPort());
        // live, the playback's panel (the bill code and its times) shows nothing
        assertFalse(Boot.visibleTexts(settings).toString(), Boot.visibleTexts(settings).contains("订单号"));
    }

    @Test
    public void anotherChannelTappedPlaysThatChannelLive() throws Exception {
        JsonObject second = new JsonObject();
        second.addProperty("snCode", "SN-DH-1");
        second.addProperty("channelSn", "SN-DH-1$2$0$0");
        second.addProperty("channelSnName", "通道2");
        // A second channel is appended to the stored device, so the channel list shows two rows.
        device.getAsJsonArray("monitorChannelList").add(second);
        Intent opened = new Intent(Boot.application(), SettingMainActivity.class)
                .putExtra("fragName", "DHVideoWatcher")
                .putExtra("deviceName", "收银台摄像头")
                .putExtra("deviceSn", "SN-DH-1")
                .putExtra("channelSn", "SN-DH-1$1$0$0")
                .putExtra("watchType", "2");

        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class, opened).setup().get();
        DHVideoWatcherFragment page = page(settings);
        VideoWatcher binding = DataBindingUtil.getBinding(page.getView());
        Boot.waitFor(() -> binding.rvChannel.getAdapter().getItemCount() == 2 && player(page) != null && player(page).isPlaying(0));
        // RecyclerView creates no view holders until it is measured and laid out, so it is sized
        // to 1080 by 400 before position 1 is looked up.
        binding.rvChannel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        binding.rvChannel.layout(0, 0, 1080, 400);
        binding.rvChannel.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvChannelName).performClick();

        // The current-channel label changes on the click itself, while the camera swap is waited
        // for below.
        assertEquals("(当前通道:通道2)", binding.tvCurrentChannel.getText().toString());
        Boot.waitFor(() -> "SN-DH-1$2$0$0".equals(((ExpressRTCameraParam) player(page).getCamera(0).getCameraParam()).getCameraID()));
        assertEquals("SN-DH-1$2$0$0", ((ExpressRTCameraParam) player(page).getCamera(0).getCameraParam()).getCameraID());
        assertTrue(player(page).isPlaying(0));
    }

    @Test
    public void aPlaybackOverASpanPlaysTheChannelsRecordingsFromThePlatform() throws Exception {
        long now = System.currentTimeMillis();
        JsonObject recording = new JsonObject();
        // Recording times are in seconds: this one ran from 600 to 60 seconds before now, inside
        // the requested span.
        recording.addProperty("startTime", String.valueOf(now / 1000 - 600));
        recording.addProperty("endTime", String.valueOf(now / 1000 - 60));
        recording.addProperty("recordName", "SN-DH-1-1");
        recording.addProperty("fileLength", "1024");
        // Recordings are stored under the channel serial that the page plays.
        records.put("SN-DH-1$1$0$0", new CopyOnWriteArrayList<>(Collections.singletonList(recording)));
        Intent opened = new Intent(Boot.application(), SettingMainActivity.class)
                .putExtra("fragName", "DHVideoWatcher")
                .putExtra("deviceName", "收银台摄像头")
                .putExtra("deviceSn", "SN-DH-1")
                .putExtra("channelSn", "SN-DH-1$1$0$0")
                .putExtra("startTime", String.valueOf(now - 900_000))
                .putExtra("endTime", String.valueOf(now))
                .putExtra("watchType", "1");

        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class, opened).setup().get();
        DHVideoWatcherFragment page = page(settings);
        Boot.waitFor(() -> player(page) != null && player(page).getCamera(0) instanceof ExpressPbCamera);
        ExpressPBCameraParam camera = (ExpressPBCameraParam) player(page).getCamera(0).getCameraParam();
        // The playback camera gets the span in whole seconds: begin is (now - 900000) / 1000 and
        // end is now / 1000, both truncated by integer division.
        assertEquals((now - 900_000) / 1000, camera.getBeginTime());
        assertEquals(now / 1000, camera.getEndTime());
        assertTrue(player(page).isPlaying(0));

        // the play button pauses the playback and plays it on
        VideoWatcher binding = DataBindingUtil.getBinding(page.getView());
        // Each click toggles slot 0: the first click pauses it and the second plays it again.
        binding.btnPlayPause.performClick();
        assertFalse(player(page).isPlaying(0));
        binding.btnPlayPause.performClick();
        assertTrue(player(page).isPlaying(0));
    }

    @Test
    public void anOrdersPlaybackPlaysTheDayOfTheBackendsRecord() throws Exception {
        // The page looks up this record by the billCode and billCodeType extras and shows its
        // query date.
        List<JsonObject> orders = server.getState("monitorRecords", null);
        JsonObject record = new JsonObject();
        record.addProperty("billCode", "DH7001");
        record.addProperty("queryType", "2");
        record.addProperty("queryDate", "2026-12-16 10:30:00");
        orders.add(record);
        Intent opened = new Intent(Boot.application(), SettingMainActivity.class)
                .putExtra("fragName", "DHVideoWatcher")
                .putExtra("deviceName", "收银台摄像头")
                .putExtra("deviceSn", "SN-DH-1")
                .putExtra("channelSn", "SN-DH-1$1$0$0")
                .putExtra("watchType", "1")
                .putExtra("billCode", "DH7001")
                .putExtra("billCodeType", "2");
        // The record is removed in finally because teardown clears only the monitor and recording
        // maps, not this list.
        try {
            SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class, opened).setup().get();
            DHVideoWatcherFragment page = page(settings);
            VideoWatcher binding = DataBindingUtil.getBinding(page.getView());
            Boot.waitFor(() -> player(page) != null && player(page).getCamera(0) instanceof ExpressPbCamera);
            assertEquals("订单号", binding.tvBillCodeTitle.getText().toString());
            // one bill code label: the Hikvision page's own stays hidden
            assertEquals(1, Collections.frequency(Boot.visibleTexts(settings), "订单号"));
            assertEquals("该订单入库时间", binding.tvQueryDateTitle.getText().toString());
            assertEquals("2026-12-16 10:30:00", binding.tvQueryDate.getText().toString());
            ExpressPBCameraParam camera = (ExpressPBCameraParam) player(page).getCamera(0).getCameraParam();
            // Playback begins at midnight of the record's day: the query date with its time set to
            // 00:00:00, turned into seconds.
            assertEquals(DateUtil.toMillis("2026-12-16 00:00:00") / 1000, camera.getBeginTime());
            assertTrue(player(page).isPlaying(0));
        } finally {
            orders.remove(record);
        }
    }

    @Test
    public void thePlatformRefusesALoginWithAWrongPassword() throws Exception {
        DataAdapterInterface platform = DataAdapterImpl.getInstance();
        // The adapter is created by class name and must then get its environment and its server
        // before any login is tried.
        platform.createDataAdapter("com.android.business.adapter.DataAdapterDaErWenImpl");
        EnvironmentInfo environment = new EnvironmentInfo();
        environment.setHttps(true);
        environment.setClientType("Android");
        environment.setApplication(Boot.application());
        platform.initEnvironmentInfo(environment);
        // The platform is reached on the local host, at the video platform port from the backend's
        // state.
        platform.initServer("127.0.0.1", server.getState("videoPlatformPort", null));
        try {
            platform.login("admin", "Wrong2024", "1.0", "uuid", 6, 0);
            fail("a wrong password logged in");
        } catch (BusinessException refused) {
            // A refused login is reported as a BusinessException with error code 1, not as a
            // returned user.
            assertEquals(1, refused.errorCode);
        }
        // After the failed login, no token in the platform's map belongs to that user.
        assertTrue(((Map<?, ?>) server.getState("platformTokens", null)).values().stream().noneMatch("admin"::equals));

        // With the right password the same adapter logs in, returns a non-empty user id, and the
        // platform records a token for the user; logout then ends the session.
        UserInfo user = platform.login("admin", "Platform2024", "1.0", "uuid", 6, 0);
        assertTrue(user.userId != null && !user.userId.isEmpty());
        assertTrue(((Map<?, ?>) server.getState("platformTokens", null)).containsValue("admin"));
        platform.logout();
    }

    /**
     * Lets pending work run, then returns the first watcher fragment among the activity's
     * fragments. It throws AssertionError if there is none, so a test fails with a plain message
     * when another page was shown.
     */
    private static DHVideoWatcherFragment page(SettingMainActivity settings) {
        Boot.idle();
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DHVideoWatcherFragment) {
                return (DHVideoWatcherFragment) fragment;
            }
        }
        throw new AssertionError("the settings screen shows no Dahua page");
    }

    /** The page's player (the play component's stand-in keeps what it was given). */
    private static VideoPlayer player(DHVideoWatcherFragment page) {
        try {
            // The player field is private, so it is read by reflection; it can be null before the
            // page creates it, which is why callers check for null first.
            Field field = DHVideoWatcherFragment.class.getDeclaredField("player");
            field.setAccessible(true);
            return (VideoPlayer) field.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Drives the video page inside a Robolectric activity, against a backend server started on a free
 * port for each test. Each test builds the camera arguments with camera(), which also registers
 * the camera's token with the server. It then opens the page with open(), which keeps the host
 * activity so that close() can pause, stop and destroy it. The live test checks the real-time
 * camera's channel, port and hidden playback controls. The playback test seeds one recording that
 * covers a span, then drives the play button and seek bar and reads the player's state back.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.dahua.dhplaycomponent.camera.PBCamera.ExpressPBCameraParam;
import com.android.dahua.dhplaycomponent.camera.PBCamera.ExpressPbCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.ExpressRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.ExpressRTCameraParam;
import com.brivitro.marketdomin.entity.request.MonitorRequ;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older video page, opened with a camera's arguments (the video platform's address and a token
 * it gave for the camera): it plays the channel live; given a span, it plays the channel's
 * recordings back, and its play button and seek bar pause, resume and seek the playback.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWatcherTest {

    private BackendServer server;
    private Map<String, List<JsonObject>> records;
    /**
     * Set by open(). It stays null if a test fails before the page is opened, which is why close()
     * checks it.
     */
    private ActivityController<FragmentActivity> host;

    @Before
    public void start() throws Exception {
        Boot.application();
        // Port 0 lets the server take any free port. pointAt then sends the app's requests to the
        // server's base URL, so it must run before any page opens.
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // The platform's recordings, keyed by channel and held in the server's state; the playback
        // test puts its recording here directly.
        records = server.getState("platformRecords", null);
    }

    @After
    public void close() {
        // Drops the recording the playback test put under the channel key, so the record map does
        // not keep it after the test.
        records.remove("SN-VW-1$1$0$0");
        if (host != null) {
            // Winds the host down in lifecycle order, which takes the attached page and its player
            // down with it.
            host.pause().stop().destroy();
        }
    }

    @Test
    public void aCameraPlaysItsChannelLive() throws Exception {
        Bundle arguments = camera();
        arguments.putString("EXT_DEVICE_NAME", "仓库摄像头");
        arguments.putString("EXT_DEVICE_URL", "rtsp://127.0.0.1/SN-VW-1");
        VideoWatcherFragment page = open(arguments);

        // The player is created and started asynchronously, so the test polls until channel 0
        // plays before reading its camera.
        Boot.waitFor(() -> page.player != null && page.player.isPlaying(0));
        assertTrue(page.player.isPlaying(0));
        ExpressRTCameraParam camera = (ExpressRTCameraParam) ((ExpressRTCamera) page.player.getCamera(0)).getCameraParam();
        assertEquals("SN-VW-1$1$0$0", camera.getCameraID());
        // The port arrives through the arguments built in camera(), so the live camera must point
        // at the same platform port the server reports.
        assertEquals((int) (Integer) server.getState("videoPlatformPort", null), camera.getServerPort());
        assertEquals("仓库摄像头", page.binding.tvDeviceName.getText().toString());
        // With no span in the arguments, the playback controls stay hidden.
        assertEquals(View.GONE, page.binding.layoutPlayback.getVisibility());
    }

    @Test
    public void aSpanPlaysBackAndItsControlsPauseResumeAndSeek() throws Exception {
        long now = System.currentTimeMillis();
        JsonObject recording = new JsonObject();
        // The recording runs, in seconds, from ten minutes before now to ten minutes after, so it
        // covers the whole span asked for below, which ends at now.
        recording.addProperty("startTime", String.valueOf(now / 1000 - 600));
        recording.addProperty("endTime", String.valueOf(now / 1000 + 600));
        recording.addProperty("recordName", "SN-VW-1-1");
        records.put("SN-VW-1$1$0$0", new CopyOnWriteArrayList<>(Collections.singletonList(recording)));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        MonitorRequ span = new MonitorRequ("SN-VW-1", "SN-VW-1$1$0$0");
        // The span is the last ten minutes in local time. getStartTime reads back in milliseconds,
        // hence the division by 1000 in the checks.
        span.setStartDate(format.format(new Date(now - 600_000)));
        span.setEndDate(format.format(new Date(now)));
        span.setBillCode("VW7700001");
        Bundle arguments = camera();
        arguments.putSerializable("EXT_DEVICE_BEAN", span);
        VideoWatcherFragment page = open(arguments);

        // Waits for camera 0 to be a playback camera, not just for a player, because a live camera
        // would fail the cast below.
        Boot.waitFor(() -> page.player != null && page.player.getCamera(0) instanceof ExpressPbCamera);
        ExpressPBCameraParam camera = (ExpressPBCameraParam) page.player.getCamera(0).getCameraParam();
        assertEquals(span.getStartTime() / 1000, camera.getBeginTime());
        assertEquals("VW7700001", page.binding.tvBillCode.getText().toString());
        // Playing begins only after the camera is set up, so pending tasks run before the check.
        Boot.idle();
        assertTrue(page.player.isPlaying(0));

        // Each click toggles: the first pauses and the second resumes.
        page.binding.btnPlayPause.performClick();
        assertFalse(page.player.isPlaying(0));
        page.binding.btnPlayPause.performClick();
        assertTrue(page.player.isPlaying(0));

        // setProgress alone does not seek; the seek happens in the listener's onStopTrackingTouch,
        // so the test calls it through the shadow. Progress counts seconds from the span start:
        // with a start of 1000 s, progress 90 gives 1090.
        page.binding.seekBar.setProgress(90);
        shadowOf(page.binding.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(page.binding.seekBar);
        assertEquals(span.getStartTime() / 1000 + 90, page.player.getPlaybackTime(0));
    }

    /** The arguments that reach the page for a camera: the platform on this machine, a token it gave. */
    private Bundle camera() {
        // Puts the token into the server's token map under the same name the arguments pass in
        // EXT_DEVICE_CAMERATOKEN.
        Map<String, String> tokens = server.getState("platformTokens", null);
        tokens.put("VW-CAMERA-TOKEN", "camera");
        Bundle arguments = new Bundle();
        arguments.putString("EXT_DEVICE_CHANNELSN", "SN-VW-1$1$0$0");
        arguments.putString("EXT_DEVICE_SERVERIP", "127.0.0.1");
        // getState returns an Integer here, which is unboxed for putInt.
        arguments.putInt("EXT_DEVICE_SERVERPORT", server.getState("videoPlatformPort", null));
        arguments.putString("EXT_DEVICE_CAMERATOKEN", "VW-CAMERA-TOKEN");
        return arguments;
    }

    private VideoWatcherFragment open(Bundle arguments) {
        // setup() takes the activity through create, start and resume, so the fragment added below
        // runs its own lifecycle at once.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoWatcherFragment page = new VideoWatcherFragment();
        page.setArguments(arguments);
        // commitNow adds the fragment synchronously, so its view and binding exist when open()
        // returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}

/*
 * Checks the monitor playback flow under Robolectric against a stub backend whose monitors and
 * monitorRecords lists are filled for each test. Setup registers one camera device with one
 * channel for depot D-VID and one record for waybill ZT7001. Teardown empties both lists and tears
 * down any host activity. Each flow ends in a SettingMainActivity built from the recorded intent
 * and located by the page helper. Its VideoWatcher binding and current PlayWindowView expose the
 * url, start, end and seek times that the assertions compare.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.VideoWatcher;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.hatom.video.player.ui.preview.PlayWindowView;
import com.hikvision.open.app.model.PlayStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video records of a monitor device's channel, by order number: the manager's 回放 on a channel
 * opens them, and the search opens the camera's player on the backend's record of that waybill,
 * played back around the record's time, where the play button stops and starts it and the time bar
 * seeks; by time: the span picked opens the player over it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoByOrderTest {

    /**
     * These are references into the stub server's state, so edits here change what the backend
     * returns.
     */
    private Map<String, List<JsonObject>> monitors;
    private List<JsonObject> records;
    /**
     * The device JSON is kept so a test can add channels before the page loads it, or convert it
     * into a MonitorItemBean.
     */
    private JsonObject device;
    private ActivityController<FragmentActivity> host;

    @Before
    public void start() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-VID");
        UserManager.getInstance().saveUser(user);
        device = new JsonObject();
        device.addProperty("snCode", "SN-HK-1");
        device.addProperty("deviceNickname", "门口摄像头");
        device.addProperty("deviceFactoryCode", "hikvision");
        JsonObject channel = new JsonObject();
        channel.addProperty("snCode", "SN-HK-1");
        channel.addProperty("channelSn", "SN-HK-1$1");
        channel.addProperty("channelSnName", "通道1");
        JsonArray channels = new JsonArray();
        channels.add(channel);
        device.add("monitorChannelList", channels);
        monitors = server.getState("monitors", null);
        // The depot's device list is a CopyOnWriteArrayList, so the server can iterate it while a
        // test changes it.
        monitors.put("D-VID", new CopyOnWriteArrayList<>(Collections.singletonList(device)));
        records = server.getState("monitorRecords", null);
        JsonObject record = new JsonObject();
        record.addProperty("billCode", "ZT7001");
        // queryType 2 matches the second option the searches below use: radioButton2, or
        // billCodeType 2.
        record.addProperty("queryType", "2");
        record.addProperty("queryDate", "2026-12-16 10:30:00");
        records.add(record);
    }

    @After
    public void close() {
        // Both lists are emptied after each test, so the next setup starts with only its own
        // device and record.
        monitors.clear();
        records.clear();
        // host is set only by the tests that build a bare activity; those hosts are driven through
        // pause, stop and destroy.
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    @Test
    public void theSearchPlaysTheBackendsRecordOfTheOrder() throws Exception {
        JsonObject second = new JsonObject();
        second.addProperty("snCode", "SN-HK-1");
        second.addProperty("channelSn", "SN-HK-1$2");
        second.addProperty("channelSnName", "通道2");
        // A second channel means the click below selects a channel other than the first, so the
        // played url shows which channel was chosen.
        device.getAsJsonArray("monitorChannelList").add(second);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MonitorManagerFragment manager = new MonitorManagerFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, manager).commitNow();
        // The adapter has one row for the device, and its channels sit in a nested list inside
        // that row.
        Boot.waitFor(() -> manager.adapter.getData().size() == 1);
        Boot.idle();
        // the second channel's 回放 opens its records in the settings screen
        RecyclerView rows = manager.recyclerView.findViewById(R.id.channel_item_list_layout);
        // Child 1 of the nested list is the second channel's row.
        rows.getChildAt(1).findViewById(R.id.item_camera_device_buy_tv).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The bare host is paused before the settings screen is built, as it would be when a new
        // activity comes to the front.
        host.pause();
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class, opened).setup().get();
        Boot.idle();
        // The by-order page is a child of VideoManagerFragment. The loop keeps the last match and
        // leaves null if there is none.
        Fragment records = page(settings, VideoManagerFragment.class);
        VideoByOrderFragment byOrder = null;
        for (Fragment page : records.getChildFragmentManager().getFragments()) {
            if (page instanceof VideoByOrderFragment) {
                byOrder = (VideoByOrderFragment) page;
            }
        }
        byOrder.binding.contentEdit.setText("ZT7001");
        byOrder.binding.radioButton2.performClick();
        byOrder.binding.commitButton.performClick();

        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("HKVideoWatcher", player.getStringExtra("fragName"));
        Fragment watcher = page(Robolectric.buildActivity(SettingMainActivity.class, player).setup().get(), HiVideoWatcherFragment.class);

        VideoWatcher page = DataBindingUtil.getBinding(watcher.getView());
        PlayWindowView window = (PlayWindowView) page.windowGroupView.getWindowGroupAdapter().getCurrentWindowItem();
        // The wait lasts until the bill time is filled from the backend record, so the label
        // checks read loaded text.
        Boot.waitFor(() -> page.tvBillTime.length() > 0);
        assertEquals("2026-12-16 10:30:00", page.tvBillTime.getText().toString());
        assertEquals("该订单入库时间", page.tvBillTimeLabel.getText().toString());
        assertEquals("订单号", page.tvBillCodeLabel.getText().toString());
        assertEquals("监控回放", ((android.widget.TextView) watcher.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        // Advancing the main looper 200 ms runs main-thread work posted by the player before url
        // and startTime are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The url ends in the device sn and the chosen channelSn, here the second channel
        // SN-HK-1$2.
        assertEquals("rtsp://127.0.0.1/SN-HK-1/SN-HK-1$2", window.url);
        // Playback starts thirty minutes before the record: a record at 10:30:00 gives a start of
        // 10:00:00.
        assertEquals(DateUtil.toMillis("2026-12-16 10:00:00").longValue(), window.startTime);

        // the play button stops and starts the playback; a time picked on the bar seeks to it
        page.btnPlayPause.performClick();
        // The first press stops the window to IDLE, and the second starts it PLAYING again.
        assertEquals(PlayStatus.IDLE, window.getPlayStatus());
        page.btnPlayPause.performClick();
        assertEquals(PlayStatus.PLAYING, window.getPlayStatus());
        long picked = DateUtil.toMillis("2026-12-16 10:40:00");
        // The picked time, 10:40:00, is ten minutes after the record; through the bar's callback
        // it reaches the window as seekTime.
        page.timeBarView.callback.onTimePickedCallback(picked);
        assertEquals(picked, window.seekTime);
    }

    @Test
    public void anOrderWithNoRecordShowsTheBackendsRefusalAndPlaysNothing() throws Exception {
        // The watcher is opened directly with the extras a search would give it, for waybill
        // ZT7999, which has no record in the stub.
        Intent player = new Intent(RuntimeEnvironment.getApplication(), SettingMainActivity.class)
                .putExtra("fragName", "HKVideoWatcher")
                .putExtra("deviceName", "门口摄像头")
                .putExtra("deviceSn", "SN-HK-1")
                .putExtra("channelSn", "SN-HK-1$1")
                .putExtra("watchType", "1")
                .putExtra("billCode", "ZT7999")
                .putExtra("billCodeType", "2");
        Fragment watcher = page(Robolectric.buildActivity(SettingMainActivity.class, player).setup().get(), HiVideoWatcherFragment.class);
        VideoWatcher page = DataBindingUtil.getBinding(watcher.getView());
        PlayWindowView window = (PlayWindowView) page.windowGroupView.getWindowGroupAdapter().getCurrentWindowItem();
        // The wait ends once any toast has been shown; the refusal text is then compared exactly.
        Boot.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未找到该单号的监控记录", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // No url was ever set on the window, so nothing was played.
        assertEquals(null, window.url);
    }

    /**
     * Idles first so the host's fragment transactions have run. findFirst().get() throws
     * NoSuchElementException when no fragment of the type is attached.
     */
    private static Fragment page(SettingMainActivity settings, Class<? extends Fragment> type) {
        Boot.idle();
        return settings.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void theTimeSpanPickedPlaysTheChannelBackOverIt() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Bundle arguments = new Bundle();
        // The device is passed as a MonitorItemBean converted from the same JSON, under the
        // EXT_DEVICE_BEAN key.
        arguments.putSerializable("EXT_DEVICE_BEAN", new Gson().fromJson(device, MonitorItemBean.class));
        VideoManagerFragment records = new VideoManagerFragment();
        records.setArguments(arguments);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        Boot.idle();
        VideoByTimeFragment byTime = null;
        for (Fragment page : records.getChildFragmentManager().getFragments()) {
            if (page instanceof VideoByTimeFragment) {
                byTime = (VideoByTimeFragment) page;
            }
        }
        // the span as the time pickers write it
        byTime.binding.tvVideoBeginTime.setText("2026-12-16 09:00:00");
        // Together with the begin time this makes a thirty-minute span, from 09:00:00 to 09:30:00.
        byTime.binding.tvVideoEndTime.setText("2026-12-16 09:30:00");
        byTime.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.btn_commit_search).performClick();

        // Start and end travel in the intent as epoch milliseconds written as strings.
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("HKVideoWatcher", player.getStringExtra("fragName"));
        // The device has only one channel, so its channelSn is the one passed.
        assertEquals("SN-HK-1$1", player.getStringExtra("channelSn"));
        assertEquals(DateUtil.toMillis("2026-12-16 09:00:00").toString(), player.getStringExtra("startTime"));
        assertEquals(DateUtil.toMillis("2026-12-16 09:30:00").toString(), player.getStringExtra("endTime"));

        Fragment watcher = page(Robolectric.buildActivity(SettingMainActivity.class, player).setup().get(), HiVideoWatcherFragment.class);
        VideoWatcher page = DataBindingUtil.getBinding(watcher.getView());
        PlayWindowView window = (PlayWindowView) page.windowGroupView.getWindowGroupAdapter().getCurrentWindowItem();
        // The main looper is advanced inside each poll, so main-thread work that sets the url can
        // run between checks.
        Boot.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return window.url != null;
        });
        // The start label shows the span's start in the same text form the picker wrote.
        assertEquals("2026-12-16 09:00:00", page.tvStartTime.getText().toString());
        assertEquals(DateUtil.toMillis("2026-12-16 09:00:00").longValue(), window.startTime);
        assertEquals(DateUtil.toMillis("2026-12-16 09:30:00").longValue(), window.endTime);
    }
}

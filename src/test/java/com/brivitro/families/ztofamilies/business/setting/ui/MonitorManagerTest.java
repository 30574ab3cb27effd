/*
 * Covers the cloud monitor pages against the server's monitors state. start() seeds that state for
 * depot D-MON with one device of factory code hikvision, and close() empties it after each test.
 * The first test opens the manager by a ZRouter link, sees the device, then binds a second device
 * through MonitorBindingDeviceFragment and waits for the list to grow. The second unbinds the
 * device through its more button and a confirm dialog. The third adds two channels to the device,
 * opens the watcher from channel 2's 查看 and switches to channel 1. Tests that build a plain host
 * keep it in host so close() can tear it down.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.VideoWatcher;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.hatom.video.player.ui.preview.PlayWindowView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cloud monitor pages: the manager lists the monitor devices bound to the store at the backend,
 * a device bound on the binding page joins that list, and one unbound leaves it; a Hikvision
 * channel's 查看 plays it live in the settings screen, where another channel tapped plays instead.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorManagerTest {

    /**
     * The server's own map, so a device the test puts in is served, and a bind or unbind the
     * server makes shows up here.
     */
    private Map<String, List<JsonObject>> monitors;
    /**
     * Set only by the tests that build a plain host; the router test leaves it null, which close()
     * checks for.
     */
    private ActivityController<FragmentActivity> host;

    @Before
    public void start() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        monitors = server.getState("monitors", null);
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-MON");
        UserManager.getInstance().saveUser(user);
        JsonObject device = new JsonObject();
        device.addProperty("snCode", "SN-CAM-1");
        device.addProperty("deviceNickname", "前台摄像头");
        device.addProperty("deviceFactoryCode", "hikvision");
        device.addProperty("customType", 0);
        // The list has to be mutable because binding and unbinding change it; being copy-on-write,
        // it can also be read while another thread changes it.
        monitors.put("D-MON", new java.util.concurrent.CopyOnWriteArrayList<>(java.util.Collections.singletonList(device)));
    }

    @After
    public void close() {
        // The map is cleared so nothing a test bound or removed carries into the next test; the
        // host is paused, stopped and destroyed in that order.
        monitors.clear();
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    /** The manager opens by its link (its page named cloudMonitor) in the settings host, under its title bar. */
    @Test
    public void theStoresDevicesAreListedAndABoundDeviceJoinsThem() throws Exception {
        ZRouter.init(Boot.application());
        // With no top activity set, the link has to start the settings host itself; open must
        // report true, and Boot.follow(null) yields that host.
        ZRouterManager.getInstance().setTopActivity(null);
        assertTrue(ZRouter.open("kdcs://zrn/main/setting/activity?fragName=cloudMonitor"));
        SettingMainActivity settings = (SettingMainActivity) Boot.follow(null);
        Boot.idle();
        // The manager is found by its type among the host's fragments rather than by container id.
        MonitorManagerFragment page = (MonitorManagerFragment) settings.getSupportFragmentManager().getFragments().stream()
                .filter(MonitorManagerFragment.class::isInstance).findFirst().get();
        // One row here is the device seeded in start().
        Boot.waitFor(() -> page.adapter.getData().size() == 1);
        Boot.idle();
        assertTrue(Boot.visibleTexts(settings).toString(), Boot.visibleTexts(settings).containsAll(List.of("监控管理", "添加", "前台摄像头", "SN-CAM-1")));

        MonitorBindingDeviceFragment binding = new MonitorBindingDeviceFragment();
        // The binding page is added over the manager and put on the back stack, not swapped in, so
        // the manager is still there to show the new device.
        settings.getSupportFragmentManager().beginTransaction().add(android.R.id.content, binding).addToBackStack(null).commit();
        Boot.idle();
        assertEquals("新增监控设备", ((android.widget.TextView) binding.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        // The serial number goes in etPhoneInput and the nickname in etNameInput before save.
        binding.mBinding.etPhoneInput.setText("SN-CAM-2");
        binding.mBinding.etNameInput.setText("仓库摄像头");
        binding.mBinding.btnSave.performClick();

        // Two rows once the bind is in, and the new device comes first, ahead of the seeded one.
        Boot.waitFor(() -> page.adapter.getData().size() == 2);
        MonitorItemBean bound = (MonitorItemBean) page.adapter.getData().get(0);
        assertEquals("SN-CAM-2", bound.getDeviceSn());
        assertEquals("仓库摄像头", bound.getDeviceName());
    }

    @Test
    public void anUnbindConfirmedTakesTheDeviceOffTheList() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MonitorManagerFragment page = new MonitorManagerFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Boot.waitFor(() -> page.adapter.getData().size() == 1);

        // findViewById on the RecyclerView returns the first more button it finds, which is the
        // only row's here.
        page.recyclerView.findViewById(com.brivitro.families.ztofamilies.R.id.item_monitor_more).performClick();
        Boot.idle();
        // The confirm dialog is a DialogFragment in the page's child fragment manager under
        // PromptDialog's tag, and its AlertDialog's positive button confirms the unbind.
        DialogFragment confirm = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(DialogManager.PromptDialog.TAG);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The adapter empties first, then the server's D-MON list must be empty too, and after
        // Boot.idle the serial is no longer drawn.
        Boot.waitFor(() -> page.adapter.getData().isEmpty());
        assertTrue(monitors.get("D-MON").isEmpty());
        Boot.idle();
        assertFalse(Boot.visibleTexts(host.get()).toString(), Boot.visibleTexts(host.get()).contains("SN-CAM-1"));
    }

    @Test
    public void aHikvisionChannelWatchedPlaysLiveAndAnotherChannelTappedPlaysInstead() throws Exception {
        JsonArray channels = new JsonArray();
        // Two channels are built, each channelSn being the serial, a dollar sign and the index 1
        // or 2, and are attached to the seeded device before the page loads.
        for (int i = 1; i <= 2; i++) {
            JsonObject channel = new JsonObject();
            channel.addProperty("snCode", "SN-CAM-1");
            channel.addProperty("channelSn", "SN-CAM-1$" + i);
            channel.addProperty("channelSnName", "通道" + i);
            channels.add(channel);
        }
        monitors.get("D-MON").get(0).add("monitorChannelList", channels);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MonitorManagerFragment manager = new MonitorManagerFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, manager).commitNow();
        Boot.waitFor(() -> manager.adapter.getData().size() == 1);
        Boot.idle();
        // The channel rows are in a RecyclerView nested inside the device row; child 1 is the
        // second channel.
        RecyclerView rows = manager.recyclerView.findViewById(R.id.channel_item_list_layout);
        rows.getChildAt(1).findViewById(R.id.item_camera_device_watch_tv).performClick();
        // Watching starts an activity whose fragName is HKVideoWatcher, and the manager's host is
        // paused as it would be when covered.
        Intent opened = shadowOf(Boot.application()).getNextStartedActivity();
        assertEquals("HKVideoWatcher", opened.getStringExtra("fragName"));
        host.pause();

        // The settings host is built from the started intent itself, so it opens the watcher on
        // the channel that was tapped.
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class, opened).setup().get();
        Boot.idle();
        Fragment page = settings.getSupportFragmentManager().getFragments().stream()
                .filter(HiVideoWatcherFragment.class::isInstance).findFirst().get();
        // The page's data binding exposes the channel list, the current-channel label and the
        // window group; the current window is the PlayWindowView whose url is checked.
        VideoWatcher binding = DataBindingUtil.getBinding(page.getView());
        PlayWindowView window = (PlayWindowView) binding.windowGroupView.getWindowGroupAdapter().getCurrentWindowItem();
        Boot.waitFor(() -> binding.rvChannel.getAdapter().getItemCount() == 2);
        // Channel 2 is named as current because its 查看 was the one tapped.
        assertEquals("(当前通道:通道2)", binding.tvCurrentChannel.getText().toString());
        assertTrue(Boot.visibleTexts(settings).toString(), Boot.visibleTexts(settings).containsAll(List.of("监控查看", "前台摄像头")));
        // Each poll advances the main looper by 200 ms so delayed playing steps run; the url is
        // set once play begins.
        Boot.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return window.url != null;
        });
        // The url is an rtsp base followed by the device serial and the channel serial; startTime
        // stays 0 for this live play.
        assertEquals("rtsp://127.0.0.1/SN-CAM-1/SN-CAM-1$2", window.url);
        assertEquals(0, window.startTime);

        // The list is measured and laid out at a fixed 1080 by 400 by hand so that
        // findViewHolderForAdapterPosition has holders to return.
        binding.rvChannel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        binding.rvChannel.layout(0, 0, 1080, 400);
        binding.rvChannel.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvChannelName).performClick();
        assertEquals("(当前通道:通道1)", binding.tvCurrentChannel.getText().toString());
        // The window plays channel 1 once its url ends in the dollar sign and 1.
        Boot.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return window.url.endsWith("$1");
        });
        assertEquals("rtsp://127.0.0.1/SN-CAM-1/SN-CAM-1$1", window.url);
        // the channel chosen stands out in the accent colour, its name in white to stay readable
        binding.rvChannel.layout(0, 0, 1080, 400);
        // After the fresh layout, position 0's name view carries the selected state and white
        // text.
        android.widget.TextView chosen = binding.rvChannel.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvChannelName);
        assertTrue(chosen.isSelected());
        assertEquals(android.graphics.Color.WHITE, chosen.getCurrentTextColor());
    }
}

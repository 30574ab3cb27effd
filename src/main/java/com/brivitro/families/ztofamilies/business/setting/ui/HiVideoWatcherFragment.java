/*
 * Plays camera video for one device channel, either as live preview when watchType is 2 or as
 * recorded playback when watchType is 1, over a range given directly or derived from a bill code.
 * initData injects dependencies, reads the arguments, builds the views, then asks the view model
 * for the channel list and a play URL. The answers arrive in onChannelListLoaded and
 * onMonitorResult. onMonitorResult stores the result and schedules startPreview on the shared
 * Handler, which starts the current play window. Timestamps for query, response, play start and
 * play success, plus the last status text, are logged and reported when the view is destroyed.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hikvision.hatom.video.player.TimeBarView;
import com.hikvision.hatom.video.player.WindowGroupAdapter;
import com.hikvision.hatom.video.player.WindowItemView;
import com.hikvision.hatom.video.player.model.RecordSegment;
import com.hikvision.hatom.video.player.ui.preview.PlayWindowView;
import com.hikvision.hatom.video.player.utils.CalendarUtil;
import com.hikvision.open.app.model.PlayResult;
import com.hikvision.open.app.model.PlayStatus;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.MonitorCallback;
import com.brivitro.families.ztofamilies.MonitorViewModel;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.VideoWatcher;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.adapter.MonitorChannelItemAdapter;
import com.brivitro.marketdomin.entity.request.MonitorRequ;
import com.brivitro.marketdomin.entity.result.MonitorChannelResult;
import com.brivitro.marketdomin.entity.result.MonitorResult;
import com.brivitro.sso.utils.URLEncodeing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class HiVideoWatcherFragment extends ZtoBaseFragment implements View.OnClickListener, MonitorCallback {

    public static final String TAG = HiVideoWatcherFragment.class.getSimpleName();

    /**
     * Bound in initView; every view access goes through it, so it stays null until initData has
     * run.
     */
    private VideoWatcher binding;

    /**
     * Filled by the component injection in initData; the channel-list and play-URL queries are
     * issued on it, and this class handles the answers in its MonitorCallback methods.
     */
    @Inject
    public MonitorViewModel mViewModel;

    private MonitorChannelItemAdapter channelAdapter;
    /**
     * Last result that had a non-empty URL; startPreview refuses to play while this is still null.
     */
    private MonitorResult monitorResult;

    private String deviceName;
    private String deviceSn;
    /**
     * Selected channel: it starts from the arguments and is replaced when another channel is
     * tapped, after which queryPlayback runs again.
     */
    private String channelSn;
    /**
     * Wall-clock milliseconds taken at each loading stage; a stage that never happens leaves its
     * field at 0, and all four are only logged and reported in onDestroyView.
     */
    private long queryStartMillis;//开启查询

    private long responseMillis;//服务器返回时间

    private long playStartMillis;//开启播放
    private long playSuccessMillis;//播放成功

    /**
     * Used only for the delayed startPreview; its callbacks are cleared in onDestroyView so a
     * pending start does not run after the view is gone.
     */
    private Handler handler = new Handler();

    private WindowGroupAdapter windowAdapter;
    /**
     * Epoch milliseconds kept as decimal strings and parsed with Long.parseLong where used; for
     * bill-code playback onMonitorResult overwrites both from the server's query date.
     */
    private String startTime;
    private String endTime;
    private String billCode;
    /**
     * 1 means recorded playback and 2 means live preview; queryPlayback treats any value other
     * than 2 as playback.
     */
    private int watchType;
    /**
     * Sent as the query type string for bill-code lookups, and picks the bill time label when it
     * is 1, 2 or 3.
     */
    private int billCodeType;

    /**
     * Overwritten at each stage and by each message; its final value is appended to the timing log
     * and report.
     */
    private String playStatusText = "";

    /**
     * Only taps on the channel name view count. Tapping the already selected channel does nothing;
     * otherwise every item is deselected, the tapped one is selected, the header is updated, the
     * whole list is refreshed, and a new URL query runs for the new channel.
     */
    private void onChannelItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvChannelName) {
            MonitorChannelResult selectChannelResult = channelAdapter.getItem(position);
            if(channelSn.equals(selectChannelResult.getChannelSn())){
                return ;
            }
            channelSn = selectChannelResult.getChannelSn();
            for (MonitorChannelResult item : channelAdapter.getData()){
                item.setSelect(false);
            }
            selectChannelResult.setSelect(true);
            binding.tvCurrentChannel.setText("(当前通道:"+selectChannelResult.getChannelSnName()+")");
            channelAdapter.notifyDataSetChanged();
            queryPlayback();

        }
    }

    /**
     * An empty URL stops here with a toast and status text, and any earlier monitorResult stays in
     * place. For bill-code playback, the server's query date sets the shown bill time and, through
     * DateUtil's range helpers, the startTime and endTime range. The time bar is built only at
     * this point, because initView did not know the range yet.
     */
    @Override
    public void onMonitorResult(MonitorResult result) {
        responseMillis = System.currentTimeMillis();
        if(TextUtils.isEmpty(result.getUrl())) {
            ToastUtils.show("播放地址错误,请返回重试");
            playStatusText = "播放地址错误,请返回重试";
            return;
        }
        this.monitorResult = result;
        if(watchType == 1 && !TextUtils.isEmpty(billCode)){
            String queryDateStr = result.getQueryDate();
            binding.tvBillTime.setVisibility(!TextUtils.isEmpty(queryDateStr) ? View.VISIBLE : View.GONE);
            binding.tvBillTimeLabel.setVisibility(TextUtils.isEmpty(queryDateStr) ? View.GONE : View.VISIBLE);
            binding.tvBillTime.setText(queryDateStr);
            String s = DateUtil.getRangeStart(queryDateStr);
            String e = DateUtil.getRangeEnd(queryDateStr);

            binding.tvStartTime.setText(s);
            binding.tvEndTime.setText(e);

            startTime = DateUtil.toMillis(s).toString();
            endTime = DateUtil.toMillis(e).toString();
            setupTimeBar();
        }
        // The cursor moves to the range start for every playback result, not only for bill-code
        // results.
        if(watchType == 1) {
            binding.timeBarView.setCurrentTime(Long.parseLong(startTime));
        }
        ((PlayWindowView) windowAdapter.getCurrentWindowItem()).setListener(new Observer<PlayResult>() {
            @Override
            public void onChanged(PlayResult playResult) {
                playStatusText = "preview:" + playResult.getStatus();
                switch (playResult.getStatus()) {
                    case SUCCESS:
                        playSuccessMillis = System.currentTimeMillis();
                        break;
                }
            }
        });
        // The play starts 200 ms later rather than at once; onDestroyView removes this callback if
        // it has not run yet.
        handler.postDelayed(() -> {
            startPreview();
        },200);
    }

    /**
     * Reads the navigation arguments, decoding the URL-encoded device name. A missing int argument
     * reads as 0, which is neither watch type.
     */
    private void initArguments() {
        // A second injection, run after the component injection in initData.
        ServiceLocator.getInstance().inject(this);
        deviceName = URLEncodeing.toURLDecoder(getArguments().getString("deviceName"));
        deviceSn = getArguments().getString("deviceSn");
        channelSn = getArguments().getString("channelSn");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        watchType = getArguments().getInt("watchType");
        billCode = getArguments().getString("billCode");
        billCodeType = getArguments().getInt("billCodeType");
    }

    /**
     * Shows the whole startTime to endTime range as a single recorded segment, formatting both
     * ends through one reused Calendar, and puts the cursor at the start. Picking a time seeks the
     * current window unless it is idle; the other callbacks do nothing.
     */
    private void setupTimeBar() {
        RecordSegment recordSegment = new RecordSegment();
        Calendar start = CalendarUtil.getDefaultStartCalendar();
        start.setTimeInMillis(Long.parseLong(startTime));
        recordSegment.setBeginTime(CalendarUtil.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(start));
        start.setTimeInMillis(Long.parseLong(endTime));
        recordSegment.setEndTime(CalendarUtil.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(start));
        binding.timeBarView.addFileInfoList(Arrays.asList(recordSegment));
        binding.timeBarView.setCurrentTime(Long.parseLong(startTime));
        binding.timeBarView.setTimeBarCallback(new TimeBarView.TimePickedCallBack() {
            @Override
            public void onTimePickedCallback(long time) {
                if (((PlayWindowView) windowAdapter.getCurrentWindowItem()).getPlayStatus() == PlayStatus.IDLE) {
                    return;
                }
                ((PlayWindowView) windowAdapter.getCurrentWindowItem()).seekPlayback(getContext(), time);
            }

            @Override
            public void onMoveTimeCallback(long time) {

            }

            @Override
            public void onMaxScale() {

            }

            @Override
            public void onMinScale() {

            }

            @Override
            public void onBarMoving(long time) {

            }
        });
    }

    /**
     * Makes one of three queries. watchType 2 asks for a live preview URL. Otherwise a set
     * billCode gives a bill-code lookup with billCodeType sent as a string, and an empty one gives
     * a time-range lookup with both ends formatted by DateUtil.formatMillis. queryStartMillis is
     * reset on each call, so after a channel switch the report reflects the latest query.
     */
    private void queryPlayback() {
        queryStartMillis = System.currentTimeMillis();
        if(watchType == 2) {
            mViewModel.queryPreviewUrl(deviceName, deviceSn, channelSn);
        } else {
            if(!TextUtils.isEmpty(billCode)) {
                MonitorRequ monitorRequ = new MonitorRequ(deviceSn,channelSn);
                monitorRequ.setBillCode(billCode);
                monitorRequ.setQueryType(String.valueOf(billCodeType));
                mViewModel.queryPlaybackByBillCode(monitorRequ);
            } else {
                MonitorRequ monitorRequ = new MonitorRequ(deviceSn,channelSn);
                monitorRequ.setStartDate(DateUtil.formatMillis(Long.parseLong(startTime)));
                monitorRequ.setEndDate(DateUtil.formatMillis(Long.parseLong(endTime)));
                mViewModel.queryPlaybackByTime(monitorRequ);
            }

        }
    }

    private void loadChannels() {
        this.mViewModel.queryChannelList(deviceSn);
    }

    /**
     * Sets the play-start time and the loading status even when no result exists yet; in that case
     * showMessage replaces the status with the failure text. Playback passes the startTime to
     * endTime range, while preview passes 0 and 0.
     */
    private void startPreview() {
        playStartMillis = System.currentTimeMillis();
        playStatusText = "preview:LOADING";
        if(monitorResult == null) {
            showLoadFailed();
            return;
        }
        // The preview flag is set on the window before each start so that it follows the current
        // watch type.
        windowAdapter.getCurrentWindowItem().isPreviewWindow = watchType == 2;
        if(watchType == 1) {
            ((PlayWindowView) windowAdapter.getCurrentWindowItem()).startPlay(""+monitorResult.getUrl(), Long.parseLong(startTime), Long.parseLong(endTime));
        } else {
            ((PlayWindowView) windowAdapter.getCurrentWindowItem()).startPlay(""+monitorResult.getUrl(), 0, 0);
        }
    }

    private void showLoadFailed() {
        showMessage(getString(R.string.app_resources_str_upposte));
    }

    /**
     * Must run after initArguments, because every branch reads watchType, billCode and the time
     * fields.
     */
    private void initView() {
        dispatchEventSimple(
                StatusBarStyle.light,
                watchType == 1 ? R.string.settings_device_my_video_playback : R.string.settings_device_my_video_watcer,
                -1,
                -1
        );
        StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.color_background_grey));
        StatusBarUtils.setLightStatusBar(requireActivity());
        // Binds to the root view that is already inflated; all later binding use depends on this.
        binding = DataBindingUtil.bind(rootView);

        binding.layoutPlayback.setVisibility(watchType == 1 ? View.VISIBLE : View.GONE);

        if(!TextUtils.isEmpty(deviceName)) {
            binding.tvDeviceName.setText(deviceName);
        }
        if(watchType == 1) {
            if(!TextUtils.isEmpty(billCode)) {
                switch (billCodeType) {
                    case 1:
                        binding.tvBillTimeLabel.setText("该订单出库时间");
                        break;
                    case 2:
                        binding.tvBillTimeLabel.setText("该订单入库时间");
                        break;
                    case 3:
                        binding.tvBillTimeLabel.setText("该订单扫描时间");
                        break;
                    default:
                        break;
                }
            }
            // Bill code and bill time rows show only for bill-code playback; onMonitorResult shows
            // or hides the time row again, depending on whether a query date came back.
            binding.tvBillCode.setVisibility(!TextUtils.isEmpty(billCode) ? View.VISIBLE : View.GONE);
            binding.tvBillCodeLabel.setVisibility(!TextUtils.isEmpty(billCode) ? View.VISIBLE : View.GONE);
            binding.tvBillTimeLabel.setVisibility(!TextUtils.isEmpty(billCode) ? View.VISIBLE : View.GONE);
            binding.tvBillTime.setVisibility(!TextUtils.isEmpty(billCode) ? View.VISIBLE : View.GONE);

            if(!TextUtils.isEmpty(billCode)) {
                binding.tvBillCode.setText(billCode);
            } else {
                // Range playback shows its range at once; bill-code playback waits for the
                // server's date.
                binding.tvStartTime.setText(DateUtil.formatMillis(Long.parseLong(startTime)));
                binding.tvEndTime.setText(DateUtil.formatMillis(Long.parseLong(endTime)));
            }
            binding.timeBarView.setVisibility(View.VISIBLE);
            binding.btnPlayPause.setVisibility(View.VISIBLE);
            // Always true inside this branch.
            binding.btnPlayPause.setEnabled(watchType == 1);
            binding.btnPlayPause.setOnClickListener(this);

            // Only playback mode moves the content 50 dp lower, converted to pixels.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.layoutContent.getLayoutParams();
            params.topMargin = DensityUtil.dp2px(50.0F);
            binding.layoutContent.setLayoutParams(params);
            // Bill-code playback builds the time bar later, in onMonitorResult.
            if(TextUtils.isEmpty(billCode)) {
                setupTimeBar();
            }
        }

        binding.windowGroupView.setVisibility(View.VISIBLE);
        // The first window is selected before the adapter is taken; every play, seek and stop call
        // goes through the adapter's current window item.
        binding.windowGroupView.selectedCurrFirstWindow();
        windowAdapter = binding.windowGroupView.getWindowGroupAdapter();

        channelAdapter = new MonitorChannelItemAdapter(new ArrayList<>());
        // Channels are laid out four per row.
        binding.rvChannel.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvChannel.setAdapter(channelAdapter);
        channelAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            onChannelItemClick(adapter, view1, position);
        });
    }

    /**
     * The order matters: injection, then arguments, then views, and only then the two queries,
     * whose answers use the binding and the adapters.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App)getLifecycleActivity().getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        initArguments();
        initView();
        loadChannels();
        queryPlayback();
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_video_watcher;
    }

    /**
     * A playing window is stopped and the button shows the play icon. In any other status the
     * window restarts through startPreview with fresh timing and the button shows the pause icon,
     * even if no result has loaded.
     */
    @Override
    public void onClick(View v) {
        if(v == binding.btnPlayPause){
            if(((PlayWindowView) windowAdapter.getCurrentWindowItem()).getPlayStatus() == PlayStatus.PLAYING) {
                ((PlayWindowView) windowAdapter.getCurrentWindowItem()).stopPlay(getContext());
                binding.btnPlayPause.setImageResource(R.drawable.ic_play_big);
            } else {
                playStartMillis = System.currentTimeMillis();
                playStatusText = "preview:LOADING";
                startPreview();
                binding.btnPlayPause.setImageResource(R.drawable.ic_pause_big);
            }
        }
    }

    /**
     * A null or empty list leaves the adapter unchanged. The item matching the current channel is
     * marked selected and named in the header before the list reaches the adapter; if no item
     * matches, none is selected.
     */
    @Override
    public void onChannelListLoaded(List<MonitorChannelResult> list) {
        if (list != null && list.size() > 0) {
            MonitorChannelResult selected = null;
            for (MonitorChannelResult item : list){
                if(channelSn.equals(item.getChannelSn())) {
                    selected = item;
                    break;
                }
            }
            if(selected != null) {
                selected.setSelect(true);
                binding.tvCurrentChannel.setText("(当前通道:"+selected.getChannelSnName()+")");
            }
            channelAdapter.setNewData(list);
        }
    }

    /**
     * Besides the toast, the message becomes the status text that is reported on destroy.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
        playStatusText = "" + msg;
    }

    /**
     * Pending starts are cancelled first, then the current window is stopped and the view model
     * released; the timings and final status text are logged and reported last.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        ((PlayWindowView) windowAdapter.getCurrentWindowItem()).stopPlay(getContext());
        mViewModel.release();

        Log.e("obs",queryStartMillis+":"+responseMillis+":"+playStartMillis+":"+playSuccessMillis+playStatusText);
        AnalyticsReporter.reportPlayTimings("海康",queryStartMillis,responseMillis,playStartMillis,playSuccessMillis,playStatusText);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the adapter's current page and window mode on each resume.
        windowAdapter.setPageChangeEvent(windowAdapter.getCurrentPage(), windowAdapter.getWindowMode());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the visible hint on each window that has it set.
        List<WindowItemView> list = windowAdapter.getWindowItemStructAllList();
        for (WindowItemView windowItemView : list) {
            if (windowItemView.getUserVisibleHint()) {
                windowItemView.setUserVisibleHint(false);
            }
        }
    }
}

/*
 * Plays camera video for one device channel, either live (watchType 2) or recorded playback over a
 * time range (watchType 1). initData reads the arguments, prepares the environment and views, then
 * asks the view model for the channel list and for stream details, which come back through
 * onChannelListLoaded and onMonitorResult. onMonitorResult connects to the server on an io thread,
 * then on the main thread sets up the seek bar and a new player. Live mode attaches a realtime
 * camera and plays at once; playback mode first queries today's records and then attaches a
 * playback camera. Player state callbacks become Handler messages, and the collected timestamps
 * and status string are reported in onDestroy.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.adapter.DataAdapterInterface;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.RecordInfo;
import com.android.business.entity.UserInfo;
import com.android.business.exception.BusinessException;
import com.android.dahua.dhplaycomponent.camera.PBCamera.ExpressPBCameraParam;
import com.android.dahua.dhplaycomponent.camera.PBCamera.ExpressPbCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.ExpressRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.ExpressRTCameraParam;
import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.VideoWatcher;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.setting.adapter.MonitorChannelItemAdapter;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.PlayerListener;
import com.brivitro.families.ztofamilies.WindowEventListener;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.PlayerOptions;
import com.brivitro.families.ztofamilies.MonitorViewModel;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.MonitorCallback;
import com.brivitro.families.ztofamilies.VideoPlayer;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.PlayerState;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.TokenManager;
import com.brivitro.families.ztofamilies.AnalyticsReporter;
import com.brivitro.marketdomin.entity.request.MonitorRequ;
import com.brivitro.marketdomin.entity.result.MonitorChannelResult;
import com.brivitro.marketdomin.entity.result.MonitorResult;
import com.brivitro.sso.utils.URLEncodeing;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * desc : 视频监控
 */
public class DHVideoWatcherFragment extends ZtoBaseFragment implements OnViewClickListener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, MonitorCallback {

    public static final String TAG = DHVideoWatcherFragment.class.getSimpleName();
    /**
     * Never assigned in this class. loadChannels, loadMonitorData and onDestroy dereference it, so
     * one of the inject calls in initData or readArguments has to fill it first.
     */
    public MonitorViewModel mViewModel;
    static {
        // Runs once when the class is initialised, before any instance exists. The libraries load
        // in the listed order, and only when the API level is above LOLLIPOP_MR1 (22); on older
        // devices nothing is loaded here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            System.loadLibrary("gnustl_shared1");
            System.loadLibrary("dslalien");
            System.loadLibrary("dsl");
            System.loadLibrary("CommonSDK");
            System.loadLibrary("DPRTSPSDK");
            System.loadLibrary("DPExpressStream");
        }
    }

    /**
     * Epoch milliseconds held as decimal strings. They are parsed with Long.parseLong and divided
     * by 1000 wherever seconds are needed. In bill-code playback, onMonitorResult replaces both
     * with bounds derived from the server's query date.
     */
    String startTime, endTime;
    private String channelSn, deviceSn, deviceName,billCode;
    /**
     * Millisecond wall-clock marks for request sent, response received, player set up and first
     * stream played. All four are reported in onDestroy, and any stage never reached stays 0.
     */
    private long requestTime,responseTime,playerInitTime,firstPlayTime;
    /**
     * Analytics status; the last writer wins. setupPlayer sets "preview:LOADING", playerHandler
     * sets SUCCESS or FAILED, and showMessage overwrites it with any error text.
     */
    private String status = "";
    /**
     * billCodeType picks the query-date title in initView for values 1, 2 and 3, and is sent as
     * the query type string in loadMonitorData.
     */
    private int watchType,billCodeType;//1：历史监控；2：实时监控

    // other
    private UserInfo userInfo;
    /**
     * Built in initEnvironment with https turned on; both camera builders read isHttps to set
     * useHttps to 1.
     */
    private EnvironmentInfo environmentInfo;
    /**
     * Assigned only in setupPlayer. queryRecords depends on it, which works because
     * onServerConnected calls setupPlayer before loadRecords.
     */
    private DataAdapterInterface dataAdapter;
    private String logTag = "videoWatcher";
    /**
     * Null until the first setupPlayer, then replaced on every new monitor result. The handlers
     * and onClick call it directly, so they rely on a player already existing.
     */
    private VideoPlayer player;
    private VideoWatcher binding;
    private MonitorChannelItemAdapter channelAdapter;


    /**
     * Receives window gestures from the player. Most callbacks only log; only selection, refresh,
     * double-click and page changes act on the player.
     */
    private WindowEventListener windowListener = new WindowEventListener() {
        @Override
        public void onSelectWinIndexChange(int newIndex, int oldIndex) {
            Logger.debug(logTag, "onSelectWinIndexChange:" + newIndex + ":" + oldIndex);
            // While the player is locked, selection changes are ignored entirely.
            if (!player.isLocked()) {
                // 无锁定才能操作
                if (player.canSelectWindow(oldIndex)) {
                    player.selectWindow(oldIndex);
                    player.setWindowActive(oldIndex, true);
                }
                if (player.isPlaying(newIndex) && player.canSwitchWindow(newIndex)) {
                    player.getWindowState(newIndex);
                }
            }
        }

        @Override
        public void onMovingWindow(int newIndex, float x, float y) {
            Logger.debug(logTag, "onMovingWindow x:" + x + " y:" + y);
        }

        @Override
        public void onMoveWindowBegin(int newIndex) {
            Logger.debug(logTag, "onMoveWindowBegin");
        }

        @Override
        public boolean onMoveWindowEnd(int newIndex, float x, float y) {
            Logger.debug(logTag, "onMoveWindowEnd x:" + x + " y:" + y);
            return false;

        }

        @Override
        public void onControlClick(int index, ControlType type) {
            Logger.debug(logTag, "onControlClick" + type);
            // Only the refresh control is handled; it reopens that window through refreshWindow.
            if (type == ControlType.Control_Reflash) {
                refreshWindow(index);
            }
        }

        @Override
        public void onWindowDBClick(int index, int flag) {
            Logger.debug(logTag, "onWindowDBClick" + flag + " winIndex:"
                    + index + " isWindowMax:" + player.isWindowMax(index));

            // A fullscreen window with zoom level 0 gets its zoom switched off first. Focus is
            // then set to true only when flag is 0, and false for any other flag.
            if (player.isWindowFullscreen(index)) {

                if (player.getWindowZoomLevel(index, false) == 0) {
                    player.setWindowZoom(index, false);
                }
            }
            player.setWindowFocused(index, flag == 0);
        }

        @Override
        public void onPageChange(int newPageIndex, int oldPageIndex, int newPageNum) {
            Logger.debug(logTag, "onPageChange" + newPageIndex + oldPageIndex + newPageNum);
            // Focus moves from the old page to the new one only in single-window split mode and
            // only when newPageNum is 0.
            if (newPageNum == 0 && player.getSplitNumber() == 1) {
                player.setWindowFocused(oldPageIndex, false);
                player.setWindowFocused(newPageIndex, true);
            }
        }

        @Override
        public void onSplitNumber(int rows, int columns, int maxOpenWinNum, int splitMode) {
            Logger.debug(logTag, "onSplitNumber" + rows);
        }

        @Override
        public void onWindowSelected(int winIndex) {
            Logger.debug(logTag, "onWindowSelected" + winIndex);
        }
    };


    /**
     * Used in live mode. It maps four player states to message codes 1 to 4 for playerHandler, and
     * every other state is dropped.
     */
    private PlayerListener realtimeListener = new PlayerListener() {
        @Override
        public void onPlayerStateChanged(int windowIndex, PlayerState playerState, int errorCode) {
            Message msg = Message.obtain();
            // The window index travels boxed as an Integer in obj, and playerHandler casts it
            // back.
            msg.obj = windowIndex;
            if (playerState == PlayerState.eStreamPlayed) {
                msg.what = 1;
                if (null != playerHandler)
                    playerHandler.sendMessage(msg);

            } else if (playerState == PlayerState.ePlayFirstFrame) {
                msg.what = 2;
                if (null != playerHandler)
                    playerHandler.sendMessage(msg);
            } else if (playerState == PlayerState.eNetworkaAbort) {
                msg.what = 3;
                if (null != playerHandler)
                    playerHandler.sendMessage(msg);
            } else if (playerState == PlayerState.ePlayFailed) {
                msg.what = 4;
                if (null != playerHandler)
                    playerHandler.sendMessage(msg);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler playerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //前端打点
            if (msg.what != 2) status = "preview:FAILED";
            // Every code except 2 first marks the status as failed; case 1 then overwrites it with
            // success. Codes 3 and 4 therefore report FAILED, while code 2 leaves the status
            // unchanged.
            switch (msg.what) {
                case 1: // 连接成功
                    status = "preview:SUCCESS";
                    //前端打点
                    firstPlayTime = System.currentTimeMillis();
                    int winIndex = (Integer) msg.obj;
                    // When the window that started playing is not the selected one, the method
                    // returns before focusing it. firstPlayTime and the success status are already
                    // recorded by then.
                    if (winIndex != player.getSelectedIndex()) {
                        return;
                    }
                    player.setCurrentIndex(winIndex);
                    player.setWindowFocused(winIndex, true);
                    isWindowPlaying(winIndex);
                    break;
                case 2: // 首帧
                    // The first frame triggers play on the player again.
                    player.play();

                    break;
                case 3: // 网络异常
                case 4: // 播放失败
                    // On a network abort or play failure, seekPlayer is called on the affected
                    // window and not on the selected one.
                    int index = (Integer) msg.obj;
                    seekPlayer(index);
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 开始
                    isWindowPlaying(player.getSelectedIndex());
                    updatePlayButton();
                    break;
                case 12://进度变化
                    long pos = (long) msg.obj;
                    // Progress arrives in seconds. If it is earlier than the range start, the gap
                    // is measured once into timeOffset and added to this and every later early
                    // position. For example, with a start of 1000 s and pos 990, timeOffset is 10
                    // and pos becomes 1000, so the bar shows 0. A later pos of 995 then becomes
                    // 1005 and shows 5.
                    if (pos < Long.parseLong(startTime) / 1000) {
                        if (timeOffset == 0) {
                            timeOffset = (int) Math.abs(Long.parseLong(startTime) / 1000 - pos);
                        }
                        pos += timeOffset;
                    }
                    // Updates are skipped while the user is dragging, so the thumb is not moved
                    // under the finger.
                    if (!seeking) {
                        // The bar counts seconds since the range start, the same unit as the max
                        // set in setupSeekBar.
                        binding.seekBar.setProgress((int) (pos - Long.parseLong(startTime) / 1000));
                    }
                    break;
                case 5: // 播放结束
                    updatePlayButton();
                    break;
                case 3: // 网络异常
                case 4: // 播放失败
                case 17:
                case 6: // 文件错误
                case 15: // 未知状态
                    // Each playback error calls seekPlayer on the selected window, resets the bar
                    // to 0 and refreshes the button icon.
                    seekPlayer(player.getSelectedIndex());
                    binding.seekBar.setProgress(0);
                    updatePlayButton();
                    break;
                case 8: // seek失败
                    // Code 8 comes from eSeekCrossBorder; the toast tells the user that no
                    // monitoring data exists for this period.
                    ToastUtils.show("此时间段没有监控数据");
                    seekPlayer(player.getSelectedIndex());
                    updatePlayButton();
                    break;
            }
        }
    };

    /**
     * Used in playback mode. eStreamStartRequest, eSeekSuccess and eSeekFailed send nothing, and
     * each other listed state sends one code to progressHandler.
     */
    private PlayerListener playbackListener = new PlayerListener() {
        @Override
        public void onPlayerStateChanged(int windowIndex, PlayerState playerState, int errorCode) {
            if (playerState != PlayerState.eStreamStartRequest) {
                if (playerState == PlayerState.eStreamPlayed) {
                    if (null != progressHandler)
                        progressHandler.sendEmptyMessage(1);
                } else if (playerState == PlayerState.ePlayFirstFrame) {
                    if (null != progressHandler)
                        progressHandler.sendEmptyMessage(2);
                } else if (playerState == PlayerState.ePlayEnd) {
                    if (null != progressHandler)
                        progressHandler.sendEmptyMessage(5);
                } else if (playerState == PlayerState.eNetworkaAbort) {
                    if (null != progressHandler)
                        progressHandler.sendEmptyMessage(3);
                } else if (playerState == PlayerState.ePlayFailed) {
                    if (null != progressHandler)
                        progressHandler.sendEmptyMessage(4);
                } else if (playerState == PlayerState.eBadFile) {
                    if (null != progressHandler)
                        progressHandler.sendEmptyMessage(6);
                } else if (playerState == PlayerState.eStatusUnknow) {
                    if (null != progressHandler)
                        progressHandler.sendEmptyMessage(15);
                } else if (playerState == PlayerState.ePlayOver) {
                    if (null != progressHandler)
                        progressHandler.sendEmptyMessage(17);
                } else if (playerState == PlayerState.eSeekSuccess) {
                } else if (playerState == PlayerState.eSeekFailed) {
                } else if (playerState == PlayerState.eSeekCrossBorder) {
                    if (null != progressHandler)
                        progressHandler.sendEmptyMessage(8);
                }
            }
        }

        @Override
        public void onProgress(int windowIndex, long pos, long length) {
            super.onProgress(windowIndex, pos, length);
            // pos is boxed as a Long in obj, which the handler unboxes with a (long) cast under
            // code 12.
            Message message = new Message();
            message.obj = pos;
            message.what = 12;
            if (progressHandler != null) {
                progressHandler.sendMessage(message);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_video_watcher;
    }


    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void onViewClick(View dataView, Object event) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection runs first because the later steps use mViewModel. readArguments must precede
        // initView and loadMonitorData, since both read watchType, billCode and the time strings.
        ComponentBuilder.builder()
                .appComponent(((App) getLifecycleActivity().getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
        readArguments();
        initEnvironment();
        initView();
        loadChannels();
        loadMonitorData();
    }


    /**
     * getArguments() is dereferenced directly, so the fragment needs an arguments Bundle. A
     * missing int key reads as 0, which matches neither watch type.
     */
    private void readArguments() {
        ServiceLocator.getInstance().inject(this);
        // Only deviceName is URL-decoded; the other strings are used exactly as passed.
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
     * Each step's BusinessException or NameNotFoundException is only printed, so setup carries on
     * with whatever was filled in.
     */
    private void initEnvironment() {
        try {
            // Selects the data adapter implementation by its fully qualified class name.
            DataAdapterImpl.getInstance().createDataAdapter("com.android.business.adapter.DataAdapterDaErWenImpl");
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        environmentInfo = new EnvironmentInfo();
        // Turning https on here makes both camera builders send useHttps 1.
        environmentInfo.setHttps(true);
        try {
            PackageManager packageManager = requireActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(requireActivity().getPackageName(), 0);
            environmentInfo.setVersionName(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Sends the current locale's language code, for example "zh".
        environmentInfo.setLanguage(getResources().getConfiguration().locale.getLanguage());
        environmentInfo.setApplication(getLifecycleActivity().getApplication());
        environmentInfo.setClientType("Android");
        try {
            DataAdapterImpl.getInstance().initEnvironmentInfo(environmentInfo);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置播放器配置、初始化布局
     */
    private void setupPlayer(MonitorResult result) {
        // 记录开始时间
        playerInitTime = System.currentTimeMillis();
        //前端打点
        status = "preview:LOADING";
        // Assigned here so that queryRecords, which runs after setupPlayer, has an adapter.
        dataAdapter = DataAdapterImpl.getInstance();
        // A previous player, for example one from before a channel switch, is released before its
        // replacement is created.
        if (player != null) {
            player.release();
        }
        player = new VideoPlayer();
        player.initialize(getLifecycleActivity(), binding.playWindow);
        // The listener is chosen by mode, so live states go to playerHandler and playback states
        // go to progressHandler.
        if (watchType == 2){
            player.setPlayerListener(realtimeListener);
        }else {
            player.setPlayerListener(playbackListener);
        }
        player.setWindowListener(windowListener);
        player.setPlayerOptions(new PlayerOptions());
        try {
            // Only live mode attaches a camera and plays here; playback waits until
            // onRecordsLoaded attaches its camera.
            if (watchType == 2){
                player.setCamera(0, createRealtimeCamera(result));
                startPlayer();
            }

        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置进度条属性
     */
    private void setupSeekBar() {
        // Seeking and the play/pause button work only in playback mode.
        binding.seekBar.setEnabled(watchType == 1);
        binding.seekBar.setOnSeekBarChangeListener(this);
        if (watchType == 1){
            // The max is the range length in seconds. For example, a range of 3,600,000 ms gives
            // 3600, which matches the seconds-based progress set by progressHandler.
            binding.seekBar.setMax((int) (Long.parseLong(endTime) - Long.parseLong(startTime)) / 1000);
        }
        binding.btnPlayPause.setEnabled(watchType == 1);
        binding.btnPlayPause.setOnClickListener(this);
    }


    /**
     * 连接控制服务器
     */
    @SuppressLint("CheckResult")
    private void connectServer(MonitorResult result) {
        // Without an IP only a toast is shown, so no player or seek bar is set up for this result.
        if (TextUtils.isEmpty(result.getIp())) {
            showMessage(ResourceUtils.getString(R.string.login_toast_no_dahua_enter));
            return;
        }

        // Runs on the io thread. A port of 0 is sent as 443; a non-numeric port throws inside the
        // emitter, and the error consumer shows the error message.
        Observable.create((ObservableOnSubscribe<UserInfo>) e -> {
            DataAdapterImpl.getInstance().initServer(result.getIp(), Integer.parseInt(result.getPort())==0?443:Integer.parseInt(result.getPort()));
            // The camera token is stored both as a token and as a "bearer" authorization before
            // the user object is emitted.
            TokenManager.getInstance().setToken(result.getCameraToken());
            TokenManager.getInstance().setAuthorization("bearer",result.getCameraToken());
            // A new, empty UserInfo is emitted; its only role is to be non-null so that
            // onServerConnected proceeds.
            e.onNext(new UserInfo());
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(user -> {
            onServerConnected(result,user);
        }, throwable -> showMessage(throwable.getMessage() + ""));
    }

    /**
     * 处理服务器连接成功
     */
    private void onServerConnected(MonitorResult result,UserInfo user) throws Exception {
        // Fed only from connectServer, which always emits a new object, so this check passes
        // there.
        if (user != null) {
            // Storing userInfo is what later lets onResume start the player.
            this.userInfo = user;
            // 初始化播放器参数
            setupSeekBar();
            // The seek bar is set up before the player; in playback mode the records are loaded
            // only after a player exists.
            setupPlayer(result);
            if (watchType == 1){
                loadRecords(result);
            }
        }
    }

    /**
     * 加载录像记录
     */
    @SuppressLint("CheckResult")
    private void loadRecords(MonitorResult result) {
        // The query runs on io and the result is handled on the main thread. queryRecords catches
        // its own errors and still completes, so on failure no list is emitted and onRecordsLoaded
        // is not called.
        Observable.create((ObservableOnSubscribe<List<RecordInfo>>) e -> queryRecords(e)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(record -> {
                    onRecordsLoaded(result,record);
                });
    }

    private void queryRecords(ObservableEmitter<List<RecordInfo>> e) throws Exception {
        try {
            // Covers today's local calendar day in seconds, from 00:00:00.000 to 23:59:59.999,
            // whatever startTime and endTime are. Each bound uses its own Calendar instance.
            List<RecordInfo> recordInfoList = dataAdapter.queryRecord(channelSn,
                    RecordInfo.RecordResource.Device,
                    RecordInfo.RecordEventType.All,
                    getDayStartMillis(Calendar.getInstance()) / 1000,
                    getDayEndMillis(Calendar.getInstance()) / 1000,
                    RecordInfo.StreamType.All_Type);
            e.onNext(recordInfoList);
        } catch (Exception ex) {
            Logger.info("ffff", ex.getMessage() + "");
        }
        // Completes after both success and failure, which ends the subscription.
        e.onComplete();
    }

    /**
     * 处理录像记录加载成功
     */
    private void onRecordsLoaded(MonitorResult result,List<RecordInfo> recordInfoList) throws Exception {
        // A null list skips playback; an empty list still goes on to attach the camera.
        if (recordInfoList != null) {
            // Resetting the playback time to 0 first means createPlaybackCamera reads 0 as its
            // need-begin time.
            if (player.isPlaying(player.getSelectedIndex())){
                player.setPlaybackTime(player.getSelectedIndex(),0);
            }
            // The range bounds become seconds here; createPlaybackCamera reads them as begin and
            // end times.
            seekStartSeconds = Long.parseLong(startTime) / 1000;
            seekEndSeconds = Long.parseLong(endTime) / 1000;
            // The playback camera always goes to window 0, which is then opened.
            player.setCamera(0, createPlaybackCamera(result));
            refreshWindow(0);
        }
    }

    /**
     * In seconds, and 0 means no gap has been measured yet; progressHandler sets it once.
     */
    private int timeOffset;
    /**
     * -1 until onRecordsLoaded copies the range in seconds.
     */
    private long seekStartSeconds = -1;
    private long seekEndSeconds = -1;


    // ==================== 播放控制 ====================

    /**
     * seek播放位置
     */
    private void seekPlayer(int winIndex) {

        player.seekWindow(winIndex);
    }

    /**
     * 开始播放
     */
    private void startPlayer() {
        player.play();
    }

    /**
     * 刷新播放窗口
     */
    private void refreshWindow(int winIndex) {
        player.openWindow(winIndex);
    }

    /**
     * 判断窗口是否正在播放
     */
    boolean isWindowPlaying(int winIndex) {
        // A window state of 0 is treated as playing.
        int state = player.getWindowState(winIndex);
        return state == 0;
    }

    // ==================== UI相关方法 ====================

    /**
     * 初始化视图
     */
    private void initView() {
        // The title depends on the mode: playback for 1 and live watching otherwise.
        dispatchEventSimple(StatusBarStyle.light, watchType == 1 ? R.string.settings_device_my_video_playback : R.string.settings_device_my_video_watcer, -1, -1);
        StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.white));
        StatusBarUtils.setTransparent(requireActivity());
        // binding is created here, so nothing may touch binding before initView runs.
        binding = DataBindingUtil.bind(rootView);
        binding.setPresenter(new DialogBinder<>(this));
        // The playback panel appears only in mode 1.
        binding.layoutPlayback.setVisibility(watchType == 1?View.VISIBLE:View.GONE);
        if (!TextUtils.isEmpty(deviceName)) {
            binding.tvDeviceName.setText(deviceName);
        }
        if (watchType == 1){
            if (!TextUtils.isEmpty(billCode)){
                // Any other billCodeType leaves the title from the layout.
                if (billCodeType == 1)
                    binding.tvQueryDateTitle.setText("该订单出库时间");
                else if (billCodeType == 2)
                    binding.tvQueryDateTitle.setText("该订单入库时间");
                else if (billCodeType == 3)
                    binding.tvQueryDateTitle.setText("该订单扫描时间");
            }

            // The four bill-code views are visible only when a bill code was passed.
            binding.tvBillCode.setVisibility(!TextUtils.isEmpty(billCode)?View.VISIBLE:View.GONE);
            binding.tvBillCodeTitle.setVisibility(!TextUtils.isEmpty(billCode)?View.VISIBLE:View.GONE);
            binding.tvQueryDateTitle.setVisibility(!TextUtils.isEmpty(billCode)?View.VISIBLE:View.GONE);
            binding.tvQueryDate.setVisibility(!TextUtils.isEmpty(billCode)?View.VISIBLE:View.GONE);
            // With a bill code, the dates are filled later in onMonitorResult from the server's
            // query date; otherwise they come straight from the arguments.
            if (!TextUtils.isEmpty(billCode)){
                binding.tvBillCode.setText(billCode);
            }else {
                binding.tvStartTime.setText(DateUtil.formatDate(Long.parseLong(startTime)));
                binding.tvEndTime.setText(DateUtil.formatDate(Long.parseLong(endTime)));
            }

            binding.tvDeviceName.setText(deviceName);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.btnPlayPause.setVisibility(View.VISIBLE);
        }

        channelAdapter = new MonitorChannelItemAdapter(new ArrayList<>());
        // Channels are shown in a four-column grid.
        binding.rvChannel.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvChannel.setAdapter(channelAdapter);
        // Only child-view clicks are handled; onChannelItemClick acts on the channel name view.
        channelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onChannelItemClick(adapter, view, position);
        });
    }

    /**
     * 处理通道项点击
     */
    private void onChannelItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on other child views are ignored.
        if (view.getId() == R.id.tvChannelName) {
            MonitorChannelResult item = channelAdapter.getItem(position);
            // Clicking the current channel does nothing. channelSn must be non-null here, since
            // equals is called on it.
            if (!channelSn.equals(item.getChannelSn())) {
                channelSn = item.getChannelSn();
                List<MonitorChannelResult> devices = channelAdapter.getData();
                // All channels are cleared before one is marked, so exactly one stays selected.
                for (MonitorChannelResult result : devices) {
                    result.setSelect(false);
                }
                item.setSelect(true);
                binding.tvCurrentChannel.setText("(" + "当前通道:" + item.getChannelSnName() + ")");
                channelAdapter.notifyDataSetChanged();
                // Requests new stream details for the chosen channel; the resulting
                // onMonitorResult builds a fresh player.
                loadMonitorData();
            }
        }
    }


    /**
     * 加载设备通道
     */
    private void loadChannels() {
        // Results arrive in onChannelListLoaded.
        mViewModel.queryChannelList(deviceSn);
    }

    /**
     * 刷新播放位置数据
     */
    private void loadMonitorData() {
        // Reset on every request, so the report measures the latest load.
        requestTime = System.currentTimeMillis();
        if (watchType == 2){
            // Live mode queries the preview by device and channel; playback mode queries either by
            // bill code or by the formatted time range.
            mViewModel.queryPreviewUrl(deviceName, deviceSn, channelSn);
        }else {
            if (!TextUtils.isEmpty(billCode)){
                MonitorRequ monitorRequ = new MonitorRequ(deviceSn, channelSn);
                monitorRequ.setBillCode(billCode);
                // The bill code type is sent as its decimal string, for example "2".
                monitorRequ.setQueryType(String.valueOf(billCodeType));
                mViewModel.queryPlaybackByBillCode(monitorRequ);
            }else {
                MonitorRequ monitorPlaybackRequ = new MonitorRequ(deviceSn, channelSn);
                monitorPlaybackRequ.setStartDate(DateUtil.formatDate(Long.parseLong(startTime)));
                monitorPlaybackRequ.setEndDate(DateUtil.formatDate(Long.parseLong(endTime)));
                mViewModel.queryPlaybackByTime(monitorPlaybackRequ);
            }
        }

    }


    /**
     * 更新播放按钮状态
     */
    private void updatePlayButton() {
        // Shows the play icon while the selected window plays and the stop icon otherwise.
        if (player.isPlaying(player.getSelectedIndex())) {
            binding.btnPlayPause.setImageResource(R.mipmap.window_play_icon);
        } else {
            binding.btnPlayPause.setImageResource(R.mipmap.window_stop);
        }
    }

    // ==================== 事件处理方法 ====================

    @Override
    public void onClick(View v) {
        if (v == binding.btnPlayPause) {
            // In playback mode, pressing while playing calls seekPlayer on the selected window;
            // live mode only swaps the icon. Pressing while not playing calls play.
            if (player.isPlaying(player.getSelectedIndex())) {
                if (watchType == 1)
                    seekPlayer(player.getSelectedIndex());
                binding.btnPlayPause.setImageResource(R.mipmap.window_stop);
            } else {
                startPlayer();
                binding.btnPlayPause.setImageResource(R.mipmap.window_play_icon);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped before the player is released, so no queued handler call
        // reaches a released or null player.
        playerHandler.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);
        // The player is released only when one was created.
        if (player != null) {
            player.release();
            player = null;
        }
        mViewModel.release();
        Log.e("obs",requestTime+":"+responseTime+":"+playerInitTime+":"+firstPlayTime+status);
        // Reports the four timestamps and the final status; any stage never reached is reported as
        // 0.
        AnalyticsReporter.report("大华",requestTime,responseTime,playerInitTime,firstPlayTime ,status);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only playback mode acts on pause, and only once a player exists.
        if (watchType == 1){
            if (player == null) return;
            seekPlayer(player.getSelectedIndex());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // userInfo is set only after the server connection, so resume starts playback only after
        // setup.
        if (userInfo != null) {
            startPlayer();
        }
    }

    // ==================== SeekBar相关方法 ====================

    private boolean seeking = false;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While this flag is set, progressHandler stops moving the bar.
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens only when the selected window is playing; otherwise releasing the thumb
        // has no effect on the player.
        seeking = false;
        if (player != null && player.isPlaying(player.getSelectedIndex())) {
            // Converts bar seconds back to absolute seconds. For example, progress 90 with a start
            // of 1000 s seeks to 1090.
            int pos = (int) (seekBar.getProgress() + Long.parseLong(startTime) / 1000);
            Logger.info("tttt", pos + "/" + Long.parseLong(endTime) / 1000 + "/" + player.getPlaybackTime(0));
            player.seekTo(player.getSelectedIndex(), pos);
            // The stored playback time is what createPlaybackCamera reads as its begin time if the
            // camera is rebuilt.
            player.setPlaybackTime(player.getSelectedIndex(), pos);

        }
    }

    // ==================== 静态工具方法 ====================

    /**
     * 获取当天开始时间
     */
    private static long getDayStartMillis(Calendar calendar) {
        // Mutates the passed Calendar to local midnight of its day; callers pass a fresh instance.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取当天结束时间
     */
    private static long getDayEndMillis(Calendar calendar) {
        // Mutates the passed Calendar to the last millisecond of its day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    // ==================== 回调接口实现 ====================

    @Override
    public void onChannelListLoaded(List<MonitorChannelResult> list) {
        // A null or empty list is ignored and the adapter keeps its data.
        if (list == null || list.size() <= 0) return;
        MonitorChannelResult selectChannel = null;
        for (MonitorChannelResult bean : list) {
            // The first channel matching channelSn is marked. With no match, nothing is marked and
            // the current-channel label is left unchanged.
            if (channelSn.equals(bean.getChannelSn())) {
                selectChannel = bean;
                break;
            }
        }
        if (selectChannel != null) {
            selectChannel.setSelect(true);
            binding.tvCurrentChannel.setText("(" + "当前通道:" + selectChannel.getChannelSnName() + ")");
        }
        channelAdapter.setNewData(list);
    }

    @Override
    public void onMonitorResult(MonitorResult result) {
//        历史任务播放器
        //计算耗时
        responseTime = System.currentTimeMillis();
        // For bill-code playback, the range is rebuilt from the server's query date before
        // connectServer, so the seek bar max and the camera times use the new bounds.
        if (watchType == 1){
            if (!TextUtils.isEmpty(billCode)){
                String queryDate =result.getQueryDate();
                // Both query-date views are hidden when the server returns no date.
                binding.tvQueryDate.setVisibility(TextUtils.isEmpty(queryDate) ? View.GONE:View.VISIBLE);
                binding.tvQueryDateTitle.setVisibility(TextUtils.isEmpty(queryDate) ?View.GONE:View.VISIBLE);
                binding.tvQueryDate.setText(queryDate);
                String startDate = DateUtil.getStartDate(queryDate);
                String endDate = DateUtil.getEndDate(queryDate);
                binding.tvStartTime.setText(startDate);
                binding.tvEndTime.setText(endDate);
                // Stored back as decimal millisecond strings, the same format readArguments
                // expects.
                startTime = DateUtil.toMillis(startDate).toString();
                endTime = DateUtil.toMillis(endDate).toString();
            }
        }

        connectServer(result);

    }

    @Override
    public void showMessage(String error) {
        // The message also becomes the reported status; appending "" turns a null message into
        // "null".
        ToastUtils.show(error);
        status = error+"";
    }

    /**
     * 创建回放摄像机
     */
    private Camera createPlaybackCamera(MonitorResult result) {
        ExpressPBCameraParam expressPBCameraParam = new ExpressPBCameraParam();

        // The need-begin time comes from the selected window's playback time, cast to int.
        if (player != null) {
            expressPBCameraParam.setNeedBeginTime((int) player.getPlaybackTime(player.getSelectedIndex()));
        }
        expressPBCameraParam.setCameraID(channelSn);
        expressPBCameraParam.setStreamType(1);
        expressPBCameraParam.setDpRestToken(result.getCameraToken());
        expressPBCameraParam.setServerIP(result.getIp());
        expressPBCameraParam.setServerPort(Integer.parseInt(result.getPort()));

        String psk = "";
        if (!TextUtils.isEmpty(psk)) {

            expressPBCameraParam.setEncrypt(true);
            expressPBCameraParam.setPsk(psk);
        }
        expressPBCameraParam.setLocation("device");
        expressPBCameraParam.setPlayBackByTime(true);
        // Both times are in seconds and stay -1 until onRecordsLoaded sets them.
        expressPBCameraParam.setBeginTime((int) seekStartSeconds);
        expressPBCameraParam.setEndTime((int) seekEndSeconds);
        // The same camera token is sent as the rest token and in the bearer authorization.
        expressPBCameraParam.setAuthorization("bearer " + result.getCameraToken());
        expressPBCameraParam.setUri("/evo-apigw/admin/API/SS/Playback/");
        expressPBCameraParam.setUser_client(6);
        expressPBCameraParam.setReset(0);
        expressPBCameraParam.setBackPlay(false);
        expressPBCameraParam.setUseHttps(environmentInfo.isHttps() ? 1 : 0);
        return new ExpressPbCamera(expressPBCameraParam);
    }

    /**
     * 创建实时监控摄像机
     */
    private Camera createRealtimeCamera(MonitorResult result) throws BusinessException {
        // Differs from the playback camera by using stream type 2 and an empty location. The
        // declared BusinessException is caught in setupPlayer.
        ExpressRTCameraParam expressRTCameraParam = new ExpressRTCameraParam();

        expressRTCameraParam.setCameraID(channelSn);
        expressRTCameraParam.setStreamType(2);
        expressRTCameraParam.setDpRestToken(result.getCameraToken());
        expressRTCameraParam.setServerIP(result.getIp());
        expressRTCameraParam.setServerPort(Integer.parseInt(result.getPort()));
        expressRTCameraParam.setLocation("");
        expressRTCameraParam.setAuthorization("bearer " + result.getCameraToken());
        expressRTCameraParam.setUri("/evo-apigw/admin/API/MTS/Video/");
        expressRTCameraParam.setUser_client(6);
        expressRTCameraParam.setUseHttps(environmentInfo.isHttps() ? 1 : 0);

        return new ExpressRTCamera(expressRTCameraParam);
    }


}

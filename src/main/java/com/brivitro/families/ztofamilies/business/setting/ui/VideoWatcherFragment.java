/*
 * Shows camera video in one of two modes, chosen by monitorRequ: live view of channelSn when it is
 * null, and recorded playback of monitorRequ's time range when it is set. initData injects the
 * arguments and prepares the adapter environment and views. connectServer then initializes the
 * server and token on an io thread and hands a UserInfo to onUserLoaded on the main thread.
 * onUserLoaded builds the player: live mode attaches a realtime camera and plays at once, while
 * playback mode first queries records and attaches a playback camera in onRecordsLoaded. Player
 * callbacks become numbered messages for two main-thread handlers, and the seek bar counts seconds
 * from the range start.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.PlayerOptions;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.PlayerState;
import com.brivitro.families.ztofamilies.PlayerListener;
import com.brivitro.families.ztofamilies.VideoPlayer;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.TokenManager;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.VideoWatcher;
import com.brivitro.families.ztofamilies.WindowEventListener;
import com.brivitro.marketdomin.entity.request.MonitorRequ;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

/**
 * 视频监控模块
 */
public class VideoWatcherFragment extends ZtoBaseFragment implements ViewClickListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final String TAG = VideoWatcherFragment.class.getSimpleName();
    /**
     * Assigned in initPlayer and read by queryRecord; onUserLoaded calls initPlayer before
     * loadRecords, so the field is set before any record query runs.
     */
    public DataAdapterInterface dataAdapter;

    /**
     * Created in initPlayer once the server connection succeeds, and released and set to null in
     * onDestroy.
     */
    public VideoPlayer player;

    /**
     * Playback bounds in seconds. They stay -1 until onRecordsLoaded copies them from
     * monitorRequ's millisecond times, and createPlaybackCamera passes them on as ints.
     */
    public long beginTime = -1;
    public long endTime = -1;
    /**
     * Set only in onUserLoaded, after the player is built, so onResume uses it as the sign that a
     * player exists.
     */
    public UserInfo userInfo;
    public VideoWatcher binding;
    /**
     * Holds the connect and record-query subscriptions so that onDestroy can dispose them, and
     * their results then no longer reach the fragment.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /* 监控需要数据 */
    @Autowired
    public String channelSn; // unique identify

    @Autowired
    public String serverIp;

    /**
     * 0 means no port was supplied; each use substitutes 443.
     */
    @Autowired
    public int serverPort;

    @Autowired
    public String dahuaToken; // 大华 token

    /* 监控数据集合 */
    @Autowired
    public MonitorRequ monitorRequ;

    /* 直播需要数据 */
    @Autowired
    public String liveDeviceUrl;

    @Autowired
    public String liveDeviceName;

    /**
     * Seconds added to playback progress times that fall before the requested start. It is
     * computed once, from the first such report, and reused after that.
     */
    public int timeOffset = 0;

    /**
     * True while the user drags the seek bar, so that progress messages do not move the thumb
     * under the finger.
     */
    public boolean seeking = false;
    /**
     * Built in initDataAdapter; both camera builders read isHttps from it, so they depend on
     * initData having run.
     */
    public EnvironmentInfo environmentInfo;

    static {
        // The native player libraries load once, in this order, at class initialization, and only
        // on API 23 or later.
        if (Build.VERSION.SDK_INT > 22) {
            System.loadLibrary("gnustl_shared1");
            System.loadLibrary("dslalien");
            System.loadLibrary("dsl");
            System.loadLibrary("CommonSDK");
            System.loadLibrary("DPRTSPSDK");
            System.loadLibrary("DPExpressStream");
        }
    }

    public String logTag = "videoWatcher";
    /**
     * Main-thread handler for live-mode events from mPlayerListener, each carrying the window
     * index in obj: 1 stream played, 2 first frame, 3 network abort, 4 play failed.
     */
    @SuppressLint("HandlerLeak")
    public Handler streamHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int windowIndex;
            switch (msg.what) {
                case 1:
                    windowIndex = (int) msg.obj;
                    // A stream-played event for any window other than the selected one is dropped.
                    if (windowIndex != player.getSelectedIndex()) {
                        return;
                    }
                    player.setCurrentIndex(windowIndex);
                    player.setWindowFocused(windowIndex, true);
                    isWindowPlaying(windowIndex);
                    break;
                case 2:
                    player.play();
                    break;
                case 3:
                case 4:
                    windowIndex = (int) msg.obj;
                    // A network abort and a play failure are handled alike: the window is stopped.
                    stopWindow(windowIndex);
                    break;
            }
        }
    };
    /**
     * Receives gesture callbacks from the play window. Several callbacks only log, while the
     * refresh control reopens the stream, page and double-tap events move focus, and selection
     * changes select the new window.
     */
    public WindowEventListener windowListener = new WindowEventListener() {
        @Override
        public void onControlClick(int arg0, ControlType arg1) {
            Logger.debug(logTag, "onControlClick" + arg1);
            if (arg1 == ControlType.Control_Reflash) {
                playWindow(arg0);
            }
        }

        @Override
        public void onMoveWindowBegin(int arg0) {
            Logger.debug(logTag, "onMoveWindowBegin");
        }

        @Override
        public boolean onMoveWindowEnd(int arg0, float arg1, float arg2) {
            Logger.debug(logTag, "onMoveWindowEnd x:" + arg1 + " y:" + arg2);
            return false;
        }

        @Override
        public void onMovingWindow(int arg0, float arg1, float arg2) {
            Logger.debug(logTag, "onMovingWindow x:" + arg1 + " y:" + arg2);
        }

        @Override
        public void onPageChange(int arg0, int arg1, int arg2) {
            Logger.debug(logTag, "onPageChange" + arg0 + arg1 + arg2);
            // Acts only when arg2 is 0 and a single window is shown: focus is taken from window
            // arg1 and given to window arg0.
            if (arg2 == 0) {
                if (player.getSplitNumber() == 1) {
                    player.setWindowFocused(arg1, false);
                    player.setWindowFocused(arg0, true);
                }
            }
        }

        @Override
        public void onSelectWinIndexChange(int arg0, int arg1) {
            Logger.debug(logTag, "onSelectWinIndexChange:" + arg0 + ":" + arg1);
            // While the player is locked, selection changes are ignored entirely.
            if (!player.isLocked()) {
                if (player.canSelectWindow(arg1)) {
                    player.selectWindow(arg1);
                    player.setWindowActive(arg1, true);
                }

                if (player.isPlaying(arg0)) {
                    if (player.canSwitchWindow(arg0)) {
                        player.getWindowState(arg0);
                    }
                }
            }
        }

        @Override
        public void onSplitNumber(int arg0, int arg1, int arg2, int arg3) {
            Logger.debug(logTag, "onSplitNumber" + arg0);
        }

        @Override
        public void onWindowDBClick(int arg0, int arg1) {
            Logger.debug(logTag, "onWindowDBClick" + arg1 + " winIndex:" + arg0 + " isWindowMax:" + player.isWindowMax(arg0));
            // A fullscreen window whose zoom level reads 0 has zoom switched off. Focus is then
            // set only when arg1 is 0.
            if (player.isWindowFullscreen(arg0)) {
                if (player.getWindowZoomLevel(arg0, false) == 0) {
                    player.setWindowZoom(arg0, false);
                }
            }
            player.setWindowFocused(arg0, arg1 == 0);
        }

        @Override
        public void onWindowSelected(int arg0) {
            Logger.debug(logTag, "onWindowSelected" + arg0);
        }

    };
    /**
     * Playback-mode listener that forwards player events to playbackHandler as codes: 12 progress
     * (time in obj), 17 play over, 1 stream played, 2 first frame, 3 network abort, 4 failed, 6
     * bad file, 15 unknown, 5 play end, 8 seek out of range. Stream-start and seek success or
     * failure send nothing.
     */
    public PlayerListener playbackListener = new PlayerListener() {

        @Override
        public void onProgress(int winIndex, long time, long duration) {
            super.onProgress(winIndex, time, duration);
            // A fresh Message is built for each progress tick; the time is boxed as a Long, which
            // case 12 unboxes.
            Message message = new Message();
            message.what = 12;
            message.obj = time;
            if (playbackHandler != null)
                playbackHandler.sendMessage(message);
        }

        @Override
        public void onPlayerStateChanged(int winIndex, PlayerState state, int arg) {
            if (state == PlayerState.ePlayOver) { // 播放结束
                if (playbackHandler != null)
                    playbackHandler.sendEmptyMessage(17);
            } else if (state == PlayerState.eStreamPlayed) { // 播放成功消息
                if (playbackHandler != null)
                    playbackHandler.sendEmptyMessage(1);
            } else if (state == PlayerState.ePlayFirstFrame) { // 显示首帧消息
                if (playbackHandler != null)
                    playbackHandler.sendEmptyMessage(2);
            } else if (state == PlayerState.eNetworkaAbort) { // 播放过程中网络中断问题
                if (playbackHandler != null)
                    playbackHandler.sendEmptyMessage(3);
            } else if (state == PlayerState.ePlayFailed) { // 播放失败
                if (playbackHandler != null)
                    playbackHandler.sendEmptyMessage(4);
            } else if (state == PlayerState.eBadFile) {// 坏文件错误
                if (playbackHandler != null)
                    playbackHandler.sendEmptyMessage(6);
            } else if (state == PlayerState.eStatusUnknow) {
                if (playbackHandler != null)
                    playbackHandler.sendEmptyMessage(15);
            } else if (state == PlayerState.ePlayEnd) {// 播放结束
                if (playbackHandler != null)
                    playbackHandler.sendEmptyMessage(5);
            } else if (state == PlayerState.eStreamStartRequest) {// 启动数据请求消息
            } else if (state == PlayerState.eSeekSuccess) {
            } else if (state == PlayerState.eSeekFailed) {
            } else if (state == PlayerState.eSeekCrossBorder) {
                if (playbackHandler != null)
                    playbackHandler.sendEmptyMessage(8);
            }
        }
    };
    /**
     * Main-thread handler for playbackListener codes. Codes 3, 4, 6, 15 and 17 stop the selected
     * window, reset the bar to 0 and refresh the icon. Code 2 has no case, so first-frame events
     * change nothing here.
     */
    @SuppressLint("HandlerLeak")
    public Handler playbackHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    isWindowPlaying(player.getSelectedIndex());
                    updatePlayIcon();
                    break;
                case 3: // 中转数据服务器停止传输数据
                case 4:
                case 6:
                case 15:
                case 17:
                    stopWindow(player.getSelectedIndex());
                    binding.seekBar.setProgress(0);
                    updatePlayIcon();
                    break;
                case 5:
                    updatePlayIcon();
                    break;
                case 8:
                    // Code 8 tells the user that this time range has no recording, then stops the
                    // selected window.
                    ToastUtils.show("此时间段没有监控数据");
                    stopWindow(player.getSelectedIndex());
                    updatePlayIcon();
                    break;
                case 12: // 回放进度回调
                    // Progress is compared in seconds with the start in milliseconds divided by
                    // 1000. For example, a start of 5,000,000 ms is 5,000 s; a report of 4,990
                    // sets timeOffset to 10 and becomes 5,000, giving progress 0. A later report
                    // of 4,995 becomes 5,005, giving progress 5.
                    long time = (Long) msg.obj;
                    if (time < monitorRequ.getStartTime() / 1000L) {
                        if (timeOffset == 0) {
                            timeOffset = (int) Math.abs(monitorRequ.getStartTime() / 1000L - time);
                        }
                        time = time + timeOffset;
                    }
                    if (!seeking) {
                        // Progress is the number of seconds past the requested start.
                        binding.seekBar.setProgress((int) (time - monitorRequ.getStartTime() / 1000L));
                    }
                    break;
            }
        }
    };

    /**
     * Runs on the io scheduler for connectServer. It points the adapter at serverIp and the port
     * (443 when 0), stores the token both plainly and as a bearer authorization, and then emits an
     * empty UserInfo that signals success to onUserLoaded.
     */
    private void initDataServer(ObservableEmitter<UserInfo> emitter) throws Exception {
        DataAdapterInterface adapter = DataAdapterImpl.getInstance();
        adapter.initServer(serverIp, serverPort == 0 ? 443 : serverPort);
        TokenManager.getInstance().setToken(dahuaToken);
        TokenManager.getInstance().setAuthorization("bearer", dahuaToken);
        emitter.onNext(new UserInfo());
        emitter.onComplete();
    }

    /**
     * 数据加载完成
     *
     * @param mUserInfo
     * @throws Exception
     */
    private void onUserLoaded(UserInfo mUserInfo) throws Exception {
        // Runs on the main thread. The seek bar and player are set up before loadRecords because
        // onRecordsLoaded uses the player.
        if (mUserInfo != null) {
            userInfo = mUserInfo;
            setupSeekBar();
            initPlayer(); // 初始化播放器
            if (monitorRequ != null) {
                loadRecords();
            }
        }
    }

    /**
     * 初始化播放器进行播放
     */
    public final void initPlayer() {
        dataAdapter = DataAdapterImpl.getInstance();
        player = new VideoPlayer();
        player.initialize(getLifecycleActivity(), binding.playWindow);
        if (monitorRequ == null) {
            // Live mode routes events through mPlayerListener to streamHandler; playback mode
            // routes them through playbackListener to playbackHandler.
            player.setPlayerListener(mPlayerListener);
        } else {
            player.setPlayerListener(playbackListener);
        }
        player.setWindowListener(windowListener);
        player.setPlayerOptions(new PlayerOptions());
        try {
            // Only live mode gets a camera and starts playing here. Playback mode gets its camera
            // in onRecordsLoaded, once the record query returns.
            if (monitorRequ == null) {
                player.setCamera(0, createRealtimeCamera());
                resumePlayback();
            }
        } catch (BusinessException e1) {
            // A failure to build the camera is only printed, and the player is left without a
            // camera.
            e1.printStackTrace();
        }
    }

    /**
     * 查询录像
     */
    private void queryRecord(final ObservableEmitter<List> emitter) throws Exception {
        try {
            // The query always covers the current local day, converted to seconds, not the
            // monitorRequ range. If it throws, the error is logged and shown, and the emitter
            // completes without a value, so onRecordsLoaded is never called.
            emitter.onNext(dataAdapter.queryRecord(monitorRequ.getChannelSn(), RecordInfo.RecordResource.Device,
                    RecordInfo.RecordEventType.All, setToStartOfDay(Calendar.getInstance()) / 1000,
                    setToEndOfDay(Calendar.getInstance()) / 1000, RecordInfo.StreamType.All_Type));
        } catch (Exception e) {
            Logger.error("ffff", e.getMessage() + "");
            playbackHandler.post(() -> ToastUtils.show("录像查询失败,请返回重试"));
        }
        emitter.onComplete();
    }

    /**
     * 当视频数据查询成功
     *
     * @param recordInfos
     * @throws Exception
     */
    private void onRecordsLoaded(List recordInfos) throws Exception {
        // Any non-null list, even an empty one, starts playback; the list's contents are not read.
        if (recordInfos != null) {
            if (player.isPlaying(player.getSelectedIndex())) {
                // Resetting the selected window's time to 0 also makes createPlaybackCamera
                // receive 0 from getPlaybackTime.
                player.setPlaybackTime(player.getSelectedIndex(), 0);
            }
            // Milliseconds are converted to seconds here; for example, 3,600,000 becomes 3,600.
            beginTime = monitorRequ.getStartTime() / 1000;
            endTime = monitorRequ.getEndTime() / 1000;
            player.setCamera(0, createPlaybackCamera());
            playWindow(0);
        }
    }

    /**
     * 播放流
     *
     * @param windowIndex
     */
    public final void playWindow(int windowIndex) {
        player.openWindow(windowIndex);
    }

    /**
     * Every stop in this class, whether from a handler, a click or onPause, goes through this
     * method.
     */
    public final void stopWindow(int windowIndex) {
        player.seekWindow(windowIndex);
    }

    /**
     * Builds a live camera for channelSn with stream type 2. The token serves both as the REST
     * token and in a bearer header, the port becomes 443 when it is 0, and HTTPS follows
     * environmentInfo. initPlayer catches any BusinessException it throws.
     */
    public final Camera createRealtimeCamera() throws BusinessException {
        ExpressRTCameraParam realplayParam = new ExpressRTCameraParam();
        realplayParam.setCameraID(channelSn);
        realplayParam.setStreamType(2);

        realplayParam.setDpRestToken(dahuaToken);
        realplayParam.setServerIP(serverIp);
        realplayParam.setServerPort(serverPort == 0 ? 443 : serverPort);
        realplayParam.setLocation("");
        realplayParam.setAuthorization("bearer " + dahuaToken);
        realplayParam.setUri("/evo-apigw/admin/API/MTS/Video/");
        realplayParam.setUser_client(6);
        realplayParam.setUseHttps(environmentInfo.isHttps() ? 1 : 0);
        Camera LiveCamera = new ExpressRTCamera(realplayParam);
        return LiveCamera;
    }

    /**
     * Builds a time-ranged playback camera for monitorRequ's channel over beginTime to endTime in
     * seconds, so onRecordsLoaded sets those bounds before calling it.
     */
    public final Camera createPlaybackCamera() {
        ExpressPBCameraParam params = new ExpressPBCameraParam();
        if (player != null) {
            // When a player exists, the start point is taken from the selected window's stored
            // playback time, cast to int.
            params.setNeedBeginTime((int) player.getPlaybackTime(player.getSelectedIndex()));
        }
        params.setCameraID(monitorRequ.getChannelSn());

        params.setStreamType(1);
        params.setDpRestToken(dahuaToken);
        params.setServerIP(serverIp);
        params.setServerPort(serverPort == 0 ? 443 : serverPort);
        String psk = "";
        if (!TextUtils.isEmpty(psk)) {
            params.setEncrypt(true);
            params.setPsk(psk);
        }
        params.setLocation("device");
        params.setPlayBackByTime(true);
        params.setBeginTime((int) beginTime);
        params.setEndTime((int) endTime);
        params.setAuthorization("bearer " + dahuaToken);
        params.setUri("/evo-apigw/admin/API/SS/Playback/");
        params.setUser_client(6);
        params.setReset(0);
        params.setBackPlay(false);
        params.setUseHttps(environmentInfo.isHttps() ? 1 : 0);
        Camera PlaybackCamera = new ExpressPbCamera(params);
        return PlaybackCamera;
    }

    /**
     * Live-mode listener that maps four player states to streamHandler codes 1 to 4, with the
     * window index in obj; no message is sent for any other state.
     */
    public PlayerListener mPlayerListener = new PlayerListener() {
        @Override
        public void onPlayerStateChanged(int windowIndex, PlayerState state, int errorCode) {
            Message msg = Message.obtain();
            msg.obj = windowIndex;
            if (state == PlayerState.eStreamPlayed) { // 播放成功消息
                msg.what = 1;
                if (streamHandler != null) {
                    streamHandler.sendMessage(msg);
                }
            } else if (state == PlayerState.ePlayFirstFrame) { // 显示首帧消息
                msg.what = 2;
                if (streamHandler != null) {
                    streamHandler.sendMessage(msg);
                }
            } else if (state == PlayerState.eNetworkaAbort) { // 播放过程中网络中断问题
                msg.what = 3;
                if (streamHandler != null) {
                    streamHandler.sendMessage(msg);
                }
            } else if (state == PlayerState.ePlayFailed) { // 播放失败
                msg.what = 4;
                if (streamHandler != null) {
                    streamHandler.sendMessage(msg);
                }
            }
        }
    };

    /**
     * Binds the layout to rootView and fills in the header. The playback panel, seek bar and play
     * button are shown only when monitorRequ is set, and in that case the title switches to the
     * playback string.
     */
    public final void initView() {
        showFragment(StatusBarStyle.light, R.string.settings_device_my_video_watcer, -1, -1);
        ((TextView) rootView.findViewById(com.brivitro.business.business.R.id.tv_mid_text)).setTextColor(ResourceUtils.getColor(R.color.colorAccent));

        binding = DataBindingUtil.bind(rootView);
        binding.setPresenter(new ClickHandler<>(this));

        binding.layoutPlayback.setVisibility(monitorRequ != null ? View.VISIBLE : View.GONE);
        if (monitorRequ != null) {
            // A queryType of 1, 2 or 3 picks the date caption; any other value leaves the caption
            // as it was.
            if (!TextUtils.isEmpty(monitorRequ.getQueryType())) {
                switch (monitorRequ.getQueryType()) {
                    case "1":
                        binding.tvQueryDateTitle.setText("该订单出库时间");
                        break;
                    case "2":
                        binding.tvQueryDateTitle.setText("该订单入库时间");
                        break;
                    case "3":
                        binding.tvQueryDateTitle.setText("该订单扫描时间");
                        break;
                }
            }
            // Each caption is hidden together with its value when that value is empty.
            binding.tvBillCode.setVisibility(!TextUtils.isEmpty(monitorRequ.getBillCode()) ? View.VISIBLE : View.GONE);
            binding.tvBillCodeTitle.setVisibility(!TextUtils.isEmpty(monitorRequ.getBillCode()) ? View.VISIBLE : View.GONE);
            binding.tvQueryDate.setVisibility(!TextUtils.isEmpty(monitorRequ.getQueryDate()) ? View.VISIBLE : View.GONE);
            binding.tvQueryDateTitle.setVisibility(!TextUtils.isEmpty(monitorRequ.getQueryDate()) ? View.VISIBLE : View.GONE);
            binding.tvQueryDate.setText(monitorRequ.getQueryDate());
            binding.tvStartTime.setText(monitorRequ.getStartDate());
            binding.tvEndTime.setText(monitorRequ.getEndDate());
            binding.tvBillCode.setText(monitorRequ.getBillCode());
            binding.tvDeviceName.setText(monitorRequ.getDeviceName());
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.btnPlayPause.setVisibility(View.VISIBLE);
            showFragment(StatusBarStyle.light, R.string.settings_device_my_video_playback, -1, -1);
        }
        // A live device name replaces the name from monitorRequ when both are present.
        if (!TextUtils.isEmpty(liveDeviceName)) {
            binding.tvDeviceName.setText(liveDeviceName);
        }
    }

    @Override
    public void onViewReady(View contentView) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Argument injection runs first. monitorRequ is then read again as a Serializable, and
        // that value, which is null when the argument is absent, is the one every mode check uses.
        ServiceLocator.getInstance().inject(this);
        monitorRequ = (MonitorRequ) getArguments().getSerializable("EXT_DEVICE_BEAN");
        // The order matters: environmentInfo must exist before cameras are built, and binding must
        // exist before connectServer's callback touches the seek bar.
        initDataAdapter();
        initView();
        connectServer();
    }

    /**
     * 设置SeekBar
     */
    public final void setupSeekBar() {
        // In live mode the seek bar and button are disabled but keep their listeners.
        binding.seekBar.setEnabled(monitorRequ != null);
        binding.seekBar.setOnSeekBarChangeListener(this);
        if (monitorRequ != null) {
            // The maximum is the requested span in seconds; for example, a start of 1,000,000 ms
            // and an end of 1,600,000 ms give 600.
            binding.seekBar.setMax((int) (monitorRequ.getEndTime() - monitorRequ.getStartTime()) / 1000);
        }
        binding.btnPlayPause.setEnabled(monitorRequ != null);
        binding.btnPlayPause.setOnClickListener(this);

    }



    /**
     * 初始化dataAdapter
     */
    public final void initDataAdapter() {
        try {
            // Selects the adapter implementation by class name. A failure is only printed, and
            // setup continues.
            DataAdapterImpl.getInstance().createDataAdapter("com.android.business.adapter.DataAdapterDaErWenImpl");
        } catch (BusinessException e) {
            e.printStackTrace();
        }

        EnvironmentInfo environmentInfo = new EnvironmentInfo();
        this.environmentInfo = environmentInfo;
        // HTTPS is only ever set to true, so both camera builders set useHttps to 1.
        environmentInfo.setHttps(true);
        try {
            environmentInfo.setVersionName(getLifecycleActivity().getPackageManager()
                    .getPackageInfo(getLifecycleActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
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
     * 连接数据服务器
     */
    public final void connectServer() {
        // An empty serverIp skips the connection, so no player is created and userInfo stays null.
        if (!TextUtils.isEmpty(serverIp)) {
            // An exception from initDataServer is shown as a toast and onUserLoaded does not
            // run.
            disposables.add(Observable.<UserInfo>create(emitter -> {
                initDataServer(emitter);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    this::onUserLoaded,
                    e -> ToastUtils.show("连接服务器失败,请返回重试")
            ));
        } else {
            ToastUtils.show("播放地址错误,请返回重试");
        }
    }

    /**
     * 查询回放
     */
    public final void loadRecords() {
        // Has no error consumer. queryRecord completes without emitting on failure, so
        // onRecordsLoaded is simply skipped.
        disposables.add(Observable.<List>create(emitter -> {
            queryRecord(emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                this::onRecordsLoaded
        ));
    }

    @Override
    public int getLayoutId() {
        return R.layout.monitory_dialog_preview;
    }


    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onExtraClick(View view, Object data) {

    }

    /**
     * Moves the given Calendar to local midnight and returns its epoch milliseconds; queryRecord
     * passes a fresh instance each time.
     */
    public static long setToStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Moves the Calendar to the last millisecond of the same local day, 23:59:59.999.
     */
    public static long setToEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only R.id.bt_playback toggles playback; other ids fall through and do nothing.
            case R.id.bt_playback:
                if (player.isPlaying(player.getSelectedIndex())) {
                    // In live mode a playing window is not stopped; only the icon changes.
                    if (monitorRequ != null) {
                        stopWindow(player.getSelectedIndex());
                    }
                    binding.btnPlayPause.setImageResource(R.drawable.ic_player_play);
                } else {
                    resumePlayback();
                    binding.btnPlayPause.setImageResource(R.drawable.ic_player_pause);
                }
                break;
        }
    }

    /**
     * 根据播放状态更新播放按钮
     */
    public final void updatePlayIcon() {
        // Mirrors the selected window's playing state in the play/pause icon.
        if (player.isPlaying(player.getSelectedIndex())) {
            binding.btnPlayPause.setImageResource(R.drawable.ic_player_pause);
        } else {
            binding.btnPlayPause.setImageResource(R.drawable.ic_player_play);
        }
    }

    /**
     * 开启播放
     */
    public final void resumePlayback() {
        player.play();
    }

    public boolean isWindowPlaying(int windowIndex) {
        // A window state of 0 counts as playing.
        return player.getWindowState(windowIndex) == 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscriptions, the player and then the pending messages of both handlers are
        // cleared, so no queued event runs after the player has been set to null.
        disposables.clear();
        if (null != player) {
            player.release();
            player = null;
        }
        streamHandler.removeCallbacksAndMessages(null);
        playbackHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only playback mode stops the window on pause.
        if (monitorRequ != null && player != null) {
            stopWindow(player.getSelectedIndex());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only after the connection has completed and the player exists; the
        // first start happens in initPlayer or onRecordsLoaded.
        if (userInfo != null) {
            resumePlayback();
        }
        // Shown in live mode whenever no live URL argument was passed.
        if (monitorRequ == null && TextUtils.isEmpty(liveDeviceUrl)) {
            ToastUtils.show("播放地址错误,请返回重试");
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
        // A seek happens only while the selected window plays; a drag while it is stopped only
        // moves the thumb.
        if (null != player && player.isPlaying(player.getSelectedIndex())) {
            // The progress is seconds from the start, so adding the start in seconds gives the
            // absolute target; for example, progress 120 with a start of 5,000,000 ms gives 5,120.
            int progress = (int) (seekBar.getProgress() + monitorRequ.getStartTime() / 1000);

            Logger.error("tttt", progress + "/" + (monitorRequ.getEndTime() / 1000) + "/" + player.getPlaybackTime(0));
            player.seekTo(player.getSelectedIndex(), progress);
            // The target is stored as the window's playback time, which createPlaybackCamera reads
            // for its begin time.
            player.setPlaybackTime(player.getSelectedIndex(), progress);
        }
    }
}

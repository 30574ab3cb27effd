/*
 * Wraps one native player object, identified by the long value in nativeHandle, behind Java
 * methods for playback, seeking, audio, recording, snapshots, zoom, panning, fisheye control and
 * player settings. The constructor obtains the handle from createObject, and every other public
 * method first compares the handle with 0. Apart from release, each method then forwards its
 * arguments to a static native method, with the handle appended as the last argument. With a zero
 * handle nothing reaches native code and a fixed value comes back instead: false for boolean
 * methods, -1 for int methods, 0 for float methods, and a silent return for void ones. release
 * destroys the native object and resets the handle to 0, so every later call takes that same early
 * exit.
 */
package com.lorreno.common.play;

/**
 * PlayManager 播放控制对象
 */
public class PlayManager {
	/**
	 * The handle is stored exactly as createObject returns it. If that value is 0, the object is
	 * still built, and every method below behaves as it does after release, returning its default
	 * without calling native code.
	 */
	public PlayManager() {
		// 创建native句柄
		nativeHandle = createObject();
	}

	/**
	 * 判断操作句柄是否可用
	 *
	 * @param key
	 *            操作句柄标识
	 * @return true:可用 false:不可用
	 */
	public boolean hasOptHandle(String key) {
		// The key string goes to the native check unchanged, with no null or empty test here.
		// Because a zero handle answers false first, false can mean either that there is no handle
		// or that the key is not usable.
		if (nativeHandle == 0) {
			return false;
		}
		return isOptHandleOK(key, nativeHandle);
	}

	/**
	 * 获取录像状态
	 *
	 * @return true :表示正在录像 false:表示未录像
	 */
	public boolean isRecordingActive() {
		// A released or never-created manager reports not recording, which is the same answer an
		// idle recorder gives, so this result cannot tell the two apart.
		if (nativeHandle == 0) {
			return false;
		}
		return isRecording(nativeHandle);
	}

	/**
	 * 判断流媒体是否在播放
	 *
	 * @return true：表示正在播放 false：表示未播放
	 */
	public boolean isStreamPlaying() {
		// As with the recording check, false here also covers a manager whose handle was never
		// created or has been released.
		if (nativeHandle == 0) {
			return false;
		}
		return isStreamPlayed(nativeHandle);
	}

	/**
	 * 暂停
	 *
	 * @return -1：失败
	 */
	public int pausePlayback() {
		// -1 is the local code for a missing handle. Any other value is whatever native pause
		// returns, passed through unchanged, so a native -1 looks the same to the caller.
		if (nativeHandle == 0) {
			return -1;
		}
		return pause(nativeHandle);
	}

	/**
	 * 异步暂停
	 */
	public void pausePlaybackAsync() {
		// The asynchronous variants return nothing, so the caller gets no sign that the call was
		// skipped because the handle is 0.
		if (nativeHandle == 0) {
			return;
		}
		pauseAsync(nativeHandle);
	}

	/**
	 * 开始播放
	 *
	 * @return -1：失败
	 */
	public int startPlayback() {
		// Only the handle is passed, so this call takes no per-call settings. Any setup made
		// through the apply and open methods travels under the same handle value.
		if (nativeHandle == 0) {
			return -1;
		}
		return play(nativeHandle);
	}

	/**
	 * 异步开始播放
	 */
	public void startPlaybackAsync() {
		if (nativeHandle == 0) {
			return;
		}
		playAsync(nativeHandle);
	}

	/**
	 * 开始播放音频
	 *
	 * @return -1：失败
	 */
	public int startAudioPlayback() {
		// Audio start is a native call separate from play. It uses the same -1 convention as
		// stopAudioPlayback.
		if (nativeHandle == 0) {
			return -1;
		}
		return playAudio(nativeHandle);
	}

	/**
	 * 异步启动透传流播放
	 */
	public void startBroPlaybackAsync() {
		// No result is returned, so neither a missing handle nor a native failure is visible to
		// the caller here.
		if (nativeHandle == 0) {
			return;
		}
		playBroAsync(nativeHandle);
	}

	/**
	 * 连续播放帧数据
	 *
	 * @return -1：失败
	 */
	public int startContinuousFrames() {
		// Only the handle is forwarded. The frame pacing is not chosen in Java.
		if (nativeHandle == 0) {
			return -1;
		}
		return playContinuousFrame(nativeHandle);
	}

	/**
	 * 播放下一帧数据
	 *
	 * @return -1：失败
	 */
	public int stepNextFrame() {
		// Each call forwards one step request with the handle. Nothing here counts frames or
		// tracks the position.
		if (nativeHandle == 0) {
			return -1;
		}
		return playNextFrame(nativeHandle);
	}

	/**
	 * 准备播放
	 */
	public void preparePlayback() {
		// This method has no return value, so the caller learns nothing about whether preparation
		// succeeded.
		if (nativeHandle == 0) {
			return;
		}
		preparePlay(nativeHandle);
	}

	/**
	 * 恢复播放
	 *
	 * @return -1：失败
	 */
	public int resumePlayback() {
		// This follows the same -1 convention for a missing handle as pausePlayback, its
		// counterpart.
		if (nativeHandle == 0) {
			return -1;
		}
		return resume(nativeHandle);
	}

	/**
	 * 异步恢复播放
	 */
	public void resumePlaybackAsync() {
		if (nativeHandle == 0) {
			return;
		}
		resumeAsync(nativeHandle);
	}

	/**
	 * 定位到某一时间点后播放
	 *
	 * @param time
	 *            定位点
	 * @return -1：失败
	 */
	public int seekTo(long time) {
		// The time is passed as a long with no range or sign check, and it goes first, ahead of
		// the handle. For example, seekTo(5000) reaches native seek with lStartTime set to 5000,
		// in whatever unit the native side uses.
		if (nativeHandle == 0) {
			return -1;
		}
		return seek(time, nativeHandle);
	}

	/**
	 * 异步定位到某一时间点
	 *
	 * @param time
	 *            定位时间
	 */
	public void seekToAsync(long time) {
		// This is the asynchronous form of seekTo. The time goes through in the same way, but no
		// result comes back.
		if (nativeHandle == 0) {
			return;
		}
		seekAsync(time, nativeHandle);
	}

	/**
	 * 设置画面背景颜色
	 *
	 * @param r
	 *            红
	 * @param g
	 *            绿
	 * @param b
	 *            蓝
	 * @param a
	 *            alpha值
	 */
	public void applyCleanScreenColor(int r, int g, int b, int a) {
		// The four components are forwarded in r, g, b, a order with no clamping, so any int
		// value, negative or large, reaches native code unchanged.
		if (nativeHandle == 0) {
			return;
		}
		setCleanScreenColor(r, g, b, a, nativeHandle);
	}

	/**
	 * 设置解码模式
	 *
	 * @param mode
	 *            解码模式
	 */
	public void applyDecodeEngine(int mode) {
		// The mode int is forwarded as is. No set of allowed values is checked in Java.
		if (nativeHandle == 0) {
			return;
		}
		setDecodeEngine(mode, nativeHandle);
	}

	/**
	 * 重置显示状态
	 */
	public void resetIdentity() {
		// This method takes no arguments beyond the handle.
		if (nativeHandle == 0) {
			return;
		}
		setIdentity(nativeHandle);
	}

	/**
	 * 设置播放解码key
	 *
	 * @param key
	 *            解码key
	 */
	public void applyKey(String key) {
		// setKey returns a boolean, but this wrapper drops it, so callers cannot learn whether the
		// key was accepted. A null key is passed through without a check.
		if (nativeHandle == 0) {
			return;
		}
		setKey(key, nativeHandle);
	}

	/**
	 * 设置取流过程中的读取超时时间
	 *
	 * @param time
	 *            超时时间
	 */
	public void applyNetWaitTime(int time) {
		// The timeout int is forwarded unchecked, so 0 or negative values reach native code as
		// given.
		if (nativeHandle == 0) {
			return;
		}
		setNetWaitTime(time, nativeHandle);
	}

	/**
	 * 设置硬解播放方式
	 *
	 * @param bResetDecoderForEachStream
	 *            硬解每次取流是否重新配置解码器
	 * @param bReconfigurePerFrame
	 *            硬解每帧是否重新配置
	 * @param nVideoDecoder
	 *            解码器选择
	 * @param emScaleNthFrame
	 *            缩放的步长
	 */
	public void applyPlayMethod(int bResetDecoderForEachStream, int bReconfigurePerFrame, int nVideoDecoder,
			int emScaleNthFrame) {
		// All four ints are forwarded by position, in the same order the native method declares
		// them. The b-prefixed ones are plain ints, so what 0 or non-zero means for them is
		// decided natively.
		if (nativeHandle == 0) {
			return;
		}
		setPlayMethod(bResetDecoderForEachStream, bReconfigurePerFrame, nVideoDecoder, emScaleNthFrame, nativeHandle);
	}

	/**
	 * 设置播放SDK日志级别
	 *
	 * @param level
	 *            日志级别
	 */
	public void applyPlaySdkLog(int level) {
		// The level int is forwarded unchecked.
		if (nativeHandle == 0) {
			return;
		}
		setPlaySDKLog(level, nativeHandle);
	}

	/**
	 * 设置播放速度
	 *
	 * @param speed
	 *            播放速度
	 */
	public void applyPlaySpeed(float speed) {
		// The speed is not validated, so zero or negative floats go straight to native code.
		// getPlaybackSpeed reads the current value back.
		if (nativeHandle == 0) {
			return;
		}
		setPlaySpeed(speed, nativeHandle);
	}

	/**
	 * 设置状态变化监听器
	 *
	 * @param listener
	 *            播放监听器
	 */
	public void applyPlayerListener(Object listener) {
		// The listener is typed as Object, so the compiler does not tie it to any listener type.
		// Whatever is passed, null included, is handed to native code.
		if (nativeHandle == 0) {
			return;
		}
		setPlayerListener(listener, nativeHandle);
	}

	/**
	 * 设置播放策略
	 *
	 * @param strategy
	 *            策略类型
	 * @param level
	 *            策略等级
	 * @param factor
	 *            策略参数
	 * @return -1：失败
	 */
	public int applyRealPlayPolicy(int strategy, int level, int factor) {
		// Arguments are passed by position. strategy fills the native slot named type, level fills
		// the slot named factor, and factor fills the slot named systemType.
		if (nativeHandle == 0) {
			return -1;
		}
		return setRealPlayPolicy(strategy, level, factor, nativeHandle);
	}

	/**
	 * 释放句柄 当不再使用PlayManager时需要调用本方法释放资源
	 */
	public void release() {
		// This check lets release be called more than once: a second call sees 0 and does nothing,
		// so destroyObject runs at most once per created handle. Resetting the field to 0
		// afterwards is what makes every other method stop before passing a destroyed handle to
		// native code.
		if (nativeHandle != 0) {
			destroyObject(nativeHandle);
			// 初始化nativeHandle为0
			nativeHandle = 0;
		}
	}

	/**
	 * 设置增强模式
	 *
	 * @param level
	 *            增强模式
	 * @return 设置是否成功
	 */
	public boolean applySEnhanceMode(int level) {
		// The native boolean result is returned as is. false also stands for a missing handle.
		if (nativeHandle == 0) {
			return false;
		}
		return setSEnhanceMode(level, nativeHandle);
	}

	/**
	 * 关闭鱼眼
	 */
	public void turnOffFishEye() {
		// Unlike turnOnFishEye, this returns nothing, so its outcome is not reported.
		if (nativeHandle == 0) {
			return;
		}
		disableFishEye(nativeHandle);
	}

	/**
	 * 设置数据回调类型
	 */
	public void applyStreamCallback(int settings) {
		// The settings int is forwarded as a single value. No flags are combined or checked here.
		if (nativeHandle == 0) {
			return;
		}
		setStreamCallback(settings, nativeHandle);
	}

	/**
	 * 开始电子放大
	 */
	public void beginEZoom() {
		// The three zoom methods, beginEZoom, continueEZoom and endEZoom, enforce no order among
		// themselves in Java. Each one forwards independently once the handle is non-zero.
		if (nativeHandle == 0) {
			return;
		}
		doEZoomBegin(nativeHandle);
	}

	/**
	 * 设置界面
	 */
	public void applySurfaceView(Object surfaceView) {
		// The surface is typed as Object and passed without a type or null check.
		if (nativeHandle == 0) {
			return;
		}
		setSurfaceView(surfaceView, nativeHandle);
	}

	/**
	 * 结束电子放大
	 */
	public void endEZoom() {
		if (nativeHandle == 0) {
			return;
		}
		doEZoomEnd(nativeHandle);
	}

	/**
	 * 宽高比例显示
	 */
	public boolean applyViewProportion(int w, int h) {
		// Width and height go through as two ints, for example 16 and 9. No reduction or zero
		// check happens here.
		if (nativeHandle == 0) {
			return false;
		}
		return setViewProportion(w, h, nativeHandle);
	}

	/**
	 * 进行电子放大
	 *
	 * @param level
	 *            级别
	 */
	public void continueEZoom(float level) {
		// The float level goes to doEZooming as given. getZoomScale reads the resulting scale
		// back.
		if (nativeHandle == 0) {
			return;
		}
		doEZooming(level, nativeHandle);
	}

	/**
	 * 截屏
	 *
	 * @param filepath
	 *            文件路径
	 * @return -1：失败
	 */
	public int takeSnapshot(String filepath) {
		// The path is handed to native code without checking that it exists or is writable. -1
		// means either no handle or a native -1.
		if (nativeHandle == 0) {
			return -1;
		}
		return snapPic(filepath, nativeHandle);
	}

	/**
	 * 准备滑动
	 */
	public boolean beginTranslate() {
		// beginTranslate, continueTranslate and endTranslate are not ordered by any check in Java.
		// Only the begin and end calls report a boolean.
		if (nativeHandle == 0) {
			return false;
		}
		return doTranslateBegin(nativeHandle);
	}

	/**
	 * 开启鱼眼模式
	 *
	 * @param x
	 *            坐标x
	 * @param y
	 *            坐标y
	 * @return 开启鱼眼是否成功
	 */
	public boolean startFishEyeMode(float x, float y) {
		// Coordinates here are floats, while checkFishEyePointPosition and the drag, move and
		// rotate methods take ints.
		if (nativeHandle == 0) {
			return false;
		}
		return startFishEye(x, y, nativeHandle);
	}

	/**
	 * 滑动结束
	 */
	public boolean endTranslate() {
		if (nativeHandle == 0) {
			return false;
		}
		return doTranslateEnd(nativeHandle);
	}

	/**
	 * 开启录像
	 *
	 * @param filename
	 *            文件名称
	 * @param migrationFactor
	 *            转换格式
	 * @param fileType
	 *            文件格式
	 * @return -1：失败
	 */
	public int startRecording(String filename, int migrationFactor, long fileType) {
		// The name and format values are passed in the same order the native startRecord declares
		// them. fileType is a long.
		if (nativeHandle == 0) {
			return -1;
		}
		return startRecord(filename, migrationFactor, fileType, nativeHandle);
	}

	/**
	 * 移动
	 *
	 * @param transX
	 *            X轴距离
	 * @param transY
	 *            Y轴距离
	 */
	public void continueTranslate(float transX, float transY) {
		// The two distances go to doTranslating as given. readTranslateX and readTranslateY read
		// the accumulated offsets back.
		if (nativeHandle == 0) {
			return;
		}
		doTranslating(transX, transY, nativeHandle);
	}

	/**
	 * 开启纯视频录像
	 *
	 * @param filepath
	 *            文件路径
	 * @param ver
	 *            版本号
	 * @param format
	 *            文件格式
	 * @return -1：失败
	 */
	public int startVideoOnlyRecording(String filepath, int ver, long format) {
		// Same argument order and -1 convention as startRecording, but this calls
		// startRecordVideoOnly.
		if (nativeHandle == 0) {
			return -1;
		}
		return startRecordVideoOnly(filepath, ver, format, nativeHandle);
	}

	/**
	 * 鱼眼进行中
	 *
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 */
	public void continueFishEye(float x, float y) {
		// This returns nothing, unlike startFishEyeMode and finishFishEye, which report a boolean.
		if (nativeHandle == 0) {
			return;
		}
		doingFishEye(x, y, nativeHandle);
	}

	/**
	 * 停止
	 *
	 * @return -1：失败
	 */
	public int stopPlayback() {
		// This is the synchronous stop. The asynchronous forms are stopPlaybackAsync and
		// stopPlaybackAsyncEx.
		if (nativeHandle == 0) {
			return -1;
		}
		return stop(nativeHandle);
	}

	/**
	 * 开启鱼眼
	 *
	 * @return 业务处理成功或失败
	 */
	public boolean turnOnFishEye() {
		// false covers both a missing handle and a native refusal.
		if (nativeHandle == 0) {
			return false;
		}
		return enableFishEye(nativeHandle);
	}

	/**
	 * 异步停止
	 */
	public void stopPlaybackAsync() {
		if (nativeHandle == 0) {
			return;
		}
		stopAsync(nativeHandle);
	}

	/**
	 * 结束鱼眼
	 *
	 * @return true:业务处理成功 false:业务处理失败
	 */
	public boolean finishFishEye() {
		// This delegates to the native method endFisEye.
		if (nativeHandle == 0) {
			return false;
		}
		return endFisEye(nativeHandle);
	}

	/**
	 * 异步停止播放
	 *
	 * @param force
	 *            是否强制停止播放
	 */
	public void stopPlaybackAsyncEx(boolean force) {
		// The force flag is forwarded as given. stopPlaybackAsync has no such flag.
		if (nativeHandle == 0) {
			return;
		}
		stopAsyncEx(force, nativeHandle);
	}

	/**
	 * 创建播放器
	 *
	 * @param owner
	 *            播放器参数
	 */
	public void openPlayer(String owner) {
		// The owner string is forwarded unchecked. No player is created when the handle is 0, and
		// the caller is not told.
		if (nativeHandle == 0) {
			return;
		}
		createPlayer(owner, nativeHandle);
	}

	/**
	 * 校验当前鱼眼点击是否有效
	 *
	 * @param x
	 *            触摸点X轴
	 * @param y
	 *            触摸点Y轴
	 * @param bufferError
	 *            错误标识
	 * @return 是否为有效点击
	 */
	public boolean checkFishEyePointPosition(int x, int y, int bufferError) {
		// The three ints are forwarded in order, and the native result decides validity.
		if (nativeHandle == 0) {
			return false;
		}
		return fishEyeCheckPointPosition(x, y, bufferError, nativeHandle);
	}

	/**
	 * 停止播放音频
	 *
	 * @return -1：失败
	 */
	public int stopAudioPlayback() {
		// Same -1 convention as startAudioPlayback.
		if (nativeHandle == 0) {
			return -1;
		}
		return stopAudio(nativeHandle);
	}

	/**
	 * Fisheye模式下拖动图片
	 *
	 * @param startX
	 *            拖动起始点X
	 * @param startY
	 *            拖动起始点Y
	 * @param endX
	 *            拖动结束点X
	 * @param endY
	 *            拖动结束点Y
	 * @param device
	 *            输出参数
	 * @return 操作是否成功
	 */
	public boolean dragFishEyePic(int startX, int startY, int endX, int endY, int[][] device) {
		// The array object itself is passed, so any writes the native side makes are visible in
		// the caller's array. No size or null check is made here.
		if (nativeHandle == 0) {
			return false;
		}
		return fishEyeDragPic(startX, startY, endX, endY, device, nativeHandle);
	}

	/**
	 * 异步停止透传流播放
	 */
	public void stopBroPlaybackAsync() {
		// This is the stop counterpart of startBroPlaybackAsync and, like it, reports nothing.
		if (nativeHandle == 0) {
			return;
		}
		stopBroAsync(nativeHandle);
	}

	/**
	 * Fisheye模式下扩展
	 *
	 * @param startX
	 *            起始点X
	 * @param startY
	 *            起始点Y
	 * @param modelRotate
	 *            模式
	 * @param device
	 *            输出参数
	 * @return 操作是否成功
	 */
	public boolean extendFishEye(int startX, int startY, int modelRotate, int[][] device) {
		// The device array is passed through with no shape check, as in dragFishEyePic.
		if (nativeHandle == 0) {
			return false;
		}
		return fishEyeExtend(startX, startY, modelRotate, device, nativeHandle);
	}

	/**
	 * 停止录像
	 *
	 * @return -1：失败
	 */
	public int stopRecording() {
		// Same -1 convention as startRecording.
		if (nativeHandle == 0) {
			return -1;
		}
		return stopRecord(nativeHandle);
	}

	/**
	 * Fisheye模式下获取操作信息
	 *
	 * @param recordModeType
	 *            类型
	 * @param inputX
	 *            坐标X
	 * @param inputY
	 *            坐标Y
	 * @param inputView
	 *            观察视角
	 * @param device
	 *            输入参数
	 * @param outputInfo
	 *            输出信息
	 * @return 操作是否成功
	 */
	public boolean getFishEyeOptInfo(int recordModeType, int inputX, int inputY, int inputView, int[][] device,
			int[][] outputInfo) {
		// Both arrays go through as the same objects the caller holds, so any contents the native
		// side fills in are visible afterwards. When the handle is 0, both are left untouched.
		if (nativeHandle == 0) {
			return false;
		}
		return fishEyeGetOptInfo(recordModeType, inputX, inputY, inputView, device, outputInfo, nativeHandle);
	}

	/**
	 * 切换播放器
	 *
	 * @param viewType
	 *            播放器类型
	 * @param autoPlay
	 *            切换后是否自动播放
	 * @return 操作是否成功
	 */
	public boolean switchPlayerMode(boolean viewType, boolean autoPlay) {
		// The two flags are forwarded by position, viewType first.
		if (nativeHandle == 0) {
			return false;
		}
		return switchPlayer(viewType, autoPlay, nativeHandle);
	}

	/**
	 * Fisheye模式下移动
	 *
	 * @param startX
	 *            起始点X
	 * @param startY
	 *            起始点Y
	 * @param modelMove
	 *            移动模式
	 * @param device
	 *            输出参数
	 * @return 操作是否成功
	 */
	public boolean moveFishEye(int startX, int startY, int modelMove, int[][] device) {
		// Same pattern as extendFishEye: the mode int and the device array are forwarded
		// unchanged.
		if (nativeHandle == 0) {
			return false;
		}
		return fishEyeMove(startX, startY, modelMove, device, nativeHandle);
	}

	/**
	 * Fisheye模式下旋转
	 *
	 * @param transX
	 *            X位移
	 * @param transY
	 *            Y位移
	 * @param device
	 *            输出参数
	 * @return 操作是否成功
	 */
	public boolean rotateFishEye(int transX, int transY, int[][] device) {
		// The two displacement ints and the device array are forwarded unchanged.
		if (nativeHandle == 0) {
			return false;
		}
		return fishEyeRotate(transX, transY, device, nativeHandle);
	}

	/**
	 * Fisheye模式下设置操作信息
	 *
	 * @param deviceX
	 *            坐标X
	 * @param deviceY
	 *            坐标Y
	 * @return 操作是否成功
	 */
	public boolean setFishEyeOptInfo(int deviceX, int deviceY) {
		// The result is the native boolean. false also means there is no handle.
		if (nativeHandle == 0) {
			return false;
		}
		return fishEyeSetOptInfo(deviceX, deviceY, nativeHandle);
	}

	/**
	 * 查询音频通道个数
	 *
	 * @return 通道个数 或 -1：失败
	 */
	public int getAudioChannelCount() {
		// -1 marks a missing handle, so a genuine count of 0 stays distinguishable from that case.
		if (nativeHandle == 0) {
			return -1;
		}
		return getAudioChannelNum(nativeHandle);
	}

	/**
	 * 获取播放句柄及设备登录句柄
	 *
	 * @param playhandle
	 *            播放句柄
	 * @param loginhandle
	 *            设备登录句柄
	 * @return true：表示成功 false：表示失败
	 */
	public boolean getPlayAndLoginHandles(long[] playhandle, long[] loginhandle) {
		// Both arrays are passed as the caller's own objects. When the handle is 0, false is
		// returned and the arrays are not touched.
		if (nativeHandle == 0) {
			return false;
		}
		return getPlayAndLoginHandle(playhandle, loginhandle, nativeHandle);
	}

	/**
	 * 获取当前播放速度
	 *
	 * @return 当前播放速度
	 */
	public float getPlaybackSpeed() {
		// The float getters return 0 for a missing handle, so 0 here can mean no handle as well as
		// a native speed of 0.
		if (nativeHandle == 0) {
			return 0;
		}
		return getPlaySpeed(nativeHandle);
	}

	/**
	 * 查询播放器当前状态
	 *
	 * @return 播放器状态 或 -1：失败
	 */
	public int queryPlayerStatus() {
		// -1 is only the missing-handle code here. Any native status value is returned unchanged.
		if (nativeHandle == 0) {
			return -1;
		}
		return getPlayerStatus(nativeHandle);
	}

	/**
	 * 获得当前电子放大的级别
	 *
	 * @return 电子放大级别
	 */
	public float getZoomScale() {
		// 0 is returned for a missing handle, in the same way as the other float getters.
		if (nativeHandle == 0) {
			return 0;
		}
		return getScale(nativeHandle);
	}

	/**
	 * 获得当前x移动距离
	 *
	 * @return x轴移动的距离
	 */
	public float readTranslateX() {
		// A missing handle reads as 0 offset.
		if (nativeHandle == 0) {
			return 0;
		}
		return getTranslateX(nativeHandle);
	}

	/**
	 * 获得当前y移动距离
	 *
	 * @return y轴移动的距离
	 */
	public float readTranslateY() {
		if (nativeHandle == 0) {
			return 0;
		}
		return getTranslateY(nativeHandle);
	}

	/**
	 * 检查是否有鱼眼码流
	 *
	 * @return true：表示有鱼眼码流 false：表示无鱼眼码流
	 */
	public boolean hasFishEyeStream() {
		// false covers both a missing handle and a stream that is not fisheye.
		if (nativeHandle == 0) {
			return false;
		}
		return isFishEyeStream(nativeHandle);
	}

	/*
	 * 创建透传流播放器
	 */
	public void openBroPlayer(String owner) {
		// This is the Bro counterpart of openPlayer, with the same unchecked owner string and
		// silent return.
		if (nativeHandle == 0) {
			return;
		}
		createBroPlayer(owner, nativeHandle);
	}

	/**
	 * 选择使用哪个通道的音频
	 *
	 * @param channelId
	 *            通道号
	 * @param playLocal
	 *            是否播放本地音频
	 * @return true：表示设置成功 false：表示设置失败
	 */
	public boolean chooseAudioChannel(int channelId, boolean playLocal) {
		// The channel number is forwarded without a range check against getAudioChannelCount.
		if (nativeHandle == 0) {
			return false;
		}
		return chooseAudio(channelId, playLocal, nativeHandle);
	}

	/**
	 * 更新播放参数
	 *
	 * @param params
	 *            播放参数
	 */
	public void updatePlayParams(String params) {
		// changePlayParams returns an int, but this wrapper drops it and returns nothing.
		if (nativeHandle == 0) {
			return;
		}
		changePlayParams(params, nativeHandle);
	}

	/*
	 * 添加文件到回放批量列表中
	 */
	public int addFileToList(String records) {
		// The records string is forwarded unchecked. The native int comes back as is, and -1 also
		// means no handle.
		if (nativeHandle == 0) {
			return -1;
		}
		return addFileList(records, nativeHandle);
	}

	/*
	 * 创建native句柄
	 */
	private static native long createObject();

	/*
	 * 回收native句柄
	 */
	private static native void destroyObject(long nHandle);

	/**
	 * Every native method in this block is static and takes the handle as its last argument, so
	 * native code locates the player object by this long value rather than by the Java instance.
	 */
	private static native boolean isOptHandleOK(String optHandle, long nHandle);

	private static native boolean isRecording(long nHandle);

	private static native boolean isStreamPlayed(long nHandle);

	private static native int pause(long nHandle);

	private static native void pauseAsync(long nHandle);

	private static native int play(long nHandle);

	private static native void playAsync(long nHandle);

	private static native int playAudio(long nHandle);

	private static native void playBroAsync(long nHandle);

	private static native int playContinuousFrame(long nHandle);

	private static native int playNextFrame(long nHandle);

	private static native void preparePlay(long nHandle);

	private static native void stopPreparePlay(long nHandle);

	private static native int resume(long nHandle);

	private static native void resumeAsync(long nHandle);

	private static native int seek(long lStartTime, long nHandle);

	private static native void seekAsync(long lStartTime, long nHandle);

	private static native void setCleanScreenColor(int mColorR, int mColorG, int mColorB, int mColorA, long nHandle);

	private static native void setDecodeEngine(int nDecodeEngine, long nHandle);

	private static native void setIdentity(long nHandle);

	private static native boolean setKey(String playKey, long nHandle);

	private static native void setNetWaitTime(int nWaitTime, long nHandle);

	private static native void setPlayMethod(int bResetDecoderForEachStream, int bReconfigurePerFrame,
			int nVideoDecoder, int emScaleNthFrame, long nHandle);

	private static native void setPlaySDKLog(int nLogLevel, long nHandle);

	private static native void setPlaySpeed(float nSpeed, long nHandle);

	private static native void setPlayerListener(Object obj, long nHandle);

	private static native int setRealPlayPolicy(int type, int factor, int systemType, long nHandle);

	private static native boolean setSEnhanceMode(int nEnhanceMode, long nHandle);

	private static native void disableFishEye(long nHandle);

	private static native void setStreamCallback(int nStreamCallback, long nHandle);

	private static native void doEZoomBegin(long nHandle);

	private static native void setSurfaceView(Object obj, long nHandle);

	private static native void doEZoomEnd(long nHandle);

	private static native boolean setViewProportion(int w, int h, long nHandle);

	private static native void doEZooming(float fScale, long nHandle);

	private static native void scale(float fScale, long nHandle);

	private static native void setMaxScale(float fMaxScale, long nHandle);

	private static native void translate(float transX, float transY, long nHandle);

	private static native int snapPic(String fileName, long nHandle);

	private static native boolean doTranslateBegin(long nHandle);

	private static native boolean startFishEye(float x, float y, long nHandle);

	private static native boolean doTranslateEnd(long nHandle);

	private static native int startRecord(String filename, int migrationFactor, long fileType, long nHandle);

	private static native void doTranslating(float transX, float transY, long nHandle);

	private static native int startRecordVideoOnly(String filename, int ver, long fileType, long nHandle);

	private static native boolean endFisEye(long nHandle);

	private static native void doingFishEye(float x, float y, long nHandle);

	private static native int stop(long nHandle);

	private static native boolean enableFishEye(long nHandle);

	private static native void stopAsync(long nHandle);

	private static native void stopAsyncEx(boolean bForceStop, long nHandle);

	private static native void createPlayer(String owner, long nHandle);

	private static native boolean fishEyeCheckPointPosition(int x, int y, int bufferError, long nHandle);

	private static native int stopAudio(long nHandle);

	private static native boolean fishEyeDragPic(int startX, int startY, int endX, int endY, int[][] device, long nHandle);

	private static native void stopBroAsync(long nHandle);

	private static native boolean fishEyeExtend(int startX, int startY, int modelRotate, int[][] device, long nHandle);

	private static native int stopRecord(long nHandle);

	private static native boolean fishEyeGetOptInfo(int recordModeType, int inputX, int inputY, int inputView,
			int[][] device, int[][] outputInfo, long nHandle);

	private static native boolean switchPlayer(boolean viewType, boolean autoPlay, long nHandle);

	private static native boolean fishEyeMove(int startX, int startY, int modelMove, int[][] device, long nHandle);

	private static native boolean fishEyeMoveExtendRotate(int startX, int startY, int mode, int[][] device,
			long nHandle);

	private static native boolean fishEyeRotate(int transX, int transY, int[][] device, long nHandle);

	private static native boolean fishEyeSetOptInfo(int deviceX, int deviceY, long nHandle);

	private static native int getAudioChannelNum(long nHandle);

	private static native boolean getPlayAndLoginHandle(long[] playhandle, long[] loginhandle, long nHandle);

	private static native float getPlaySpeed(long nHandle);

	private static native int getPlayerStatus(long nHandle);

	private static native float getScale(long nHandle);

	private static native float getTranslateX(long nHandle);

	private static native float getTranslateY(long nHandle);

	private static native boolean isFishEyeStream(long nHandle);

	private static native void createBroPlayer(String owner, long nHandle);

	private static native boolean chooseAudio(int channelId, boolean playLocal, long nHandle);

	private static native void setStreamType(int streamType, long nHandle);

	private static native int getStreamType(long nHandle);

	private static native long getCurTime(long nHandle);

	private static native int changePlayParams(String params, long nHandle);

	private static native int addFileList(String files, long nHandle);

	/**
	 * The field is public and not final, so code outside the class can read or overwrite it. 0 is
	 * the only value the class treats as absent, and the field holds 0 after release.
	 */
	public long nativeHandle;
}

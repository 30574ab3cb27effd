package com.brivitro.framework.zmas.window;

import android.app.Application;

import com.brivitro.framework.zmas.window.camera.ZMASWindowCameraAdapter;
import com.brivitro.framework.zmas.window.log.ZMASWindowLog;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * ZMASWindow 入口文件 init
 */
public class ZMASWindow {

    /**
     * Created once at class load, so getInstance needs no locking.
     */
    private static final ZMASWindow mInstance = new ZMASWindow();

    public static ZMASWindow getInstance() {
        return mInstance;
    }

    private ZMASWindow() {}

    /**
     * The host's processing of a photo that a page asked to watermark; none is handed in here.
     */
    private static ZMASWindowCameraAdapter cameraAdapter;

    public static ZMASWindowCameraAdapter getZMASWindowCameraAdapter() {
        return cameraAdapter;
    }

    /**
     * 是否开启日志
     * @param debug
     */
    public void enableLog(boolean debug) {
        // Static flag, so it applies process-wide and can be set before init.
        ZMASWindowLog.debug = debug;
    }

    /**
     * 初始化
     * @param application
     */
    public void init(Application application) {
        ZMASWindowManager.getInstance().init(application);
    }
}

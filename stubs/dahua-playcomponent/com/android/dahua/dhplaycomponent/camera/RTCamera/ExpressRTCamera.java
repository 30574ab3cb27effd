/*
 * Stand-in for the video platform play component's ExpressRTCamera: a channel's live stream from
 * the platform's express stream server, described by an ExpressRTCameraParam.
 */
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class ExpressRTCamera extends Camera {

    public ExpressRTCamera(ExpressRTCameraParam param) {
        super(param);
    }
}

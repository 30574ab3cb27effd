/*
 * Stand-in for the video platform play component's ExpressPbCamera: a channel's recording played
 * back from the platform's express stream server, described by an ExpressPBCameraParam.
 */
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class ExpressPbCamera extends Camera {

    public ExpressPbCamera(ExpressPBCameraParam param) {
        super(param);
    }
}

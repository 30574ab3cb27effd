/*
 * Stand-in for the video platform play component's Camera: what a play window is given to play,
 * a source of one channel's stream. Here it only keeps the parameters it was made with, since no
 * stream is decoded.
 */
package com.android.dahua.dhplaycomponent.camera.inner;

public abstract class Camera {

    private final Object cameraParam;

    protected Camera(Object cameraParam) {
        this.cameraParam = cameraParam;
    }

    public Object getCameraParam() {
        return cameraParam;
    }
}

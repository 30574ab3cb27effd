// Stand-in for the play status of a window of the camera vendor's player SDK (com.hikvision.hatom),
// which no registry serves: idle until a video is started, playing until it is stopped.
package com.hikvision.open.app.model;

public enum PlayStatus { IDLE, PLAYING }

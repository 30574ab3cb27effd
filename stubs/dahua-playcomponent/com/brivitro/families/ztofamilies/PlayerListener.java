/*
 * Stand-in for the video platform play component's media play listener: told of each window's
 * stream state and, in playback, of its position.
 */
package com.brivitro.families.ztofamilies;

public abstract class PlayerListener {

    public abstract void onPlayerStateChanged(int windowIndex, PlayerState playerState, int errorCode);

    public void onProgress(int windowIndex, long pos, long length) {
    }
}

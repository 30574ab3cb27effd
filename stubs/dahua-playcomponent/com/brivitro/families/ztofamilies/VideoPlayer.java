/*
 * Stand-in for the video platform play component's player (its play manager over the native
 * player), a renderer that can't be had here. It shows nothing: each window keeps the camera it
 * was given, whether it plays and its playback time, and a window that is opened or played with a
 * camera reports eStreamPlayed to the listener; a window without one reports ePlayFailed.
 */
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.view.View;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class VideoPlayer {

    private final Map<Integer, Camera> cameras = new HashMap<>();
    private final Map<Integer, Long> playbackTimes = new HashMap<>();
    private final Set<Integer> playing = new HashSet<>();
    private PlayerListener playerListener;
    private View container;
    private int selectedIndex;

    public void initialize(Activity activity, View container) {
        this.container = container;
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setWindowListener(WindowEventListener windowListener) {
    }

    public void setPlayerOptions(PlayerOptions playerOptions) {
    }

    public void setCamera(int winIndex, Camera camera) {
        cameras.put(winIndex, camera);
    }

    public Camera getCamera(int winIndex) {
        return cameras.get(winIndex);
    }

    public void play() {
        openWindow(selectedIndex);
    }

    public void openWindow(int winIndex) {
        boolean started = cameras.get(winIndex) != null && container != null;
        if (started) {
            playing.add(winIndex);
        }
        if (playerListener != null) {
            playerListener.onPlayerStateChanged(winIndex, started ? PlayerState.eStreamPlayed : PlayerState.ePlayFailed, 0);
        }
    }

    /** The window's stream stops where it is; playing it again resumes from its playback time. */
    public void seekWindow(int winIndex) {
        playing.remove(winIndex);
    }

    public void seekTo(int winIndex, int seconds) {
        playbackTimes.put(winIndex, (long) seconds);
    }

    public long getPlaybackTime(int winIndex) {
        Long time = playbackTimes.get(winIndex);
        return time == null ? 0 : time;
    }

    public void setPlaybackTime(int winIndex, long seconds) {
        playbackTimes.put(winIndex, seconds);
    }

    public boolean isPlaying(int winIndex) {
        return playing.contains(winIndex);
    }

    /** 0 while the window plays, 1 otherwise. */
    public int getWindowState(int winIndex) {
        return playing.contains(winIndex) ? 0 : 1;
    }

    public boolean isLocked() {
        return false;
    }

    public boolean canSelectWindow(int winIndex) {
        return true;
    }

    public void selectWindow(int winIndex) {
        selectedIndex = winIndex;
    }

    public boolean canSwitchWindow(int winIndex) {
        return true;
    }

    public void setWindowActive(int winIndex, boolean active) {
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setCurrentIndex(int winIndex) {
        selectedIndex = winIndex;
    }

    public boolean isWindowMax(int winIndex) {
        return true;
    }

    public boolean isWindowFullscreen(int winIndex) {
        return false;
    }

    public int getWindowZoomLevel(int winIndex, boolean b) {
        return 0;
    }

    public void setWindowZoom(int winIndex, boolean zoom) {
    }

    public void setWindowFocused(int winIndex, boolean focused) {
    }

    public int getSplitNumber() {
        return 1;
    }

    public void release() {
        playing.clear();
        cameras.clear();
    }
}

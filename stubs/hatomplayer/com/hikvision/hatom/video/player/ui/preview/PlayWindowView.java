// Stand-in for the preview and playback window of the camera vendor's player SDK
// (com.hikvision.hatom), which no registry serves. There is no video device or decoder here: the
// window shows nothing; it keeps the address and time span it was started with and where playback
// was moved to, is PLAYING from a start until a stop, and tells its listener that a start went
// through.
package com.hikvision.hatom.video.player.ui.preview;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.hikvision.hatom.video.player.WindowItemView;
import com.hikvision.hatomplayer.PlayCallback;
import com.hikvision.open.app.model.PlayResult;
import com.hikvision.open.app.model.PlayStatus;

public class PlayWindowView extends WindowItemView {

    public String url;
    public long startTime;
    public long endTime;
    public long seekTime;
    private PlayStatus playStatus = PlayStatus.IDLE;
    private Observer<PlayResult> listener;

    public PlayWindowView(Context context) {
        super(context);
    }

    public void setListener(Observer<PlayResult> listener) {
        this.listener = listener;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public void startPlay(String url, long startTime, long endTime) {
        this.url = url;
        this.startTime = startTime;
        this.endTime = endTime;
        playStatus = PlayStatus.PLAYING;
        if (listener != null) {
            listener.onChanged(new PlayResult(PlayCallback.Status.SUCCESS, "0", "0"));
        }
    }

    public void seekPlayback(Context context, long time) {
        seekTime = time;
    }

    public void stopPlay(Context context) {
        playStatus = PlayStatus.IDLE;
    }
}

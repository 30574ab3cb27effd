// Stand-in for the playback time bar of the camera vendor's player SDK (com.hikvision.hatom),
// which no registry serves. It draws nothing: it keeps the recordings' spans it is given, the
// current time, and the callback that a time picked on it goes to.
package com.hikvision.hatom.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hikvision.hatom.video.player.model.RecordSegment;

import java.util.ArrayList;
import java.util.List;

public class TimeBarView extends View {

    public interface TimePickedCallBack {
        void onTimePickedCallback(long time);

        void onMoveTimeCallback(long time);

        void onMaxScale();

        void onMinScale();

        void onBarMoving(long time);
    }

    public final List<RecordSegment> segments = new ArrayList<>();
    public long currentTime;
    public TimePickedCallBack callback;

    public TimeBarView(Context context) {
        super(context);
    }

    public TimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFileInfoList(List<RecordSegment> list) {
        segments.addAll(list);
    }

    public void setCurrentTime(long time) {
        currentTime = time;
    }

    public void setTimeBarCallback(TimePickedCallBack callback) {
        this.callback = callback;
    }
}

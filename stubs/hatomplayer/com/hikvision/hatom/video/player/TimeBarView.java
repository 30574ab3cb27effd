// Stand-in for the playback time bar of the camera vendor's player SDK (com.hikvision.hatom),
// which no registry serves. There are no recordings here: the bar is a plain, empty View that
// layouts can hold.
package com.hikvision.hatom.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TimeBarView extends View {

    public TimeBarView(Context context) {
        super(context);
    }

    public TimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

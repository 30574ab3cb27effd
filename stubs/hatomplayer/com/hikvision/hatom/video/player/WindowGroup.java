// Stand-in for the group of play windows of the camera vendor's player SDK (com.hikvision.hatom),
// which no registry serves. There is no video here: the group is a plain, empty FrameLayout that
// layouts can hold.
package com.hikvision.hatom.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WindowGroup extends FrameLayout {

    public WindowGroup(Context context) {
        super(context);
    }

    public WindowGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the play window of the video platform's play component
// (com.android.dahua.dhplaycomponent), which no registry serves. There is no video device or
// decoder here: the window is a plain, empty FrameLayout that layouts can hold.
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayWindow extends FrameLayout {

    public PlayWindow(Context context) {
        super(context);
    }

    public PlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

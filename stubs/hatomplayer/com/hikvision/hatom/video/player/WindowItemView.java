// Stand-in for one play window of the camera vendor's player SDK (com.hikvision.hatom), which no
// registry serves: a plain, empty FrameLayout that knows whether it shows a live preview and
// whether it is on screen.
package com.hikvision.hatom.video.player;

import android.content.Context;
import android.widget.FrameLayout;

public class WindowItemView extends FrameLayout {

    public boolean isPreviewWindow;
    private boolean userVisibleHint = true;

    public WindowItemView(Context context) {
        super(context);
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void setUserVisibleHint(boolean visible) {
        this.userVisibleHint = visible;
    }
}

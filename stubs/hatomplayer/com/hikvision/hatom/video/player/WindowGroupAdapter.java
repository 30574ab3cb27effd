// Stand-in for the adapter of the play windows of the camera vendor's player SDK
// (com.hikvision.hatom), which no registry serves: one page of one window.
package com.hikvision.hatom.video.player;

import java.util.Collections;
import java.util.List;

public class WindowGroupAdapter {

    private final WindowItemView window;

    public WindowGroupAdapter(WindowItemView window) {
        this.window = window;
    }

    public WindowItemView getCurrentWindowItem() {
        return window;
    }

    public int getCurrentPage() {
        return 0;
    }

    public int getWindowMode() {
        return 1;
    }

    /** Shows the windows of the page again (they were hidden when the screen stopped). */
    public void setPageChangeEvent(int page, int windowMode) {
        window.setUserVisibleHint(true);
    }

    public List<WindowItemView> getWindowItemStructAllList() {
        return Collections.singletonList(window);
    }
}

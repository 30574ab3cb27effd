// Stand-in for the group of play windows of the camera vendor's player SDK (com.hikvision.hatom),
// which no registry serves. There is no video here: the group is a FrameLayout that holds one
// empty play window once the first window is selected.
package com.hikvision.hatom.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hikvision.hatom.video.player.ui.preview.PlayWindowView;

public class WindowGroup extends FrameLayout {

    private WindowGroupAdapter adapter;

    public WindowGroup(Context context) {
        super(context);
    }

    public WindowGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectedCurrFirstWindow() {
        if (adapter == null) {
            PlayWindowView window = new PlayWindowView(getContext());
            addView(window);
            adapter = new WindowGroupAdapter(window);
        }
    }

    public WindowGroupAdapter getWindowGroupAdapter() {
        return adapter;
    }
}

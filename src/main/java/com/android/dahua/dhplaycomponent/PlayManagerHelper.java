/*
 * Holds an optional MusicTool that callers assign directly and frees it on release, doing nothing
 * while it is null; the constructor ignores its Context.
 */
package com.android.dahua.dhplaycomponent;

import android.content.Context;

import com.android.dahua.dhplaycomponent.playManagerInner.MusicTool;

public class PlayManagerHelper {
    public MusicTool musicTool = null;

    public PlayManagerHelper(Context c) {
    }

    public final void releaseTool() {
        if (musicTool != null) {
            musicTool.release();
        }

    }

    public void release() {
        releaseTool();
    }
}

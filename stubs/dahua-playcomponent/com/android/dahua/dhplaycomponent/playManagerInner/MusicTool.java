/*
 * Stand-in for the play component's MusicTool (the player's sound tool). There is no audio device
 * here, so it holds nothing to release.
 */
package com.android.dahua.dhplaycomponent.playManagerInner;

public class MusicTool {

    public void release() {
    }
}

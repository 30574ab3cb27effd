// Stand-in for the texture that the camera vendor's player SDK (com.hikvision.hatom) draws video
// into; no registry serves it. There is no video here: it is Android's own TextureView.
package com.hikvision.hatom.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class PlayTextureView extends TextureView {

    public PlayTextureView(Context context) {
        super(context);
    }

    public PlayTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

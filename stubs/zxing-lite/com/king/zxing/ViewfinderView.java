// Stand-in for ZXing Lite's finder view (com.github.jenly1314:zxing-lite, not served): the frame that
// ZXing Lite draws over the camera's preview; here a plain view, as no camera runs.
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

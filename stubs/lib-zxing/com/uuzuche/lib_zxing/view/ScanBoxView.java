// Stand-in for lib_zxing's scan box (com.uuzuche.lib_zxing, not served): the box drawn over the
// camera's preview, of the border width that the page sets.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScanBoxView extends View {

    private int borderStrokeWidth;

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBorderStrokeWidth(int width) {
        borderStrokeWidth = width;
        invalidate();
    }
}

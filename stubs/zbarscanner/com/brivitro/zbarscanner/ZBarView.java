package com.brivitro.zbarscanner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the in-house ZBar camera scanner view (the scan screen's camera): like the scanner
 * view it stands beside, it has no camera or decoder here and reads no code.
 */
public class ZBarView extends ScannerView {

    public ZBarView(Context context) {
        super(context);
    }

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.brivitro.libscanner.zbar;

import android.content.Context;
import android.util.AttributeSet;

import com.brivitro.qrcodecore.QRCodeView;

/**
 * Stand-in for the in-house ZBar form of the camera scanner view (libscanner): like the view it
 * stands on, it has no camera or decoder here.
 */
public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

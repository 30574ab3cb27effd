/*
 * Base type for a loading dialog; its constructor takes a progress bar and a message view but
 * stores neither, forwarding only the base arguments.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BasicDialogLoadingBinding extends ViewDataBinding {

    public BasicDialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ProgressBar progress
            , android.widget.TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Base type for a loading dialog that shows only a spinner; its constructor accepts the progress
 * bar but keeps no reference to it, forwarding only the base arguments.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class BasicDialogOnlyLoadingBinding extends ViewDataBinding {

    public BasicDialogOnlyLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract base for a transfer-step dialog binding. Its constructor takes six views from
 * DialogTransferStorageStepBindingImpl and forwards the component, root and field count to
 * ViewDataBinding. It keeps the line view as content and the ConstraintLayout as root.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTransferStorageStepBinding extends ViewDataBinding {
    @NonNull
    public final View content;
    @NonNull
    public final ConstraintLayout root;

    public DialogTransferStorageStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView apply, android.widget.LinearLayout layout, View line
        , androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView step
        , android.widget.TextView tip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // content holds the view passed as line, which is slot 4 in the subclass.
        this.content = line;
        this.root = root;
    }
}

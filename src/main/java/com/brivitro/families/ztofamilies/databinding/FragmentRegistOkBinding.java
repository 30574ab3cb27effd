/*
 * Abstract base for the registration-done binding: the constructor accepts an image view and a
 * text view but keeps neither, passing only the component, root and field count on.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRegistOkBinding extends ViewDataBinding {
    public FragmentRegistOkBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatImageView imageView, final TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract base binding for the video order form: it keeps the commit button, content edit, radio
 * group with its three buttons and a divider as non-null fields, and holds a bindable click
 * handler that subclasses set through setClick.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class FragmentVideoOrderBinding extends ViewDataBinding {
    @NonNull
    public final Button commitButton;
    @NonNull
    public final AppCompatEditText contentEdit;
    @NonNull
    public final RadioGroup group;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    @NonNull
    public final View lineHorizontal;
    @Bindable
    public ClickHandler mClick;
    
    /**
     * radioButton2 arrives before radioButton in the parameter list; noteText is accepted but not
     * stored.
     */
    public FragmentVideoOrderBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Button commitButton, final AppCompatEditText contentEdit, final RadioButton radioButton2, final RadioButton radioButton, final RadioGroup group, final RadioButton radioButton3, final View lineHorizontal, final AppCompatTextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitButton = commitButton;
        this.contentEdit = contentEdit;
        this.group = group;
        this.radioButton = radioButton;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.lineHorizontal = lineHorizontal;
    }
    
    /**
     * Subclasses decide how the handler reaches the views; this base only declares the setter.
     */
    public abstract void setClick(@Nullable final ClickHandler p0);
}

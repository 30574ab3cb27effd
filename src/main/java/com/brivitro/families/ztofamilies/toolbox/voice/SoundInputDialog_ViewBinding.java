/*
 * Binds the three views of SoundInputDialog by looking up each id in the source view and assigning
 * it to the dialog's public fields; unbind sets those fields back to null.
 */
package com.brivitro.families.ztofamilies.toolbox.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.framework.original.R;

public class SoundInputDialog_ViewBinding implements Unbinder {
    public SoundInputDialog target;

    @UiThread
    public SoundInputDialog_ViewBinding(SoundInputDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong type, and the quoted
        // field name goes into that error message.
        target.imageViewCancel = Utils.findRequiredViewAsType(source, R.id.imageViewCancel, "field 'imageViewCancel'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SoundInputDialog target = this.target;
        // A second unbind throws, because target is set to null here before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewCancel = null;
        target.imageView = null;
        target.textView = null;
    }
}

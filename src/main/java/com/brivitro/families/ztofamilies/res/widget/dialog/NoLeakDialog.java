/*
 * Wraps AppCompatDialog so that the setters for cancel, dismiss and show listeners and messages do
 * nothing, and nothing can be attached through them. Closing the dialog also dismisses the
 * DialogFragment passed to setFragment, which is held only through a weak reference, and that
 * dismissal allows state loss.
 */
package com.brivitro.families.ztofamilies.res.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

public class NoLeakDialog extends AppCompatDialog {

    /**
     * Held weakly, so the dialog does not keep the fragment reachable. It stays null until
     * setFragment is called.
     */
    public WeakReference<DialogFragment> fragmentRef;

    public NoLeakDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The listener is dropped and never registered. The other overridden setters below do the
     * same.
     */
    @Override
    public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {

    }

    @Override
    public void setCancelMessage(@Nullable Message msg) {

    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {

    }

    @Override
    public void setDismissMessage(@Nullable Message msg) {

    }

    @Override
    public void setOnShowListener(@Nullable DialogInterface.OnShowListener listener) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // get() is checked because the fragment may already have been collected. Without
        // setFragment, only the dialog itself closes.
        if (fragmentRef != null && fragmentRef.get() != null) {
            fragmentRef.get().dismissAllowingStateLoss();
        }
    }

    public void setFragment(DialogFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }
}

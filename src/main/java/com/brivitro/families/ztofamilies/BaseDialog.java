/*
 * Reports its own closing to an optional listener after the framework's dismissal work.
 */
package com.brivitro.families.ztofamilies;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

/** A dialog fragment that tells a listener when it closes. */
public class BaseDialog extends AppCompatDialogFragment {

    public DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss(BaseDialog dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the listener sees a dialog that is already dismissed.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }
}

/*
 * Gives subclasses a full-screen dialog with no title. onCreateDialog drops the title before any
 * content is set, and onStart, which runs once the window exists, stretches the window and clears
 * its background.
 */
package com.brivitro.framework.imageviewer;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The viewer's base: a dialog fragment over the whole screen, with no frame of its own, shown on
 * the fragment manager given and closed by dismissDialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here because a window feature must be set before the dialog's content is.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show(FragmentManager fragmentManager) {
        // The simple class name serves as the fragment tag, so the fragment can be found by it.
        show(fragmentManager, getClass().getSimpleName());
    }

    public void dismissDialog() {
        // Allows state loss, so closing after the activity has saved its state does not throw.
        dismissAllowingStateLoss();
    }
}

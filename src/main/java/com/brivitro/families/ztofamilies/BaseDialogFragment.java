/*
 * Shows the view that the subclass returns from getRootView as the dialog's content and keeps it
 * for getContentView.
 */
package com.brivitro.families.ztofamilies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** A dialog fragment whose content is the view that its subclass builds (getRootView). */
public abstract class BaseDialogFragment extends DialogFragment {

    private View contentView;

    public abstract View getRootView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = getRootView();
        // A view built once and reused may still sit in an earlier parent, and a view that has a
        // parent cannot be added again, so it is detached first.
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // A null root leaves the dialog with no content view.
        return contentView;
    }

    public View getContentView() {
        return contentView;
    }
}

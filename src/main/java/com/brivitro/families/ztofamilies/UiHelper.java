/*
 * Wraps an activity for page chores: fragment swaps, dialog and loading-dialog dismissal, status
 * bar color, and toasts fed by a view model. The loading field holds at most one progress dialog,
 * which showLoading replaces and dismissLoading clears.
 */
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.brivitro.framework.dialog.ZTPDialog;
import com.brivitro.framework.webapp.ui.viewmodel.BaseViewModel;

/** The web container's page helper: fragments, dialogs, the loading dialog, toasts from the view model. */
public class UiHelper {
    public final Activity activity;
    public final boolean inFragment;
    public ProgressDialog loading;

    public UiHelper(Activity activity) {
        this(activity, false);
    }

    public UiHelper(Activity activity, boolean inFragment) {
        this.activity = activity;
        this.inFragment = inFragment;
    }

    public void replaceFragment(FragmentManager manager, int viewId, Fragment fragment) {
        // Commits even after the activity saved its state, so the swap may be lost on restore
        // instead of throwing.
        manager.beginTransaction().replace(viewId, fragment).commitAllowingStateLoss();
    }

    public void dismissDialog(ZTPDialog dialog) {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /** Shows the view model's toast messages while the owner lives. */
    public void bindViewModel(LifecycleOwner owner, BaseViewModel viewModel) {
        // Each message the observer receives shows as a short toast on the activity, not on the
        // owner.
        viewModel.mToastMessage.observe(owner, message -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }

    public void setStatusBarColor(int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public void showLoading(String message, boolean cancelable) {
        // Dismissing first keeps a single dialog, so a second call does not leave the first one on
        // screen.
        dismissLoading();
        // Indeterminate and without a title; cancelable decides whether the user can dismiss it.
        loading = ProgressDialog.show(activity, null, message, true, cancelable);
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            // Cleared so that repeat calls do nothing.
            loading = null;
        }
    }
}

/*
 * Holds only the root of the inflated loading layout; no child views are looked up.
 */
package com.brivitro.framework.filepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivitro.families.ztofamilies.R;

/** The view binding of layout/fp_layout_loading. */
public final class FpLayoutLoadingBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private FpLayoutLoadingBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FpLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches getRoot() where the loading view
        // belongs.
        return new FpLayoutLoadingBinding(inflater.inflate(R.layout.fp_layout_loading, null, false));
    }
}

/*
 * A view binding returning the public View root field from getRoot.
 */
package com.brivitro.hatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPreviewControlBinding implements ViewBinding {

    @NonNull
    public View root;

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

}

/*
 * A view binding exposing a ConstraintLayout root, set through the public field and returned by
 * getRoot.
 */
package com.brivitro.hatom.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPermissionBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

}

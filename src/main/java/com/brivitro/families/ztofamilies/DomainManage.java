package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of the server line switch (settings_frag_switch_domain): b the lines, c the
 * network state, d the current line's name, e the speed test button.
 */
public abstract class DomainManage extends ViewDataBinding {
    @NonNull
    public final RecyclerView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final View e;

    public DomainManage(Object _bindingComponent, View _root, int _localFieldCount,
                        RecyclerView b, TextView c, TextView d, View e) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}

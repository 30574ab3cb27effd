package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of the server line switch (settings_frag_switch_domain): the lines, the network
 * state, the current line's name and the speed test button.
 */
public abstract class DomainManage extends ViewDataBinding {
    @NonNull
    public final RecyclerView lineList;
    @NonNull
    public final TextView networkState;
    @NonNull
    public final TextView currentLine;
    @NonNull
    public final View speedTest;

    public DomainManage(Object _bindingComponent, View _root, int _localFieldCount,
                        RecyclerView lineList, TextView networkState, TextView currentLine, View speedTest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineList = lineList;
        this.networkState = networkState;
        this.currentLine = currentLine;
        this.speedTest = speedTest;
    }
}

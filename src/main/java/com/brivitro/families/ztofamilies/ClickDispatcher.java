package com.brivitro.families.ztofamilies;

import android.view.View;

/**
 * The click listener that a binding puts on its clickable views: it hands each click back to the
 * binding with the source id that tells the views apart.
 */
public class ClickDispatcher implements View.OnClickListener {

    public interface Listener {
        void handleClick(int sourceId, View view);
    }

    private final Listener listener;
    private final int sourceId;

    public ClickDispatcher(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(sourceId, view);
    }
}

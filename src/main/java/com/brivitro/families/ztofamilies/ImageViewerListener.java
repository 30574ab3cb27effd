package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** What the image viewer's pages tell of their gestures: shown, dragged, let go to close, or restored. */
public interface ImageViewerListener {
    void onStart(RecyclerView.ViewHolder holder);

    void onDrag(RecyclerView.ViewHolder holder, View itemView, Float alpha);

    void onEnd(RecyclerView.ViewHolder holder, View itemView);

    void onCancel(RecyclerView.ViewHolder holder, View itemView, Float alpha);
}

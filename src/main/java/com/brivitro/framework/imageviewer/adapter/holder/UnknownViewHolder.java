package com.brivitro.framework.imageviewer.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A blank page, for an item that is neither a picture nor a video. */
public class UnknownViewHolder extends RecyclerView.ViewHolder {

    public UnknownViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

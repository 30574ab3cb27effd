/*
 * Adapts a quick adapter taken out of a BaseAdapterWrapper to a plain RecyclerView adapter.
 * Creating, binding, counting and typing items are all delegated, so positions and view types
 * match the quick adapter's one to one. An observer registered in the constructor relays the quick
 * adapter's own notifications, so a change made through it redraws the list shown here.
 */
package com.brivitro.families.ztofamilies;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The RecyclerView adapter over a wrapped quick adapter: it shows the wrapped adapter's items and
 * passes on each change that the wrapped adapter announces.
 */
public class RecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BaseQuickAdapter adapter;

    public RecyclerAdapterWrapper(BaseAdapterWrapper wrapper) {
        this.adapter = wrapper.adapter;
        // Without this observer, a notify on the quick adapter would not reach the RecyclerView
        // that shows this adapter.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // A move is relayed as a full data set change, so every row rebinds, with no move
                // animation.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders come from the quick adapter, so they are the types its bind step expects.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Raw BaseQuickAdapter type, hence the unchecked suppression.
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Lets the quick adapter see the RecyclerView it is shown in, which it would otherwise
        // never get.
        adapter.onAttachedToRecyclerView(recyclerView);
    }
}

package com.woxthebox.draglistview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stand-in for DragListView's DragItemAdapter (com.woxthebox:draglistview, not served by any
// registry here): a RecyclerView adapter over an item list with stable ids, which DragListView
// reorders and removes from; its holders hand clicks and long clicks to onItemClicked/onItemLongClicked.
public abstract class DragItemAdapter<T, VH extends DragItemAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        public View mGrabView;
        public long mItemId;

        public ViewHolder(final View itemView, int handleResId, boolean dragOnLongPress) {
            super(itemView);
            // dragOnLongPress is ignored and mGrabView gets no listener; in the library the grab
            // view starts the drag, by long press or by touch as that flag says, while here
            // DragListView's ItemTouchHelper starts it by a long press anywhere on the row.
            mGrabView = itemView.findViewById(handleResId);
            if (mGrabView == null) mGrabView = itemView;
            itemView.setOnClickListener(this::onItemClicked);
            itemView.setOnLongClickListener(this::onItemLongClicked);
        }

        public void onItemClicked(View view) {
        }

        public boolean onItemLongClicked(View view) {
            return false;
        }
    }

    protected List<T> mItemList = new ArrayList<>();

    public DragItemAdapter() {
        setHasStableIds(true);
    }

    public abstract long getUniqueItemId(int position);

    public void setItemList(List<T> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    public List<T> getItemList() {
        return mItemList;
    }

    public int getPositionForItem(T item) {
        return mItemList.indexOf(item);
    }

    public int getPositionForItemId(long id) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getUniqueItemId(i) == id) return i;
        }
        return RecyclerView.NO_POSITION;
    }

    public void addItem(int pos, T item) {
        if (pos < 0 || pos > mItemList.size()) return;
        mItemList.add(pos, item);
        notifyItemInserted(pos);
    }

    public T removeItem(int pos) {
        if (pos < 0 || pos >= mItemList.size()) return null;
        T item = mItemList.remove(pos);
        notifyItemRemoved(pos);
        return item;
    }

    void moveItem(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(mItemList, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(mItemList, i, i - 1);
        }
        notifyItemMoved(from, to);
    }

    @Override
    public long getItemId(int position) {
        return getUniqueItemId(position);
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.mItemId = getUniqueItemId(position);
    }
}

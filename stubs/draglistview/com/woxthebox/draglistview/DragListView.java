package com.woxthebox.draglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.swipe.ListSwipeHelper;
import com.woxthebox.draglistview.swipe.ListSwipeItem;

// Stand-in for DragListView (com.woxthebox:draglistview, not served by any registry here): a
// RecyclerView whose rows are reordered by a long-press drag (as far as the callback allows) and
// swiped away in the directions their ListSwipeItem supports, done with androidx's ItemTouchHelper.
public class DragListView extends FrameLayout {

    public interface DragListCallback {
        boolean canDragItemAtPosition(int dragPosition);

        boolean canDropItemAtPosition(int dropPosition);
    }

    public static abstract class DragListCallbackAdapter implements DragListCallback {
        @Override
        public boolean canDragItemAtPosition(int dragPosition) {
            return true;
        }

        @Override
        public boolean canDropItemAtPosition(int dropPosition) {
            return true;
        }
    }

    private final RecyclerView recyclerView;
    private DragItemAdapter adapter;
    private DragListCallback dragListCallback;
    private ListSwipeHelper.OnSwipeListener swipeListener;
    private boolean canDragHorizontally = true;
    private boolean canDragVertically = true;

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The library drags rows in its own recycler view with a floating drag item and swipes
        // them through ListSwipeHelper; here androidx's ItemTouchHelper does both, with its
        // default long-press drag and swipe animations.
        new ItemTouchHelper(new TouchCallback()).attachToRecyclerView(recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public DragItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(DragItemAdapter adapter, boolean hasFixedItemSize) {
        this.adapter = adapter;
        recyclerView.setHasFixedSize(hasFixedItemSize);
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void setDragListCallback(DragListCallback callback) {
        dragListCallback = callback;
    }

    public void setSwipeListener(ListSwipeHelper.OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setCanDragHorizontally(boolean canDragHorizontally) {
        this.canDragHorizontally = canDragHorizontally;
    }

    public void setCanDragVertically(boolean canDragVertically) {
        this.canDragVertically = canDragVertically;
    }

    private class TouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            int dragFlags = 0;
            if (dragListCallback == null || dragListCallback.canDragItemAtPosition(position)) {
                if (canDragVertically) dragFlags |= ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                if (canDragHorizontally) dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            int swipeFlags = 0;
            if (holder.itemView instanceof ListSwipeItem) {
                switch (((ListSwipeItem) holder.itemView).getSupportedSwipeDirection()) {
                    case LEFT: swipeFlags = ItemTouchHelper.LEFT; break;
                    case RIGHT: swipeFlags = ItemTouchHelper.RIGHT; break;
                    case LEFT_AND_RIGHT: swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT; break;
                    default: break;
                }
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
            int target = to.getAdapterPosition();
            if (dragListCallback != null && !dragListCallback.canDropItemAtPosition(target)) return false;
            adapter.moveItem(from.getAdapterPosition(), target);
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && swipeListener != null
                    && holder.itemView instanceof ListSwipeItem) {
                swipeListener.onItemSwipeStarted((ListSwipeItem) holder.itemView);
            }
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            int position = holder.getAdapterPosition();
            long id = holder.getItemId();
            if (swipeListener != null) {
                swipeListener.onItemSwipeEnded((ListSwipeItem) holder.itemView, direction == ItemTouchHelper.LEFT
                        ? ListSwipeItem.SwipeDirection.LEFT : ListSwipeItem.SwipeDirection.RIGHT);
            }
            // ItemTouchHelper leaves a swiped view off-screen until the adapter reports a change,
            // so a row that is still at its position with the same id is rebound to bring it back.
            if (position >= 0 && position < adapter.getItemCount() && adapter.getItemId(position) == id) {
                adapter.notifyItemChanged(position);
            }
        }
    }
}

/*
 * Turns touches on a RecyclerView into item click and long-click callbacks, each with the adapter
 * position of the child under the finger. A GestureDetector built in the constructor recognises
 * the gestures. A long press is reported from inside its callback, while a tap is reported by
 * onInterceptTouchEvent when the detector accepts the event.
 */
package com.brivitro.families.ztofamilies.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public ItemEventListener listener;
    public GestureDetector gestureDetector;

    public RecyclerItemClickListener(RecyclerView recyclerView, ItemEventListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent event) {
                        View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
                        if (childView != null && RecyclerItemClickListener.this.listener != null) {
                            RecyclerItemClickListener.this.listener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
                        }
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent event) {
                        // Returning true makes the detector's onTouchEvent return true on the
                        // tap's up event, which is what triggers onItemClick.
                        return true;
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Events are fed to the detector only while a child lies under the touch and a listener is
        // set. A tap is consumed, and the position may be RecyclerView.NO_POSITION if the child
        // has no adapter position.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null) {
            if (gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(child, rv.getChildAdapterPosition(child));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ItemEventListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}

package com.woxthebox.draglistview.swipe;

// Stand-in for DragListView's ListSwipeHelper (com.woxthebox:draglistview, not served by any
// registry here): only the swipe listener types that callers implement; DragListView does the swiping.
public class ListSwipeHelper {

    public interface OnSwipeListener {
        void onItemSwipeStarted(ListSwipeItem item);

        void onItemSwipeEnded(ListSwipeItem item, ListSwipeItem.SwipeDirection swipedDirection);
    }

    public static abstract class OnSwipeListenerAdapter implements OnSwipeListener {
        @Override
        public void onItemSwipeStarted(ListSwipeItem item) {
        }

        @Override
        public void onItemSwipeEnded(ListSwipeItem item, ListSwipeItem.SwipeDirection swipedDirection) {
        }
    }
}

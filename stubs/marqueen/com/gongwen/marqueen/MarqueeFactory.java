/*
 * Builds one view per data item through the subclass's generateMarqueeItemView, wiring each view's
 * click to pass its holder (view, item, index) to whatever listener is set at click time, then
 * hands itself again to any attached MarqueeView.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the MarqueeView library's MarqueeFactory (com.gongwen:marqueelibrary, not served by
// any registry here): turns each data item into a view through the subclass, and tells the click
// listener which item's view was tapped.
public abstract class MarqueeFactory<T extends View, E> {

    public interface OnItemClickListener<V extends View, P> {
        void onItemClickListener(ViewHolder<V, P> holder);
    }

    public static class ViewHolder<V extends View, P> {
        public V mView;
        public P data;
        public int position;

        public ViewHolder(V mView, P data, int position) {
            this.mView = mView;
            this.data = data;
            this.position = position;
        }
    }

    protected Context mContext;
    private final List<T> mViews = new ArrayList<>();
    private OnItemClickListener<T, E> onItemClickListener;
    private MarqueeView marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        mViews.clear();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                T view = generateMarqueeItemView(datas.get(i));
                ViewHolder<T, E> holder = new ViewHolder<>(view, datas.get(i), i);
                view.setOnClickListener(v -> {
                    if (onItemClickListener != null) onItemClickListener.onItemClickListener(holder);
                });
                mViews.add(view);
            }
        }
        if (marqueeView != null) marqueeView.setMarqueeFactory(this);
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    List<T> getMarqueeViews() {
        return mViews;
    }

    void attachedToMarqueeView(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves
// in that version: a list adapter over one item layout that hands each item to convert(), with
// item and item-child click listening. The holder is made as the subclass's type argument K says.
// An empty view stands in for an empty list; with load-more on, a footer follows the items, and
// showing it asks the listener for the next page until the page load completes, fails or ends.
// Headers stand before the items (positions handed to listeners count from the first item), and an
// expandable item opens to show its sub-items after it.
package com.chad.library.adapter.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** The item load animation that scales each item in from half its size. */
    public static final int SCALEIN = 0x00000002;

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 0x00000555;
    private static final int TYPE_LOAD_MORE = 0x00000546;
    private static final int TYPE_HEADER = 0x00000273;

    private final int layoutResId;
    protected List<T> mData;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private LoadMoreView loadMoreView;
    private boolean loadMoreEnable;
    private boolean loadMoreEndGone;
    private View emptyView;
    private int emptyLayoutResId;
    private int loadAnimation;
    private int lastAnimatedPosition = -1;
    private LinearLayout headerLayout;
    private boolean headerAndEmpty;
    /** The context of the list that shows the items, once their views are made. */
    protected android.content.Context mContext;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        lastAnimatedPosition = -1;
        if (loadMoreListener != null && loadMoreView != null) {
            loadMoreEnable = true;
            loadMoreEndGone = false;
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        int start = getHeaderLayoutCount() + mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void addData(int position, List<T> newData) {
        boolean wasEmpty = showsEmpty();
        mData.addAll(position, newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
        }
    }

    public void addData(int position, T item) {
        addData(position, java.util.Collections.singletonList(item));
    }

    public void setData(int index, T item) {
        mData.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addData(T item) {
        boolean wasEmpty = showsEmpty();
        mData.add(item);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(mData.size() - 1);
        }
    }

    public void remove(int position) {
        mData.remove(position);
        if (showsEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    public void replaceData(java.util.Collection<? extends T> newData) {
        if (newData != mData) {
            mData.clear();
            if (newData != null) {
                mData.addAll(newData);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /** The empty view made from a layout, with the list's parent as its layout parent. */
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        setEmptyView(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** A view shown above the items (all headers stand in one vertical layout, the list's first row). */
    public int addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
        return headerLayout.getChildCount() - 1;
    }

    public void removeHeaderView(View header) {
        if (headerLayout != null) {
            headerLayout.removeView(header);
            notifyDataSetChanged();
        }
    }

    /** Whether the headers stay above the empty view when there are no items. */
    public void setHeaderAndEmpty(boolean headerAndEmpty) {
        this.headerAndEmpty = headerAndEmpty;
    }

    private int headersWithEmpty() {
        return headerAndEmpty ? getHeaderLayoutCount() : 0;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    /** 1 while there are headers: the rows before the items. */
    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * Opens the expandable item at the adapter position: its sub-items follow it in the list.
     * Returns how many were added.
     */
    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate) {
        T item = getItem(position - getHeaderLayoutCount());
        if (!(item instanceof IExpandable) || ((IExpandable<?>) item).isExpanded()) {
            return 0;
        }
        IExpandable<T> expandable = (IExpandable<T>) item;
        expandable.setExpanded(true);
        List<T> subItems = expandable.getSubItems();
        if (subItems != null) {
            mData.addAll(position - getHeaderLayoutCount() + 1, subItems);
        }
        notifyDataSetChanged();
        return subItems == null ? 0 : subItems.size();
    }

    public int expand(int position) {
        return expand(position, true);
    }

    /** Closes the expandable item at the adapter position: its sub-items leave the list. */
    public int collapse(int position, boolean animate) {
        T item = getItem(position - getHeaderLayoutCount());
        if (!(item instanceof IExpandable) || !((IExpandable<?>) item).isExpanded()) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        expandable.setExpanded(false);
        List<?> subItems = expandable.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        int first = position - getHeaderLayoutCount() + 1;
        for (int i = 0; i < count && first < mData.size(); i++) {
            mData.remove(first);
        }
        notifyDataSetChanged();
        return count;
    }

    public void setEmptyView(int layoutResId) {
        emptyLayoutResId = layoutResId;
        emptyView = null;
        notifyDataSetChanged();
    }

    public void openLoadAnimation(int animationType) {
        loadAnimation = animationType;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /** Turns load-more on: the footer follows the items, and showing it asks for the next page. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnable = true;
    }

    /** Load-more goes off when the items do not fill the list (checked once the list has laid out). */
    public void disableLoadMoreIfNotFullPage() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(() -> {
            if (!recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1)) {
                setEnableLoadMore(false);
            }
        });
    }

    public void setEnableLoadMore(boolean enable) {
        if (loadMoreEnable != enable) {
            loadMoreEnable = enable;
            if (enable && loadMoreView != null) {
                loadMoreEndGone = false;
                loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            }
            notifyDataSetChanged();
        }
    }

    /** The page came in: the footer waits to ask for the next one. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /** The page failed: the footer says so, and a tap on it asks again. */
    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the footer says so, or goes when gone is set. */
    public void loadMoreEnd(boolean gone) {
        loadMoreEndGone = gone;
        setLoadMoreStatus(LoadMoreView.STATUS_END);
    }

    public int getLoadMoreStatus() {
        return loadMoreView == null ? LoadMoreView.STATUS_DEFAULT : loadMoreView.getLoadMoreStatus();
    }

    private void setLoadMoreStatus(int status) {
        if (loadMoreView != null) {
            loadMoreView.setLoadMoreStatus(status);
            notifyDataSetChanged();
        }
    }

    private boolean showsEmpty() {
        return mData.isEmpty() && (emptyView != null || emptyLayoutResId != 0);
    }

    private boolean showsLoadMore() {
        return loadMoreListener != null && loadMoreView != null && loadMoreEnable && !mData.isEmpty()
                && !(loadMoreEndGone && loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_END);
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Rebinds the item at the data position (after the header). */
    public void refreshNotifyItemChanged(int position) {
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    /** The view of the given id in the item shown at the position, or null when it isn't shown. */
    public View getViewByPosition(int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    /** Shows this adapter's items in the list. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    void onItemChildClick(View view, int position) {
        if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemChildClickListener.onItemChildClick(this, view, position - getHeaderLayoutCount());
        }
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return headersWithEmpty() + 1;
        }
        return getHeaderLayoutCount() + mData.size() + (showsLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return position < headersWithEmpty() ? TYPE_HEADER : TYPE_EMPTY;
        }
        if (position < getHeaderLayoutCount()) {
            return TYPE_HEADER;
        }
        position -= getHeaderLayoutCount();
        return position < mData.size() ? getDefItemViewType(position) : TYPE_LOAD_MORE;
    }

    /** The type of the item at the position: one type, unless a multi-type adapter says. */
    protected int getDefItemViewType(int position) {
        return TYPE_ITEM;
    }

    /** The row layout of an item type. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_EMPTY) {
            View view = emptyView != null ? emptyView : inflater.inflate(emptyLayoutResId, parent, false);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return createBaseViewHolder(view);
        }
        if (viewType == TYPE_HEADER) {
            if (headerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            return createBaseViewHolder(headerLayout);
        }
        if (viewType == TYPE_LOAD_MORE) {
            K holder = createBaseViewHolder(inflater.inflate(loadMoreView.getLayoutId(), parent, false));
            holder.itemView.setOnClickListener(v -> {
                if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                }
            });
            return holder;
        }
        View view = inflater.inflate(getLayoutId(viewType), parent, false);
        K holder = createBaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_EMPTY || type == TYPE_HEADER) {
            return;
        }
        if (type == TYPE_LOAD_MORE) {
            loadMoreView.convert(holder);
            if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT) {
                loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
                loadMoreView.convert(holder);
                // Asked after this layout pass, as the list may not change while it binds.
                recyclerView.post(loadMoreListener::onLoadMoreRequested);
            }
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
        if (loadAnimation == SCALEIN && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            AnimatorSet scaleIn = new AnimatorSet();
            scaleIn.playTogether(ObjectAnimator.ofFloat(holder.itemView, View.SCALE_X, .5f, 1f),
                    ObjectAnimator.ofFloat(holder.itemView, View.SCALE_Y, .5f, 1f));
            scaleIn.setDuration(300).start();
        }
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        for (Class<?> type = getClass(); type != null; type = type.getSuperclass()) {
            Type generic = type.getGenericSuperclass();
            if (generic instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) generic).getActualTypeArguments();
                for (Type argument : arguments) {
                    Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        try {
                            return (K) ((Class<?>) raw).getConstructor(View.class).newInstance(view);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("cannot make " + raw, e);
                        }
                    }
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }
}

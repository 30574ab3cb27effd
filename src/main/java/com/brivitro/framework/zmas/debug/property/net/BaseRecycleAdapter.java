/*
 * Base list adapter that inflates one row layout per item, binds each row through the subclass's
 * convert, and sends row clicks and long clicks to optional listeners. The items live in a list
 * owned by the adapter, and setItems replaces them wholesale. When an itemTypeProvider is set, the
 * view type it returns is also used as the layout to inflate, so the provider must return layout
 * resource ids.
 */
package com.brivitro.framework.zmas.debug.property.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ItemViewTypeProvider;
import com.brivitro.families.ztofamilies.OnItemClickListener;
import com.brivitro.families.ztofamilies.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    /**
     * Guards only the addAll and notify calls inside setItems.
     */
    public final Object lock = new Object();

    /**
     * When false, each holder is marked not recyclable when it is created and again each time it
     * is bound.
     */
    public boolean recyclable;

    public int layoutId;
    public Context context;
    public List<T> items;
    public ItemViewTypeProvider<T> itemTypeProvider;

    private BaseRecycleAdapter() {
        this.recyclable = true;
    }

    public BaseRecycleAdapter(Context context, int layoutId) {
        this.recyclable = true;
        this.layoutId = layoutId;
        this.context = context;
        this.items = new ArrayList<>();
    }

    public static OnItemLongClickListener getOnItemLongClickListener(BaseRecycleAdapter adapter) {
        return adapter.onItemLongClickListener;
    }

    public static OnItemClickListener getOnItemClickListener(BaseRecycleAdapter adapter) {
        return adapter.onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Binding is skipped while the list is empty, so convert never runs against an empty list.
        if (this.items != null && this.items.size() > 0) {
            if (!this.recyclable) {
                holder.setIsRecyclable(false);
            }

            this.convert(holder, this.items.get(position));
        }
    }

    public abstract void convert(BaseViewHolder holder, T model);

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a provider, the viewType value returned by getItemViewType is taken as the layout
        // resource to inflate and replaces layoutId.
        if (this.itemTypeProvider != null) {
            this.layoutId = viewType;
        }

        View itemView = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemView);
        if (!this.recyclable) {
            holder.setIsRecyclable(false);
        }

        // Listeners are attached once per holder rather than on every bind. They read the position
        // at click time, so they stay correct after rows move.
        this.bindListeners(holder);
        return holder;
    }

    public void setItems(List<T> data) {
        // The clear happens before the null check, so null or empty data empties the list and refreshes the view.
        this.items.clear();
        if (data != null && data.size() != 0) {
            synchronized (this.lock) {
                this.items.addAll(data);
                this.notifyItemRangeChanged(this.items.size() - data.size(), this.items.size());
                this.notifyDataSetChanged();
            }
        } else {
            this.notifyDataSetChanged();
        }
    }

    public final void bindListeners(final BaseViewHolder holder) {
        if (holder.getRootView() != null) {
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (getOnItemClickListener(BaseRecycleAdapter.this) != null) {
                        // getAdapterPosition can be NO_POSITION (-1) while the row is being
                        // removed or before layout, and that value reaches the listener unchanged.
                        int pos = holder.getAdapterPosition();
                        getOnItemClickListener(BaseRecycleAdapter.this).onItemClick(v, pos);
                    }

                }
            });
            holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    if (getOnItemLongClickListener(BaseRecycleAdapter.this) != null) {
                        int pos = holder.getAdapterPosition();
                        return getOnItemLongClickListener(BaseRecycleAdapter.this).onItemLongClick(v, pos);
                    } else {
                        // Returning false when no long-click listener is set lets the view's
                        // normal long-press handling go on.
                        return false;
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public int getItemViewType(int position) {
        // Without a provider every row has the default type, so only the constructor's layoutId is
        // ever inflated.
        return this.itemTypeProvider != null ? this.itemTypeProvider.getViewType(this.items, position) : super.getItemViewType(position);
    }
}

/*
 * Wraps one row view and caches child lookups by id, so repeated binds skip findViewById.
 */
package com.brivitro.framework.zmas.debug.property.net;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public SparseArray<View> viewCache;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.viewCache = new SparseArray<>();
    }

    public <T extends View> T getView(int viewId) {
        View view = this.viewCache.get(viewId);
        // A miss also caches null, but SparseArray.get returns null for that too, so an id absent
        // from the row is looked up again on every call.
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return (T) view;
    }

    @Nullable
    public View getRootView() {
        return this.rootView;
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x's ProviderDelegate: the providers of a
// MultipleItemRvAdapter, by their row type.
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {

    @SuppressWarnings("rawtypes")
    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        providers.put(provider.viewType(), provider);
    }

    @SuppressWarnings("rawtypes")
    public SparseArray<BaseItemProvider> getItemProviders() {
        return providers;
    }
}

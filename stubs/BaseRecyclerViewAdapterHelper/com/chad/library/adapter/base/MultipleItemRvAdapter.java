// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultipleItemRvAdapter (the registry serves only
// 3.x, whose API differs): a list adapter whose rows of each type are drawn by a provider, which
// gives the type's layout and fills its rows.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(0, data);
    }

    /** Registers the providers; call it from the subclass's constructor. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T data);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(getData().get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mProviderDelegate.getItemProviders().get(viewType).layout();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        provider.convert(helper, item, helper.getAdapterPosition() - getHeaderLayoutCount());
    }
}

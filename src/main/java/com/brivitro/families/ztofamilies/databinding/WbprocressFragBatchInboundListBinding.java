package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.DialogBinder;

/**
 * Base of the binding of wbprocress_frag_batch_inbound_list, the waybill list that the batch
 * inbound, urge and problem screens include: the list with its header and footer, the counts, the
 * bottom bar and its report button. Its variables are the click listener, the item data (the
 * screen's click handler), the position and the background colour.
 */
public abstract class WbprocressFragBatchInboundListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View headerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final TextView tvInputCount;

    @NonNull
    public final TextView tvEnteredCount;

    @NonNull
    public final TextView tvAllCount;

    @NonNull
    public final View llBottom;

    @NonNull
    public final TextView reportButton;

    /** The count of the rows (the batch inbound's name for tvAllCount). */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCount;

    @Bindable
    public DialogBinder mClickListener;

    @Bindable
    public ClickHandler mItemData;

    @Bindable
    public int mPosition;

    @Bindable
    public int mBackgroundColor;

    /**
     * The argument order must match the index casts in the subclass constructor.
     */
    public WbprocressFragBatchInboundListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 RecyclerView recyclerView, View headerView, View footerView,
                                                 TextView tvInputCount, TextView tvEnteredCount, TextView tvAllCount,
                                                 View llBottom, TextView reportButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.tvInputCount = tvInputCount;
        this.tvEnteredCount = tvEnteredCount;
        this.tvAllCount = tvAllCount;
        this.llBottom = llBottom;
        this.reportButton = reportButton;
        this.tvCount = (androidx.appcompat.widget.AppCompatTextView) tvAllCount;
    }

    public abstract void setClickListener(@Nullable DialogBinder clickListener);

    public abstract void setItemData(@Nullable ClickHandler itemData);

    public abstract void setPosition(int position);

    public abstract void setBackgroundColor(int backgroundColor);

    /** The screen's handler and the selected row, handed on by the layouts that include this one. */
    @Bindable
    public DialogBinder mData;

    @Bindable
    public int mSelectedIndex;

    public void setData(@Nullable DialogBinder data) {
        mData = data;
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }
}

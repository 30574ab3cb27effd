/*
 * Base class for the first list step of the transfer storage screen. It holds typed references to
 * the back and more buttons, the list, a divider and the title, plus the bindable click handler. A
 * subclass passes the mapped views to the constructor by position. The subclass also implements
 * setClickHandler and setBean, which feed the binding pass that attaches the handler to the
 * clickable views.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean;

public abstract class TransferStorageFragStepFirstListBinding extends ViewDataBinding {

    @Bindable
    public ClickHandler mClickHandler;

    @NonNull
    public final Button backButton ;

    @NonNull
    public final View divider ;

    @NonNull
    public final ImageButton moreButton ;

    @NonNull
    public final RecyclerView listView ;

    @NonNull
    public final AppCompatTextView titleText ;

    /**
     * Arguments are matched by position: backButton first, then confirmButton (a
     * ConstraintLayout), moreButton, listView and divider. A subclass must follow this exact
     * order.
     */
    public TransferStorageFragStepFirstListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,Button backButton ,ConstraintLayout confirmButton ,ImageButton moreButton ,RecyclerView listView ,View divider ,TextView tv8 ,TextView tv9 ,TextView tv10 ,AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.listView = listView;
        this.divider = divider;
        this.titleText = titleText;
    }

    /**
     * Implementations store the handler and request a rebind so it reaches the clickable views.
     */
    public abstract void setClickHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler ClickHandler);

    /**
     * Declared for the bean variable; the subclass decides whether it affects the views.
     */
    public abstract void setBean(@Nullable TransferStorageBean Bean);
}

package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean;
import com.brivitro.scanner.ScannerView;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * The binding of layout transfer_storage_frag, the phone screen that moves parcels to another
 * shelf (TransferStorageFragment): its mode tabs, scanner, printer tip, the code to move
 * (numberInput) and the target shelf (barcodeInput), the waiting list; the click handler, the bean
 * that the two fields edit, and whether a target shelf is typed.
 */
public abstract class TransferStorageFragBinding extends ViewDataBinding {

    @NonNull
    public final SegmentTabLayout segmentTabs;

    @NonNull
    public final ScannerView scannerView;

    @NonNull
    public final IncludeTipViewBinding tipInclude;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final EditText numberInput;

    @NonNull
    public final EditText barcodeInput;

    @NonNull
    public final Button numberButton;

    @NonNull
    public final Button confirm;

    @NonNull
    public final TransferStorageFragStepFirstListBinding stepFirstList;

    @Bindable
    public DialogBinder<Boolean> mViewModel;

    @Bindable
    public TransferStorageBean mStorageBean;

    @Bindable
    public boolean mEditable;

    public TransferStorageFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SegmentTabLayout segmentTabs, ScannerView scannerView, IncludeTipViewBinding tipInclude,
            LinearLayout contentLayout, EditText numberInput, EditText barcodeInput, Button numberButton,
            Button confirm, TransferStorageFragStepFirstListBinding stepFirstList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.segmentTabs = segmentTabs;
        this.scannerView = scannerView;
        this.tipInclude = tipInclude;
        this.contentLayout = contentLayout;
        this.numberInput = numberInput;
        this.barcodeInput = barcodeInput;
        this.numberButton = numberButton;
        this.confirm = confirm;
        this.stepFirstList = stepFirstList;
    }

    public abstract void setViewModel(@Nullable DialogBinder<Boolean> viewModel);

    public abstract void setStorageBean(@Nullable TransferStorageBean storageBean);

    public abstract void setEditable(boolean editable);
}

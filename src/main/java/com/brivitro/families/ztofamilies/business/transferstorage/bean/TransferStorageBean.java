/*
 * Holds the observable state of the transfer screen: the typed or scanned input code, the target
 * shelf code and the input mode, which is "1" for shelf mode or "2" otherwise. The setters notify
 * data binding with fixed numeric property ids, so bound views refresh whenever the fragment
 * changes a value.
 */
package com.brivitro.families.ztofamilies.business.transferstorage.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;


public class TransferStorageBean extends BaseObservable {

    public String inputCode;
    public String shelfCode;
    public String mode;
    public static String GOODS_SHELF_MODE = "1";
    public static String DEFAULT_MODE = "2";


    public TransferStorageBean(){
        inputCode = "";
        shelfCode = "";
        mode = DEFAULT_MODE;
    }

    public boolean isGoodsShelfMode() {
        return mode.equals(GOODS_SHELF_MODE);
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
        notifyPropertyChanged(11);
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
        notifyPropertyChanged(20);
    }

    public void setMode(String mode) {
        this.mode = mode;
        notifyPropertyChanged(33);
    }

    @Bindable
    public String getMode() {
        return mode;
    }

    @Bindable
    public String getInputCode() {
        return inputCode;
    }

    @Bindable
    public String getShelfCode() {
        // Returns an empty string instead of null, so callers can call toUpperCase on the result
        // directly.
        return shelfCode == null ? "" : shelfCode;
    }

}

/*
 * Holds two strings for data binding; each setter writes one field and notifies one binding id.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.mvvm.model.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class DiscountsAmountsBean extends BaseObservable {

    public String value;
    public String label;

    /**
     * The argument is stored in label, which getDiscount returns, and binding id 22 is notified.
     */
    public void setValue(String value) {
        this.label = value;
        notifyPropertyChanged(22);
    }

    /**
     * The argument is stored in value, which getAmount returns, and binding id 1 is notified.
     */
    public void setPrice(String label) {
        this.value = label;
        notifyPropertyChanged(1);
    }

    @Bindable
    public String getDiscount() {
        return label;
    }

    @Bindable
    public String getAmount() {
        return value;
    }
}

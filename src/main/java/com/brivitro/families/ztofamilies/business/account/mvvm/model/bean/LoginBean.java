/*
 * Observable login form state for data binding, holding the account, password and verification
 * code. Each setter stores the value and then notifies the binding of that property, so two-way
 * bound views refresh.
 */
package com.brivitro.families.ztofamilies.business.account.mvvm.model.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class LoginBean extends BaseObservable {
    public String account;
    public String password;
    public String verifyCode;

    /**
     * Password and code start as empty strings rather than null. The account is stored as given
     * and may be null.
     */
    public LoginBean(String account) {
        this.account = account;
        this.password = new String();
        this.verifyCode = new String();
    }

    public void setAccount(String account) {
        this.account = account;
        // Each setter passes its own fixed property id. Changing that id stops bound views from
        // refreshing.
        notifyPropertyChanged(16);
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(17);
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getVerifyCode() {
        return verifyCode;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    @Bindable
    public String getAccount() {
        return account;
    }
}

/*
 * A mutable bean for one message-template placeholder: the key written into template text, a
 * display name, sample content and two resource ids. Equality compares only the key.
 */
package com.brivitro.families.ztofamilies.business.setting.smssettings.entity;

import androidx.annotation.Nullable;

public class PlaceHolder {

    private String holderContent;

    private String holderKey;

    private String holderName;

    private int icResId;

    private int resId;

    public PlaceHolder(){}

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two placeholders are equal when their keys match, so list lookups such as indexOf match
        // by key alone. The receiver's key must be set, and the argument must be a PlaceHolder.
        return holderKey.equals(((PlaceHolder)obj).getHolderKey());
    }

    public String getHolderContent() {
        return holderContent;
    }

    public String getHolderKey() {
        return holderKey;
    }

    public String getHolderName() {
        return holderName;
    }

    public int getIcResId() {
        return icResId;
    }

    public int getResId() {
        return resId;
    }

    public void setHolderContent(String holderContent) {
        this.holderContent = holderContent;
    }

    public void setHolderKey(String holderKey) {
        this.holderKey = holderKey;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setIcResId(int icResId) {
        this.icResId = icResId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Builds a placeholder carrying only a key, enough for key-based equality checks.
     */
    public PlaceHolder(String holderKey) {
         this.holderKey = holderKey;
    }

}

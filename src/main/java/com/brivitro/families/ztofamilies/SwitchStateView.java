package com.brivitro.families.ztofamilies;

/** A page with one switch: the state loaded or saved, and a refusal's message. */
public interface SwitchStateView<T> {

    void setSwitchChecked(T status);

    void showMessage(String message);
}

package com.brivitro.families.ztofamilies;

/** Hands the registration requests' answers to the step that asked (its {@link RegistView}). */
public class RegistCallback {

    public final RegistView view;

    public RegistCallback(RegistView view) {
        this.view = view;
    }
}

package com.brivitro.families.ztofamilies;

/**
 * A template screen as its presenter or view model answers it; each screen takes the calls it shows.
 * The SMS template editor (TemplatePresenter): saved, refused (its code and message), the save button.
 */
public interface TemplateView<T> {

    default void onSaveSuccess() {
    }

    default void showErrorDialog(String errorCode, String serverMsg) {
    }

    default void setSaveEnabled(boolean enabled) {
    }
}

package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.PrintTemplateBean;

/**
 * A template screen as its presenter or view model answers it; each screen takes the calls it shows.
 * The SMS template editor (TemplatePresenter): saved, refused (its code and message), the save button.
 * The print template editor (PrintTemplateViewModel): a new template saved (onRetry3), one changed,
 * the one to edit loaded, refused (its message and code).
 */
public interface TemplateView<T> {

    default void onSaveSuccess() {
    }

    default void showErrorDialog(String errorCode, String serverMsg) {
    }

    default void setSaveEnabled(boolean enabled) {
    }

    default void onRetry3() {
    }

    default void onTemplateUpdated(PrintTemplateBean templateBean) {
    }

    default void fillTemplate(PrintTemplateBean bean) {
    }

    default void showMessage(String message, String type) {
    }
}

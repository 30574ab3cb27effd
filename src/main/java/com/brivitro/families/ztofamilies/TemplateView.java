package com.brivitro.families.ztofamilies;

/** The SMS template editor as TemplatePresenter answers it: saved, refused (its code and message), the save button. */
public interface TemplateView {

    void onSaveSuccess();

    void showErrorDialog(String errorCode, String serverMsg);

    void setSaveEnabled(boolean enabled);
}

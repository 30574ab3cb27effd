package com.brivitro.families.ztofamilies;

/** The mail order's edit page, as MailEditViewModel answers it. */
public interface MailEditView<T> {

    /** The edit was stored (ready: the order may be printed now). */
    void onDeviceChecked(Boolean ready);

    void onRequestError(String error, String errorCode);

    /** The stored order's sheet printed through the mailer that the page was opened with. */
    void submitPrint();
}

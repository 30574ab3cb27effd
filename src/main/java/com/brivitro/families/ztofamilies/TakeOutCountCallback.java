package com.brivitro.families.ztofamilies;

/** The per-recipient parcel page as its view model answers it: the tabs' counts, or a refusal. */
public interface TakeOutCountCallback<T> {

    void updateTabCounts(T result);

    void onError(String msg, String code);

    /** Opens the page that the refusal asks for. */
    void openPage();
}

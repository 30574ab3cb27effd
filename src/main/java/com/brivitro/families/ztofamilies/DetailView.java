package com.brivitro.families.ztofamilies;

/** A linked store's page: the store, the answer to a change of the link, or a refusal. */
public interface DetailView<T> {

    void showStore(T store);

    void onRelationModified(Boolean result);

    void onError(String message, String exception);
}

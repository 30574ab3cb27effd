package com.brivitro.families.ztofamilies;

/**
 * A screen that looks a store up by its code and links it above or below the station, as
 * HierarchicalAddStoreViewModel answers it. The smallest form that the view model needs.
 */
public interface AddStoreCallback<T> {

    void onStoreInfoLoaded(T storeInfo);

    void onAddStoreResult(boolean success);

    /** The backend refused; from is its code. */
    void onStoreFail(String msg, String from);
}

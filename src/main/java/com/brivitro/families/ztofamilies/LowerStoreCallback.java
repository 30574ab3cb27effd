package com.brivitro.families.ztofamilies;

import java.util.List;

/** The lower-store list page: the stores linked under the station, or why they could not load. */
public interface LowerStoreCallback<T> {

    void onStoreListLoaded(List<T> lowerStoreList);

    void onStoreListFail(String code, String msg);
}

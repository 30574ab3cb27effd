package com.brivitro.families.ztofamilies;

import java.util.List;

/** One tab of a recipient's parcels as its view model answers it. */
public interface TakeOutListView<T> {

    void onDataLoaded(List<T> data);

    /** A page that did not load: the backend's message and code. */
    void updateList(String msg, String errorCode);

    void onError(String msg, String code);

    /** The checked parcels were handled; command is the message to show. */
    void onActionSuccess(String command);
}

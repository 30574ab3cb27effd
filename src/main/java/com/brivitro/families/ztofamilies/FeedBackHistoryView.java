package com.brivitro.families.ztofamilies;

/** The feedback history list: the station's feedback and the replies to it, a page at a time. */
public interface FeedBackHistoryView extends BaseView, RefreshListContract {
}

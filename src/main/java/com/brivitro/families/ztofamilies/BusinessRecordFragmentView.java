package com.brivitro.families.ztofamilies;

/** One tab of the business record screen: a refreshing list of the records of one type. */
public interface BusinessRecordFragmentView extends BaseView, RefreshListContract {
}

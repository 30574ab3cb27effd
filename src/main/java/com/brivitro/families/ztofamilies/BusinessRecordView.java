package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BusinessAppCountResult;

import java.util.List;

/** The business record screen: its date chooser and its tabs' record counts. */
public interface BusinessRecordView extends BaseView {

    /** dates run from the newest (today) to the oldest; show opens the chooser at once. */
    void showDateChooser(List<String> dates, boolean show);

    void showBusinessCount(BusinessAppCountResult data);
}

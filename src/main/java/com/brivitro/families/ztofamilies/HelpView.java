package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.HelpCenterResult;

import java.util.List;

/** The help centre: its modules, each with its questions. */
public interface HelpView extends BaseView {

    void onHelpListLoaded(List<HelpCenterResult> courierCodeResps);
}

package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.HelpCenterSearchResult;

/** The help search: the questions found for a word, or none. */
public interface HelpSearchView extends BaseView {

    void showSearchResult(HelpCenterSearchResult centerSearchResult);
}

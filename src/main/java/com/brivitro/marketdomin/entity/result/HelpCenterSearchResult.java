/*
 * Carries a help-center search result: a count and a list of HelpCenterEntity titles. count is set
 * on its own and is not derived from titles, so the two can disagree.
 */
package com.brivitro.marketdomin.entity.result;

import java.util.List;

public class HelpCenterSearchResult {
    /**
     * count : 9
     * titles : [{"content":""},{"content":""},{"content":""},{"content":""},{"content":""},{"content":""},{"content":""},{"content":""},{"content":""}]
     */

    private int count;
    private List<HelpCenterEntity> titles;

    public int getCount() {
        return count;
    }

    public List<HelpCenterEntity> getTitles() {
        return titles;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitles(List<HelpCenterEntity> titles) {
        this.titles = titles;
    }
}

/*
 * Groups three independent counts, noticeCount, susNeedCount and unNoticeCount, with plain
 * accessors, and each defaults to 0. Nothing here ties them together, so no total or consistency
 * between them is computed or enforced.
 */
package com.brivitro.marketdomin.entity.result.wb.wxremind;

public class TakeOutCountResult {

    private int noticeCount;
    private int susNeedCount;
    private int unNoticeCount;

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getSusNeedCount() {
        return susNeedCount;
    }

    public void setSusNeedCount(int susNeedCount) {
        this.susNeedCount = susNeedCount;
    }

    public int getUnNoticeCount() {
        return unNoticeCount;
    }

    public void setUnNoticeCount(int unNoticeCount) {
        this.unNoticeCount = unNoticeCount;
    }
}

/*
 * Filters the waiting-inbound list by end date, sort order and call results, extending
 * BaseListRequ with three public fields.
 */
package com.brivitro.marketdomin.entity.request.wb.inbound;

import com.brivitro.marketdomin.entity.request.BaseListRequ;

import java.util.List;

public class WaitingInboundFilterRequ extends BaseListRequ {
    /**
     * {
     * "depotCode": "123123",
     * "endDate": "2019-09-01",
     * "sort": 1,
     * "userCallResults": [
     * 4
     * ]
     * }
     */
    public String endDate;//	结束时间	string
    /**
     * Only 1 and 2 are described; any other int, including the unset 0, is stored unchanged.
     */
    public int sort;//排序规则 1.倒序 ,2.正序	int
    /**
     * Elements are boxed Integers, so the list can hold null entries as well as codes.
     */
    public List<Integer> userCallResults;//	通话结果	数组	否

    public String getEndDate() {
        return endDate;
    }

    public int getSort() {
        return sort;
    }

    public List<Integer> getUserCallResults() {
        return userCallResults;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUserCallResults(List<Integer> userCallResults) {
        this.userCallResults = userCallResults;
    }
}

/*
 * Wraps a list of ProblemInfoRequ. toString hands only the list to JsonUtils.toJson, so the string
 * it returns covers the list and nothing else on this object.
 */
package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.JsonUtils;

import java.util.List;

public class ProblemListRequ extends BaseRequestEntity {

    private List<ProblemInfoRequ> data;

    public List<ProblemInfoRequ> getData() {
        return data;
    }

    public void setData(List<ProblemInfoRequ> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(data);
    }

}

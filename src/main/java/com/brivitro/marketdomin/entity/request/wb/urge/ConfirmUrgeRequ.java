/*
 * Request that confirms urging for a list of waybills. The list is held in the field data but is
 * read and written through getMoveEnterListModels and setMoveEnterListModels, and toString renders
 * it as JSON.
 */
package com.brivitro.marketdomin.entity.request.wb.urge;

import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.marketdomin.entity.request.BaseRequestEntity;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import java.util.List;

/**
 * 改变件状态-确认催单
 *
 */
public class ConfirmUrgeRequ extends BaseRequestEntity {

    private List<WaybillInfoBean> data;

    public List<WaybillInfoBean> getMoveEnterListModels() {
      return data;
    }

    public void setMoveEnterListModels(List<WaybillInfoBean> displaceEnterListModels) {
        this.data = displaceEnterListModels;
    }

    @Override
    public String toString() {
        // The printed form is whatever JsonUtils.toJson returns for the list.
        return JsonUtils.toJson(data);
    }
}

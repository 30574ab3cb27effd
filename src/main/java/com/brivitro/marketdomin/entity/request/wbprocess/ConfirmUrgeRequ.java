/*
 * Request that carries a list of waybill entries to confirm an urge. Its string form is that list
 * as JSON.
 */
package com.brivitro.marketdomin.entity.request.wbprocess;

import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.marketdomin.entity.request.BaseRequestEntity;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import java.util.List;

public class ConfirmUrgeRequ extends BaseRequestEntity {

    public List<WaybillInfoBean> data;

    /**
     * Despite their names, this getter and setter read and write the data field.
     */
    public List<WaybillInfoBean> getMoveEnterListModels() {
        return data;
    }

    public void setMoveEnterListModels(List<WaybillInfoBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Renders the waybill list as JSON instead of the default object text.
        return JsonUtils.toJson(data);
    }
}

/*
 * Asks for an advert's publish status to change, naming the advert id, its depot, the operator and
 * the new status code.
 */
package com.brivitro.marketdomin.entity.request.adverts;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ModifyAdStatusReq extends BaseRequestEntity {
    // 公告id
    private Long id;
    // 站点编码
    private String depotCode;
    // 操作人
    private String creater;
    // 公告状态
    private int publishStatus;

    public String getCreater() {
        return creater;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public Long getId() {
        return id;
    }

    /**
     * publishStatus is a primitive int, so an unset status reads as 0 rather than null; the class
     * gives no meaning to any value.
     */
    public int getPublishStatus() {
        return publishStatus;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }
}

/*
 * Identifies a blacklist entry to delete within a depot and records the operator. Id and mobile
 * are both nullable references, so either one may be left unset.
 */
package com.brivitro.marketdomin.entity.request.blacklist;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class DeleteBlacklistRequ extends BaseRequestEntity {
    // 黑名单ID
    private Long id;
    // 站点编码
    private String depotCode;
    // 操作人
    private String modifier;
    // 号码 (removed by its number where no id is given)
    private String mobile;

    public String getDepotCode() {
        return depotCode;
    }

    /**
     * Long wrapper, so a missing id comes back as null instead of 0; callers must check for null
     * before unboxing.
     */
    public Long getId() {
        return id;
    }

    public String getModifier() {
        return modifier;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }
}

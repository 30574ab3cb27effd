/*
 * Names one blacklist entry to look up, by depot code and id.
 */
package com.brivitro.marketdomin.entity.request.blacklist;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class QueryBlacklistDetailRequ extends BaseRequestEntity {
    // 站点编号
    private String depotCode;
    // 黑名单ID
    private Long id;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance starts
     * with both values, either of which may be null.
     */
    public QueryBlacklistDetailRequ(String depotCode, Long id) {
        this.depotCode = depotCode;
        this.id = id;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public Long getId() {
        return id;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

/*
 * Describes a change to the link between a depot and its parent: id names the record, type picks
 * the action from the four STATUS_UPDATE_TYPE constants, and the two codes identify the depots
 * involved.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ModifyStoreRelationRequ extends BaseRequestEntity {


    /**
     * id : 0
     * type : 0
     * depotCode : string
     */
    public static final int STATUS_UPDATE_TYPE_UNBOUND_ABOVE = 1;
    public static final int STATUS_UPDATE_TYPE_PASS = 2;
    public static final int STATUS_UPDATE_TYPE_REJECT = 3;
    public static final int STATUS_UPDATE_TYPE_UNBOUND_BELOW = 4;

    /**
     * id and type are primitives, so a request whose setters never run carries 0 for both, and 0
     * matches none of the four constants.
     */
    private long id;
    //1：解绑上级、2：通过-下级归属、3：拒绝-下级通过、4：解绑下级网点
    private int type;
    private String depotCode;
    private String parentDepotCode;

    public String getDepotCode() {
        return depotCode;
    }

    public long getId() {
        return id;
    }

    public String getParentDepotCode() {
        return parentDepotCode;
    }

    public int getType() {
        return type;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setParentDepotCode(String parentDepotCode) {
        this.parentDepotCode = parentDepotCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}

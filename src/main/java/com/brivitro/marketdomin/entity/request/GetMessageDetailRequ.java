/*
 * Names a single message by its int id within a depot; an id that is never set reads back as 0.
 */
package com.brivitro.marketdomin.entity.request;

public class GetMessageDetailRequ extends BaseRequestEntity {

    private String depotCode;
    private int id;

    public String getDepotCode() {
        return depotCode;
    }

    public int getId() {
        return id;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setId(int id) {
        this.id = id;
    }

}

/*
 * Collects the inputs for a print request over several waybills: a list of ids plus a code, name,
 * depot code and sourceFlag, all set through setters on an object made without arguments.
 */
package com.brivitro.marketdomin.entity.request.mail;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.util.List;

public class PrintMailOrderRequ extends BaseRequestEntity {
    private String code;
    private String depotCode;
    private List<Long> ids;
    private String name;
    private int sourceFlag;


    public String getCode() {
        return code;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public List<Long> getIds() {
        return ids;
    }

    public String getName() {
        return name;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    /**
     * Stores the given list itself rather than a copy, and ids is null until this is called.
     */
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourceFlag(int sourceFlag) {
        this.sourceFlag = sourceFlag;
    }


}

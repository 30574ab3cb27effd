/*
 * Request that marks a print template as a staff member's default within a depot. It identifies
 * the template by both a numeric id and a code, and flags whether it is a system template.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class TemplateDefaultRequ extends BaseRequestEntity {
    private String depotCode;
    /**
     * 模版ID
     */
    private long id;
    /**
     * 模版编码
     */
    private String code;
    /**
     * 小件员编号
     */
    private String staffCode;
    /**
     * 是否是系统默认模版:1-是
     */
    private int systemTemplate;


    public String getCode() {
        return code;
    }

    public String getDepotCode() {
        return depotCode;
    }

    /**
     * id is numeric while code is text; both can be set, and nothing here requires them to agree.
     */
    public long getId() {
        return id;
    }

    public String getStaffCode() {
        return staffCode;
    }

    /**
     * 1 marks a system default template, and an unset flag reads 0.
     */
    public int getSystemTemplate() {
        return systemTemplate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setSystemTemplate(int systemTemplate) {
        this.systemTemplate = systemTemplate;
    }
}

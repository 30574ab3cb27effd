/*
 * Carries a new template for a depot and a staff member: a template code and its text value, all
 * strings, with no checks on any of them.
 */
package com.brivitro.marketdomin.entity.request;

public class TemplateAddRequ extends BaseRequestEntity {


    /**
     * 模板类型
     */
    private String code;

    /**
     * 网点编号
     */
    private String depotCode;

    /**
     * 员工编号
     */
    private String staffCode;

    /**
     * 模板内容
     */
    private String value;

    public String getCode() {
        return code;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getValue() {
        return value;
    }

    /**
     * Accepts any string or null; nothing here ties the code to a known template kind.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    /**
     * Stores value as given, including empty or null.
     */
    public void setValue(String value) {
        this.value = value;
    }
}

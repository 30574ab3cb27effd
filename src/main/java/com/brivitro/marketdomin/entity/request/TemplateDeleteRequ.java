/*
 * Names a template to delete by its numeric id, together with the staff code making the request.
 */
package com.brivitro.marketdomin.entity.request;

public class TemplateDeleteRequ extends BaseRequestEntity{

    /**
     *  模板id
     */
    private long id;

    /**
     *  员工编号
     */
    private String staffCode;

    public long getId() {
        return id;
    }

    public String getStaffCode() {
        return staffCode;
    }

    /**
     * id is a primitive long and stays 0 until it is set.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }
}

/*
 * Carries a depot code and a staff code together with a string status that switches manual SMS
 * sending on or off.
 */
package com.brivitro.marketdomin.entity.request;

public class UpdateAutoSmsStateRequ extends BaseRequestEntity {

    /**
     * The two values for status, written as strings to match that field's type.
     */
    public static final String MANUALLY_SEND_OPEN = "1";
    public static final String MANUALLY_SEND_OFF = "0";
    /**
     * 网点代码
     */
    private String depotCode;

    /**
     * 员工编号
     */
    private String staffCode;

    /**
     * 状态 1：开启手动短信发送 0：关闭短信手动发送
     */
    private String status;

    public String getDepotCode() {
        return depotCode;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getStatus() {
        return status;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    /**
     * Stores any string; nothing limits it to the two constants above.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}

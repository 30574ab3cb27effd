package com.brivitro.families.ztofamilies;

/**
 * Which console template a print job renders its data with (the template's ISV and code), and the
 * staff member it is printed for.
 */
public class PrintDataParser {

    private String isvCode;
    private String templateCode;
    private String staffCode;

    public void setIsvCode(String isvCode) {
        this.isvCode = isvCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }
}

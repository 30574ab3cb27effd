/*
 * Request that checks a printer serial number for a depot, together with a version string. Both
 * are plain strings that stay null until set, and nothing here validates them.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

public class PrinterSnCheckRequest extends OnlyDepotCodeRequ {
    private String snCode;
    private String tdVersion;

    public String getSnCode() {
        return snCode;
    }

    public String getTdVersion() {
        return tdVersion;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setTdVersion(String tdVersion) {
        this.tdVersion = tdVersion;
    }
}

/*
 * Request entity pairing a depot code and a tid with dispose content text. Its fields are public
 * as well as exposed through getters and setters, so callers can change them directly.
 */
package com.brivitro.marketdomin.entity.request.pending;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ComplaintWbDetailRequ extends BaseRequestEntity {

    public String depotCode;
    public String disposeContent;
    public String tid;

    public String getDepotCode() {
        return depotCode;
    }

    public String getDisposeContent() {
        return disposeContent;
    }

    public String getTid() {
        return tid;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setDisposeContent(String disposeContent) {
        this.disposeContent = disposeContent;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}

/*
 * Holds one setting entry as three strings: a depot code, a type code and a type value.
 */
package com.brivitro.marketdomin.entity.result;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class OcrLocalResult extends BaseRequestEntity {
    /**
     * depotCode : 571
     * typeCode : UNIARCH_IP
     * typeValue : 1
     */

    private String depotCode;
    private String typeCode;
    private String typeValue;

    public String getDepotCode() {
        return depotCode;
    }

    /**
     * Treats the value as a switch: true only when typeValue is exactly "1". The values "0",
     * "true", "1 " with a trailing space, and null all give false. Calling equals on the literal
     * keeps a null typeValue from throwing.
     */
    public boolean getSwitchStatus() {
        return "1".equals(typeValue);
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }
}

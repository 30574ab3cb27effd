/*
 * Describes a label template that starts from a size and name, then takes its id, description, QR
 * code and depot code through setters; the depot code can be set but has no getter.
 */
package com.brivitro.marketdomin.entity.result.setting;

/**
 * A store's own pickup-code label template: its name and description, the label size
 * (1: 40*30, 2: 60*40) and the QR code printed on it.
 */
public class PrintTemplateBean {

    private String id;

    private String name;

    private String desc;

    /**
     * No setter exists, so the size chosen at construction stays fixed.
     */
    private int sizeType;

    private String qrCode;

    private String depotCode;

    /**
     * Leaves id, desc, qrCode and depotCode null until their setters run.
     */
    public PrintTemplateBean(int sizeType, String name) {
        this.sizeType = sizeType;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSizeType() {
        return sizeType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}

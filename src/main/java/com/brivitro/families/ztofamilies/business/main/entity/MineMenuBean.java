/*
 * Holds two int values, imgRes and label, which are set together by the constructor and can each
 * be replaced later through its setter; neither value is checked or converted.
 */
package com.brivitro.families.ztofamilies.business.main.entity;

public class MineMenuBean {
    private int imgRes;
    private int label;

    public MineMenuBean(int imgRes, int label) {
        this.imgRes = imgRes;
        this.label = label;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getLabel() {
        return label;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setLabel(int label) {
        this.label = label;
    }
}

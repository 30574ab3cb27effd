/*
 * Holds two print counts set by the constructor or setters; the fields are also public, so direct
 * writes and the accessors share the same values.
 */
package com.brivitro.marketdomin.entity.result.mail;

/**
 * 寄件 未打印和打印失败数量
 */
public class MailCountResultBean {
    public int unprint;
    public int failPrint;

    public MailCountResultBean(int unprint, int failPrint) {
        this.unprint = unprint;
        this.failPrint = failPrint;
    }


    public int getFailPrint() {
        return failPrint;
    }

    public int getUnprint() {
        return unprint;
    }

    public void setFailPrint(int failPrint) {
        this.failPrint = failPrint;
    }

    public void setUnprint(int unprint) {
        this.unprint = unprint;
    }
}

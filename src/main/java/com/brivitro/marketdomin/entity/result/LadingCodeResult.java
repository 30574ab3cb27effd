/*
 * Pairs a lading code with a sequence number, both strings. Plain accessors store and return each
 * one, with no check that the two belong together.
 */
package com.brivitro.marketdomin.entity.result;

/**
 * 返回类
 */
public class LadingCodeResult {

    /**
     * 流转单号
     */
    private String ladingCode;
    /**
     * 标识号
     */
    private String sequenceNumber;

    public String getLadingCode() {
        return ladingCode;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setLadingCode(String ladingCode) {
        this.ladingCode = ladingCode;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

}

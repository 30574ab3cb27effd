/*
 * Declares four no-argument callbacks with no return value for an implementer to supply.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

public interface ScanSoundListener {
    void didi();

    void newGoods();

    void checkedGoods();

    void noneGoods();
}

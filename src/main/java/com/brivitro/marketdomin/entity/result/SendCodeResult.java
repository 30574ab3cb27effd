/*
 * Result holding a single success flag, read through isFlag; it has no setter.
 */
package com.brivitro.marketdomin.entity.result;

public class SendCodeResult {
    public boolean flag;

    public boolean isFlag() {
        return flag;
    }
}

package com.brivitro.families.ztofamilies;

/**
 * Stand-in for the printer SDK's firmware upgrade callback: told when the firmware starts going to
 * the printer, when the printer has it, or why it failed.
 */
public interface FirmwareUpgradeListener {
    void onStart();

    void onSuccess();

    void onError(String errMsg);
}

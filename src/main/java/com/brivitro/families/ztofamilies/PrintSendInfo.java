package com.brivitro.families.ztofamilies;

import com.brivitro.print.transmit.bean.Sheet;

/** A label that was sent to the printer: which one, to which printer. */
public class PrintSendInfo {

    private final String printerId;
    private final Sheet sheet;

    public PrintSendInfo(String printerId, Sheet sheet) {
        this.printerId = printerId;
        this.sheet = sheet;
    }

    public String getPrinterId() {
        return printerId;
    }

    public Sheet getSheet() {
        return sheet;
    }
}

package com.brivitro.families.ztofamilies;

import com.brivitro.print.transmit.bean.Sheet;

/** Why a label did not print: a code and message, the label, and the printer (its id and name). */
public class PrintException extends Exception {

    /** No printer is connected under the job's address. */
    public static final int NOT_CONNECTED = 1001;

    private final int code;
    private final String msg;
    private final Sheet sheet;
    private final String printerId;
    private final String name;

    public PrintException(int code, String msg, Sheet sheet, String printerId, String name) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.sheet = sheet;
        this.printerId = printerId;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Sheet getSheet() {
        return sheet;
    }

    public String getPrinterId() {
        return printerId;
    }

    public String getName() {
        return name;
    }
}

package com.brivitro.families.ztofamilies;

/** The state of a label printer's connection. The smallest form that the printer listeners need. */
public abstract class PrinterStatus {

    public static final class Disconnected extends PrinterStatus {
    }

    public static final class Failed extends PrinterStatus {
    }
}

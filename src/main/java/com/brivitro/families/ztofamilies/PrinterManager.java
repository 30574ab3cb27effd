package com.brivitro.families.ztofamilies;

import android.content.Context;

/**
 * Stand-in for the label printer's connection (a Bluetooth device that this build has not): the
 * inbound page opens it with the page and closes it after; the labels themselves go through
 * PrinterDataHelper.
 */
public final class PrinterManager {

    public static final PrinterManager instance = new PrinterManager();

    private final Printer printer = new Printer();

    public Printer getPrinter() {
        return printer;
    }

    public static final class Printer {

        public void init(Context context) {
        }

        public void release(Context context) {
        }
    }
}

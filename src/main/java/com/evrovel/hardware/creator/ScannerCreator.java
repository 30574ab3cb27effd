package com.evrovel.hardware.creator;

import android.content.Context;

import com.evrovel.hardware.scanner.Scanner;

/** Makes the scanner of the class that HardwareManager names, on the application's context. */
public class ScannerCreator {

    private final Context context;

    public ScannerCreator(Context context) {
        this.context = context;
    }

    /** The scanner, or null when the class is no scanner or cannot be made on this device. */
    public Scanner createScanner(String className) {
        try {
            Object scanner = Class.forName(className).getConstructor(Context.class).newInstance(context);
            return scanner instanceof Scanner ? (Scanner) scanner : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}

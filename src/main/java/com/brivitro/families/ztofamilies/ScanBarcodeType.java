package com.brivitro.families.ztofamilies;

/**
 * The barcode kinds that a camera scan page lets its scanner read, named by number: the scanner
 * view takes a list of them with its custom barcode type.
 */
public enum ScanBarcodeType {
    BARCODE_1, BARCODE_2, BARCODE_3, BARCODE_4, BARCODE_5, BARCODE_6, BARCODE_7,
    BARCODE_8, BARCODE_9, BARCODE_10, BARCODE_11, BARCODE_12, BARCODE_13, BARCODE_14
}

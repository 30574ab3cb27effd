// Stand-in for the scan decoder interface of the SPEEDATA PDA SDK, which no registry serves
// (its members under the SDK's own names, as SPEEDATA2Scanner calls them).
package com.brivitro.families.ztofamilies;

public interface ScanInterface {

    /** Whether the decoder sends its reads as a broadcast as well ("true" or "false"). */
    void initService(String broadcast);

    /** Sets who gets the reads. */
    void getBarCode(OnScanListener listener);

    /** Starts a scan (the SDK spells it so). */
    void starScan();

    /** Stops the scan. */
    void stopScan();

    /** Gets a read as text and as bytes. */
    interface OnScanListener {
        void getBarcode(String barcode);

        void getBarcodeByte(byte[] barcodeBytes);
    }
}

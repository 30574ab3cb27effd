// Stand-in for the scan decoder interface of the SPEEDATA PDA SDK, which no registry serves
// (its members under the names that SPEEDATA2Scanner calls).
package com.brivitro.families.ztofamilies;

public interface ng0 {

    /** Whether the decoder sends its reads as a broadcast as well ("true" or "false"). */
    void 锟斤拷(String broadcast);

    /** Sets who gets the reads. */
    void 锟斤拷(a callback);

    /** Starts a scan. */
    void Һ();

    /** Stops the scan. */
    void 锟斤拷();

    /** Gets a read as text and as bytes. */
    interface a {
        void getBarcode(String barcode);

        void getBarcodeByte(byte[] barcodeBytes);
    }
}

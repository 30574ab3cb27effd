// Stand-in for the native bar code decoder's result holder (com.briderex.decoder), which the
// decoder's native library fills; neither is served. Here nothing fills it: a code is length bytes
// of byteBarcodeData, of symbology codeId.
package com.briderex.decoder;

public class DecodeResult {
    public byte[] byteBarcodeData = new byte[0];
    public int length;
    public int codeId;
}
